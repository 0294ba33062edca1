/*
 * Loads one feed ad through the FnFLowAd SDK and puts its rendered view into a FrameLayout,
 * passing SDK events on to an AdEventListener. show stores the container and ad info, then starts
 * a load. On success the first returned item is rendered and replaces any previous one. The
 * container, the current FnFlowData and the callback are shared by the load listener,
 * renderFlowData and release. Call setCallback before show if load events should reach the
 * listener, and call show before anything that touches the container.
 */
package com.norvezo.general.util.adset;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.fn.sdk.api.flow.FnFLowAd;
import com.fn.sdk.api.flow.FnFlowAdListener;
import com.fn.sdk.api.flow.model.FnFlowData;
import com.norvezo.general.entity.AdInfoDetailEntry;
import com.norvezo.general.util.adcsj.AdEventListener;

import java.util.List;

import me.goldze.mvvmhabit.utils.KLog;

public class FlowAdLoader {


    private Activity activity;
    public FrameLayout container;
    private AdInfoDetailEntry adInfo;
    private FnFLowAd flowAd;
    private FnFlowData flowData;
    public AdEventListener callback;


    public FlowAdLoader(Context context, Activity activity, boolean isAdReward) {
        this.activity = activity;
    }

    private void loadFlowAd() {
        flowAd = new FnFLowAd();
        // Only one ad is requested, and onLoaded uses only the first entry of the returned list.
        flowAd.setAdCount(1);
        flowAd.loadAd(activity, adInfo.getSdk_ad_id(), new FnFlowAdListener() {
            @Override
            public void onLoaded(List<FnFlowData> list) {
                KLog.e("wangyi", "onLoaded：");

                // The loaded event is sent before rendering, so the listener hears it even when
                // the list turns out to be null or empty.
                if (callback != null) {
                    callback.onAdLoaded();
                }

                // With a null or empty list nothing is rendered, and the container keeps whatever
                // view it already held.
                if (list != null && list.size() > 0) {
                    FnFlowData data = list.get(0);
                    renderFlowData(data);
                }

            }

            @Override
            public void onError(final int code, String msg, String adn) {
                KLog.e("wangyi", "onError：" + msg + "--" + adn + "--" + code);
                if (callback != null) {
                    callback.onCountdown(code);
                }
            }

            @Override
            public void onClose(FnFlowData fnFlowData) {
                KLog.e("wangyi", "onClose：");

                if (callback != null) {
                    callback.onADClose();
                }
            }

            @Override
            public void onClick() {
                if (callback != null)
                    callback.onADClick();

            }

            @Override
            public void onExposure() {
                KLog.e("wangyi", "onExposure：");
                if (callback != null)
                    callback.onAdShow();
            }

        });
    }


    /**
     * 信息流渲染和添加进容器
     *
     * @param data
     */
    private void renderFlowData(FnFlowData data) {
        // The previously shown data is destroyed before the new item replaces it, so only one SDK
        // data object is held at a time.
        if (flowData != null) {
            flowData.onDestroy();
        }
        this.flowData = data;
        // Clearing first keeps exactly one ad view in the container. Without it, each successful
        // load would stack another view.
        container.removeAllViews();
        // render is called before getViews so that the view taken from the data is the rendered
        // one.
        data.render();
        View view = data.getViews();
        container.addView(view);
    }


    /**
     * container and adInfo must be non-null. loadFlowAd reads the SDK ad id from adInfo straight
     * away, and renderFlowData writes into container.
     */
    public void show(FrameLayout container, AdInfoDetailEntry adInfo) {
        this.container = container;
        this.adInfo = adInfo;
        loadFlowAd();
    }


    public void setCallback(AdEventListener callback) {
        this.callback = callback;
    }


    /**
     * Drops the callback so later SDK events are ignored, empties the container and destroys the
     * current data. The flowData reference itself is kept.
     */
    public void release() {
        if (callback != null) {
            callback = null;
        }
        if (container != null) {
            container.removeAllViews();
        }

        if (flowAd != null) {
            flowAd = null;
        }

        if (flowData != null) {
            flowData.onDestroy();
        }

    }

}
