/*
 * Acts as the single access point that callers use to reach backend data. One shared instance
 * holds an HTTP data source and a local data source, and every request method shown forwards its
 * arguments to the HTTP source and returns that source's Single unchanged. getInstance creates the
 * instance lazily with double-checked locking, so the sources passed on the creating call are kept
 * until destroyInstance clears the field. No method here caches, retries, maps or filters results.
 * Subscribing, choosing threads and reading the BaseResponse wrapper are all left to the caller.
 */
package com.norvezo.general.data;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.norvezo.general.data.source.HttpDataSource;
import com.norvezo.general.data.source.LocalDataSource;
import com.norvezo.general.entity.AdInfoEntry;
import com.norvezo.general.entity.AdSysConfEntry;
import com.norvezo.general.entity.BarrageListEntry;
import com.norvezo.general.entity.ChannnelFilterEntry;
import com.norvezo.general.entity.CollectionVideoEntry;
import com.norvezo.general.entity.CommentSuccessEntry;
import com.norvezo.general.entity.ExtensionRecordEntry;
import com.norvezo.general.entity.ExtensionShareEntry;
import com.norvezo.general.entity.FeedbackNumEntity;
import com.norvezo.general.entity.FeedbackRecordEntry;
import com.norvezo.general.entity.HomeChangeBatchEntry;
import com.norvezo.general.entity.HomeMultipleEntry;
import com.norvezo.general.entity.HomeMultipleVideoEntry;
import com.norvezo.general.entity.HomeSpecialEntry;
import com.norvezo.general.entity.HomeTitleEntry;
import com.norvezo.general.entity.HomeVideoEntity;
import com.norvezo.general.entity.HomeVideoPageEntry;
import com.norvezo.general.entity.HotNewSearchEntry;
import com.norvezo.general.entity.HotSearchEntry;
import com.norvezo.general.entity.LoginUserEntity;
import com.norvezo.general.entity.MineInfoEntry;
import com.norvezo.general.entity.MineUserInfo;
import com.norvezo.general.entity.RankVideoEntry;
import com.norvezo.general.entity.RankVideoTypeEntry;
import com.norvezo.general.entity.RecommandVideosEntity;
import com.norvezo.general.entity.RegisterEntity;
import com.norvezo.general.entity.SearchExtendEntry;
import com.norvezo.general.entity.ShareInfoEntity;
import com.norvezo.general.entity.ShortVideoEntry;
import com.norvezo.general.entity.ShortVideoListEntry;
import com.norvezo.general.entity.ShortVideoSysConfEntry;
import com.norvezo.general.entity.SpecialDetailEntry;
import com.norvezo.general.entity.SpecialEntry;
import com.norvezo.general.entity.SpecialList;
import com.norvezo.general.entity.SpecialListEnntry;
import com.norvezo.general.entity.SpecialMineCollectionEntry;
import com.norvezo.general.entity.UploadFileEntry;
import com.norvezo.general.entity.UploadVideoEntry;
import com.norvezo.general.entity.UrgeMoreEntry;
import com.norvezo.general.entity.UserDeviceEntity;
import com.norvezo.general.entity.VideoBean;
import com.norvezo.general.entity.VideoCollectionBeanEntry;
import com.norvezo.general.entity.VideoComment1Entry;
import com.norvezo.general.entity.VideoFreeEntry;
import com.norvezo.general.entity.VideoMoreEntry;
import com.norvezo.general.entity.VideoShareDataEntry;
import com.norvezo.general.entity.table.SpecialCollectionEntry;
import com.norvezo.general.entity.table.VideoCollectionEntry;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseModel;
import me.goldze.mvvmhabit.http.BaseResponse;

import okhttp3.MultipartBody;

/**
 * 运用单例模式和仓库模式
 */
public class AppRepository extends BaseModel implements HttpDataSource, LocalDataSource {

