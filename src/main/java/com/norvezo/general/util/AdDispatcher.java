/*
 * Picks the next ad entry for each screen slot from a configured list and hands it to a per-source
 * loader or splash activity. Each showNext method reads a saved index from AdNumShowDao under a
 * fixed key, steps one past it with wrap-around, and calls its dispatch method. The dispatch
 * method branches on the entry's source id (1, 2 or 5) and its num cap, and it walks forward by
 * recursion past entries whose cap is used up, bounded by the shared static adHops. When it
 * settles on an entry, it saves that index through an AdNumShowDao update method and then calls
 * the matching show or launch helper. The helpers act only when AppPreferences.getAdReward() or
 * the entry's getNew_user_has_ad() is nonzero. Apart from adHops, all state is read from and
 * written to AdNumShowDao and AppPreferences.
 */
package com.norvezo.general.util;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import com.norvezo.general.data.local.AdNumShowDao;
import com.norvezo.general.entity.AdInfoDetailEntry;
import com.norvezo.general.uicommon.MainActivity;
import com.norvezo.general.uicommon.login.splash.SplashADSetActivity;
import com.norvezo.general.uicommon.login.splash.SplashActivity;
import com.norvezo.general.uicommon.login.splash.SplashCommonCSJActivity;
import com.norvezo.general.uicommon.login.splash.SplashGDTActivity;
import com.norvezo.general.util.adcsj.AdEventListener;
import com.norvezo.general.util.adcsj.BannerAdLoader;
import com.norvezo.general.util.adcsj.InterstitialAdLoader;
import com.norvezo.general.util.adgdt.GdtInterstitialLoader;
import com.norvezo.general.util.adgdt.NativeAdListener;
import com.norvezo.general.util.adgdt.NativeExpressAdLoader;
import com.norvezo.general.util.adset.FlowAdLoader;
import com.norvezo.general.util.adset.InterstitialPlacementLoader;
import com.norvezo.general.widgets.BannerView;

import java.util.ArrayList;
import java.util.List;

/***
 * 广告的调度器.
 */
public class AdDispatcher {
    // Entries skipped in the current rotation, so that a rotation tries each entry once.
    private static int adHops = 0;

    /**banner广告轮询***/
    public static void showNextRotationBanner(Activity activity, ArrayList<BannerView.Banner> ads,
                                              List<AdInfoDetailEntry> adInfoDetailEntries) {
        // The saved banner index is read under key 22 and moved one step forward. With 4 entries,
        // a saved 1 gives index 2, while a saved 3 gives 0.
        int indexs = AdNumShowDao.getInstance().getNum(22);
        // Testing >= rather than == also sends any saved value past the end back to 0, for example
        // a 6 left over from a longer list. With an empty list, size()-1 is -1, so a saved 0 still
        // takes this branch and get(0) in the dispatch throws IndexOutOfBoundsException.
        if (indexs >= adInfoDetailEntries.size() - 1) {//  处理顺位越界
            showRotationBanner(activity, ads, adInfoDetailEntries, 0);
        } else {
            indexs++;
            showRotationBanner(activity, ads, adInfoDetailEntries, indexs);
        }
    }

    /**
     * Tries entry indexs and walks forward until it finds an entry whose source may still be used,
     * then appends one BannerView.Banner for it to ads. Nothing is drawn here. The caller owns ads
     * and renders whatever was appended, and at most one banner is added per call. indexs must lie
     * in 0..size-1. Callers pass values in that range, and the skip branches wrap size back to 0.
     */
    public static void showRotationBanner(Activity activity, ArrayList<BannerView.Banner> ads,
                                          List<AdInfoDetailEntry> adInfoDetailEntries, int indexs) {
        AdInfoDetailEntry adInfoDetailEntry = adInfoDetailEntries.get(indexs);
        // Source 1 has its own if, separate from the if/else-if pair for sources 2 and 5. An id
        // can match only one of them, so at most one branch runs. An id other than 1, 2 or 5
        // appends nothing and saves no index.
        if (adInfoDetailEntry.getAd_source_id() == 1) {// 穿山甲
            // num :限制次数   ad_id:具体某个广告id
            if (adInfoDetailEntry.getNum() > 0) {// 有次数限制
                // num is the cap and getNum(3) is the count so far. With num 3, a count of 2 lets
                // the entry through, while a count of 3 sends it to the skip branch. A num of 0 or
                // less means no cap and takes the outer else.
                if (adInfoDetailEntry.getNum() > AdNumShowDao.getInstance().getNum(3)) {
                    // The index is saved before showCsjBanner runs its gate. The rotation
                    // therefore moves past this entry even when the gate appends nothing and
                    // leaves the counter unchanged.
                    AdNumShowDao.getInstance().updateRotationIndex(indexs);
                    showCsjBanner(activity, ads, adInfoDetailEntry);
                } else {
                    // Skip branch: move to the next entry, turning size back into 0 so the walk
                    // can reach entries before the start.
                    indexs++;
                    if (indexs == adInfoDetailEntries.size()) {
                        indexs = 0;
                    }
                    // adHops is compared before it is incremented, and recursion goes on while the
                    // old value is below size. With 2 capped entries and a start at index 1, the
                    // calls visit 1, 0 and 1 again, then stop. So at most size+1 visits happen,
                    // and in that case nothing is appended.
                    if (adHops++ < adInfoDetailEntries.size()) {
                        showRotationBanner(activity, ads, adInfoDetailEntries, indexs);
                    }
                    // The reset runs after the recursive call returns, and each enclosing frame
                    // repeats it on the way out. The next rotation, in this or any other dispatch
                    // method, therefore starts counting skips from 0.
                    adHops = 0;
                }
            } else {
                // With no cap, the entry is always chosen. The index is saved and the banner is
                // appended whatever the counter holds.
                AdNumShowDao.getInstance().updateRotationIndex(indexs);
                showCsjBanner(activity, ads, adInfoDetailEntry);
            }
        }
        // Same steps as source 1, but the cap is checked against getNum(4) and showGdtBanner is
        // used.
        if (adInfoDetailEntry.getAd_source_id() == 2) {// GDT
            if (adInfoDetailEntry.getNum() > 0) {// 有次数限制
                if (adInfoDetailEntry.getNum() > AdNumShowDao.getInstance().getNum(4)) {
                    AdNumShowDao.getInstance().updateRotationIndex(indexs);
                    showGdtBanner(activity, ads, adInfoDetailEntry);
                } else {
                    indexs++;
                    if (indexs == adInfoDetailEntries.size()) {
                        indexs = 0;
                    }
                    if (adHops++ < adInfoDetailEntries.size()) {
                        showRotationBanner(activity, ads, adInfoDetailEntries, indexs);
                    }
                    adHops = 0;
                }
            } else {
                AdNumShowDao.getInstance().updateRotationIndex(indexs);
                showGdtBanner(activity, ads, adInfoDetailEntry);
            }

        } else if (adInfoDetailEntry.getAd_source_id() == 5) {// GggIe
            // When getLoadAdShow() is not 1, a source-5 entry adds nothing, but its position is
            // stored so the next call moves on.
            if (AppPreferences.getLoadAdShow() == 1) {
                // Source 5 reaches its cap check only after getLoadAdShow() equals 1. Its count is
                // read under key 101.
                if (adInfoDetailEntry.getNum() > 0) {// 有次数限制
                    // Example: with num 5 and getNum(101) at 5, this entry is skipped exactly like
                    // a capped source 1 or 2 entry.
                    if (adInfoDetailEntry.getNum() > AdNumShowDao.getInstance().getNum(101)) {
                        AdNumShowDao.getInstance().updateRotationIndex(indexs);
                        showGoogleBanner(activity, ads, adInfoDetailEntry);
                    } else {
                        indexs++;
                        if (indexs == adInfoDetailEntries.size()) {
                            indexs = 0;
                        }
                        if (adHops++ < adInfoDetailEntries.size()) {
                            showRotationBanner(activity, ads, adInfoDetailEntries, indexs);
                        }
                        adHops = 0;
                    }
                } else {
                    AdNumShowDao.getInstance().updateRotationIndex(indexs);
                    showGoogleBanner(activity, ads, adInfoDetailEntry);
                }

            } else {
                AdNumShowDao.getInstance().updateRotationIndex(indexs);
            }
        }

    }

