// Stand-in for the MVVM base library's (me.goldze.mvvmhabit) RxBus under the obfuscated name the app also uses.
package me.goldze.mvvmhabit.bus;

/** Same bus as {@link RxBus}: holds its single instance. */
public class OooO0O0 extends RxBus {
    private static final OooO0O0 DEFAULT = new OooO0O0();

    public static OooO0O0 OooO00o() {
        return DEFAULT;
    }
}
