/*
 * Static helpers that start Glide requests into an ImageView, either from a URL with placeholder
 * and error drawables or from a resource id. Each public method funnels into loadImage or
 * loadResImage.
 */
package com.norvezo.general.widgets.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Glide loads into an ImageView. gif true loads the resource as an animated GIF.
 */
public class GlideImageLoader {

    public static void loadUrlImage(Context context, String url, int placeholderRes, int errorRes, ImageView imageView, boolean gif) {
        loadImage(context, url, placeholderRes, errorRes, imageView, gif);
    }

    public static void loadImage(Context context, String url, int placeholderRes, int errorRes, ImageView imageView, boolean gif) {
        // Glide.with ties the request to the context's lifecycle. asGif must come before load for
        // the result to be decoded as a GIF; the placeholder shows until loading ends, and the
        // error drawable shows if it fails.
        RequestManager manager = Glide.with(context);
        (gif ? manager.asGif().load(url) : manager.load(url))
                .placeholder(placeholderRes).error(errorRes).into(imageView);
    }

    public static void loadImage(Context context, int res, ImageView imageView, boolean gif) {
        loadResImage(context, res, imageView, gif);
    }

    public static void loadResImage(Context context, int res, ImageView imageView, boolean gif) {
        RequestManager manager = Glide.with(context);
        (gif ? manager.asGif().load(res) : manager.load(res)).into(imageView);
    }

    /**
     * The gif argument, not the method name, decides whether the resource is decoded as a GIF.
     */
    public static void loadGif(Context context, int res, ImageView imageView, boolean gif) {
        loadResImage(context, res, imageView, gif);
    }
}