    /**
     * Appends a Banner carrying a new NativeExpressAdLoader. It then stores one more than
     * getNum(4) through updateRotationTdNum. If the gate fails, neither the list nor the counter
     * changes.
     */
    public static void showGdtBanner(Activity activity, ArrayList<BannerView.Banner> ads, AdInfoDetailEntry adInfoDetailEntry) {
        // The gate passes when either getAdReward() or the entry's new_user_has_ad is nonzero.
        // Only when both are 0 is the ad left out.
        if (AppPreferences.getAdReward() != 0 || adInfoDetailEntry.getNew_user_has_ad() != 0) {// 是否有广告
            NativeExpressAdLoader adLoader = new NativeExpressAdLoader(activity);
            // The three banner helpers each put their loader in a different constructor slot and
            // leave the other loader slots null. The three empty strings and the two true flags
            // are the same in all of them.
            ads.add(new BannerView.Banner(adInfoDetailEntry, null, adLoader, null, null, "", "", "", true, true));
            // The count rises when the banner is queued, before any load result is known. A load
            // that later fails therefore still uses up one unit of the entry's num.
            AdNumShowDao.getInstance().updateRotationTdNum(AdNumShowDao.getInstance().getNum(4) + 1);
        }
    }

    /**
     * Works like showGdtBanner, but it builds a FlowAdLoader with true as its last argument and
     * stores getNum(101) + 1 through updateRotationGoogleNum.
     */
    public static void showGoogleBanner(Activity activity, ArrayList<BannerView.Banner> ads, AdInfoDetailEntry adInfoDetailEntry) {
        if (AppPreferences.getAdReward() != 0 || adInfoDetailEntry.getNew_user_has_ad() != 0) {// 是否有广告
            // The activity is passed as both of the loader's first two arguments.
            FlowAdLoader flowAdLoader = new FlowAdLoader(activity, activity, true);
            ads.add(new BannerView.Banner(adInfoDetailEntry, null, null, null, flowAdLoader, "", "", "", true, true));
            AdNumShowDao.getInstance().updateRotationGoogleNum(AdNumShowDao.getInstance().getNum(101) + 1);
        }
    }

    /**
     * Works like showGdtBanner, but the BannerAdLoader, built with true, fills the first loader
     * slot, and getNum(3) + 1 is stored through updateRotationWxNum.
     */
    public static void showCsjBanner(Activity activity, ArrayList<BannerView.Banner> ads, AdInfoDetailEntry adInfoDetailEntry) {
        if (AppPreferences.getAdReward() != 0 || adInfoDetailEntry.getNew_user_has_ad() != 0) {// 是否有广告
            BannerAdLoader bannerAdLoader = new BannerAdLoader(activity, true);
            ads.add(new BannerView.Banner(adInfoDetailEntry, bannerAdLoader, null, null, null, "", "", "", true, true));
            AdNumShowDao.getInstance().updateRotationWxNum(AdNumShowDao.getInstance().getNum(3) + 1);
        }
    }

    /***
     * 搜索界面信息流广告轮询.
     ***/
    public static void showNextSearchAd(Activity activity,
                                        List<AdInfoDetailEntry> adInfoDetailEntries, Object fragment,
                                        NativeExpressAdLoader adLoader,
                                        BannerAdLoader adLoaderCSJ,
                                        FlowAdLoader flowAdLoader,
                                        FrameLayout container) {
        // Key 27 holds the saved search index, and the wrap rule matches showNextRotationBanner.
        // With 5 entries, a saved 4 gives 0 and a saved 2 gives 3.
        int indexs = AdNumShowDao.getInstance().getNum(27);
        if (indexs >= adInfoDetailEntries.size() - 1) {// 处理顺位越界
            dispatchSearchAd(activity, adInfoDetailEntries, 0
                    , fragment, adLoader, adLoaderCSJ, flowAdLoader, container);
        } else {
            indexs++;// 数组的位置 后移
            dispatchSearchAd(activity, adInfoDetailEntries, indexs
                    , fragment, adLoader, adLoaderCSJ, flowAdLoader, container);
        }
    }

    /****
     * 搜索信息流广告
     ***/
    public static void dispatchSearchAd(Activity activity, List<AdInfoDetailEntry> adInfoDetailEntries
            , int indexs, Object fragment, NativeExpressAdLoader adLoader,
                                        BannerAdLoader adLoaderCSJ,
                                        FlowAdLoader flowAdLoader,
                                        FrameLayout container) {
        // Same skip-and-wrap and cap rules as showRotationBanner, with search counters 17, 18 and
        // 105. fragment is only passed on to the recursive calls. An id other than 1, 2 or 5 shows
        // nothing and leaves the stored position unchanged. Source 5 with getLoadAdShow() not 1
        // shows nothing but stores its position.
        AdInfoDetailEntry entry = adInfoDetailEntries.get(indexs);
        if (entry.getAd_source_id() == 1) {//csj
            if (entry.getNum() > 0) {// 有次数限制
                // The source 1 cap is read under key 17, a different key from the banner
                // rotation's key 3, so search placements are capped by their own counter.
                if (entry.getNum() > AdNumShowDao.getInstance().getNum(17)) {
                    // The index is saved before the load starts. The next call therefore moves on
                    // from here whatever the load's outcome.
                    AdNumShowDao.getInstance().updateSearchIndex(indexs);
                    showCsjAdInLayout(entry,activity, adLoaderCSJ, container);
                } else {
                    indexs++;
                    if (indexs == adInfoDetailEntries.size()) {
                        indexs = 0;
                    }
                    // Same bound as the banner rotation: after size+1 visits with every entry
                    // capped, the recursion stops and container is left as it was.
                    if (adHops++ < adInfoDetailEntries.size()) {
                        dispatchSearchAd(activity, adInfoDetailEntries, indexs
                                , fragment, adLoader, adLoaderCSJ, flowAdLoader, container);
                    }
                    adHops = 0;
                }
            } else {
                AdNumShowDao.getInstance().updateSearchIndex(indexs);
                showCsjAdInLayout(entry,activity, adLoaderCSJ, container);
            }
        }
        if (entry.getAd_source_id() == 2) {//gdt
            if (entry.getNum() > 0) {// 有次数限制
                if (entry.getNum() > AdNumShowDao.getInstance().getNum(18)) {
                    AdNumShowDao.getInstance().updateSearchIndex(indexs);
                    // adLoader is handed to the helper, and the helper builds its own loader for
                    // the actual load.
                    showGdtSearchAd(entry,activity, adLoader, container);
                } else {
                    indexs++;
                    if (indexs == adInfoDetailEntries.size()) {
                        indexs = 0;
                    }
                    if (adHops++ < adInfoDetailEntries.size()) {
                        dispatchSearchAd(activity, adInfoDetailEntries, indexs
                                , fragment, adLoader, adLoaderCSJ, flowAdLoader, container);
                    }
                    adHops = 0;
                }
            } else {
                AdNumShowDao.getInstance().updateSearchIndex(indexs);
                showGdtSearchAd(entry,activity, adLoader, container);
            }
        } else if (entry.getAd_source_id() == 5) {//google
            // Source 5 alone is also gated by getLoadAdShow() before its cap is checked.
            if (AppPreferences.getLoadAdShow() == 1) {
                if (entry.getNum() > 0) {// 有次数限制
                    if (entry.getNum() > AdNumShowDao.getInstance().getNum(105)) {
                        AdNumShowDao.getInstance().updateSearchIndex(indexs);
                        showGoogleSearchAd(entry,activity, flowAdLoader, container);
                    } else {
                        indexs++;
                        if (indexs == adInfoDetailEntries.size()) {
                            indexs = 0;
                        }
                        if (adHops++ < adInfoDetailEntries.size()) {
                            dispatchSearchAd(activity, adInfoDetailEntries, indexs
                                    , fragment, adLoader, adLoaderCSJ, flowAdLoader, container);
                        }
                        adHops = 0;
                    }
                } else {
                    AdNumShowDao.getInstance().updateSearchIndex(indexs);
                    showGoogleSearchAd(entry,activity, flowAdLoader, container);
                }
            } else {
                AdNumShowDao.getInstance().updateSearchIndex(indexs);
            }
        }

    }

