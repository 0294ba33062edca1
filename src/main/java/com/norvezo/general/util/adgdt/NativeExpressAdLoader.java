/*
 * Loads one native express ad from the com.qq.e SDK into a caller-supplied FrameLayout and relays
 * its events to a NativeAdListener. loadAd stores the container, creates the SDK loader with the
 * adListener field, sets muted autoplay and requests a single ad. onADLoaded then replaces the
 * container's views with the first returned ad view and renders it. Exposure, click, close and
 * no-ad events are forwarded only while listener is set; destroy destroys the current ad view and
 * drops the listener and SDK loader.
 */
package com.norvezo.general.util.adgdt;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.norvezo.general.entity.AdInfoDetailEntry;

import java.util.List;

import me.goldze.mvvmhabit.utils.KLog;

public class NativeExpressAdLoader {
    private Context context;

    public FrameLayout container;
    public NativeExpressADView adView;
    private NativeExpressAD nativeExpressAd;
    public NativeAdListener listener;

    public NativeExpressAdLoader(Context context) {
        this.context = context;
    }

    public void loadAd(FrameLayout container, AdInfoDetailEntry adBean) {
        this.container = container;
        // The size is 340 wide, and the SDK picks the height (AUTO_HEIGHT).
        nativeExpressAd = new NativeExpressAD(context, new ADSize(340, ADSize.AUTO_HEIGHT), adBean.getSdk_ad_id(), adListener);
        VideoOption videoOption = new VideoOption.Builder()
                .setAutoPlayPolicy(1)
                .setAutoPlayMuted(true)
                .build();
        nativeExpressAd.setVideoOption(videoOption);
        // Exactly one ad is requested, which is why onADLoaded only uses list.get(0).
        nativeExpressAd.loadAD(1);
    }

    public NativeExpressAD.NativeExpressADListener adListener = new NativeExpressAD.NativeExpressADListener() {

        @Override
        public void onNoAD(AdError adError) {
            KLog.e("zhangsan", "广告失败: " + adError.getErrorCode());
            if (listener != null) {
                listener.onError(adError.getErrorCode());
            }
        }

        @Override
        public void onADLoaded(List<NativeExpressADView> list) {
            // A null or empty list produces no callback at all, so the caller hears neither
            // success nor error.
            if (list != null && list.size() > 0) {
                if (container != null) {
                    container.removeAllViews();
                }
                // Any previous ad view is destroyed before it is replaced, so a second loadAd into
                // the same container does not keep two live views.
                if (adView != null) {
                    adView.destroy();
                }
                adView = list.get(0);
                container.addView(adView);
                adView.render();
                // onSuccess fires right after render() is requested, not after rendering finishes.
                // The render callbacks are empty, so a render failure reaches no one.
                if (listener != null) {
                    listener.onSuccess();
                }
            }
        }

        @Override
        public void onRenderFail(NativeExpressADView nativeExpressADView) {
        }

        @Override
        public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
        }

        @Override
        public void onADExposure(NativeExpressADView nativeExpressADView) {
            KLog.e("zhangsan", "广告曝光onExposed: ");
            if (listener != null) {
                listener.onAdShow();
            }
        }

        @Override
        public void onADClicked(NativeExpressADView nativeExpressADView) {
            KLog.e("zhangsan", "广告点击: ");
            if (listener != null) {
                listener.onADClick();
            }
        }

        @Override
        public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
        }

        @Override
        public void onADClosed(NativeExpressADView nativeExpressADView) {
            // The closed view is destroyed here, but adView and the container still reference it.
            if (nativeExpressADView != null) {
                nativeExpressADView.destroy();
            }
            if (listener != null) {
                listener.onADClose();
            }
        }
    };

    public void destroy() {
        if (adView != null) {
            adView.destroy();
        }
        // After this, SDK callbacks still arrive through adListener but reach no caller, because
        // listener is null.
        if (listener != null) {
            listener = null;
        }
        if (nativeExpressAd != null){
            nativeExpressAd = null;
        }
    }



    /**
     * Set this before loadAd so that load results, which arrive later through adListener, reach
     * the caller.
     */
    public void setListener(NativeAdListener _listener) {
        this.listener = _listener;
    }
}