    /**
     * Marked volatile so that a thread reading a non-null INSTANCE outside the lock in getInstance
     * also sees the fields the constructor assigned; double-checked locking relies on this under
     * the Java memory model.
     */
    private volatile static AppRepository INSTANCE = null;
    /**
     * Target of every request method below, assigned once in the constructor and never replaced,
     * so all calls on one repository go to the same HTTP source.
     */
    private final HttpDataSource mHttpDataSource;
    /**
     * Assigned once alongside the HTTP source and held for the life of this instance.
     */
    private final LocalDataSource mLocalDataSource;

    // Prevent direct instantiation.
    private AppRepository(@NonNull HttpDataSource httpDataSource, @NonNull LocalDataSource localDataSource) {
        // The @NonNull annotations give lint hints only and add no runtime check, so a null passed
        // through getInstance is stored here and surfaces as a NullPointerException on the first
        // forwarded call.
        mHttpDataSource = httpDataSource;
        mLocalDataSource = localDataSource;
    }

    /**
     * Clears the shared instance without taking the class lock. The next getInstance call then
     * builds a fresh repository from its own arguments, while objects that already hold the old
     * reference keep using it.
     */
    @VisibleForTesting
    public static void destroyInstance() {
        INSTANCE = null;
    }

    /**
     * The arguments matter only on the call that creates the instance. For example, a first call
     * with sources A1 and L1 followed by a call with A2 and L2 returns, both times, the repository
     * wrapping A1 and L1; the second pair is ignored.
     */
    public static AppRepository getInstance(HttpDataSource httpDataSource, LocalDataSource localDataSource) {
        // This check runs without locking, so once the instance exists, later calls skip
        // synchronization entirely.
        if (INSTANCE == null) {
            synchronized (AppRepository.class) {
                // Checked again under the lock because two threads can both pass the outer check;
                // without this, the second thread would build another repository and overwrite the
                // first.
                if (INSTANCE == null) {
                    INSTANCE = new AppRepository(httpDataSource, localDataSource);
                }
            }
        }
        // May return an instance built by another thread; the volatile field makes its fields
        // visible here.
        return INSTANCE;
    }

    /**
     * The params map is passed as the same object with its contents untouched, so whatever keys
     * the caller placed in it, or an empty map, reach the HTTP source exactly as given.
     */
    @Override
    public Single<BaseResponse<List<SpecialCollectionEntry>>> getCollectionSpecial(Map<String, Object> params) {
        return mHttpDataSource.getCollectionSpecial(params);
    }

    /**
     * Returns the HTTP source's Single directly. Nothing is subscribed here, so when the work runs
     * and which thread it runs on depend on that source and on the caller's subscription.
     */
    @Override
    public Single<BaseResponse<MineUserInfo>> getMineUserInfo(Map<String, Object> params) {
        return mHttpDataSource.getMineUserInfo(params);
    }
    @Override
    public Single<BaseResponse<List<VideoCollectionEntry>>> getCollection(Map<String, Object> params) {
        return mHttpDataSource.getCollection(params);
    }


    /**
     * Yields a single page object rather than a list, so any paging keys must be carried inside
     * params by the caller.
     */
    @Override
    public Single<BaseResponse<HomeVideoPageEntry>> getHomeVideoList(Map<String, Object> params) {
        return mHttpDataSource.getHomeVideoList(params);
    }
    /**
     * Uses the same params shape as getHomeVideoCollection1 below, but the response is typed as a
     * VideoBean instead of a String.
     */
    @Override
    public Single<BaseResponse<VideoBean>> getHomeVideoCollection(Map<String, Object> params) {
        return mHttpDataSource.getHomeVideoCollection(params);
    }
    /**
     * Differs from getHomeVideoCollection only in the declared response type; the caller picks
     * which of the two HTTP calls to make.
     */
    @Override
    public Single<BaseResponse<String>> getHomeVideoCollection1(Map<String, Object> params) {
        return mHttpDataSource.getHomeVideoCollection1(params);
    }

