// Stand-in for the MVVM base library's (me.goldze.mvvmhabit) Utils under the obfuscated name the app also uses.
package me.goldze.mvvmhabit.utils;

/** Same as {@link Utils}. */
public class o0OoOo0 extends Utils {
}
