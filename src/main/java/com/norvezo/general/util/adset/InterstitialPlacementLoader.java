/*
 * Requests an interstitial ad for a numbered placement. When the ad is shown, it bumps that
 * placement's show counter in AdNumShowDao and reports to AdReporter; clicks, closes and errors
 * are reported as well. load stores adInfo and then creates a new FnInterstitialAd with a new
 * anonymous listener. That listener reads adInfo, placement and clearFlagOnShow. clearFlagOnShow
 * decides whether an exposure resets the app-wide AppApplication.showInterstitialAd flag. Close
 * and error both call release, which only drops the ad reference.
 */
package com.norvezo.general.util.adset;

import android.app.Activity;
import android.util.Log;

import com.fn.sdk.api.interstitial.FnInterstitialAd;
import com.fn.sdk.api.interstitial.FnInterstitialAdListener;
import com.norvezo.general.app.AppApplication;
import com.norvezo.general.data.local.AdNumShowDao;
import com.norvezo.general.entity.AdInfoDetailEntry;
import com.norvezo.general.util.AdReporter;

public class InterstitialPlacementLoader {


    private AdInfoDetailEntry adInfo;
    private FnInterstitialAd interstitialAd;
    private Activity activity;
    //展示时是否把showInterstitialAd标志还原为false
    private boolean clearFlagOnShow;
    /**
     * Used both as the scene argument of every report and as the key that picks which counter an
     * exposure bumps.
     */
    private int placement;

    public InterstitialPlacementLoader(Activity activity, boolean clearFlagOnShow, int placement) {
        this.activity = activity;
        this.clearFlagOnShow = clearFlagOnShow;
        this.placement = placement;
    }

    /**
     * 加载插屏广告
     */
    private void requestAd() {
        interstitialAd = new FnInterstitialAd();
        interstitialAd.loadAd(activity, adInfo.getSdk_ad_id(), new FnInterstitialAdListener() {
            @Override
            public void onCached() {
                Log.d("ZJInterstitialAd", "onCached");
            }

            @Override
            public void onExposure() {
                Log.e("wangyi", "onExposure ");

                // Only loaders built with clearFlagOnShow true touch the global flag; others leave
                // it as it is.
                if (clearFlagOnShow) {
                    //将是否展示了插屏的标志改为false
                    AppApplication.showInterstitialAd = false;
                }

                // Each listed placement updates its own DAO counter by reading its stored count
                // and writing it back plus one; for example, placement 18 with a stored 2 writes
                // 3. A placement not listed here, such as 10, bumps no counter but is still
                // reported below.
                if (placement == 9) {
                    //统计展示次数
                    AdNumShowDao.getInstance().updateInterstitialHomeGoogle(AdNumShowDao.getInstance().getNum(107) + 1);
                } else if (placement == 18) {
                    AdNumShowDao.getInstance().updateInterstitialRankGoogle(AdNumShowDao.getInstance().getNum(153) + 1);
                } else if (placement == 17) {
                    AdNumShowDao.getInstance().updateInterstitialChannelGoogle(AdNumShowDao.getInstance().getNum(163) + 1);
                } else if (placement == 16) {
                    AdNumShowDao.getInstance().updateInterstitialMineGoogle(AdNumShowDao.getInstance().getNum(173) + 1);
                } else if (placement == 15) {
                    AdNumShowDao.getInstance().updateInterstitialSearchGoogle(AdNumShowDao.getInstance().getNum(183) + 1);
                } else if (placement == 20) {
                    AdNumShowDao.getInstance().updateInterstitialShortVideoGoogle(AdNumShowDao.getInstance().getNum(203) + 1);
                } else if (placement == 22) {
                    AdNumShowDao.getInstance().updateInterstitialDetailShortVideoGoogle(AdNumShowDao.getInstance().getNum(223) + 1);
                }


                AdReporter.report(2, adInfo.getAd_type(), adInfo.getAd_source_id(), placement, adInfo.getAd_id(), 1, 0, 0);

            }

            @Override
            public void onOpen() {
                Log.d("ZJInterstitialAd", "onOpen");
            }

            @Override
            public void onClose() {
                Log.e("wangyi", "onClose ");

                // release only clears interstitialAd, so adInfo is still set and the report after
                // it can read the ad fields.
                release();

                AdReporter.report(5, adInfo.getAd_type(), adInfo.getAd_source_id(), placement, adInfo.getAd_id(), 1, 0, 0);

            }

            @Override
            public void onClick() {
                Log.d("ZJInterstitialAd", "onClick");

                // Clicks are reported with the same fields as exposures; only the first argument
                // differs.
                AdReporter.report(3, adInfo.getAd_type(), adInfo.getAd_source_id(), placement, adInfo.getAd_id(), 1, 0, 0);

            }

            @Override
            public void onError(int i, String s, String s1) {
                Log.d("wangyi", "onError = " + s + " & msg = " + i);

                release();

                // The error report passes 0 for the ad id and the trailing flag, unlike the
                // exposure, click and close reports.
                AdReporter.report(1, adInfo.getAd_type(), adInfo.getAd_source_id(), placement, 0, 0, 0, 0);

            }
        });
    }


    /**
     * 销毁广告
     */
    public void release() {
        // adInfo and the other fields are kept, so a later load with a new entry works on the same
        // loader.
        if (interstitialAd != null) {
            interstitialAd = null;
        }

    }


    /**
     * Entry point: stores the entry before requesting, because requestAd and the listener both
     * read it.
     */
    public void load(AdInfoDetailEntry adInfo) {
        this.adInfo = adInfo;
        requestAd();
    }
}