    @Override
    public Single<BaseResponse<RecommandVideosEntity>> getHomeVideoDetailList(Map<String, Object> params) {
        return mHttpDataSource.getHomeVideoDetailList(params);
    }

    @Override
    public Single<BaseResponse<RecommandVideosEntity>> getHomeVideoDetailOtherCollectionList(Map<String, Object> params) {
        return mHttpDataSource.getHomeVideoDetailOtherCollectionList(params);
    }

    /**
     * One of four detail calls that all return RecommandVideosEntity; the repository does not
     * choose between them, the caller names the variant it needs.
     */
    @Override
    public Single<BaseResponse<RecommandVideosEntity>> getHomeVideoDetailListNew(Map<String, Object> params) {
        return mHttpDataSource.getHomeVideoDetailListNew(params);
    }

    @Override
    public Single<BaseResponse<RecommandVideosEntity>> getHomeVideoDetailListNewVerify(Map<String, Object> params) {
        return mHttpDataSource.getHomeVideoDetailListNewVerify(params);
    }
    /**
     * The String payload is handed back still wrapped in BaseResponse, so the caller checks the
     * response status before using the text.
     */
    @Override
    public Single<BaseResponse<String>> getHomeVideoVerifyMessage(Map<String, Object> params) {
        return mHttpDataSource.getHomeVideoVerifyMessage(params);
    }

    @Override
    public Single<BaseResponse<List<FeedbackRecordEntry>>> getFeedBackRecord(Map<String, Object> params) {
        return mHttpDataSource.getFeedBackRecord(params);
    }

    @Override
    public Single<BaseResponse<String>> getFeedBackSubmit(Map<String, Object> params) {
        return mHttpDataSource.getFeedBackSubmit(params);
    }
    /**
     * Login credentials travel in params untouched; this method neither stores the returned
     * LoginUserEntity nor writes it to the local source.
     */
    @Override
    public Single<BaseResponse<LoginUserEntity>> getLoginUserSubmit(Map<String, Object> params) {
        return mHttpDataSource.getLoginUserSubmit(params);
    }

    @Override
    public Single<BaseResponse<RegisterEntity>> getRegieterUserSubmit(Map<String, Object> params) {
        return mHttpDataSource.getRegieterUserSubmit(params);
    }

    /**
     * Has the same signature and response type as getRegieterUserSubmit; the two forward to
     * separate HTTP source methods, so the caller's choice decides which request is sent.
     */
    @Override
    public Single<BaseResponse<RegisterEntity>> getRegieterUserAndAutoLogin(Map<String, Object> params) {
        return mHttpDataSource.getRegieterUserAndAutoLogin(params);
    }

    @Override
    public Single<BaseResponse<MineUserInfo>> getMineEditUserInfo(Map<String, Object> params) {
        return mHttpDataSource.getMineEditUserInfo(params);
    }

    @Override
    public Single<BaseResponse<List<RecommandVideosEntity>>> getSearchList(Map<String, Object> params) {
        return mHttpDataSource.getSearchList(params);
    }


    @Override
    public Single<BaseResponse<List<RecommandVideosEntity>>> getSearchVideoList(Map<String, Object> params) {
        return mHttpDataSource.getSearchVideoList(params);
    }


    /**
     * Takes no arguments, so every call issues the same request; any variation must come from the
     * HTTP source itself.
     */
    @Override
    public Single<BaseResponse<List<HotSearchEntry>>> getHotSearchVideoList() {
        return mHttpDataSource.getHotSearchVideoList();
    }

    @Override
    public Single<BaseResponse<List<HotNewSearchEntry>>> getNewHotSearchVideoList() {
        return mHttpDataSource.getNewHotSearchVideoList();
    }

    @Override
    public Single<BaseResponse<List<SpecialListEnntry>>> getSimilarVideoList(Map<String, Object> params) {
        return mHttpDataSource.getSimilarVideoList(params);
    }