    /**********************************搜索页界面广告************************************************/
    public static void showGoogleSearchAd(AdInfoDetailEntry adInfoDetailEntry, Activity mActivity,
                                          FlowAdLoader flowAdLoader, FrameLayout container){
        // Same gate as the banner helpers. If it fails, nothing is counted and container stays as
        // it was.
        if (AppPreferences.getAdReward() != 0 || adInfoDetailEntry.getNew_user_has_ad() != 0) {// 是否有广告
            // The count is raised before loading, so a failed load still counts against the
            // entry's num.
            AdNumShowDao.getInstance().updateSearchInfoGoogleNum(AdNumShowDao.getInstance().getNum(105) + 1);
            // A new loader is built on each call with false as its last argument, where the banner
            // path passes true.
            FlowAdLoader googleBannerLoader = new FlowAdLoader(mActivity, mActivity,false);
            // show starts the load into container, and the callback is attached only after that
            // call returns.
            googleBannerLoader.show(container,adInfoDetailEntry);
            googleBannerLoader.setCallback(new AdEventListener() {
                @Override//广告加载页面
                public void onAdLoaded() {
                    // This path reports code 4 when the ad loads, 2 when it shows, 3 on a click
                    // and 1 from onCountdown. The fourth argument is 3 in every report made by the
                    // three search helpers.
                    AdReporter.report(4, adInfoDetailEntry.getAd_type()
                            , adInfoDetailEntry.getAd_source_id(), 3, adInfoDetailEntry.getAd_id(), 1, 0, 0);

                }
                @Override// 展示
                public void onAdShow() {
                    // 展示调用
                    AdReporter.report(2, adInfoDetailEntry.getAd_type()
                            , adInfoDetailEntry.getAd_source_id(), 3, adInfoDetailEntry.getAd_id(), 1, 0, 0);
                }
                @Override
                public void onCountdown(int time) {
                    // The countdown value takes the slot that other reports fill with the ad id,
                    // and the next argument becomes 0 instead of 1. This is the same shape as the
                    // onError report in showGdtSearchAd.
                    AdReporter.report(1, adInfoDetailEntry.getAd_type()
                            , adInfoDetailEntry.getAd_source_id(), 3, time, 0, 0, 0);
                }
                @Override  // 关闭按钮
                public void onADClose() {
                    // Closing removes every child view of container, not only the ad. The null
                    // check only guards this removal.
                    if(container != null){
                        container.removeAllViews();
                    }
                }
                @Override
                public void onADClick() {
                    AdReporter.report(3, adInfoDetailEntry.getAd_type(), adInfoDetailEntry.getAd_source_id()
                            , 3, adInfoDetailEntry.getAd_id(), 1, 0, 0);
                }
            });
        }
    }

    /**
     * Counts, then loads into container through a newly built NativeExpressAdLoader. It listens
     * through NativeAdListener, whose onError and onSuccess callbacks stand where the other
     * helpers have onCountdown and onAdLoaded. The adLoader argument is replaced by the new
     * instance before use.
     */
    public static void showGdtSearchAd(AdInfoDetailEntry adInfoDetailEntry, Activity mActivity,
                                       NativeExpressAdLoader adLoader, FrameLayout container){
        if (AppPreferences.getAdReward() != 0 || adInfoDetailEntry.getNew_user_has_ad() != 0) {
            // The count is read under key 18 and written back plus one through
            // updateSearchInfoTdNum. This happens before the load, so a failure is still counted.
            AdNumShowDao.getInstance().updateSearchInfoTdNum(AdNumShowDao.getInstance().getNum(18) + 1);
            adLoader = new NativeExpressAdLoader(mActivity);
            adLoader.loadAd(container, adInfoDetailEntry);
            adLoader.setListener(new NativeAdListener() {
                @Override
                public void onError(int err) {
                    // An error is reported with code 1, with the error code in the ad-id slot and
                    // zeros after it. It is also logged under the tag AdFeedLog.
                    AdReporter.report(1, adInfoDetailEntry.getAd_type()
                            , adInfoDetailEntry.getAd_source_id(), 3, err, 0, 0, 0);
                    Log.i("AdFeedLog", "信息流广告-error = " + err);
                }

                @Override
                public void onSuccess() {
                    // onSuccess sends the same code 4 report that onAdLoaded sends in the other
                    // two search helpers.
                    AdReporter.report(4, adInfoDetailEntry.getAd_type()
                            , adInfoDetailEntry.getAd_source_id(), 3, adInfoDetailEntry.getAd_id(), 1, 0, 0);
                }

                @Override
                public void onAdShow() {
                    AdReporter.report(2, adInfoDetailEntry.getAd_type()
                            , adInfoDetailEntry.getAd_source_id(), 3, adInfoDetailEntry.getAd_id(), 1, 0, 0);
                    Log.i("AdFeedLog", "信息流广告-展示");
                }

                @Override
                public void onADClick() {
                    AdReporter.report(3, adInfoDetailEntry.getAd_type()
                            , adInfoDetailEntry.getAd_source_id(), 3, adInfoDetailEntry.getAd_id(), 1, 0, 0);
                    Log.i("AdFeedLog", "信息流广告-被点击");
                }

                @Override
                public void onADClose() {
                    // The close is logged first. Then, when container is not null, all of its
                    // child views are removed.
                    Log.i("AdFeedLog", "关闭onADClose");
                    if(container != null){
                        container.removeAllViews();
                    }

                }
            });

        }

    }

    /**
     * The count is read under key 17 and stored plus one through updateSearchInfoWxNum. A
     * BannerAdLoader built with false, where showCsjBanner passes true, then draws into container
     * through loadInto. The passed adLoaderCSJ is replaced by the new instance.
     */
    public static void showCsjAdInLayout(AdInfoDetailEntry adInfoDetailEntry,Activity mActivity,BannerAdLoader adLoaderCSJ, FrameLayout container){
        if(AppPreferences.getAdReward() != 0 || adInfoDetailEntry.getNew_user_has_ad() != 0){// 是否有广告
            AdNumShowDao.getInstance().updateSearchInfoWxNum(AdNumShowDao.getInstance().getNum(17)+1);
            adLoaderCSJ = new BannerAdLoader(mActivity, false);

            // The load starts before setListener is called, the same order the other two search
            // helpers use.
            adLoaderCSJ.loadInto(container, adInfoDetailEntry);
            adLoaderCSJ.setListener(new AdEventListener() {
                @Override  // 加载广告
                public void onAdLoaded() {
                    AdReporter.report(4, adInfoDetailEntry.getAd_type()
                            , adInfoDetailEntry.getAd_source_id(), 3, adInfoDetailEntry.getAd_id(), 1, 0, 0);
                }

                @Override  // 展示广告
                public void onAdShow() {
                    AdReporter.report(2, adInfoDetailEntry.getAd_type()
                            , adInfoDetailEntry.getAd_source_id(), 3, adInfoDetailEntry.getAd_id(), 1, 0, 0);
                }

                @Override // 点击广告
                public void onADClick() {
                    AdReporter.report(3, adInfoDetailEntry.getAd_type(), adInfoDetailEntry.getAd_source_id()
                            , 3, adInfoDetailEntry.getAd_id(), 1, 0, 0);
                }

                @Override//广告失败
                public void onCountdown(int time) {
                    // onCountdown reports code 1 with time in the ad-id slot, matching the report
                    // shape in showGoogleSearchAd.
                    AdReporter.report(1, adInfoDetailEntry.getAd_type()
                            , adInfoDetailEntry.getAd_source_id(), 3, time, 0, 0, 0);
                }

                @Override//  广告移除
                public void onADClose() {
                    if (container != null) {
                        // Clears the whole container when the ad is closed, so nothing of it stays
                        // on the search page.
                        container.removeAllViews();
                    }
                }
            });

        }
    }
    /**********************************end***************************************************************/


