// Stands in for the Fn ad SDK's FnSplashAdListener.
package com.fn.sdk.api.splash;

public interface FnSplashAdListener {

    void onLoaded();

    void onExposure();

    void onClick();

    void onClose();

    void onError(int code, String message, String adapterPath);
}
