/*
 * Maps the app's remote data interface onto a BrowserApiService, kept as one process-wide instance
 * that callers get through getInstance. Every override forwards to the service method of the same
 * name and returns that method's Single unchanged, with no threading, retry, caching or error
 * mapping added here. Two request styles sit side by side: some methods hand the parameter map
 * straight to the service, while others first turn the map into a JSON string with Gson and wrap
 * it in a request body under the shared JSON media type. destroyInstance drops the cached
 * instance, so the next getInstance call builds a fresh one around the service it is given.
 */
package com.norvezo.general.data.source.http;

import com.google.gson.Gson;
import com.norvezo.general.data.source.HttpDataSource;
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

import me.goldze.mvvmhabit.http.BaseResponse;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Holds no per-request state: its only instance field is the service. Each JSON-style call builds
 * its own Gson and body, so concurrent callers can share the instance without coordinating.
 */
public class HttpDataSourceImpl implements HttpDataSource {
    /**
     * Set once by the private constructor and never reassigned, so the service given to the
     * creating getInstance call serves every request until destroyInstance runs.
     */
    private BrowserApiService apiService;
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built object: a
     * thread that reads a non-null value outside the lock also sees the apiService field written
     * in the constructor.
     */
    private static volatile HttpDataSourceImpl INSTANCE;
    /**
     * Shared by every JSON-body method. Because this type names a UTF-8 charset,
     * RequestBody.create encodes the Gson string as UTF-8 bytes, so non-ASCII text in a parameter
     * value is sent as multi-byte UTF-8.
     */
    private static MediaType mMediaType = MediaType.parse("application/json; charset=utf-8");

    /**
     * Private, so instances come only from getInstance. The service is stored without a check, so
     * a null service shows up only when a request method first calls through it.
     */
    private HttpDataSourceImpl(BrowserApiService apiService) {
        this.apiService = apiService;
    }

    /**
     * Clears the cached reference and leaves the old object alone. Callers still holding it keep
     * using the old service; only the next getInstance call creates a new instance, with whatever
     * service that call passes.
     */
    public static void destroyInstance() {
        INSTANCE = null;
    }