    /***
     * 排行榜广告轮询.
     ***/
    public static void showNextRankInterstitial(Activity activity, List<AdInfoDetailEntry> adInfoDetailEntries, boolean isSplash) {
        // Key 150 holds the rank slot's saved index, with the same wrap rule as the banner
        // rotation. isSplash is only passed through, where showGoogleInterstitial receives it as
        // isBottom.
        int indexs = AdNumShowDao.getInstance().getNum(150);
        if (indexs >= adInfoDetailEntries.size() - 1) {//  处理顺位越界
            showRankInterstitial(activity, adInfoDetailEntries, 0, isSplash);
        } else {
            indexs++;
            showRankInterstitial(activity, adInfoDetailEntries, indexs, isSplash);
        }
    }

    /**
     * The interstitial dispatches use a single if/else-if chain ending in else. An unknown source
     * id therefore still saves its index and shows nothing. Source 5 is not checked against
     * getLoadAdShow() here, because showGoogleInterstitial checks it itself.
     */
    public static void showRankInterstitial(Activity activity, List<AdInfoDetailEntry> adInfoDetailEntries, int indexs, boolean isSplash) {
        AdInfoDetailEntry adInfoDetailEntry = adInfoDetailEntries.get(indexs);
        if (adInfoDetailEntry.getAd_source_id() == 1) {// 穿山甲
            if (adInfoDetailEntry.getNum() > 0) {// 有次数限制
                // Counters 151, 152 and 153 cap the three sources. No method in this class writes
                // them, because the interstitial helpers only build a loader and load.
                if (adInfoDetailEntry.getNum() > AdNumShowDao.getInstance().getNum(151)) {
                    AdNumShowDao.getInstance().updateInterstitialRankIndex(indexs);
                    // 18 is the position number that this rotation passes to every interstitial
                    // loader.
                    showCsjInterstitial(adInfoDetailEntry, activity, 18);
                } else {
                    indexs++;
                    if (indexs == adInfoDetailEntries.size()) {
                        indexs = 0;
                    }
                    // Same skip bound as elsewhere: with every entry capped, size+1 visits are
                    // made and then the method returns with nothing loaded.
                    if (adHops++ < adInfoDetailEntries.size()) {
                        showRankInterstitial(activity, adInfoDetailEntries, indexs, isSplash);
                    }
                    adHops = 0;
                }
            } else {
                AdNumShowDao.getInstance().updateInterstitialRankIndex(indexs);
                showCsjInterstitial(adInfoDetailEntry, activity, 18);
            }
        } else if (adInfoDetailEntry.getAd_source_id() == 2) {// GDT
            if (adInfoDetailEntry.getNum() > 0) {// 有次数限制
                if (adInfoDetailEntry.getNum() > AdNumShowDao.getInstance().getNum(152)) {
                    AdNumShowDao.getInstance().updateInterstitialRankIndex(indexs);
                    showGdtInterstitial(adInfoDetailEntry, activity, 18);
                } else {
                    indexs++;
                    if (indexs == adInfoDetailEntries.size()) {
                        indexs = 0;
                    }
                    if (adHops++ < adInfoDetailEntries.size()) {
                        showRankInterstitial(activity, adInfoDetailEntries, indexs, isSplash);
                    }
                    adHops = 0;
                }
            } else {
                AdNumShowDao.getInstance().updateInterstitialRankIndex(indexs);
                showGdtInterstitial(adInfoDetailEntry, activity, 18);
            }

        } else if (adInfoDetailEntry.getAd_source_id() == 5) {// GggIe
            if (adInfoDetailEntry.getNum() > 0) {// 有次数限制
                if (adInfoDetailEntry.getNum() > AdNumShowDao.getInstance().getNum(153)) {
                    AdNumShowDao.getInstance().updateInterstitialRankIndex(indexs);
                    showGoogleInterstitial(adInfoDetailEntry, activity, isSplash, 18);
                } else {
                    indexs++;
                    if (indexs == adInfoDetailEntries.size()) {
                        indexs = 0;
                    }
                    if (adHops++ < adInfoDetailEntries.size()) {
                        showRankInterstitial(activity, adInfoDetailEntries, indexs, isSplash);
                    }
                    adHops = 0;
                }
            } else {
                AdNumShowDao.getInstance().updateInterstitialRankIndex(indexs);
                showGoogleInterstitial(adInfoDetailEntry, activity, isSplash, 18);
            }

        } else {
            // An unknown source still has its index saved, so the next call moves on to the next
            // entry instead of stopping on this one.
            AdNumShowDao.getInstance().updateInterstitialRankIndex(indexs);
        }

    }


    /***
     * 首页全屏插屏广告.
     ***/
    public static void showNextHomeInterstitial(Activity activity, List<AdInfoDetailEntry> adInfoDetailEntries, boolean isSplash) {
        // Key 70 holds the home slot's saved index, with the usual wrap rule. For example, 2
        // entries and a saved 1 give 0.
        int indexs = AdNumShowDao.getInstance().getNum(70);
        if (indexs >= adInfoDetailEntries.size() - 1) {//  处理顺位越界
            showHomeInterstitial(activity, adInfoDetailEntries, 0, isSplash);
        } else {
            indexs++;
            showHomeInterstitial(activity, adInfoDetailEntries, indexs, isSplash);
        }
    }

    /***
     * 短视频插屏广告轮询.
     ***/
    public static void showNextShortVideoInterstitial(Activity activity, List<AdInfoDetailEntry> adInfoDetailEntries, boolean isSplash) {
        // Key 200 holds the short-video slot's saved index, with the same wrap rule.
        int indexs = AdNumShowDao.getInstance().getNum(200);
        if (indexs >= adInfoDetailEntries.size() - 1) {//  处理顺位越界
            showShortVideoInterstitial(activity, adInfoDetailEntries, 0, isSplash);
        } else {
            indexs++;
            showShortVideoInterstitial(activity, adInfoDetailEntries, indexs, isSplash);
        }
    }

    /**
     * Only source 5 can load here. Any other id, including 1 and 2, just saves its index, so a
     * list without a source-5 entry never shows an interstitial in this slot.
     */
    public static void showShortVideoInterstitial(Activity activity, List<AdInfoDetailEntry> adInfoDetailEntries, int indexs, boolean isSplash) {
        AdInfoDetailEntry adInfoDetailEntry = adInfoDetailEntries.get(indexs);
        if (adInfoDetailEntry.getAd_source_id() == 5) {// GggIe
            if (adInfoDetailEntry.getNum() > 0) {// 有次数限制
                // The cap is read under key 203, and loads from this slot carry position 20.
                if (adInfoDetailEntry.getNum() > AdNumShowDao.getInstance().getNum(203)) {
                    AdNumShowDao.getInstance().updateInterstitialShortVideoIndex(indexs);
                    showGoogleInterstitial(adInfoDetailEntry, activity, isSplash, 20);
                } else {
                    indexs++;
                    if (indexs == adInfoDetailEntries.size()) {
                        indexs = 0;
                    }
                    // The skip walk reaches non-source-5 entries too, and those stop it at once by
                    // saving their index.
                    if (adHops++ < adInfoDetailEntries.size()) {
                        showShortVideoInterstitial(activity, adInfoDetailEntries, indexs, isSplash);
                    }
                    adHops = 0;
                }
            } else {
                AdNumShowDao.getInstance().updateInterstitialShortVideoIndex(indexs);
                showGoogleInterstitial(adInfoDetailEntry, activity, isSplash, 20);
            }
        }else{
            AdNumShowDao.getInstance().updateInterstitialShortVideoIndex(indexs);
        }

    }


