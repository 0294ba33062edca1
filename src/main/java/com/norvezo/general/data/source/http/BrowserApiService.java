/*
 * Declares the app's remote HTTP endpoints as a Retrofit interface, from which a Retrofit instance
 * generates the code that builds and sends each request. Every method is a POST and returns an
 * RxJava Single wrapping a BaseResponse, so nothing reaches the network until a caller subscribes,
 * and each subscription sends a fresh request. Most endpoints under /api take a map that is
 * form-encoded into the body, while the /sunshine endpoints that have parameters take a
 * RequestBody the caller has already serialized. Several paths are declared more than once with
 * different response types, so callers choose how the same reply is parsed.
 */
package com.norvezo.general.data.source.http;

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

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Retrofit reads each method's annotations when that method is first used, or when the interface
 * is created with eager validation, so an invalid combination fails at run time rather than at
 * compile time. Returning Single requires an RxJava 2 call adapter factory on the Retrofit
 * instance that builds this interface. The entity types need a converter able to map the response
 * body into them.
 */
public interface BrowserApiService {

    @FormUrlEncoded
    @POST("/api/public/init")
    Single<BaseResponse<UserDeviceEntity>> getInitUserDevice(@FieldMap Map<String, Object> parameter);

    /**
     * With no parameters and no body annotation, Retrofit still sends a POST with an empty body,
     * as it does for every parameterless method here. The reply's data is read as a plain String.
     */
    @POST("/api/ad/get_clipbrd")
    Single<BaseResponse<String>> getClipBoard();

    @FormUrlEncoded
    @POST("/api/data/action")
    Single<BaseResponse<String>> getStatisInfo(@FieldMap Map<String, Object> parameter);

    /**
     * Three methods share this path and differ only in the declared data type: String here,
     * AdSysConfEntry and List of ShortVideoSysConfEntry below. The converter parses the reply into
     * whichever type the called method declares, so the caller must pick the variant whose type
     * matches what the server returns. A mismatch shows up as an error in the Single, not as an
     * exception at the call site.
     */
    @FormUrlEncoded
    @POST("/api/public/get_sys_conf")
    Single<BaseResponse<String>> getPublicSysConf(@FieldMap Map<String, Object> parameter);


    @FormUrlEncoded
    @POST("/api/public/get_sys_conf")
    Single<BaseResponse<AdSysConfEntry>> getPublicSysConfAd(@FieldMap Map<String, Object> parameter);


    @FormUrlEncoded
    @POST("/api/public/get_sys_conf")
    Single<BaseResponse<List<ShortVideoSysConfEntry>>> getPublicSysConfShortVideo(@FieldMap Map<String, Object> parameter);

    @FormUrlEncoded
    @POST("/api/user/send_msg")
    Single<BaseResponse<String>> getHomeVideoVerifyMessage(@FieldMap Map<String, Object> parameter);

    @FormUrlEncoded
    @POST("/api/public/register")
    Single<BaseResponse<RegisterEntity>> getRegieterUserAndAutoLogin(@FieldMap Map<String, Object> parameter);

    @FormUrlEncoded
    @POST("/api/public/login")
    Single<BaseResponse<LoginUserEntity>> getLoginUserSubmit(@FieldMap Map<String, Object> parameter);

    @FormUrlEncoded
    @POST("/api/log/analysis")
    Single<BaseResponse<String>> getRequestThreeUrlInfo(@FieldMap Map<String, Object> parameter);

    @POST("/api/user/active_vip")
    Single<BaseResponse<UrgeMoreEntry>> getActiveVip();

    @POST("/api/user/get_activity")
    Single<BaseResponse<VideoFreeEntry>> getLookVideoFree();

    @FormUrlEncoded
    @POST("/api/log/ad")
    Single<BaseResponse<String>> getAdStatisInfo(@FieldMap Map<String, Object> parameter);

    @FormUrlEncoded
    @POST("api/log/vod")
    Single<BaseResponse<String>> getAdStatisLeLink(@FieldMap Map<String, Object> parameter);

    @FormUrlEncoded
    @POST("/api/log/vod_short")
    Single<BaseResponse<String>> getAdStatisShortVideoInfo(@FieldMap Map<String, Object> parameter);

