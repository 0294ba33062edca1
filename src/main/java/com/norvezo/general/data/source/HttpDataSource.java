/*
 * Declares the remote calls the data layer can make, each returning an RxJava Single that emits
 * one BaseResponse wrapping a typed payload, or an error. Callers pass a String-to-Object map
 * whose Retrofit annotation sets how it travels: @FieldMap entries go out as separate form fields,
 * @Body maps are serialized whole by the configured converter, and one method sends a multipart
 * part instead. Methods without parameters send no caller-supplied data. The interface holds no
 * state and sets no call order, so each call stands alone.
 */
package com.norvezo.general.data.source;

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

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.Part;

public interface HttpDataSource {
    Single<BaseResponse<UserDeviceEntity>> getInitUserDevice(@FieldMap Map<String, Object> params);

    /**
     * The payload is a plain String, and no entity mapping is done on it here.
     */
    Single<BaseResponse<String>> getPublicSysConf(@FieldMap Map<String, Object> params);

    /**
     * Takes no arguments, so the request carries nothing from the caller.
     */
    Single<BaseResponse<List<ChannnelFilterEntry>>> getChannelFilter();

    /**
     * getStatisInfo and getAdStatisInfo have the same shape: form fields in, String payload out.
     */
    Single<BaseResponse<String>> getStatisInfo(@FieldMap Map<String, Object> params);

    Single<BaseResponse<String>> getAdStatisInfo(@FieldMap Map<String, Object> params);

    Single<BaseResponse<List<String>>> getHeadImageInfo();

    Single<BaseResponse<RegisterEntity>> getRegieterUserSubmit(@Body Map<String, Object> params);

    Single<BaseResponse<RegisterEntity>> getRegieterUserAndAutoLogin(@FieldMap Map<String, Object> params);

    Single<BaseResponse<LoginUserEntity>> getLoginUserSubmit(@FieldMap Map<String, Object> params);

    Single<BaseResponse<String>> getHomeVideoVerifyMessage(@FieldMap Map<String, Object> params);

    Single<BaseResponse<List<BarrageListEntry>>> requestHomeVideoDetailBarrageList(@FieldMap Map<String, Object> params);

    /**
     * Yields the same RankVideoEntry type as getRankList, so one handler can process both results.
     */
    Single<BaseResponse<RankVideoEntry>> getSpecialDetailNewList(@FieldMap Map<String, Object> params);

    Single<BaseResponse<String>> requestHomeVideoDetailAddBarrage(@FieldMap Map<String, Object> params);

    Single<BaseResponse<String>> requestHomeVideoDetailAddPlayError(@Body Map<String, Object> params);

    Single<BaseResponse<CommentSuccessEntry>> requestHomeVideoDetailAddComment(@FieldMap Map<String, Object> params);

    Single<BaseResponse<CollectionVideoEntry>> requestHomeVideoDetailCollection(@FieldMap Map<String, Object> params);

    Single<BaseResponse<VideoComment1Entry>> requestHomeVideoDetailCommentList(@FieldMap Map<String, Object> params);

    Single<BaseResponse<String>> requestHomeVideoDetailCancelCollection(@Body Map<String, Object> params);

    Single<BaseResponse<String>> requestHomeVideoDetailDelCollection(@FieldMap Map<String, Object> params);

    Single<BaseResponse<String>> requestHomeVideoDetailDelComment(@FieldMap Map<String, Object> params);

    Single<BaseResponse<String>> requestHomeVideoDetailFeedback(@Body Map<String, Object> params);

    Single<BaseResponse<String>> requestHomeVideoDetailReportComment(@Body Map<String, Object> params);

    Single<BaseResponse<String>> requestHomeVideoDetailStayTime(@FieldMap Map<String, Object> params);

    /**
     * getGuessVideoList, the two search lists and several home lists all yield
     * List<RecommandVideosEntity>, so their results share one type.
     */
    Single<BaseResponse<List<RecommandVideosEntity>>> getGuessVideoList(@FieldMap Map<String, Object> params);

    /**
     * Neither hot-search call takes parameters, but their payloads differ: HotNewSearchEntry here,
     * HotSearchEntry below.
     */
    Single<BaseResponse<List<HotNewSearchEntry>>>  getNewHotSearchVideoList();

    Single<BaseResponse<List<HotSearchEntry>>> getHotSearchVideoList();

    Single<BaseResponse<List<SearchExtendEntry>>> getSearchExtendWord(@FieldMap Map<String, Object> params);

    Single<BaseResponse<List<RecommandVideosEntity>>> getSearchVideoList(@FieldMap Map<String, Object> params);

