// Stand-in for a singleton of the MVVM base library's fork (me.goldze.mvvmhabit), under the obfuscated name the app uses.
package me.goldze.mvvmhabit.base;

public class OooO0O0 {
    private static final OooO0O0 INSTANCE = new OooO0O0();

    public static OooO0O0 OooO0O0() {
        return INSTANCE;
    }

    /** A setting whose meaning the one caller (the splash, before its start) doesn't reveal: changes nothing. */
    public void OooO0OO(int value) {
    }
}
