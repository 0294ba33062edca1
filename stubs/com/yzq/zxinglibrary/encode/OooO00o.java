// Stands in for zxinglibrary's QR encoder under its obfuscated name (= CodeCreator).
package com.yzq.zxinglibrary.encode;

import android.graphics.Bitmap;

public class OooO00o {

    public static Bitmap OooO00o(String content, int width, int height, Bitmap logo) {
        return CodeCreator.createQRCode(content, width, height, logo);
    }
}
