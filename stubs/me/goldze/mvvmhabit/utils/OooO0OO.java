// Stand-in for the MVVM base library's (me.goldze.mvvmhabit) date helper, under the obfuscated name the app uses.
package me.goldze.mvvmhabit.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class OooO0OO {
    private static SimpleDateFormat format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault());
    }

    /** A server date-time ("yyyy-MM-dd HH:mm:ss") as epoch millis. */
    public static long OooO00o(String dateTime) throws ParseException {
        return format("yyyy-MM-dd HH:mm:ss").parse(dateTime).getTime();
    }

    /** Epoch millis as a date ("yyyy-MM-dd"). */
    public static String OooO0O0(long millis) {
        return format("yyyy-MM-dd").format(new Date(millis));
    }

    /** Epoch millis as a comment time ("yyyy-MM-dd HH:mm"). */
    public static String OooO0OO(long millis) {
        return format("yyyy-MM-dd HH:mm").format(new Date(millis));
    }

    /** Today's date ("yyyy-MM-dd"). */
    public static String OooO0o0() {
        return format("yyyy-MM-dd").format(new Date());
    }
}