    Single<BaseResponse<List<RecommandVideosEntity>>> getSearchList(@FieldMap Map<String, Object> params);

    Single<BaseResponse<List<RecommandVideosEntity>>> getHomeVideoSlideList(@Body Map<String, Object> params);

    Single<BaseResponse<List<HomeTitleEntry>>> getHomeTitleList(@FieldMap Map<String, Object> params);

    /**
     * Returns one HomeVideoPageEntry object rather than a list.
     */
    Single<BaseResponse<HomeVideoPageEntry>> getHomeVideoList(@Body Map<String, Object> params);

    /**
     * The getPublicSysConf variants differ only in payload: a String, an AdSysConfEntry, or a list
     * of ShortVideoSysConfEntry.
     */
    Single<BaseResponse<AdSysConfEntry>> getPublicSysConfAd(@FieldMap Map<String, Object> params);

    Single<BaseResponse<List<ShortVideoSysConfEntry>>> getPublicSysConfShortVideo(@FieldMap Map<String, Object> params);

    Single<BaseResponse<List<ShortVideoListEntry>>> getSmallVideoList(@Body Map<String, Object> params);

    Single<BaseResponse<List<ShortVideoEntry>>> getShortVideoList(@Body Map<String, Object> params);

    /**
     * getSpecialList returns one SpecialEntry, while getSpecialNewList returns a list of
     * SpecialList.
     */
    Single<BaseResponse<SpecialEntry>> getSpecialList(@Body Map<String, Object> params);

    Single<BaseResponse<List<SpecialList>>> getSpecialNewList(@FieldMap Map<String, Object> params);

    Single<BaseResponse<SpecialDetailEntry>> getSpecialDetail(@Body Map<String, Object> params);

    Single<BaseResponse<String>> getSpecialDetailNewCollection(@Body Map<String, Object> params);

    Single<BaseResponse<List<RankVideoTypeEntry>>> getRankType(@Body Map<String, Object> params);

    Single<BaseResponse<RankVideoEntry>> getRankList(@FieldMap Map<String, Object> params);

    /**
     * These four detail calls each yield a single RecommandVideosEntity, not a list.
     */
    Single<BaseResponse<RecommandVideosEntity>> getHomeVideoDetailListNew(@FieldMap Map<String, Object> params);

    Single<BaseResponse<RecommandVideosEntity>> getHomeVideoDetailListNewVerify(@FieldMap Map<String, Object> params);

    Single<BaseResponse<RecommandVideosEntity>> getHomeVideoDetailList(@FieldMap Map<String, Object> params);

    Single<BaseResponse<RecommandVideosEntity>> getHomeVideoDetailOtherCollectionList(@FieldMap Map<String, Object> params);

    Single<BaseResponse<RecommandVideosEntity>> getVideoByCopyCode(@Body Map<String, Object> params);

    Single<BaseResponse<String>> getVideoCopyClickNum(@Body Map<String, Object> params);

    Single<BaseResponse<VideoShareDataEntry>> getVideoShare(@FieldMap Map<String, Object> params);

    /**
     * Shares UrgeMoreEntry with getActiveVip, which takes no parameters.
     */
    Single<BaseResponse<UrgeMoreEntry>> getUrgeMore(@FieldMap Map<String, Object> params);

    /**
     * getAdInfo, getClipBoard and getMineInfo take nothing, so each request is the same on every
     * call.
     */
    Single<BaseResponse<AdInfoEntry>> getAdInfo();

    Single<BaseResponse<String>> getClipBoard();

    Single<BaseResponse<String>> getAdStatisLeLink(@FieldMap Map<String, Object> params);

    Single<BaseResponse<MineInfoEntry>> getMineInfo();

    /**
     * The payload entity comes from the entity.table package, unlike getVideoCollection's
     * VideoCollectionBeanEntry.
     */
    Single<BaseResponse<List<VideoCollectionEntry>>> getCollection(@FieldMap Map<String, Object> params);

    Single<BaseResponse<String>> getDownloadStatisInfo(@FieldMap Map<String, Object> params);

    Single<BaseResponse<MineUserInfo>> getMineEditUserInfo(@FieldMap Map<String, Object> params);

    /**
     * The only method taking a MultipartBody.Part instead of a map; that part carries its own
     * name, headers and content.
     */
    Single<BaseResponse<UploadFileEntry>> getUploadFile(@Part MultipartBody.Part file);

    Single<BaseResponse<String>> requestDelCollectionVideo(@FieldMap Map<String, Object> params);

    Single<BaseResponse<MineUserInfo>> getMineUserInfo(@Body Map<String, Object> params);