    @Override
    public Single<BaseResponse<SpecialEntry>> getSpecialList(Map<String, Object> params) {
        return mHttpDataSource.getSpecialList(params);
    }

    /**
     * Returns a plain list, unlike getSpecialList above, which wraps its result in a SpecialEntry
     * object.
     */
    @Override
    public Single<BaseResponse<List<SpecialList>>> getSpecialNewList(Map<String, Object> params) {
        return mHttpDataSource.getSpecialNewList(params);
    }

    @Override
    public Single<BaseResponse<String>> getSpecialDetailNewCollection(Map<String, Object> params) {
        return mHttpDataSource.getSpecialDetailNewCollection(params);
    }

    @Override
    public Single<BaseResponse<RankVideoEntry>> getSpecialDetailNewList(Map<String, Object> params) {
        return mHttpDataSource.getSpecialDetailNewList(params);
    }

    @Override
    public Single<BaseResponse<SpecialDetailEntry>> getSpecialDetail(Map<String, Object> params) {
        return mHttpDataSource.getSpecialDetail(params);
    }

    @Override
    public Single<BaseResponse<List<RecommandVideosEntity>>> getSpecialCollectionList(Map<String, Object> params) {
        return mHttpDataSource.getSpecialCollectionList(params);
    }

    @Override
    public Single<BaseResponse<String>> getDeviceToken(Map<String, Object> params) {
        return mHttpDataSource.getDeviceToken(params);
    }

    /**
     * The UserDeviceEntity comes back inside BaseResponse and is not kept here; later calls do not
     * reuse it unless the caller stores it.
     */
    @Override
    public Single<BaseResponse<UserDeviceEntity>> getInitUserDevice(Map<String, Object> params) {
        return mHttpDataSource.getInitUserDevice(params);
    }

    @Override
    public Single<BaseResponse<String>> getPublicSysConf(Map<String, Object> params) {
        return mHttpDataSource.getPublicSysConf(params);
    }

    /**
     * One of three configuration calls that differ only in result type: a raw String, an
     * AdSysConfEntry, or a list of ShortVideoSysConfEntry.
     */
    @Override
    public Single<BaseResponse<AdSysConfEntry>> getPublicSysConfAd(Map<String, Object> params) {
        return mHttpDataSource.getPublicSysConfAd(params);
    }

    @Override
    public Single<BaseResponse<List<ShortVideoSysConfEntry>>> getPublicSysConfShortVideo(Map<String, Object> params) {
        return mHttpDataSource.getPublicSysConfShortVideo(params);
    }

    /**
     * The statistics calls all resolve to BaseResponse<String>. If the caller never subscribes to
     * the Single, this method itself sends nothing.
     */
    @Override
    public Single<BaseResponse<String>> getAdStatisInfo(Map<String, Object> params) {
        return mHttpDataSource.getAdStatisInfo(params);
    }

    @Override
    public Single<BaseResponse<String>> getAdStatisShortVideoInfo(Map<String, Object> params) {
        return mHttpDataSource.getAdStatisShortVideoInfo(params);
    }

    @Override
    public Single<BaseResponse<String>> getAdStatisLeLink(Map<String, Object> params) {
        return mHttpDataSource.getAdStatisLeLink(params);
    }

    @Override
    public Single<BaseResponse<String>> getDownloadStatisInfo(Map<String, Object> params) {
        return mHttpDataSource.getDownloadStatisInfo(params);
    }

    /**
     * No parameters are accepted, unlike the statistics calls just above, which all take a params
     * map.
     */
    @Override
    public Single<BaseResponse<AdInfoEntry>> getAdInfo() {
        return mHttpDataSource.getAdInfo();
    }

    @Override
    public Single<BaseResponse<String>> getStatisInfo(Map<String, Object> params) {
        return mHttpDataSource.getStatisInfo(params);
    }

    @Override
    public Single<BaseResponse<FeedbackNumEntity>> getFeedbackReplay() {
        return mHttpDataSource.getFeedbackReplay();
    }

