// Stands in for TakePhoto's TResult: the images one take produced.
package org.devio.takephoto.model;

import java.util.ArrayList;

public class TResult {

    private final ArrayList<TImage> images;

    public TResult(ArrayList<TImage> images) {
        this.images = images;
    }

    public TImage getImage() {
        return images.isEmpty() ? null : images.get(0);
    }

    public TImage OooO00o() {
        return getImage();
    }

    public ArrayList<TImage> getImages() {
        return images;
    }

    public ArrayList<TImage> OooO0O0() {
        return getImages();
    }
}