    /**
     * Returns the shared instance and creates it on first use. The argument matters only on the
     * creating call: getInstance(a) followed by getInstance(b) returns the same object both times,
     * and that object still talks to a.
     */
    public static HttpDataSourceImpl getInstance(BrowserApiService apiService) {
        // This unlocked check lets every call after creation skip the monitor.
        if (INSTANCE == null) {
            synchronized (HttpDataSourceImpl.class) {
                // Rechecked under the lock because two threads can both pass the outer check; the
                // second thread to enter finds the instance set by the first and does not build
                // another.
                if (INSTANCE == null) {
                    INSTANCE = new HttpDataSourceImpl(apiService);
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public Single<BaseResponse<UrgeMoreEntry>> getActiveVip() {
        // Calls without parameters pass nothing through. The Single comes straight from the
        // service, so scheduling, subscription and error handling are the caller's job.
        return apiService.getActiveVip();
    }

    @Override
    public Single<BaseResponse<UrgeMoreEntry>> getUrgeMore(Map<String, Object> params) {
        // Map-style request: the map object itself goes to the service, so the BrowserApiService
        // declaration for this method decides how its keys appear in the HTTP request.
        return apiService.getUrgeMore(params);
    }

    @Override
    public Single<BaseResponse<ShareInfoEntity>> getShareInfo() {
        return apiService.getShareInfo();
    }

    @Override
    public Single<BaseResponse<String>> getStatisInfo(Map<String, Object> params) {
        return apiService.getStatisInfo(params);
    }

    @Override
    public Single<BaseResponse<List<ShortVideoSysConfEntry>>> getPublicSysConfShortVideo(Map<String, Object> params) {
        return apiService.getPublicSysConfShortVideo(params);
    }

    @Override
    public Single<BaseResponse<RankVideoEntry>> getRankList(Map<String, Object> params) {
        // Returns the same RankVideoEntry type as getSpecialDetailNewList below, so one result
        // handler can serve both; only the service method differs.
        return apiService.getRankList(params);
    }

    @Override
    public Single<BaseResponse<RankVideoEntry>> getSpecialDetailNewList(Map<String, Object> params) {
        return apiService.getSpecialDetailNewList(params);
    }

    @Override
    public Single<BaseResponse<List<SpecialList>>> getSpecialNewList(Map<String, Object> params) {
        return apiService.getSpecialNewList(params);
    }

    @Override
    public Single<BaseResponse<String>> getAdStatisShortVideoInfo(Map<String, Object> params) {
        return apiService.getAdStatisShortVideoInfo(params);
    }

    @Override
    public Single<BaseResponse<LoginUserEntity>> getLoginUserSubmit(Map<String, Object> params) {
        return apiService.getLoginUserSubmit(params);
    }

    @Override
    public Single<BaseResponse<UploadVideoEntry>> getMineUploadVideo(Map<String, Object> params) {
        // A fresh Gson is used with default settings, so map entries whose value is null are left
        // out and each value is written by its runtime type. For example, page=2, size=null,
        // name="a" becomes {"page":2,"name":"a"}. An empty map gives {} and a null map gives the
        // text null. Key order follows the map's own iteration order.
        String json = new Gson().toJson(params);
        // The JSON string is fixed before the body is made, so changes the caller makes to the map
        // after this call are not sent.
        RequestBody timelineRequest = RequestBody.create(mMediaType, json);
        return apiService.getMineUploadVideo(timelineRequest);
    }

    @Override
    public Single<BaseResponse<String>> getVideoCopyClickNum(Map<String, Object> params) {
        // Repeats the same inline Gson-to-body steps as getMineUploadVideo rather than sharing a
        // helper, so any change to the JSON encoding has to be made in every method that has these
        // lines.
        String json = new Gson().toJson(params);
        RequestBody timelineRequest = RequestBody.create(mMediaType, json);
        return apiService.getVideoCopyClickNum(timelineRequest);
    }

    @Override
    public Single<BaseResponse<RecommandVideosEntity>> getVideoByCopyCode(Map<String, Object> params) {
        // Sends a JSON body like the methods above but expects a single RecommandVideosEntity back
        // rather than a list.
        String json = new Gson().toJson(params);
        RequestBody timelineRequest = RequestBody.create(mMediaType, json);
        return apiService.getVideoByCopyCode(timelineRequest);
    }

    @Override
    public Single<BaseResponse<String>> requestHomeVideoDetailReportComment(Map<String, Object> params) {
        String json = new Gson().toJson(params);
        RequestBody timelineRequest = RequestBody.create(mMediaType, json);
        // The report-comment and feedback calls both send JSON bodies and read back only a String.
        return apiService.requestHomeVideoDetailReportComment(timelineRequest);
    }

    @Override
    public Single<BaseResponse<String>> requestHomeVideoDetailFeedback(Map<String, Object> params) {
        String json = new Gson().toJson(params);
        RequestBody timelineRequest = RequestBody.create(mMediaType, json);
        return apiService.requestHomeVideoDetailFeedback(timelineRequest);
    }

    @Override
    public Single<BaseResponse<String>> getHomeVideoVerifyMessage(Map<String, Object> params) {
        // Unlike the report and feedback calls just above, this one builds no JSON body and passes
        // the map through.
        return apiService.getHomeVideoVerifyMessage(params);
    }

    @Override
    public Single<BaseResponse<RecommandVideosEntity>> getHomeVideoDetailListNew(Map<String, Object> params) {
        // This method and getHomeVideoDetailListNewVerify take the same map and return the same
        // type; only the service method they call differs.
        return apiService.getHomeVideoDetailListNew(params);
    }

    @Override
    public Single<BaseResponse<RecommandVideosEntity>> getHomeVideoDetailListNewVerify(Map<String, Object> params) {
        return apiService.getHomeVideoDetailListNewVerify(params);
    }

    @Override
    public Single<BaseResponse<String>> getSpecialDetailNewCollection(Map<String, Object> params) {
        // Same Gson-to-body steps as the other JSON methods under different local names; the media
        // type and encoding do not change.
        String jsonVal = new Gson().toJson(params);
        RequestBody timeline = RequestBody.create(mMediaType, jsonVal);
        return apiService.getSpecialDetailNewCollection(timeline);
    }

    @Override
    public Single<BaseResponse<AdSysConfEntry>> getPublicSysConfAd(Map<String, Object> params) {
        return apiService.getPublicSysConfAd(params);
    }

    @Override
    public Single<BaseResponse<List<VideoCollectionEntry>>> getCollection(Map<String, Object> params) {
        // Results use VideoCollectionEntry from the table package, a different type from the
        // VideoCollectionBeanEntry list that getVideoCollection returns.
        return apiService.getCollection(params);
    }

    @Override
    public Single<BaseResponse<MineInfoEntry>> getMineInfo() {
        return apiService.getMineInfo();
    }


    @Override
    public Single<BaseResponse<List<RecommandVideosEntity>>> getMineCollectionList(
            Map<String, Object> params) {
        // This collection list is requested with a JSON body, while the delete call right after it
        // passes its map directly.
        String timeStr = new Gson().toJson(params);
        RequestBody timeline = RequestBody.create(mMediaType, timeStr);
        return apiService.getMineCollectionList(timeline);
    }

    @Override
    public Single<BaseResponse<String>> requestDelCollectionVideo(Map<String, Object> params) {
        return apiService.requestDelCollectionVideo(params);
    }

    @Override
    public Single<BaseResponse<VideoFreeEntry>> getLookVideoFree() {
        return apiService.getLookVideoFree();
    }

    @Override
    public Single<BaseResponse<AdInfoEntry>> getAdInfo() {
        return apiService.getAdInfo();
    }


    @Override
    public Single<BaseResponse<FeedbackNumEntity>> getFeedbackReplay() {
        return apiService.getFeedbackReplay();
    }

    @Override
    public Single<BaseResponse<List<FeedbackRecordEntry>>> getFeedBackRecord(Map<String, Object> parmas) {
        // Despite the different parameter name, this and the comment-related methods that follow
        // are plain map pass-throughs.
        return apiService.getFeedBackRecord(parmas);
    }

    @Override
    public Single<BaseResponse<CommentSuccessEntry>> requestHomeVideoDetailAddComment(Map<String, Object> parmas) {
        return apiService.requestHomeVideoDetailAddComment(parmas);
    }

    @Override
    public Single<BaseResponse<VideoComment1Entry>> requestHomeVideoDetailCommentList(Map<String, Object> parmas) {
        return apiService.requestHomeVideoDetailCommentList(parmas);
    }

    @Override
    public Single<BaseResponse<String>> requestHomeVideoDetailDelComment(Map<String, Object> parmas) {
        return apiService.requestHomeVideoDetailDelComment(parmas);
    }

    @Override
    public Single<BaseResponse<CollectionVideoEntry>> requestHomeVideoDetailCollection(Map<String, Object> parmas) {
        // Adding a collection passes the map directly, while cancelling it below sends the map as
        // a JSON body, so a map reused for both is encoded two different ways.
        return apiService.requestHomeVideoDetailCollection(parmas);
    }

    @Override
    public Single<BaseResponse<String>> requestHomeVideoDetailCancelCollection(Map<String, Object> params) {
        String json = new Gson().toJson(params);
        RequestBody timelineRequest = RequestBody.create(mMediaType, json);
        return apiService.requestHomeVideoDetailCancelCollection(timelineRequest);
    }

    @Override
    public Single<BaseResponse<String>> requestHomeVideoDetailStayTime(Map<String, Object> parmas) {
        return apiService.requestHomeVideoDetailStayTime(parmas);
    }

    @Override
    public Single<BaseResponse<String>> requestHomeVideoDetailDelCollection(Map<String, Object> parmas) {
        // This delete call passes the map through, unlike the cancel call above, which serializes
        // it to JSON.
        return apiService.requestHomeVideoDetailDelCollection(parmas);
    }

    @Override
    public Single<BaseResponse<List<RecommandVideosEntity>>> requestHomeModuleChangeVideoList(Map<String, Object> parmas) {
        // Returns a plain list from a map request, whereas requestHomeModuleChangeVideo sends JSON
        // and returns a HomeChangeBatchEntry.
        return apiService.requestHomeModuleChangeVideoList(parmas);
    }

    @Override
    public Single<BaseResponse<VideoMoreEntry>> requestHomeModuleMoreVideoList(Map<String, Object> params) {
        return apiService.requestHomeModuleMoreVideoList(params);
    }

    @Override
    public Single<BaseResponse<List<HotSearchEntry>>> getHotSearchVideoList() {
        return apiService.getHotSearchVideoList();
    }

    @Override
    public Single<BaseResponse<List<HotNewSearchEntry>>> getNewHotSearchVideoList() {
        // The two hot-search calls take no parameters and differ only in endpoint and list entry
        // type.
        return apiService.getNewHotSearchVideoList();
    }

    @Override
    public Single<BaseResponse<List<ChannnelFilterEntry>>> getChannelFilter() {
        return apiService.getChannelFilter();
    }

    @Override
    public Single<BaseResponse<List<RecommandVideosEntity>>> getSearchVideoList(Map<String, Object> parmas) {
        return apiService.getSearchVideoList(parmas);
    }

    @Override
    public Single<BaseResponse<List<HomeTitleEntry>>> getHomeTitleList(Map<String, Object> parmas) {
        return apiService.getHomeTitleList(parmas);
    }

    @Override
    public Single<BaseResponse<VideoBean>> getHomeVideoCollection(Map<String, Object> parmas) {
        return apiService.getHomeVideoCollection(parmas);
    }

    @Override
    public Single<BaseResponse<List<SearchExtendEntry>>> getSearchExtendWord(Map<String, Object> parmas) {
        return apiService.getSearchExtendWord(parmas);
    }

    @Override
    public Single<BaseResponse<String>> getPublicSysConf(Map<String, Object> params) {
        return apiService.getPublicSysConf(params);
    }

    @Override
    public Single<BaseResponse<ExtensionShareEntry>> getExtensionShareInfo() {
        return apiService.getExtensionShareInfo();
    }

    @Override
    public Single<BaseResponse<ExtensionRecordEntry>> getExtensionShareRecord() {
        return apiService.getExtensionShareRecord();
    }

    @Override
    public Single<BaseResponse<List<VideoCollectionBeanEntry>>> getVideoCollection(Map<String, Object> params) {
        return apiService.getVideoCollection(params);
    }


    @Override
    public Single<BaseResponse<List<String>>> requestHomeMultipleCategoryList(Map<String, Object> params) {
        // These three home listing requests all serialize their map to a JSON body and differ only
        // in the list element type they expect.
        String json = new Gson().toJson(params);
        RequestBody timelineRequest = RequestBody.create(mMediaType, json);
        return apiService.requestHomeMultipleCategoryList(timelineRequest);
    }

    @Override
    public Single<BaseResponse<List<HomeSpecialEntry>>> requestHomeMultipleSpecialList(Map<String, Object> params) {
        String json = new Gson().toJson(params);
        RequestBody timelineRequest = RequestBody.create(mMediaType, json);
        return apiService.requestHomeMultipleSpecialList(timelineRequest);
    }

    @Override
    public Single<BaseResponse<List<HomeMultipleVideoEntry>>> requestHomeMultipleVideoList(Map<String, Object> params) {
        String json = new Gson().toJson(params);
        RequestBody timelineRequest = RequestBody.create(mMediaType, json);
        return apiService.requestHomeMultipleVideoList(timelineRequest);
    }

    @Override
    public Single<BaseResponse<HomeVideoPageEntry>> getHomeVideoList(Map<String, Object> params) {
        // Both getHomeVideoList and requestHomeVideoList send JSON bodies, but the first returns a
        // HomeVideoPageEntry and the second a HomeVideoEntity, so their results are not
        // interchangeable.
        String json = new Gson().toJson(params);
        RequestBody timelineRequest = RequestBody.create(mMediaType, json);
        return apiService.getHomeVideoList(timelineRequest);
    }

    @Override
    public Single<BaseResponse<List<RecommandVideosEntity>>> getHomeVideoSlideList(Map<String, Object> params) {
        String json = new Gson().toJson(params);
        RequestBody timelineRequest = RequestBody.create(mMediaType, json);
        return apiService.getHomeVideoSlideList(timelineRequest);
    }

    @Override
    public Single<BaseResponse<String>> requestHomeVideoDetailAddPlayError(Map<String, Object> params) {
        // The play-error report is sent as JSON and reads back only a String.
        String json = new Gson().toJson(params);
        RequestBody timelineRequest = RequestBody.create(mMediaType, json);
        return apiService.requestHomeVideoDetailAddPlayError(timelineRequest);
    }

    @Override
    public Single<BaseResponse<List<SpecialCollectionEntry>>> getCollectionSpecial(Map<String, Object> params) {
        // Returns SpecialCollectionEntry items from the table package, a different element type
        // from the SpecialMineCollectionEntry list of getMineCollectionSpecial.
        return apiService.getCollectionSpecial(params);
    }

    @Override
    public Single<BaseResponse<List<String>>> getHeadImageInfo() {
        return apiService.getHeadImageInfo();
    }

    @Override
    public Single<BaseResponse<RecommandVideosEntity>> getHomeVideoDetailList(Map<String, Object> params) {
        return apiService.getHomeVideoDetailList(params);
    }

    @Override
    public Single<BaseResponse<RecommandVideosEntity>> getHomeVideoDetailOtherCollectionList(Map<String, Object> params) {
        return apiService.getHomeVideoDetailOtherCollectionList(params);
    }

    @Override
    public Single<BaseResponse<List<ShortVideoEntry>>> getShortVideoList(Map<String, Object> params) {
        // getShortVideoList and getSmallVideoList both send JSON bodies; getSmallVideoList and
        // getVodSmallVideoList share a result type, but the latter passes its map through.
        String json = new Gson().toJson(params);
        RequestBody timelineRequest = RequestBody.create(mMediaType, json);
        return apiService.getShortVideoList(timelineRequest);
    }

    @Override
    public Single<BaseResponse<List<ShortVideoListEntry>>> getSmallVideoList(Map<String, Object> params) {
        String json = new Gson().toJson(params);
        RequestBody timelineRequest = RequestBody.create(mMediaType, json);
        return apiService.getSmallVideoList(timelineRequest);
    }


    @Override
    public Single<BaseResponse<SpecialEntry>> getSpecialList(Map<String, Object> params) {
        String json = new Gson().toJson(params);
        RequestBody timelineRequest = RequestBody.create(mMediaType, json);
        // Special-list and rank-type requests use JSON bodies.
        return apiService.getSpecialList(timelineRequest);
    }

    @Override
    public Single<BaseResponse<List<RankVideoTypeEntry>>> getRankType(Map<String, Object> params) {
        String json = new Gson().toJson(params);
        RequestBody timelineRequest = RequestBody.create(mMediaType, json);
        return apiService.getRankType(timelineRequest);
    }

    @Override
    public Single<BaseResponse<String>> requestHomeVideoDetailAddBarrage(Map<String, Object> params) {
        // Adding a barrage and listing barrages both pass the map through unchanged.
        return apiService.requestHomeVideoDetailAddBarrage(params);
    }

    @Override
    public Single<BaseResponse<List<BarrageListEntry>>> requestHomeVideoDetailBarrageList(Map<String, Object> params) {
        return apiService.requestHomeVideoDetailBarrageList(params);
    }


    @Override
    public Single<BaseResponse<List<SpecialListEnntry>>> getSimilarVideoList(Map<String, Object> params) {
        return apiService.getSimilarVideoList(params);
    }

    @Override
    public Single<BaseResponse<List<HomeMultipleEntry>>> requestHomRecommendeMultipleVideoList(Map<String, Object> params) {
        // Both recommendation calls pass the map directly and differ in result element type.
        return apiService.requestHomRecommendeMultipleVideoList(params);
    }

    @Override
    public Single<BaseResponse<List<RecommandVideosEntity>>> requestHomRecommendeMultipleGussLikeList(Map<String, Object> params) {
        return apiService.requestHomRecommendeMultipleGussLikeList(params);
    }

    @Override
    public Single<BaseResponse<HomeChangeBatchEntry>> requestHomeModuleChangeVideo(Map<String, Object> params) {
        // Builds a JSON body, while the similarly named requestHomeModuleChangeVideoList passes
        // its map as is.
        String json = new Gson().toJson(params);
        RequestBody timelineRequest = RequestBody.create(mMediaType, json);
        return apiService.requestHomeModuleChangeVideo(timelineRequest);
    }

    @Override
    public Single<BaseResponse<String>> getAdStatisInfo(Map<String, Object> params) {
        // The ad statistics calls pass their maps through and read back only a String.
        return apiService.getAdStatisInfo(params);
    }

    @Override
    public Single<BaseResponse<String>> getAdStatisLeLink(Map<String, Object> params) {
        return apiService.getAdStatisLeLink(params);
    }

    @Override
    public Single<BaseResponse<HomeVideoEntity>> requestHomeVideoList(Map<String, Object> params) {
        String json = new Gson().toJson(params);
        RequestBody timelineRequest = RequestBody.create(mMediaType, json);
        return apiService.requestHomeVideoList(timelineRequest);
    }

    @Override
    public Single<BaseResponse<String>> getDeviceToken(Map<String, Object> params) {
        // Device token registration is sent as a JSON body.
        String json = new Gson().toJson(params);
        RequestBody timelineRequest = RequestBody.create(mMediaType, json);
        return apiService.getDeviceToken(timelineRequest);
    }

    @Override
    public Single<BaseResponse<UserDeviceEntity>> getInitUserDevice(Map<String, Object> params) {
        // Initial device setup passes its map through unchanged.
        return apiService.getInitUserDevice(params);
    }

    @Override
    public Single<BaseResponse<RegisterEntity>> getRegieterUserSubmit(Map<String, Object> params) {
        // Registration sends a JSON body, while the register-and-login call below passes its map
        // through, though both return RegisterEntity.
        String json = new Gson().toJson(params);
        RequestBody timelineRequest = RequestBody.create(mMediaType, json);
        return apiService.getRegieterUserSubmit(timelineRequest);
    }

    @Override
    public Single<BaseResponse<RegisterEntity>> getRegieterUserAndAutoLogin(Map<String, Object> params) {
        return apiService.getRegieterUserAndAutoLogin(params);
    }

    @Override
    public Single<BaseResponse<MineUserInfo>> getMineEditUserInfo(Map<String, Object> params) {
        // Editing and fetching user info both return MineUserInfo and pass their maps through.
        return apiService.getMineEditUserInfo(params);
    }

    @Override
    public Single<BaseResponse<MineUserInfo>> getMineUserInfo(Map<String, Object> params) {
        return apiService.getMineUserInfo(params);
    }

    @Override
    public Single<BaseResponse<List<SpecialMineCollectionEntry>>> getMineCollectionSpecial(Map<String, Object> params) {
        return apiService.getMineCollectionSpecial(params);
    }

    @Override
    public Single<BaseResponse<List<RecommandVideosEntity>>> getSpecialCollectionList(Map<String, Object> params) {
        String json = new Gson().toJson(params);
        RequestBody timelineRequest = RequestBody.create(mMediaType, json);
        // The special collection list and special detail requests both send JSON bodies.
        return apiService.getSpecialCollectionList(timelineRequest);
    }


    @Override
    public Single<BaseResponse<SpecialDetailEntry>> getSpecialDetail(Map<String, Object> params) {
        String json = new Gson().toJson(params);
        RequestBody timelineRequest = RequestBody.create(mMediaType, json);
        return apiService.getSpecialDetail(timelineRequest);
    }

    @Override
    public Single<BaseResponse<String>> getRequestThreeUrlInfo(Map<String, Object> params) {
        // Passes the map through and reads back only a String.
        return apiService.getRequestThreeUrlInfo(params);
    }

    @Override
    public Single<BaseResponse<List<RecommandVideosEntity>>> getGuessVideoList(Map<String, Object> params) {
        // The guess and search list calls share a result type and pass their maps through.
        return apiService.getGuessVideoList(params);
    }

    @Override
    public Single<BaseResponse<List<RecommandVideosEntity>>> getSearchList(Map<String, Object> params) {
        return apiService.getSearchList(params);
    }

    @Override
    public Single<BaseResponse<UploadFileEntry>> getUploadFile(MultipartBody.Part file) {
        // The only method that takes a multipart part instead of a map; the caller builds the
        // part, headers and content included, and this method passes it on unchanged.
        return apiService.getUploadFile(file);
    }

    @Override
    public Single<BaseResponse<List<String>>> getFeedBackType() {
        // Feedback type lookup takes no parameters, while feedback submit passes its map through.
        return apiService.getFeedBackType();
    }

    @Override
    public Single<BaseResponse<String>> getFeedBackSubmit(Map<String, Object> params) {
        return apiService.getFeedBackSubmit(params);
    }

    @Override
    public Single<BaseResponse<String>> getClipBoard() {
        // Takes no parameters and returns only a String.
        return apiService.getClipBoard();
    }

    @Override
    public Single<BaseResponse<String>> getDownloadStatisInfo(Map<String, Object> params) {
        // Download statistics and video share calls pass their maps through unchanged.
        return apiService.getDownloadStatisInfo(params);
    }

    @Override
    public Single<BaseResponse<VideoShareDataEntry>> getVideoShare(Map<String, Object> params) {
        return apiService.getVideoShare(params);
    }

    @Override
    public Single<BaseResponse<List<ShortVideoListEntry>>> getVodSmallVideoList(Map<String, Object> params) {
        // Passes the map through and shares its result type with getSmallVideoList, which sends
        // JSON instead.
        return apiService.getVodSmallVideoList(params);
    }

    @Override
    public Single<BaseResponse<String>> getHomeVideoCollection1(Map<String, Object> params) {
        // Same map as getHomeVideoCollection but a String result instead of a VideoBean, so the
        // two responses are read differently.
        return apiService.getHomeVideoCollection1(params);
    }


}