    @Override
    public Single<BaseResponse<String>> getClipBoard() {
        return mHttpDataSource.getClipBoard();
    }

    @Override
    public Single<BaseResponse<List<ShortVideoListEntry>>> getSmallVideoList(Map<String, Object> params) {
        return mHttpDataSource.getSmallVideoList(params);
    }

    @Override
    public Single<BaseResponse<String>> getVideoCopyClickNum(Map<String, Object> params) {
        return mHttpDataSource.getVideoCopyClickNum(params);
    }

    @Override
    public Single<BaseResponse<List<VideoCollectionBeanEntry>>> getVideoCollection(Map<String, Object> params) {
        return mHttpDataSource.getVideoCollection(params);
    }

    @Override
    public Single<BaseResponse<RecommandVideosEntity>> getVideoByCopyCode(Map<String, Object> params) {
        return mHttpDataSource.getVideoByCopyCode(params);
    }

    @Override
    public Single<BaseResponse<UploadVideoEntry>> getMineUploadVideo(Map<String, Object> params) {
        return mHttpDataSource.getMineUploadVideo(params);
    }

    @Override
    public Single<BaseResponse<MineInfoEntry>> getMineInfo() {
        return mHttpDataSource.getMineInfo();
    }

    /**
     * The multipart part must already be built by the caller. It is forwarded as is, with no size,
     * type or null check here.
     */
    @Override
    public Single<BaseResponse<UploadFileEntry>> getUploadFile(MultipartBody.Part file) {
        return mHttpDataSource.getUploadFile(file);
    }

    @Override
    public Single<BaseResponse<List<String>>> getHeadImageInfo() {
        return mHttpDataSource.getHeadImageInfo();
    }

    @Override
    public Single<BaseResponse<String>> getRequestThreeUrlInfo(Map<String, Object> params) {
        return mHttpDataSource.getRequestThreeUrlInfo(params);
    }

    /**
     * Returns ShortVideoEntry items, while getSmallVideoList and getVodSmallVideoList return
     * ShortVideoListEntry; callers must match the element type they expect.
     */
    @Override
    public Single<BaseResponse<List<ShortVideoEntry>>> getShortVideoList(Map<String, Object> params) {
        return mHttpDataSource.getShortVideoList(params);
    }

    @Override
    public Single<BaseResponse<List<ShortVideoListEntry>>> getVodSmallVideoList(Map<String, Object> params) {
        return mHttpDataSource.getVodSmallVideoList(params);
    }

    @Override
    public Single<BaseResponse<List<String>>> getFeedBackType() {
        return mHttpDataSource.getFeedBackType();
    }

    @Override
    public Single<BaseResponse<List<RankVideoTypeEntry>>> getRankType(Map<String, Object> params) {
        return mHttpDataSource.getRankType(params);
    }

    @Override
    public Single<BaseResponse<UrgeMoreEntry>> getUrgeMore(Map<String, Object> params) {
        return mHttpDataSource.getUrgeMore(params);
    }

    /**
     * Shares RankVideoEntry with getSpecialDetailNewList, so the same result handling can serve
     * both.
     */
    @Override
    public Single<BaseResponse<RankVideoEntry>> getRankList(Map<String, Object> params) {
        return mHttpDataSource.getRankList(params);
    }

    @Override
    public Single<BaseResponse<UrgeMoreEntry>> getActiveVip() {
        return mHttpDataSource.getActiveVip();
    }

    @Override
    public Single<BaseResponse<List<ChannnelFilterEntry>>> getChannelFilter() {
        return mHttpDataSource.getChannelFilter();
    }

    @Override
    public Single<BaseResponse<VideoFreeEntry>> getLookVideoFree() {
        return mHttpDataSource.getLookVideoFree();
    }

    @Override
    public Single<BaseResponse<ExtensionRecordEntry>> getExtensionShareRecord() {
        return mHttpDataSource.getExtensionShareRecord();
    }

