// Stands in for the Fn ad SDK's FnInterstitialAdListener.
package com.fn.sdk.api.interstitial;

public interface FnInterstitialAdListener {

    void onCached();

    void onExposure();

    void onOpen();

    void onClose();

    void onClick();

    void onError(int code, String message, String adapterPath);
}
