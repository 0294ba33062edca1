// Stands in for the Fn ad SDK's FnFullScreenAdListener.
package com.fn.sdk.api.fullScreenVideo;

public interface FnFullScreenAdListener {

    void onPlayEnd();

    void onPlayStart();

    void onLoad();

    void onError(int code, String message, String adapterPath);

    void onClose();

    void onClick();

    void onSkipped();
}