    /**
     * Needs params, unlike getExtensionShareInfo and getShareInfo, which take none.
     */
    @Override
    public Single<BaseResponse<VideoShareDataEntry>> getVideoShare(Map<String, Object> params) {
        return mHttpDataSource.getVideoShare(params);
    }

    @Override
    public Single<BaseResponse<ExtensionShareEntry>> getExtensionShareInfo() {
        return mHttpDataSource.getExtensionShareInfo();
    }

    @Override
    public Single<BaseResponse<List<RecommandVideosEntity>>> getGuessVideoList(Map<String, Object> params) {
        return mHttpDataSource.getGuessVideoList(params);
    }

    @Override
    public Single<BaseResponse<ShareInfoEntity>> getShareInfo() {
        return mHttpDataSource.getShareInfo();
    }

    @Override
    public Single<BaseResponse<List<SearchExtendEntry>>> getSearchExtendWord(Map<String, Object> params) {
        return mHttpDataSource.getSearchExtendWord(params);
    }

    /**
     * Reporting calls like this one return only a String inside BaseResponse; a failed request
     * shows up as an error on the Single or as a response status, and it is not retried here.
     */
    @Override
    public Single<BaseResponse<String>> requestHomeVideoDetailAddPlayError(Map<String, Object> params) {
        return mHttpDataSource.requestHomeVideoDetailAddPlayError(params);
    }

    @Override
    public Single<BaseResponse<List<RecommandVideosEntity>>> getMineCollectionList(Map<String, Object> params) {
        return mHttpDataSource.getMineCollectionList(params);
    }

    @Override
    public Single<BaseResponse<List<SpecialMineCollectionEntry>>> getMineCollectionSpecial(Map<String, Object> params) {
        return mHttpDataSource.getMineCollectionSpecial(params);
    }

    @Override
    public Single<BaseResponse<String>> requestHomeVideoDetailAddBarrage(Map<String, Object> params) {
        return mHttpDataSource.requestHomeVideoDetailAddBarrage(params);
    }

    @Override
    public Single<BaseResponse<List<RecommandVideosEntity>>> requestHomeModuleChangeVideoList(Map<String, Object> params) {
        return mHttpDataSource.requestHomeModuleChangeVideoList(params);
    }

    /**
     * Deletion state is not mirrored locally; after a successful call the caller has to refresh
     * any cached collection list itself.
     */
    @Override
    public Single<BaseResponse<String>> requestDelCollectionVideo(Map<String, Object> params) {
        return mHttpDataSource.requestDelCollectionVideo(params);
    }

    @Override
    public Single<BaseResponse<List<RecommandVideosEntity>>> requestHomRecommendeMultipleGussLikeList(Map<String, Object> params) {
        return mHttpDataSource.requestHomRecommendeMultipleGussLikeList(params);
    }

    /**
     * Returns one HomeChangeBatchEntry, whereas requestHomeModuleChangeVideoList returns a list of
     * RecommandVideosEntity; both forward the caller's params unchanged.
     */
    @Override
    public Single<BaseResponse<HomeChangeBatchEntry>> requestHomeModuleChangeVideo(Map<String, Object> params) {
        return mHttpDataSource.requestHomeModuleChangeVideo(params);
    }

    @Override
    public Single<BaseResponse<VideoMoreEntry>> requestHomeModuleMoreVideoList(Map<String, Object> params) {
        return mHttpDataSource.requestHomeModuleMoreVideoList(params);
    }

    @Override
    public Single<BaseResponse<CollectionVideoEntry>> requestHomeVideoDetailCollection(Map<String, Object> params) {
        return mHttpDataSource.requestHomeVideoDetailCollection(params);
    }

    @Override
    public Single<BaseResponse<String>> requestHomeVideoDetailReportComment(Map<String, Object> params) {
        return mHttpDataSource.requestHomeVideoDetailReportComment(params);
    }