    @FormUrlEncoded
    @POST("/api/user/down")
    Single<BaseResponse<String>> getDownloadStatisInfo(@FieldMap Map<String, Object> parameter);

    /**
     * The sunshine endpoints take a ready-made RequestBody that Retrofit sends unchanged,
     * including its media type. The caller alone decides the encoding and content type, and no
     * converter runs on the request side.
     */
    @POST("/sunshine/video/addCopyCodeClickNum")
    Single<BaseResponse<String>> getVideoCopyClickNum(@Body RequestBody requestBody);

    @POST("/sunshine/video/getVideoByCopyCode")
    Single<BaseResponse<RecommandVideosEntity>> getVideoByCopyCode(@Body RequestBody requestBody);

    @FormUrlEncoded
    @POST("/api/user/update")
    Single<BaseResponse<MineUserInfo>> getMineEditUserInfo(@FieldMap Map<String, Object> parameter);

    @POST("/sunshine/user/updateDeviceToken")
    Single<BaseResponse<String>> getDeviceToken(@Body RequestBody requestBody);

    /**
     * Four methods post to user_vod/get_list and differ only in the list's element type:
     * VideoCollectionBeanEntry here, then SpecialMineCollectionEntry, VideoCollectionEntry and
     * SpecialCollectionEntry further down. Each caller parses the same kind of reply through its
     * own entity.
     */
    @FormUrlEncoded
    @POST("/api/user_vod/get_list")
    Single<BaseResponse<List<VideoCollectionBeanEntry>>> getVideoCollection(@FieldMap Map<String, Object> parameter);

    @POST("/sunshine/video/getShortVideoList")
    Single<BaseResponse<List<ShortVideoEntry>>> getShortVideoList(@Body RequestBody requestBody);

    @POST("/sunshine/video/getSlideVideos")
    Single<BaseResponse<List<RecommandVideosEntity>>> getHomeVideoSlideList(@Body RequestBody requestBody);

    @POST("/sunshine/video/showHomePageVideos")
    Single<BaseResponse<HomeVideoEntity>> requestHomeVideoList(@Body RequestBody requestBody);//获取首页列表图片



    @POST("/sunshine/video/showHomePageVideosForPage")
    Single<BaseResponse<HomeVideoPageEntry>> getHomeVideoList(@Body RequestBody requestBody);//获取首页列表图片

    @FormUrlEncoded
    @POST("/api/video/collection_list")
    Single<BaseResponse<RecommandVideosEntity>> getHomeVideoDetailOtherCollectionList(@FieldMap Map<String, Object> parameter);


    /**
     * The detail lookups at vod/info, vod/info_new and video/result all read into
     * RecommandVideosEntity, so code that consumes their results can treat them alike whichever
     * endpoint supplied them.
     */
    @FormUrlEncoded
    @POST("/api/vod/info")
    Single<BaseResponse<RecommandVideosEntity>> getHomeVideoDetailList(@FieldMap Map<String, Object> parameter);//获取首页详情

    @FormUrlEncoded
    @POST("/api/vod/info_new")
    Single<BaseResponse<RecommandVideosEntity>> getHomeVideoDetailListNew(@FieldMap Map<String, Object> parameter);//获取首页详情

    @FormUrlEncoded
    @POST("/api/video/result")
    Single<BaseResponse<RecommandVideosEntity>> getHomeVideoDetailListNewVerify(@FieldMap Map<String, Object> parameter);//获取首页详情check

    @FormUrlEncoded
    @POST("/api/video/collection")
    Single<BaseResponse<VideoBean>> getHomeVideoCollection(@FieldMap Map<String, Object> parameter);

    @FormUrlEncoded
    @POST("/api/vod/vod_collection")
    Single<BaseResponse<String>> getHomeVideoCollection1(@FieldMap Map<String, Object> parameter);

    /**
     * List-returning endpoints declare List directly inside BaseResponse, so the converter expects
     * the data part to be an array. How an absent array arrives depends on the converter, so the
     * list may be null as well as empty.
     */
    @POST("/api/type/get_list")
    Single<BaseResponse<List<ChannnelFilterEntry>>> getChannelFilter();//首页筛选分类

