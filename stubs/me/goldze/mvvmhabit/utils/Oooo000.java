// Stand-in for the MVVM base library's (me.goldze.mvvmhabit) StringUtils under the obfuscated name the app also uses.
package me.goldze.mvvmhabit.utils;

/** Same as {@link StringUtils}. */
public class Oooo000 extends StringUtils {
}