    Single<BaseResponse<UploadVideoEntry>> getMineUploadVideo(@Body Map<String, Object> params);

    Single<BaseResponse<String>> getDeviceToken(@Body Map<String, Object> params);

    Single<BaseResponse<List<RecommandVideosEntity>>> getMineCollectionList(@Body Map<String, Object> params);

    /**
     * The payload type is SpecialListEnntry, although the method returns a video list by name.
     */
    Single<BaseResponse<List<SpecialListEnntry>>> getSimilarVideoList(@FieldMap Map<String, Object> params);

    Single<BaseResponse<List<FeedbackRecordEntry>>> getFeedBackRecord(@FieldMap Map<String, Object> params);

    Single<BaseResponse<String>> getFeedBackSubmit(@FieldMap Map<String, Object> params);

    /**
     * getFeedBackType and getFeedbackReplay take no arguments; the first yields plain strings.
     */
    Single<BaseResponse<List<String>>> getFeedBackType();

    Single<BaseResponse<FeedbackNumEntity>> getFeedbackReplay();

    Single<BaseResponse<List<RecommandVideosEntity>>> getSpecialCollectionList(@Body Map<String, Object> params);

    Single<BaseResponse<List<HomeMultipleVideoEntry>>> requestHomeMultipleVideoList(@Body Map<String, Object> params);

    Single<BaseResponse<HomeVideoEntity>> requestHomeVideoList(@Body Map<String, Object> params);

    /**
     * Same form-field input as getHomeVideoCollection1, but this one yields a VideoBean, where the
     * other yields a String.
     */
    Single<BaseResponse<VideoBean>> getHomeVideoCollection(@FieldMap Map<String, Object> params);

    Single<BaseResponse<String>> getHomeVideoCollection1(@FieldMap Map<String, Object> params);

    Single<BaseResponse<VideoMoreEntry>> requestHomeModuleMoreVideoList(@FieldMap Map<String, Object> params);

    Single<BaseResponse<HomeChangeBatchEntry>> requestHomeModuleChangeVideo(@Body Map<String, Object> params);

    Single<BaseResponse<List<RecommandVideosEntity>>> requestHomeModuleChangeVideoList(@FieldMap Map<String, Object> params);

    /**
     * Both calls send form fields; one yields RecommandVideosEntity items, the other
     * HomeMultipleEntry items.
     */
    Single<BaseResponse<List<RecommandVideosEntity>>> requestHomRecommendeMultipleGussLikeList(@FieldMap Map<String, Object> params);

    Single<BaseResponse<List<HomeMultipleEntry>>> requestHomRecommendeMultipleVideoList(@FieldMap Map<String, Object> params);

    Single<BaseResponse<List<HomeSpecialEntry>>> requestHomeMultipleSpecialList(@Body Map<String, Object> params);

    Single<BaseResponse<List<String>>> requestHomeMultipleCategoryList(@Body Map<String, Object> params);

    /**
     * Both extension calls take nothing and return single objects.
     */
    Single<BaseResponse<ExtensionShareEntry>> getExtensionShareInfo();

    Single<BaseResponse<ExtensionRecordEntry>> getExtensionShareRecord();

    Single<BaseResponse<String>> getRequestThreeUrlInfo(@FieldMap Map<String, Object> params);

    /**
     * getLookVideoFree and getShareInfo take no input; getVodSmallVideoList shares
     * ShortVideoListEntry with getSmallVideoList.
     */
    Single<BaseResponse<VideoFreeEntry>> getLookVideoFree();

    Single<BaseResponse<List<ShortVideoListEntry>>> getVodSmallVideoList(@FieldMap Map<String, Object> params);

    Single<BaseResponse<ShareInfoEntity>> getShareInfo();

    Single<BaseResponse<String>> getAdStatisShortVideoInfo(@FieldMap Map<String, Object> params);

    Single<BaseResponse<UrgeMoreEntry>> getActiveVip();

    /**
     * Returns SpecialMineCollectionEntry items, whereas getCollectionSpecial returns
     * SpecialCollectionEntry from entity.table.
     */
    Single<BaseResponse<List<SpecialMineCollectionEntry>>> getMineCollectionSpecial(@FieldMap Map<String, Object> params);

    Single<BaseResponse<List<SpecialCollectionEntry>>> getCollectionSpecial(@FieldMap Map<String, Object> params);

    /**
     * Yields VideoCollectionBeanEntry, a different type from getCollection's table-package entry.
     */
    Single<BaseResponse<List<VideoCollectionBeanEntry>>> getVideoCollection(@FieldMap Map<String, Object> params);
}