    /**
     * Same shape as showRankInterstitial, with counter keys 71, 72 and 107 and position 9.
     */
    public static void showHomeInterstitial(Activity activity, List<AdInfoDetailEntry> adInfoDetailEntries, int indexs, boolean isSplash) {
        AdInfoDetailEntry adInfoDetailEntry = adInfoDetailEntries.get(indexs);
        if (adInfoDetailEntry.getAd_source_id() == 1) {// 穿山甲
            if (adInfoDetailEntry.getNum() > 0) {// 有次数限制
                // Example: an entry with num 2 while getNum(71) is 2 is skipped, and the walk goes
                // on to the next index.
                if (adInfoDetailEntry.getNum() > AdNumShowDao.getInstance().getNum(71)) {
                    AdNumShowDao.getInstance().updateInterstitialHomeIndex(indexs);
                    showCsjInterstitial(adInfoDetailEntry, activity, 9);
                } else {
                    indexs++;
                    if (indexs == adInfoDetailEntries.size()) {
                        indexs = 0;
                    }
                    if (adHops++ < adInfoDetailEntries.size()) {
                        showHomeInterstitial(activity, adInfoDetailEntries, indexs, isSplash);
                    }
                    adHops = 0;
                }
            } else {
                AdNumShowDao.getInstance().updateInterstitialHomeIndex(indexs);
                showCsjInterstitial(adInfoDetailEntry, activity, 9);
            }
        } else if (adInfoDetailEntry.getAd_source_id() == 2) {// GDT
            if (adInfoDetailEntry.getNum() > 0) {// 有次数限制
                if (adInfoDetailEntry.getNum() > AdNumShowDao.getInstance().getNum(72)) {
                    AdNumShowDao.getInstance().updateInterstitialHomeIndex(indexs);
                    showGdtInterstitial(adInfoDetailEntry, activity, 9);
                } else {
                    indexs++;
                    if (indexs == adInfoDetailEntries.size()) {
                        indexs = 0;
                    }
                    if (adHops++ < adInfoDetailEntries.size()) {
                        showHomeInterstitial(activity, adInfoDetailEntries, indexs, isSplash);
                    }
                    adHops = 0;
                }
            } else {
                AdNumShowDao.getInstance().updateInterstitialHomeIndex(indexs);
                showGdtInterstitial(adInfoDetailEntry, activity, 9);
            }

        } else if (adInfoDetailEntry.getAd_source_id() == 5) {// GggIe
            if (adInfoDetailEntry.getNum() > 0) {// 有次数限制
                if (adInfoDetailEntry.getNum() > AdNumShowDao.getInstance().getNum(107)) {
                    AdNumShowDao.getInstance().updateInterstitialHomeIndex(indexs);
                    showGoogleInterstitial(adInfoDetailEntry, activity, isSplash, 9);
                } else {
                    indexs++;
                    if (indexs == adInfoDetailEntries.size()) {
                        indexs = 0;
                    }
                    if (adHops++ < adInfoDetailEntries.size()) {
                        showHomeInterstitial(activity, adInfoDetailEntries, indexs, isSplash);
                    }
                    adHops = 0;
                }
            } else {
                AdNumShowDao.getInstance().updateInterstitialHomeIndex(indexs);
                showGoogleInterstitial(adInfoDetailEntry, activity, isSplash, 9);
            }

        }else{
            // Unknown source: the index is saved and no load is started.
            AdNumShowDao.getInstance().updateInterstitialHomeIndex(indexs);
        }

    }


    /***
     * 搜索全屏插屏广告.
     ***/
    public static void showNextSearchInterstitial(Activity activity, List<AdInfoDetailEntry> adInfoDetailEntries, boolean isSplash) {
        // Key 180 holds the search interstitial's saved index, with the usual wrap rule.
        int indexs = AdNumShowDao.getInstance().getNum(180);
        if (indexs >= adInfoDetailEntries.size() - 1) {//  处理顺位越界
            showSearchInterstitial(activity, adInfoDetailEntries, 0, isSplash);
        } else {
            indexs++;
            showSearchInterstitial(activity, adInfoDetailEntries, indexs, isSplash);
        }
    }

    /**
     * Same shape as showRankInterstitial, with counter keys 181, 182 and 183 and position 15.
     */
    public static void showSearchInterstitial(Activity activity, List<AdInfoDetailEntry> adInfoDetailEntries, int indexs, boolean isSplash) {
        AdInfoDetailEntry adInfoDetailEntry = adInfoDetailEntries.get(indexs);
        if (adInfoDetailEntry.getAd_source_id() == 1) {// 穿山甲
            if (adInfoDetailEntry.getNum() > 0) {// 有次数限制
                if (adInfoDetailEntry.getNum() > AdNumShowDao.getInstance().getNum(181)) {
                    AdNumShowDao.getInstance().updateInterstitialSearchIndex(indexs);
                    showCsjInterstitial(adInfoDetailEntry, activity, 15);
                } else {
                    indexs++;
                    if (indexs == adInfoDetailEntries.size()) {
                        indexs = 0;
                    }
                    if (adHops++ < adInfoDetailEntries.size()) {
                        showSearchInterstitial(activity, adInfoDetailEntries, indexs, isSplash);
                    }
                    adHops = 0;
                }
            } else {
                AdNumShowDao.getInstance().updateInterstitialSearchIndex(indexs);
                showCsjInterstitial(adInfoDetailEntry, activity, 15);
            }
        } else if (adInfoDetailEntry.getAd_source_id() == 2) {// GDT
            if (adInfoDetailEntry.getNum() > 0) {// 有次数限制
                if (adInfoDetailEntry.getNum() > AdNumShowDao.getInstance().getNum(182)) {
                    AdNumShowDao.getInstance().updateInterstitialSearchIndex(indexs);
                    showGdtInterstitial(adInfoDetailEntry, activity, 15);
                } else {
                    indexs++;
                    if (indexs == adInfoDetailEntries.size()) {
                        indexs = 0;
                    }
                    if (adHops++ < adInfoDetailEntries.size()) {
                        showSearchInterstitial(activity, adInfoDetailEntries, indexs, isSplash);
                    }
                    adHops = 0;
                }
            } else {
                AdNumShowDao.getInstance().updateInterstitialSearchIndex(indexs);
                showGdtInterstitial(adInfoDetailEntry, activity, 15);
            }

        } else if (adInfoDetailEntry.getAd_source_id() == 5) {// GggIe
            if (adInfoDetailEntry.getNum() > 0) {// 有次数限制
                if (adInfoDetailEntry.getNum() > AdNumShowDao.getInstance().getNum(183)) {
                    AdNumShowDao.getInstance().updateInterstitialSearchIndex(indexs);
                    showGoogleInterstitial(adInfoDetailEntry, activity, isSplash, 15);
                } else {
                    indexs++;
                    if (indexs == adInfoDetailEntries.size()) {
                        indexs = 0;
                    }
                    if (adHops++ < adInfoDetailEntries.size()) {
                        showSearchInterstitial(activity, adInfoDetailEntries, indexs, isSplash);
                    }
                    adHops = 0;
                }
            } else {
                AdNumShowDao.getInstance().updateInterstitialSearchIndex(indexs);
                showGoogleInterstitial(adInfoDetailEntry, activity, isSplash, 15);
            }

        }else{
            // An unmatched source saves its index so the rotation keeps moving.
            AdNumShowDao.getInstance().updateInterstitialSearchIndex(indexs);
        }

    }




