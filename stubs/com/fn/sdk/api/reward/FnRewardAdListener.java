// Stands in for the Fn ad SDK's FnRewardAdListener.
package com.fn.sdk.api.reward;

public interface FnRewardAdListener {

    void onLoaded();

    void onCached();

    void onExpose();

    void onError(int code, String message, String adapterPath);

    void onComplete();

    void onReward(String tradeId);

    void onShow();

    void onClick();

    void onClose();
}