    @POST("/api/search/hot_search")
    Single<BaseResponse<List<HotNewSearchEntry>>> getNewHotSearchVideoList();//热播搜索首页

    @POST("/sunshine/video/getHotSearch")
    Single<BaseResponse<List<HotSearchEntry>>> getHotSearchVideoList(); //热播搜索首页

    @FormUrlEncoded
    @POST("/api/topic/change")
    Single<BaseResponse<List<RecommandVideosEntity>>> requestHomeModuleChangeVideoList(@FieldMap Map<String, Object> parameter);

    @FormUrlEncoded
    @POST("/api/vod_info/urge_more")
    Single<BaseResponse<UrgeMoreEntry>> getUrgeMore(@FieldMap Map<String, Object> parameter);

    /**
     * topic/vod_list is declared three times: here it reads into VideoMoreEntry, while
     * getSpecialDetailNewList and getRankList read into RankVideoEntry.
     */
    @FormUrlEncoded
    @POST("/api/topic/vod_list")
    Single<BaseResponse<VideoMoreEntry>> requestHomeModuleMoreVideoList(@FieldMap Map<String, Object> parameter);//分类更多视频

    /**
     * getSearchVideoList and getGuessVideoList post to search/screen with identical parameter and
     * return types. Any difference in their results comes only from the map each caller passes.
     */
    @FormUrlEncoded
    @POST("/api/search/screen")
    Single<BaseResponse<List<RecommandVideosEntity>>> getSearchVideoList(@FieldMap Map<String, Object> parameter);

    @FormUrlEncoded
    @POST("/api/user/info")
    Single<BaseResponse<MineUserInfo>> getMineUserInfo(@FieldMap Map<String, Object> parameter);

    /**
     * This call carries no body fields, so anything the server needs to identify the user must
     * reach it outside this method's parameters.
     */
    @POST("/sunshine/user/login")
    Single<BaseResponse<MineInfoEntry>> getMineInfo();

    @POST("/sunshine/user/registerUser")
    Single<BaseResponse<RegisterEntity>> getRegieterUserSubmit(@Body RequestBody requestBody);

    @FormUrlEncoded
    @POST("/api/channel/get_list")
    Single<BaseResponse<List<HomeTitleEntry>>> getHomeTitleList(@FieldMap Map<String, Object> parameter);//获取类型机型那个列表

    @FormUrlEncoded
    @POST("/api/search/recommend")
    Single<BaseResponse<List<RecommandVideosEntity>>> requestHomRecommendeMultipleGussLikeList(@FieldMap Map<String, Object> parameter);

    @FormUrlEncoded
    @POST("/api/channel/get_info")
    Single<BaseResponse<List<HomeMultipleEntry>>> requestHomRecommendeMultipleVideoList(@FieldMap Map<String, Object> parameter);

    @FormUrlEncoded
    @POST("/api/search/result")
    Single<BaseResponse<List<RecommandVideosEntity>>> getSearchList(@FieldMap Map<String, Object> parameter);//获取搜索结果列表

    /**
     * getMineCollectionList and getSpecialCollectionList share the same path, body type and return
     * type; only the name tells them apart.
     */
    @POST("/sunshine/user/getFavoriteList")
    Single<BaseResponse<List<RecommandVideosEntity>>> getMineCollectionList(@Body RequestBody parameter);

    @FormUrlEncoded
    @POST("/api/user_vod/get_list")
    Single<BaseResponse<List<SpecialMineCollectionEntry>>> getMineCollectionSpecial(@FieldMap Map<String, Object> parameter);

    @FormUrlEncoded
    @POST("/api/user_vod/get_list")
    Single<BaseResponse<List<VideoCollectionEntry>>> getCollection(@FieldMap Map<String, Object> parameter);

    @FormUrlEncoded
    @POST("/api/user_vod/get_list")
    Single<BaseResponse<List<SpecialCollectionEntry>>> getCollectionSpecial(@FieldMap Map<String, Object> parameter);

    @POST("/sunshine/user/getFavoriteList")
    Single<BaseResponse<List<RecommandVideosEntity>>> getSpecialCollectionList(@Body RequestBody parameter);