    /***
     * 个人中心全屏插屏广告.
     ***/
    public static void showNextMineInterstitial(Activity activity, List<AdInfoDetailEntry> adInfoDetailEntries, boolean isSplash) {
        // Key 170 holds the personal-center slot's saved index, with the usual wrap rule.
        int indexs = AdNumShowDao.getInstance().getNum(170);
        if (indexs >= adInfoDetailEntries.size() - 1) {//  处理顺位越界
            showMineInterstitial(activity, adInfoDetailEntries, 0, isSplash);
        } else {
            indexs++;
            showMineInterstitial(activity, adInfoDetailEntries, indexs, isSplash);
        }
    }

    /**
     * Same shape as showRankInterstitial, with counter keys 171, 172 and 173 and position 16.
     */
    public static void showMineInterstitial(Activity activity, List<AdInfoDetailEntry> adInfoDetailEntries, int indexs, boolean isSplash) {
        AdInfoDetailEntry adInfoDetailEntry = adInfoDetailEntries.get(indexs);
        if (adInfoDetailEntry.getAd_source_id() == 1) {// 穿山甲
            if (adInfoDetailEntry.getNum() > 0) {// 有次数限制
                if (adInfoDetailEntry.getNum() > AdNumShowDao.getInstance().getNum(171)) {
                    AdNumShowDao.getInstance().updateInterstitialMineIndex(indexs);
                    showCsjInterstitial(adInfoDetailEntry, activity, 16);
                } else {
                    indexs++;
                    if (indexs == adInfoDetailEntries.size()) {
                        indexs = 0;
                    }
                    if (adHops++ < adInfoDetailEntries.size()) {
                        showMineInterstitial(activity, adInfoDetailEntries, indexs, isSplash);
                    }
                    adHops = 0;
                }
            } else {
                AdNumShowDao.getInstance().updateInterstitialMineIndex(indexs);
                showCsjInterstitial(adInfoDetailEntry, activity, 16);
            }
        } else if (adInfoDetailEntry.getAd_source_id() == 2) {// GDT
            if (adInfoDetailEntry.getNum() > 0) {// 有次数限制
                if (adInfoDetailEntry.getNum() > AdNumShowDao.getInstance().getNum(172)) {
                    AdNumShowDao.getInstance().updateInterstitialMineIndex(indexs);
                    showGdtInterstitial(adInfoDetailEntry, activity, 16);
                } else {
                    indexs++;
                    if (indexs == adInfoDetailEntries.size()) {
                        indexs = 0;
                    }
                    if (adHops++ < adInfoDetailEntries.size()) {
                        showMineInterstitial(activity, adInfoDetailEntries, indexs, isSplash);
                    }
                    adHops = 0;
                }
            } else {
                AdNumShowDao.getInstance().updateInterstitialMineIndex(indexs);
                showGdtInterstitial(adInfoDetailEntry, activity, 16);
            }

        } else if (adInfoDetailEntry.getAd_source_id() == 5) {// GggIe
            if (adInfoDetailEntry.getNum() > 0) {// 有次数限制
                if (adInfoDetailEntry.getNum() > AdNumShowDao.getInstance().getNum(173)) {
                    AdNumShowDao.getInstance().updateInterstitialMineIndex(indexs);
                    showGoogleInterstitial(adInfoDetailEntry, activity, isSplash, 16);
                } else {
                    indexs++;
                    if (indexs == adInfoDetailEntries.size()) {
                        indexs = 0;
                    }
                    if (adHops++ < adInfoDetailEntries.size()) {
                        showMineInterstitial(activity, adInfoDetailEntries, indexs, isSplash);
                    }
                    adHops = 0;
                }
            } else {
                AdNumShowDao.getInstance().updateInterstitialMineIndex(indexs);
                showGoogleInterstitial(adInfoDetailEntry, activity, isSplash, 16);
            }

        }else{
            // An unmatched source only saves its index.
            AdNumShowDao.getInstance().updateInterstitialMineIndex(indexs);
        }

    }

    /***
     * 频道全屏插屏广告.
     ***/
    public static void showNextChannelInterstitial(Activity activity, List<AdInfoDetailEntry> adInfoDetailEntries, boolean isSplash) {
        // Key 160 holds the channel slot's saved index, with the usual wrap rule.
        int indexs = AdNumShowDao.getInstance().getNum(160);
        if (indexs >= adInfoDetailEntries.size() - 1) {//  处理顺位越界
            showChannelInterstitial(activity, adInfoDetailEntries, 0, isSplash);
        } else {
            indexs++;
            showChannelInterstitial(activity, adInfoDetailEntries, indexs, isSplash);
        }
    }

    /**
     * Same shape as showRankInterstitial, with counter keys 161, 162 and 163 and position 17.
     */
    public static void showChannelInterstitial(Activity activity, List<AdInfoDetailEntry> adInfoDetailEntries, int indexs, boolean isSplash) {
        AdInfoDetailEntry adInfoDetailEntry = adInfoDetailEntries.get(indexs);
        if (adInfoDetailEntry.getAd_source_id() == 1) {// 穿山甲
            if (adInfoDetailEntry.getNum() > 0) {// 有次数限制
                if (adInfoDetailEntry.getNum() > AdNumShowDao.getInstance().getNum(161)) {
                    AdNumShowDao.getInstance().updateInterstitialChannelIndex(indexs);
                    showCsjInterstitial(adInfoDetailEntry, activity, 17);
                } else {
                    indexs++;
                    if (indexs == adInfoDetailEntries.size()) {
                        indexs = 0;
                    }
                    if (adHops++ < adInfoDetailEntries.size()) {
                        showChannelInterstitial(activity, adInfoDetailEntries, indexs, isSplash);
                    }
                    adHops = 0;
                }
            } else {
                AdNumShowDao.getInstance().updateInterstitialChannelIndex(indexs);
                showCsjInterstitial(adInfoDetailEntry, activity, 17);
            }
        } else if (adInfoDetailEntry.getAd_source_id() == 2) {// GDT
            if (adInfoDetailEntry.getNum() > 0) {// 有次数限制
                if (adInfoDetailEntry.getNum() > AdNumShowDao.getInstance().getNum(162)) {
                    AdNumShowDao.getInstance().updateInterstitialChannelIndex(indexs);
                    showGdtInterstitial(adInfoDetailEntry, activity, 17);
                } else {
                    indexs++;
                    if (indexs == adInfoDetailEntries.size()) {
                        indexs = 0;
                    }
                    if (adHops++ < adInfoDetailEntries.size()) {
                        showChannelInterstitial(activity, adInfoDetailEntries, indexs, isSplash);
                    }
                    adHops = 0;
                }
            } else {
                AdNumShowDao.getInstance().updateInterstitialChannelIndex(indexs);
                showGdtInterstitial(adInfoDetailEntry, activity, 17);
            }

        } else if (adInfoDetailEntry.getAd_source_id() == 5) {// GggIe
            if (adInfoDetailEntry.getNum() > 0) {// 有次数限制
                if (adInfoDetailEntry.getNum() > AdNumShowDao.getInstance().getNum(163)) {
                    AdNumShowDao.getInstance().updateInterstitialChannelIndex(indexs);
                    showGoogleInterstitial(adInfoDetailEntry, activity, isSplash, 17);
                } else {
                    indexs++;
                    if (indexs == adInfoDetailEntries.size()) {
                        indexs = 0;
                    }
                    if (adHops++ < adInfoDetailEntries.size()) {
                        showChannelInterstitial(activity, adInfoDetailEntries, indexs, isSplash);
                    }
                    adHops = 0;
                }
            } else {
                AdNumShowDao.getInstance().updateInterstitialChannelIndex(indexs);
                showGoogleInterstitial(adInfoDetailEntry, activity, isSplash, 17);
            }

        }else{
            // An unmatched source only saves its index.
            AdNumShowDao.getInstance().updateInterstitialChannelIndex(indexs);
        }
    }



