/*
 * Callbacks that NativeExpressAdLoader forwards for success, exposure, click, close and error
 * codes.
 */
package com.norvezo.general.util.adgdt;

public interface NativeAdListener {
    public void onSuccess();

    public void onADClick();

    public void onAdShow();

    public void onADClose();

    public void onError(int errorCode);
}