    @FormUrlEncoded
    @POST("/api/search/suggest")
    Single<BaseResponse<List<SearchExtendEntry>>> getSearchExtendWord(@FieldMap Map<String, Object> parameter);

    @FormUrlEncoded
    @POST("/api/search/screen")
    Single<BaseResponse<List<RecommandVideosEntity>>> getGuessVideoList(@FieldMap Map<String, Object> parameter);//获取猜你喜欢列表

    @POST("/sunshine/video/getPorjectVideosById")
    Single<BaseResponse<SpecialDetailEntry>> getSpecialDetail(@Body RequestBody parameter);

    @POST("/sunshine/video/getUploadVideoList")
    Single<BaseResponse<UploadVideoEntry>> getMineUploadVideo(@Body RequestBody parameter);

    @POST("/sunshine/video/projectList")
    Single<BaseResponse<SpecialEntry>> getSpecialList(@Body RequestBody parameter);

    @FormUrlEncoded
    @POST("/api/topic/list")
    Single<BaseResponse<List<SpecialList>>> getSpecialNewList(@FieldMap Map<String, Object> parameter);

    @FormUrlEncoded
    @POST("/api/topic/vod_list")
    Single<BaseResponse<RankVideoEntry>> getSpecialDetailNewList(@FieldMap Map<String, Object> parameter);

    @POST("/sunshine/user/operModuleToFavorite")
    Single<BaseResponse<String>> getSpecialDetailNewCollection(@Body RequestBody parameter);

    @POST("/sunshine/user/insertSuggest")
    Single<BaseResponse<String>> requestHomeVideoDetailFeedback(@Body RequestBody parameter);

    @POST("/sunshine/video/addPlayError")
    Single<BaseResponse<String>> requestHomeVideoDetailAddPlayError(@Body RequestBody parameter);

    @POST("/sunshine/video/addCommentReport")
    Single<BaseResponse<String>> requestHomeVideoDetailReportComment(@Body RequestBody parameter);

    @POST("/sunshine/video/newChangeBatch")
    Single<BaseResponse<HomeChangeBatchEntry>> requestHomeModuleChangeVideo(@Body RequestBody parameter);

    @POST("/sunshine/video/getHomePageFilterCondition")
    Single<BaseResponse<List<String>>> requestHomeMultipleCategoryList(@Body RequestBody parameter);

    @POST("/sunshine/video/getSimpleWordsFilter")
    Single<BaseResponse<List<HomeSpecialEntry>>> requestHomeMultipleSpecialList(@Body RequestBody parameter);

    @POST("/sunshine/video/getHomePageVides")
    Single<BaseResponse<List<HomeMultipleVideoEntry>>> requestHomeMultipleVideoList(@Body RequestBody parameter);

    @POST("/sunshine/video/getRankList")
    Single<BaseResponse<List<RankVideoTypeEntry>>> getRankType(@Body RequestBody parameter);

    @FormUrlEncoded
    @POST("/api/topic/vod_list")
    Single<BaseResponse<RankVideoEntry>> getRankList(@FieldMap Map<String, Object> parameter);

    @FormUrlEncoded
    @POST("/api/vod_short/vod_list")
    Single<BaseResponse<List<ShortVideoListEntry>>> getVodSmallVideoList(@FieldMap Map<String, Object> parameter);//小视频列表

    /**
     * Unlike vod_short/vod_list above, this /api endpoint takes a raw RequestBody rather than a
     * form map, so the caller must encode the parameters itself.
     */
    @POST("/api/vod_short/list")
    Single<BaseResponse<List<ShortVideoListEntry>>> getSmallVideoList(@Body RequestBody parameter);

    @POST("/api/user/my_invited")
    Single<BaseResponse<ExtensionRecordEntry>> getExtensionShareRecord();

    @FormUrlEncoded
    @POST("/api/invited/vod_share")
    Single<BaseResponse<VideoShareDataEntry>> getVideoShare(@FieldMap Map<String, Object> parameter);

    @POST("/api/invited/my_spread")
    Single<BaseResponse<ExtensionShareEntry>> getExtensionShareInfo();