    /***********************************   主页开屏开始  *******************************************************************/
    public static void showNextMainSplashAd(MainActivity mainActivity, List<AdInfoDetailEntry> adInfoDetailEntries) {
        // Reads key 21, the same key showNextSplashAd reads. Both dispatch methods save through
        // updateSplashIndex and check counters 1, 2 and 100.
        int indexs = AdNumShowDao.getInstance().getNum(21);
        if (indexs >= adInfoDetailEntries.size() - 1) {//  处理顺位越界
            dispatchMainSplash(mainActivity, adInfoDetailEntries, 0);
        } else {
            indexs++;
            dispatchMainSplash(mainActivity, adInfoDetailEntries, indexs);
        }
    }

    /**
     * Unlike dispatchSplashAd, this does nothing for an unknown source id or for source 5 with
     * getLoadAdShow() not 1. No activity starts; only the latter stores its position.
     */
    public static void dispatchMainSplash(MainActivity mainActivity, List<AdInfoDetailEntry> adInfoDetailEntries, int indexs) {
        AdInfoDetailEntry adInfoDetailEntry = adInfoDetailEntries.get(indexs);
        if (adInfoDetailEntry.getAd_source_id() == 1) {// 穿山甲
            // num :限制次数   ad_id:具体某个广告id
            if (adInfoDetailEntry.getNum() > 0) {// 有次数限制
                // Counters 1, 2 and 100 are only read in this class. None of the splash launch
                // helpers raises them.
                if (adInfoDetailEntry.getNum() > AdNumShowDao.getInstance().getNum(1)) {
                    AdNumShowDao.getInstance().updateSplashIndex(indexs);
                    launchMainSplashCsj(mainActivity, adInfoDetailEntry);
                } else {
                    indexs++;
                    if (indexs == adInfoDetailEntries.size()) {
                        indexs = 0;
                    }
                    // When every entry is capped, the recursion stops after size+1 visits and no
                    // splash starts. mainActivity stays open, unlike in dispatchSplashAd, which
                    // opens MainActivity at that point.
                    if (adHops++ < adInfoDetailEntries.size()) {
                        dispatchMainSplash(mainActivity, adInfoDetailEntries, indexs);
                    }
                    adHops = 0;
                }
            } else {
                AdNumShowDao.getInstance().updateSplashIndex(indexs);
                launchMainSplashCsj(mainActivity, adInfoDetailEntry);
            }
        } else if (adInfoDetailEntry.getAd_source_id() == 2) {// GDT
            if (adInfoDetailEntry.getNum() > 0) {// 有次数限制
                if (adInfoDetailEntry.getNum() > AdNumShowDao.getInstance().getNum(2)) {
                    AdNumShowDao.getInstance().updateSplashIndex(indexs);
                    launchMainSplashGdt(mainActivity, adInfoDetailEntry);
                } else {
                    indexs++;
                    if (indexs == adInfoDetailEntries.size()) {
                        indexs = 0;
                    }
                    if (adHops++ < adInfoDetailEntries.size()) {
                        dispatchMainSplash(mainActivity, adInfoDetailEntries, indexs);
                    }
                    adHops = 0;
                }
            } else {
                AdNumShowDao.getInstance().updateSplashIndex(indexs);
                launchMainSplashGdt(mainActivity, adInfoDetailEntry);
            }

        } else if (adInfoDetailEntry.getAd_source_id() == 5) {// GggIe
            if (AppPreferences.getLoadAdShow() == 1) {
                if (adInfoDetailEntry.getNum() > 0) {// 有次数限制
                    if (adInfoDetailEntry.getNum() > AdNumShowDao.getInstance().getNum(100)) {
                        AdNumShowDao.getInstance().updateSplashIndex(indexs);
                        launchMainSplashSet(mainActivity, adInfoDetailEntry);
                    } else {
                        indexs++;
                        if (indexs == adInfoDetailEntries.size()) {
                            indexs = 0;
                        }
                        if (adHops++ < adInfoDetailEntries.size()) {
                            dispatchMainSplash(mainActivity, adInfoDetailEntries, indexs);
                        }
                        adHops = 0;
                    }
                } else {
                    AdNumShowDao.getInstance().updateSplashIndex(indexs);
                    launchMainSplashSet(mainActivity, adInfoDetailEntry);
                }

            } else {
                // The index is saved so that the next main-screen call tries the following entry.
                AdNumShowDao.getInstance().updateSplashIndex(indexs);
            }
        }

    }

    /**
     * Starts the splash activity through MainActivity's own startActivity(Class, Bundle) and does
     * not finish mainActivity. If the gate fails, nothing happens.
     */
    public static void launchMainSplashCsj(MainActivity mainActivity, AdInfoDetailEntry adInfoDetailEntry) {
        if(AppPreferences.getAdReward() != 0 || adInfoDetailEntry.getNew_user_has_ad() != 0){
            Bundle bundle = new Bundle();
            bundle.putSerializable("adInfoDetailEntry", adInfoDetailEntry);
            // flag is set to true only by the three main-screen launch helpers. The launch-path
            // helpers below put no flag in the bundle.
            bundle.putBoolean("flag", true);
            mainActivity.startActivity(SplashCommonCSJActivity.class, bundle);
        }

    }

