// Stand-in for the MVVM base library's (me.goldze.mvvmhabit) image binding adapter, written from the binding classes' calls.
package me.goldze.mvvmhabit.binding.viewadapter.image;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ViewAdapter {
    /** Loads the image at url through Glide, showing placeholderRes while loading and when there is none. */
    public static void setImageUri(ImageView imageView, String url, int placeholderRes) {
        Glide.with(imageView.getContext()).load(url).placeholder(placeholderRes).into(imageView);
    }
}
