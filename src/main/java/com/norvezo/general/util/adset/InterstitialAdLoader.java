/*
 * Requests an interstitial ad through FnInterstitialAd using the SDK id in an AdInfoDetailEntry.
 * On SDK events it clears a shared loading flag, bumps a local show counter and reports to
 * AdReporter. A single listener held in a field is reused for every request. That listener reads
 * adInfo and adScene, so load must set adInfo before any event can arrive. The constructor swaps
 * in the caller's ObservableField, so when close or error sets it to false the caller sees the
 * change.
 */
package com.norvezo.general.util.adset;

import android.app.Activity;
import android.util.Log;

import androidx.databinding.ObservableField;

import com.fn.sdk.api.interstitial.FnInterstitialAd;
import com.fn.sdk.api.interstitial.FnInterstitialAdListener;
import com.norvezo.general.data.local.AdNumShowDao;
import com.norvezo.general.entity.AdInfoDetailEntry;
import com.norvezo.general.util.AdReporter;

public class InterstitialAdLoader {


    private AdInfoDetailEntry adInfo;
    private FnInterstitialAd interstitialAd;
    private Activity activity;
    /**
     * Passed to every AdReporter call as the scene of the event.
     */
    private int adScene;
    /**
     * This default is replaced by the constructor argument, so it is only a placeholder until
     * construction finishes.
     */
    public ObservableField<Boolean> loading = new ObservableField<>(false);


    public InterstitialAdLoader(Activity activity, int adScene, ObservableField<Boolean> loading) {
        this.activity = activity;
        this.adScene = adScene;
        this.loading = loading;
    }

    /**
     * 加载插屏广告
     */
    private void requestAd() {
        interstitialAd = new FnInterstitialAd();
        interstitialAd.loadAd(activity, adInfo.getSdk_ad_id(), listener);
    }


    /**
     * 销毁广告
     */
    public void release() {
        // Only the references are dropped. Once the listener is null, events already dispatched to
        // the old listener object still run.
        if (interstitialAd != null) {
            interstitialAd = null;
        }
        if (listener != null) {
            listener = null;
        }
    }


    FnInterstitialAdListener listener = new FnInterstitialAdListener() {
        @Override
        public void onCached() {
            Log.d("ZJInterstitialAd", "onCached");
        }

        @Override
        public void onExposure() {
            //广告展示
            Log.e("wangyi", "onInterstitialFullShow ");
            //统计展示次数
            AdNumShowDao.getInstance().updateInterstitialPauseGoogle(AdNumShowDao.getInstance().getNum(193) + 1);

            // The stored count is read from the DAO, then written back plus one: a stored 4
            // becomes 5. The exposure is then reported with the ad id from adInfo.
            AdReporter.report(2, adInfo.getAd_type(), adInfo.getAd_source_id(), adScene, adInfo.getAd_id(), 1, 0, 0);

        }

        @Override
        public void onOpen() {
            Log.d("ZJInterstitialAd", "onOpen");
        }

        @Override
        public void onClose() {
            //广告关闭
            Log.e("wangyi", "onInterstitialFullClosed ");
            // Close and error both reset loading and drop the ad reference, which lets the caller
            // start a new request.
            loading.set(false);
            interstitialAd = null;
            AdReporter.report(5, adInfo.getAd_type(), adInfo.getAd_source_id(), adScene, adInfo.getAd_id(), 1, 0, 0);

        }

        @Override
        public void onClick() {
            Log.d("ZJInterstitialAd", "onInterstitialAdClick");
            AdReporter.report(3, adInfo.getAd_type(), adInfo.getAd_source_id(), adScene, adInfo.getAd_id(), 1, 0, 0);

        }

        @Override
        public void onError(int i, String s, String s1) {
            //广告加载异常
            Log.e("wangyi", "load interaction error :" + s);
            loading.set(false);
            interstitialAd = null;
            // The error report passes 0 where the other reports pass the ad id and 1.
            AdReporter.report(1, adInfo.getAd_type(), adInfo.getAd_source_id(), adScene, 0, 0, 0, 0);

        }

    };


    /**
     * Entry point: stores the entry first, because requestAd and every listener callback read it.
     */
    public void load(AdInfoDetailEntry adInfo) {
        this.adInfo = adInfo;
        requestAd();
    }
}
