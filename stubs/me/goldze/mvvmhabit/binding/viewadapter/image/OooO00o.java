// Stand-in for the MVVM base library's (me.goldze.mvvmhabit) image binding adapter under the obfuscated name the app also uses.
package me.goldze.mvvmhabit.binding.viewadapter.image;

import android.widget.ImageView;

/** Same adapter as {@link ViewAdapter}. */
public class OooO00o extends ViewAdapter {
    public static void OooO00o(ImageView imageView, String url, int placeholderRes) {
        setImageUri(imageView, url, placeholderRes);
    }
}