    /**
     * The comment list arrives as a single VideoComment1Entry, so any paging details travel in
     * params and in that object.
     */
    @Override
    public Single<BaseResponse<VideoComment1Entry>> requestHomeVideoDetailCommentList(Map<String, Object> params) {
        return mHttpDataSource.requestHomeVideoDetailCommentList(params);
    }

    /**
     * Two separate removal calls exist for collections, this one and
     * requestHomeVideoDetailCancelCollection; each maps one-to-one onto its own HTTP source
     * method.
     */
    @Override
    public Single<BaseResponse<String>> requestHomeVideoDetailDelCollection(Map<String, Object> params) {
        return mHttpDataSource.requestHomeVideoDetailDelCollection(params);
    }

    @Override
    public Single<BaseResponse<String>> requestHomeVideoDetailCancelCollection(Map<String, Object> params) {
        return mHttpDataSource.requestHomeVideoDetailCancelCollection(params);
    }


    @Override
    public Single<BaseResponse<String>> requestHomeVideoDetailStayTime(Map<String, Object> params) {
        return mHttpDataSource.requestHomeVideoDetailStayTime(params);
    }

    /**
     * The CommentSuccessEntry is returned to the caller and not inserted into any list held here;
     * the repository keeps no state besides its two sources.
     */
    @Override
    public Single<BaseResponse<CommentSuccessEntry>> requestHomeVideoDetailAddComment(Map<String, Object> params) {
        return mHttpDataSource.requestHomeVideoDetailAddComment(params);

    }
    @Override
    public Single<BaseResponse<List<BarrageListEntry>>> requestHomeVideoDetailBarrageList(Map<String, Object> params) {
        return mHttpDataSource.requestHomeVideoDetailBarrageList(params);
    }

    @Override
    public Single<BaseResponse<String>> requestHomeVideoDetailFeedback(Map<String, Object> params) {
        return mHttpDataSource.requestHomeVideoDetailFeedback(params);
    }

    @Override
    public Single<BaseResponse<String>> requestHomeVideoDetailDelComment(Map<String, Object> params) {
        return mHttpDataSource.requestHomeVideoDetailDelComment(params);
    }

    /**
     * Returns a HomeVideoEntity object, while the requestHomeMultiple methods below each return
     * lists of different entry types.
     */
    @Override
    public Single<BaseResponse<HomeVideoEntity>> requestHomeVideoList(Map<String, Object> params) {
        return mHttpDataSource.requestHomeVideoList(params);
    }

    @Override
    public Single<BaseResponse<List<HomeMultipleVideoEntry>>> requestHomeMultipleVideoList(Map<String, Object> params) {
        return mHttpDataSource.requestHomeMultipleVideoList(params);
    }

    @Override
    public Single<BaseResponse<List<HomeSpecialEntry>>> requestHomeMultipleSpecialList(Map<String, Object> params) {
        return mHttpDataSource.requestHomeMultipleSpecialList(params);
    }

    /**
     * Category names come back as bare strings in a list and are passed through with no sorting or
     * removal of duplicates.
     */
    @Override
    public Single<BaseResponse<List<String>>> requestHomeMultipleCategoryList(Map<String, Object> params) {
        return mHttpDataSource.requestHomeMultipleCategoryList(params);
    }

    @Override
    public Single<BaseResponse<List<HomeTitleEntry>>> getHomeTitleList(Map<String, Object> params) {
        return mHttpDataSource.getHomeTitleList(params);
    }

    @Override
    public Single<BaseResponse<List<HomeMultipleEntry>>> requestHomRecommendeMultipleVideoList(Map<String, Object> params) {
        return mHttpDataSource.requestHomRecommendeMultipleVideoList(params);
    }

    /**
     * Like every other forwarding method in this class, it adds no caching, so each call makes a
     * fresh request through the HTTP source.
     */
    @Override
    public Single<BaseResponse<List<RecommandVideosEntity>>> getHomeVideoSlideList(Map<String, Object> params) {
        return mHttpDataSource.getHomeVideoSlideList(params);
    }
}
