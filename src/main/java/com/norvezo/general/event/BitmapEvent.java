/*
 * Event holding a single Bitmap in a public field that the poster assigns directly.
 */
package com.norvezo.general.event;

import android.graphics.Bitmap;

public class BitmapEvent {


    public Bitmap bitmap;

}
