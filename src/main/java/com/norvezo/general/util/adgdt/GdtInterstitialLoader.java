/*
 * Loads one com.qq.e unified interstitial ad for a given position, shows it as soon as it renders,
 * and tracks its lifecycle. loadAd builds the ad around the adListener field, turns on muted
 * autoplay and starts loading; the SDK then drives everything through adListener. A cached video
 * bumps a per-position counter in AdNumShowDao and is reported, as are exposure, click, close and
 * no-ad events. Close, render failure and no-ad each call destroy, which closes and destroys the
 * SDK ad and clears the listener.
 */
package com.norvezo.general.util.adgdt;

import android.app.Activity;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.norvezo.general.data.local.AdNumShowDao;
import com.norvezo.general.entity.AdInfoDetailEntry;
import com.norvezo.general.util.AdReporter;

import me.goldze.mvvmhabit.utils.KLog;

public class GdtInterstitialLoader {
    private Activity activity;

    private AdInfoDetailEntry adEntry;
    private int adPosition;
    private UnifiedInterstitialAD interstitialAd;

    public GdtInterstitialLoader(Activity activity, AdInfoDetailEntry adEntry, int adPosition) {
        this.activity = activity;
        this.adEntry = adEntry;
        this.adPosition = adPosition;
    }

    /**
     * Repeated calls only act on fields that are still non-null. Because adListener is cleared
     * here, a later loadAd on this instance would register a null listener, so each loader serves
     * a single load.
     */
    public void destroy() {
        if (interstitialAd != null) {
            interstitialAd.close();
            interstitialAd.destroy();
            interstitialAd = null;
        }
        if (adListener != null) {
            adListener = null;
        }
    }

    public void loadAd() {
        // 1.初始化插屏广告
        interstitialAd = new UnifiedInterstitialAD(activity, adEntry.getSdk_ad_id() + "", adListener);

        // 2. 静音自动播放
        VideoOption videoOption = new VideoOption.Builder()
                .setAutoPlayMuted(true)
                .setAutoPlayPolicy(1)
                .build();
        interstitialAd.setVideoOption(videoOption);

        // 3. 加载广告
        interstitialAd.loadAD();
    }

    /**
     * This is the only listener handed to the SDK. Every report below passes the event kind first
     * (1 no ad, 2 exposure, 3 click, 4 video cached, 5 closed), and the no-ad report passes the
     * SDK error code where the others pass the ad id.
     */
    private UnifiedInterstitialADListener adListener = new UnifiedInterstitialADListener() {
        @Override
        public void onADReceive() {
            KLog.e("zhangsan", "gdt接收onADReceive");
        }

        @Override
        public void onVideoCached() {
            KLog.e("zhangsan", "gdt接收onVideoCached");
            // Only positions 9 and 15 to 18 have a counter; any other position only reports. Each
            // branch reads its stored count with its own key, adds one, and writes it back through
            // the matching update method.
            if (adPosition == 9) {
                // 主页插屏
                int InterstitialHome = AdNumShowDao.getInstance().getNum(72);
                InterstitialHome = InterstitialHome + 1;
                AdNumShowDao.getInstance().updateInterstitialHomeGDT(InterstitialHome);
            } else if (adPosition == 18) {
                // 排行
                int InterstitialRank = AdNumShowDao.getInstance().getNum(152);
                InterstitialRank = InterstitialRank + 1;
                AdNumShowDao.getInstance().updateInterstitialRankGDT(InterstitialRank);
            } else if (adPosition == 17) {
                // 频道
                int InterstitialChannel = AdNumShowDao.getInstance().getNum(162);
                InterstitialChannel = InterstitialChannel + 1;
                AdNumShowDao.getInstance().updateInterstitialChannelGDT(InterstitialChannel);
            } else if (adPosition == 16) {
                // 我的
                int InterstitialMine = AdNumShowDao.getInstance().getNum(172);
                InterstitialMine = InterstitialMine + 1;
                AdNumShowDao.getInstance().updateInterstitialMineGDT(InterstitialMine);
            } else if (adPosition == 15) {
                // 搜索
                int InterstitialSearch = AdNumShowDao.getInstance().getNum(182);
                InterstitialSearch = InterstitialSearch + 1;
                AdNumShowDao.getInstance().updateInterstitialSearchGDT(InterstitialSearch);
            }

            AdReporter.report(4, adEntry.getAd_type(), adEntry.getAd_source_id(), adPosition, adEntry.getAd_id(), 1, 0, 0);
        }

        @Override
        public void onADExposure() {
            KLog.e("zhangsan", "gdt接收onADExposure");
            AdReporter.report(2, adEntry.getAd_type(), adEntry.getAd_source_id(), adPosition, adEntry.getAd_id(), 1, 0, 0);
        }

        @Override
        public void onADClicked() {
            AdReporter.report(3, adEntry.getAd_type(), adEntry.getAd_source_id(), adPosition, adEntry.getAd_id(), 1, 0, 0);
        }

        @Override
        public void onADLeftApplication() {

        }

        @Override
        public void onADOpened() {

        }

        @Override
        public void onADClosed() {
            KLog.e("zhangsan", "gdt关闭onADClosed");
            // destroy runs inside this callback and clears adListener, but this method keeps
            // running and adEntry is left untouched, so the report below still has its data.
            destroy();
            AdReporter.report(5, adEntry.getAd_type(), adEntry.getAd_source_id(), adPosition, adEntry.getAd_id(), 1, 0, 0);
        }

        @Override
        public void onRenderSuccess() {
            KLog.e("zhangsan", "gdt加载onRenderSuccess");
            // The ad is shown only here, once rendering has finished. The null check covers the
            // case where destroy has already run.
            if (interstitialAd != null) {
                interstitialAd.show();
            }
        }

        @Override
        public void onRenderFail() {
            KLog.e("zhangsan", "gdt加载onRenderFail");
            destroy();
        }

        @Override
        public void onNoAD(AdError error) {
            destroy();
            KLog.e("zhangsan", "gdt错误onNoAD" + error.getErrorMsg());
            AdReporter.report(1, adEntry.getAd_type(), adEntry.getAd_source_id(), adPosition, error.getErrorCode(), 1, 0, 0);
        }
    };
}
