// Stand-in for the MVVM base library's (me.goldze.mvvmhabit) AppManager under the obfuscated name the app also uses.
package me.goldze.mvvmhabit.base;

/** Same as {@link AppManager}: holds its single instance. */
public class OooO00o extends AppManager {
    private static final OooO00o INSTANCE = new OooO00o();

    public static OooO00o OooO0oO() {
        return INSTANCE;
    }
}