    /**
     * Adding a favourite goes through the form-encoded user_vod/add and returns a
     * CollectionVideoEntry. Removal is split between user_vod/remove_topic, user_vod/remove and
     * the body-based sunshine cancelFavorite, each answering with a String.
     */
    @FormUrlEncoded
    @POST("/api/user_vod/add")
    Single<BaseResponse<CollectionVideoEntry>> requestHomeVideoDetailCollection(@FieldMap Map<String, Object> parameter);

    @FormUrlEncoded
    @POST("/api/user_vod/remove_topic")
    Single<BaseResponse<String>> requestHomeVideoDetailDelCollection(@FieldMap Map<String, Object> parameter);

    @FormUrlEncoded
    @POST("/api/user_vod/remove")
    Single<BaseResponse<String>> requestDelCollectionVideo(@FieldMap Map<String, Object> parameter);//删除收藏

    @POST("/sunshine/user/cancelFavorite")
    Single<BaseResponse<String>> requestHomeVideoDetailCancelCollection(@Body RequestBody parameter);

    /**
     * The comment and barrage endpoints are independent calls, and each Single emits only once, so
     * a list fetched earlier does not reflect a later add or remove until it is requested again.
     */
    @FormUrlEncoded
    @POST("/api/discuss/get_list_new")
    Single<BaseResponse<VideoComment1Entry>> requestHomeVideoDetailCommentList(@FieldMap Map<String, Object> parameter);

    @FormUrlEncoded
    @POST("/api/discuss/remove")
    Single<BaseResponse<String>> requestHomeVideoDetailDelComment(@FieldMap Map<String, Object> parameter);

    @FormUrlEncoded
    @POST("/api/discuss/add")
    Single<BaseResponse<CommentSuccessEntry>> requestHomeVideoDetailAddComment(@FieldMap Map<String, Object> parameter);

    @FormUrlEncoded
    @POST("/api/barrage/get_list")
    Single<BaseResponse<List<BarrageListEntry>>> requestHomeVideoDetailBarrageList(@FieldMap Map<String, Object> parameter);

    @FormUrlEncoded
    @POST("/api/barrage/add")
    Single<BaseResponse<String>> requestHomeVideoDetailAddBarrage(@FieldMap Map<String, Object> parameter);

    /**
     * The stay-time report exposes only a String reply, so a caller learns of success or failure
     * solely through BaseResponse and the Single's error path.
     */
    @FormUrlEncoded
    @POST("/api/user_history/add")
    Single<BaseResponse<String>> requestHomeVideoDetailStayTime(@FieldMap Map<String, Object> parameter);

    @POST("/sunshine/user/getSuggestTypes")
    Single<BaseResponse<List<String>>> getFeedBackType();

    @FormUrlEncoded
    @POST("/api/public/feedback")
    Single<BaseResponse<String>> getFeedBackSubmit(@FieldMap Map<String, Object> parameter);

    @FormUrlEncoded
    @POST("/api/user/feedback_list")
    Single<BaseResponse<List<FeedbackRecordEntry>>> getFeedBackRecord(@FieldMap Map<String, Object> parameter);

    @POST("/sunshine/user/getSuggetReplyState")
    Single<BaseResponse<FeedbackNumEntity>> getFeedbackReplay();


    @Multipart
    @POST("/api/public/upload_file")
    Single<BaseResponse<UploadFileEntry>> getUploadFile(@Part MultipartBody.Part parameter);

    @POST("/sunshine/user/getShareInfo")
    Single<BaseResponse<ShareInfoEntity>> getShareInfo();

    @POST("/sunshine/user/getDefault9headImg")
    Single<BaseResponse<List<String>>> getHeadImageInfo();

    @FormUrlEncoded
    @POST("/api/topic/like_list")
    Single<BaseResponse<List<SpecialListEnntry>>> getSimilarVideoList(@FieldMap Map<String, Object> parameter); //相似专题列表

    /**
     * Like the other parameterless calls, the ad list request has an empty body, and nothing here
     * caches its result, so each subscription asks the server again.
     */
    @POST("/api/ad/get_list")
    Single<BaseResponse<AdInfoEntry>> getAdInfo();

}
