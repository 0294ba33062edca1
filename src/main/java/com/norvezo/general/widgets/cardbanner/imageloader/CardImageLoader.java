/*
 * Contract for putting the picture at a URL into a given ImageView.
 */
package com.norvezo.general.widgets.cardbanner.imageloader;

import android.content.Context;
import android.widget.ImageView;

public interface CardImageLoader {
    void loadImage(Context context, String url, ImageView imageView);
}