    /**
     * Same as launchMainSplashCsj, but it starts SplashADSetActivity.
     */
    public static void launchMainSplashSet(MainActivity mainActivity, AdInfoDetailEntry adInfoDetailEntry) {
        if(AppPreferences.getAdReward() != 0 || adInfoDetailEntry.getNew_user_has_ad() != 0) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("adInfoDetailEntry", adInfoDetailEntry);
            bundle.putBoolean("flag", true);
            mainActivity.startActivity(SplashADSetActivity.class, bundle);
        }
    }

    /**
     * Same as launchMainSplashCsj, but it starts SplashGDTActivity.
     */
    public static void launchMainSplashGdt(MainActivity mainActivity, AdInfoDetailEntry adInfoDetailEntry) {
        if(AppPreferences.getAdReward() != 0 || adInfoDetailEntry.getNew_user_has_ad() != 0) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("adInfoDetailEntry", adInfoDetailEntry);
            bundle.putBoolean("flag", true);
            mainActivity.startActivity(SplashGDTActivity.class, bundle);
        }
    }

    /***********************************   主页开屏结束  *******************************************************************/


    public static void showGoogleInterstitial(AdInfoDetailEntry adInfoDetailEntry, Activity activity, boolean isBottom, int position) {
        // Two gates: getLoadAdShow() must be 1, and then the ad gate must pass. Only then is a new
        // loader built and given the entry. isBottom and position reach the loader unchanged, and
        // no counter is touched.
        if (AppPreferences.getLoadAdShow() == 1) {
            if (AppPreferences.getAdReward() != 0 || adInfoDetailEntry.getNew_user_has_ad() != 0) {
                InterstitialPlacementLoader interstitialPlacementLoader =
                        new InterstitialPlacementLoader(activity, isBottom, position);
                interstitialPlacementLoader.load(adInfoDetailEntry);
            }
        }

    }


    /*******************************-----开屏分界线----*******************************************************************/

    /***
     * 调度开屏广告的逻辑.
     ***/
    public static void showNextSplashAd(SplashActivity splashActivity, List<AdInfoDetailEntry> adInfoDetailEntries) {
        // Key 21 with the usual wrap rule. With 3 entries, a saved 2 starts at 0 and a saved 0
        // starts at 1.
        int indexs = AdNumShowDao.getInstance().getNum(21);
        if (indexs >= adInfoDetailEntries.size() - 1) {//  处理顺位越界
            dispatchSplashAd(splashActivity, adInfoDetailEntries, 0);
        } else {
            indexs++;
            dispatchSplashAd(splashActivity, adInfoDetailEntries, indexs);
        }
    }

    /**
     * Every path leaves the splash screen. A launch helper starts either an ad activity or
     * MainActivity and finishes splashActivity. The else branches and the exhausted skip walk
     * start MainActivity here. A recursive call counts as the same path, because the deeper call
     * does the starting.
     */
    public static void dispatchSplashAd(SplashActivity splashActivity, List<AdInfoDetailEntry> adInfoDetailEntries, int indexs) {
        AdInfoDetailEntry adInfoDetailEntry = adInfoDetailEntries.get(indexs);
        if (adInfoDetailEntry.getAd_source_id() == 1) {// 穿山甲
            // num :限制次数   ad_id:具体某个广告id
            if (adInfoDetailEntry.getNum() > 0) {// 有次数限制
                if (adInfoDetailEntry.getNum() > AdNumShowDao.getInstance().getNum(1)) {
                    AdNumShowDao.getInstance().updateSplashIndex(indexs);
                    launchSplashCsj(splashActivity, adInfoDetailEntry);
                } else {
                    indexs++;
                    if (indexs == adInfoDetailEntries.size()) {
                        indexs = 0;
                    }
                    if (adHops++ < adInfoDetailEntries.size()) {
                        dispatchSplashAd(splashActivity, adInfoDetailEntries, indexs);
                    } else {
                        // Every entry is capped after size+1 visits. MainActivity is opened here,
                        // since otherwise nothing would be started and the splash screen would
                        // stay open.
                        splashActivity.startActivity(MainActivity.class);
                        splashActivity.finish();
                    }
                    // Reset after either outcome, so the next splash dispatch starts counting
                    // skips from 0.
                    adHops = 0;
                }
            } else {
                AdNumShowDao.getInstance().updateSplashIndex(indexs);
                launchSplashCsj(splashActivity, adInfoDetailEntry);
            }
        } else if (adInfoDetailEntry.getAd_source_id() == 2) {// GDT
            if (adInfoDetailEntry.getNum() > 0) {// 有次数限制
                if (adInfoDetailEntry.getNum() > AdNumShowDao.getInstance().getNum(2)) {
                    AdNumShowDao.getInstance().updateSplashIndex(indexs);
                    launchSplashGdt(splashActivity, adInfoDetailEntry);
                } else {
                    indexs++;
                    if (indexs == adInfoDetailEntries.size()) {
                        indexs = 0;
                    }
                    if (adHops++ < adInfoDetailEntries.size()) {
                        dispatchSplashAd(splashActivity, adInfoDetailEntries, indexs);
                    } else {
                        splashActivity.startActivity(MainActivity.class);
                        splashActivity.finish();
                    }
                    adHops = 0;
                }
            } else {
                AdNumShowDao.getInstance().updateSplashIndex(indexs);
                launchSplashGdt(splashActivity, adInfoDetailEntry);
            }

        } else if (adInfoDetailEntry.getAd_source_id() == 5 && AppPreferences.getLoadAdShow() == 1) {// GggIe
            // getLoadAdShow() is part of the source-5 condition. When it is not 1, a source-5
            // entry falls to the final else and opens MainActivity instead of saving its index.
            if (adInfoDetailEntry.getNum() > 0) {// 有次数限制
                if (adInfoDetailEntry.getNum() > AdNumShowDao.getInstance().getNum(100)) {
                    AdNumShowDao.getInstance().updateSplashIndex(indexs);
                    launchSplashSet(splashActivity, adInfoDetailEntry);
                } else {
                    indexs++;
                    if (indexs == adInfoDetailEntries.size()) {
                        indexs = 0;
                    }
                    if (adHops++ < adInfoDetailEntries.size()) {
                        dispatchSplashAd(splashActivity, adInfoDetailEntries, indexs);
                    } else {
                        splashActivity.startActivity(MainActivity.class);
                        splashActivity.finish();
                    }
                    adHops = 0;
                }
            } else {
                AdNumShowDao.getInstance().updateSplashIndex(indexs);
                launchSplashSet(splashActivity, adInfoDetailEntry);
            }
        } else {
            // An unknown source id, or source 5 when getLoadAdShow() is not 1, saves no index and
            // moves straight on to MainActivity.
            splashActivity.startActivity(MainActivity.class);
            splashActivity.finish();
        }

    }

    /*********************************配置开屏**********************************************/
    public static void launchSplashSet(SplashActivity splashActivity, AdInfoDetailEntry adInfoDetailEntry) {
        // If the gate passes, the entry goes to SplashADSetActivity; otherwise MainActivity opens.
        // In both cases splashActivity is finished right after the start.
        if (AppPreferences.getAdReward() != 0 || adInfoDetailEntry.getNew_user_has_ad() != 0) {
            Bundle bundle = new Bundle();
            // putSerializable needs AdInfoDetailEntry to be Serializable. The started activity
            // receives it under the key adInfoDetailEntry.
            bundle.putSerializable("adInfoDetailEntry", adInfoDetailEntry);
            splashActivity.startActivity(SplashADSetActivity.class, bundle);
            splashActivity.finish();
        } else {
            splashActivity.startActivity(MainActivity.class);
            splashActivity.finish();
        }
    }

    //穿山甲开屏  加载SplashCommonCSJActivity
    public static void launchSplashCsj(SplashActivity splashActivity, AdInfoDetailEntry adInfoDetailEntry) {
        // Same as launchSplashSet, but a passing gate starts SplashCommonCSJActivity.
        if (AppPreferences.getAdReward() != 0 || adInfoDetailEntry.getNew_user_has_ad() != 0) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("adInfoDetailEntry", adInfoDetailEntry);
            splashActivity.startActivity(SplashCommonCSJActivity.class, bundle);
            splashActivity.finish();
        } else {
            splashActivity.startActivity(MainActivity.class);
            splashActivity.finish();
        }
    }

    //gdt广告
    public static void launchSplashGdt(SplashActivity splashActivity, AdInfoDetailEntry adInfoDetailEntry) {
        // Same as launchSplashSet, but a passing gate starts SplashGDTActivity.
        if (AppPreferences.getAdReward() != 0 || adInfoDetailEntry.getNew_user_has_ad() != 0) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("adInfoDetailEntry", adInfoDetailEntry);
            splashActivity.startActivity(SplashGDTActivity.class, bundle);
            splashActivity.finish();
        } else {
            splashActivity.startActivity(MainActivity.class);
            splashActivity.finish();
        }


    }


    /**
     * The entry and positon go to the loader's constructor, and loadAd takes no arguments. No
     * counter is changed, so this class never raises the interstitial caps' counts.
     */
    public static void showGdtInterstitial(AdInfoDetailEntry adInfoDetailEntry, Activity activity, int positon) {
        if (AppPreferences.getAdReward() != 0 || adInfoDetailEntry.getNew_user_has_ad() != 0) {// 是否有广告
            GdtInterstitialLoader gdtInterstitialLoader
                    = new GdtInterstitialLoader(activity, adInfoDetailEntry, positon);
            gdtInterstitialLoader.loadAd();
        }
    }

    /**
     * InterstitialAdLoader takes the position when it is constructed and the entry in loadAd. As
     * with the other interstitial helpers, no counter is changed and nothing happens when the gate
     * fails.
     */
    public static void showCsjInterstitial(AdInfoDetailEntry adInfoDetailEntry, Activity activity, int position) {
        if (AppPreferences.getAdReward() != 0 || adInfoDetailEntry.getNew_user_has_ad() != 0) {// 是否有广告
            InterstitialAdLoader interstTemp = new InterstitialAdLoader(activity, position);
            interstTemp.loadAd(adInfoDetailEntry);
        }
    }


}
