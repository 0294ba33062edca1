/*
 * Holds the detail screen's state and sends its server requests, nearly all through request(),
 * which applies shared schedulers and error mapping and disposes subscriptions with the view
 * model. Results return as bound fields or as one-shot events the screen observes, so most public
 * methods only start a request or forward a tap. loadSysConf always continues into loadPlayInfo,
 * which fills the header and loads comment page one. loadPlayInfo and uploadPlayRecord take the
 * slide-check and phone-check fields as parameters, and askVerify opens the matching panel when a
 * reply asks for one.
 */
package com.norvezo.general.uicommon.hometable.videodetail;

import android.app.Activity;
import android.app.Application;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.ddgu.mcooing.dky.R;
import com.google.gson.Gson;
import com.norvezo.general.app.AppApplication;
import com.norvezo.general.data.AppRepository;
import com.norvezo.general.data.local.VideoCollectionDao;
import com.norvezo.general.data.local.VideoDownloadDao;
import com.norvezo.general.data.local.VideoShareDao;
import com.norvezo.general.entity.BarrageListEntry;
import com.norvezo.general.entity.CommentListVideoEntry;
import com.norvezo.general.entity.ExtraListEntry;
import com.norvezo.general.entity.M3U8JsonEntry;
import com.norvezo.general.entity.RecommandVideosEntity;
import com.norvezo.general.entity.SpecialListEnntry;
import com.norvezo.general.entity.UserDeviceEntity;
import com.norvezo.general.entity.VideoBean;
import com.norvezo.general.entity.VideoComment1Entry;
import com.norvezo.general.entity.VideoShareDataEntry;
import com.norvezo.general.entity.VideoUrlEntry;
import com.norvezo.general.entity.table.VideoDownloadEntity;
import com.norvezo.general.event.ChildCommentEvent;
import com.norvezo.general.event.CommentEvent;
import com.norvezo.general.event.TitleProgressEvent;
import com.norvezo.general.event.VideoBeanEvent;
import com.norvezo.general.event.VideoUrlEvent;
import com.norvezo.general.httpexception.HttpTransformers;
import com.norvezo.general.util.AppPreferences;
import com.norvezo.general.util.HttpUtils;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.NetworkUtil;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import okhttp3.Response;

/**
 * The detail screen's state: the video with its extras, episodes, related videos and topics, its
 * comments, danmaku and collect state, and the play address of the episode being played. A reply
 * with code 4001 (slide check, message = page) or 4002 (phone check) asks for verification first.
 */
public class VideoPlayDetailViewModel extends BaseViewModel<AppRepository> {
    /**
     * PAGE_SIZE is both the comment page size and the limit below which a page counts as the last
     * one.
     */
    private static final int VERIFY_SLIDE = 4001, VERIFY_PHONE = 4002, PAGE_SIZE = 10;

    /**
     * videoId is the opened video. It is left out of related results and used for reply requests.
     * tabType is sent as the comment sort.
     */
    public int videoId, playVideoId, uploadUserId, tabType = 2;
    /**
     * The last comment page that loaded successfully; load-more requests the page after it.
     */
    private int commentPage = 1;
    /**
     * Extras from the last successful loadPlayInfo, which selectExtra searches.
     */
    private List<ExtraListEntry> extras;
    /**
     * At most one countdown runs: a new code cancels the old countdown, and onCleared cancels the
     * last one.
     */
    private CountDownTimer codeTimer;

    public ObservableField<Integer> statePosition = new ObservableField<>(0), playState = new ObservableField<>(0),
            playIndex = new ObservableField<>(0), progress = new ObservableField<>(0), currentEpisode = new ObservableField<>(0),
            pipMode = new ObservableField<>(0), playMode = new ObservableField<>(0);
    public ObservableField<Boolean> collected = new ObservableField<>(false), adVisible = new ObservableField<>(false),
            episodeListVisible = new ObservableField<>(false), collectionVisible = new ObservableField<>(false),
            playButtonVisibility = new ObservableField<>(false), playVerifyVisible = new ObservableField<>(false),
            verifyPassed = new ObservableField<>(false), verifyViewVisible = new ObservableField<>(false),
            verifyLayoutVisible = new ObservableField<>(false), stopRecorded = new ObservableField<>(false),
            showScrollAd = new ObservableField<>(false), finishOnExit = new ObservableField<>(false),
            keepPlaying = new ObservableField<>(false), interstitialShowing = new ObservableField<>(false);
    public ObservableField<Drawable> collectIcon = new ObservableField<>();
    public ObservableField<String> videoName = new ObservableField<>(""), videoInfo = new ObservableField<>(""),
            episodeCountText = new ObservableField<>(""), phone = new ObservableField<>(""), verifyCode = new ObservableField<>(""),
            uploadNickName = new ObservableField<>(""), uploadHeadUrl = new ObservableField<>("");
    public ObservableField<CommentReplyItemViewModel> selectedReply = new ObservableField<>();

    public ObservableList<ExtraItemViewModel> extraItems = new ObservableArrayList<>();
    public ItemBinding<ExtraItemViewModel> extraItemBinding = ItemBinding.of(12, R.layout.item_video_play_collection);
    public ObservableList<TvComicItemViewModel> tvItems = new ObservableArrayList<>();
    public ItemBinding<TvComicItemViewModel> tvItemBinding = ItemBinding.of(12, R.layout.item_video_play_tv_set_num);
    public ObservableList<VarietyItemViewModel> varietyItems = new ObservableArrayList<>();
    public ItemBinding<VarietyItemViewModel> varietyItemBinding = ItemBinding.of(12, R.layout.item_video_play_variety_set_num);
    public ObservableList<RecommendVideoItemViewModel> recommendItems = new ObservableArrayList<>();
    public ItemBinding<RecommendVideoItemViewModel> recommendItemBinding = ItemBinding.of(12, R.layout.item_guss_video);
    public ObservableList<SpecialItemViewModel> specialItems = new ObservableArrayList<>();
    public ItemBinding<SpecialItemViewModel> specialItemBinding = ItemBinding.of(12, R.layout.item_simplar_video_special);
    public ObservableList<VideoCommentItemViewModel> commentItems = new ObservableArrayList<>();
    public ItemBinding<VideoCommentItemViewModel> commentItemBinding = ItemBinding.of(12, R.layout.item_video_commit_list);

    public SingleLiveEvent<Void> playClick = new SingleLiveEvent<>(), backClick = new SingleLiveEvent<>(),
            downloadClick = new SingleLiveEvent<>(), finishLoadMoreEvent = new SingleLiveEvent<>(), reloadClick = new SingleLiveEvent<>(),
            countValue = new SingleLiveEvent<>(), skipClick = new SingleLiveEvent<>(), settingsClick = new SingleLiveEvent<>(),
            typePopupClick = new SingleLiveEvent<>(), collectClick = new SingleLiveEvent<>(), shareClick = new SingleLiveEvent<>(),
            collectionClick = new SingleLiveEvent<>(), firstTabClick = new SingleLiveEvent<>(), secondTabClick = new SingleLiveEvent<>(),
            dismissPopupEvent = new SingleLiveEvent<>(), detailRequest = new SingleLiveEvent<>(), commentClick = new SingleLiveEvent<>(),
            collectionRequest = new SingleLiveEvent<>(), adIndex = new SingleLiveEvent<>(), showPopupEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Integer> retryClick = new SingleLiveEvent<>(), episodeIndex = new SingleLiveEvent<>(),
            videoSelected = new SingleLiveEvent<>(), scrollTo = new SingleLiveEvent<>(), castDeviceChanged = new SingleLiveEvent<>(),
            speedChanged = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> castDialogVisible = new SingleLiveEvent<>(), dialogToggle = new SingleLiveEvent<>();
    /**
     * These are private so only this class raises them; the screen observes them through the three
     * accessors below.
     */
    private final SingleLiveEvent<Boolean> moreMenu = new SingleLiveEvent<>(), extraList = new SingleLiveEvent<>(),
            episodePopup = new SingleLiveEvent<>();
    public SingleLiveEvent<RecommandVideosEntity> videoEntity = new SingleLiveEvent<>(), recommendEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<View> ownCommentClickEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<CommentEvent> commentEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<ChildCommentEvent> replyClick = new SingleLiveEvent<>();
    public SingleLiveEvent<List<BarrageListEntry>> barrageList = new SingleLiveEvent<>();
    public SingleLiveEvent<String> startPlaybackEvent = new SingleLiveEvent<>(), openLinkEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<VideoShareDataEntry> shareData = new SingleLiveEvent<>();
    public SingleLiveEvent<TitleProgressEvent> titleChanged = new SingleLiveEvent<>(), collectionItem = new SingleLiveEvent<>();
    public SingleLiveEvent<VideoBeanEvent> collectionToggle = new SingleLiveEvent<>();
    public SingleLiveEvent<VideoUrlEvent> videoUrl = new SingleLiveEvent<>();

    public BindingCommand playCommand = new BindingCommand(() -> playClick.call());
    public BindingCommand moreCommand = new BindingCommand(() -> moreMenu.setValue(true));
    public BindingCommand extraCommand = new BindingCommand(() -> extraList.setValue(true));
    public BindingCommand episodeCommand = new BindingCommand(() -> episodePopup.setValue(true));
    public BindingCommand lineCommand = new BindingCommand(() -> collectionRequest.call());
    public BindingCommand downloadCommand = new BindingCommand(() -> typePopupClick.call());
    public BindingCommand collectCommand = new BindingCommand(() -> collectClick.call());
    public BindingCommand shareCommand = new BindingCommand(() -> shareClick.call());
    public BindingCommand firstTabCommand = new BindingCommand(() -> firstTabClick.call());
    public BindingCommand secondTabCommand = new BindingCommand(() -> secondTabClick.call());
    public BindingCommand commentCommand = new BindingCommand(() -> commentClick.call());
    public BindingCommand uploaderCommand = new BindingCommand(() -> countValue.call());
    public BindingCommand deleteReplyCommand = new BindingCommand(() -> deleteReply());
    public BindingCommand restartCommand = new BindingCommand(() -> castDialogVisible.setValue(true));
    public BindingCommand cancelRestartCommand = new BindingCommand(() -> castDialogVisible.setValue(false));
    public BindingCommand openFloatCommand = new BindingCommand(() -> dialogToggle.setValue(true));
    public BindingCommand closeFloatCommand = new BindingCommand(() -> dialogToggle.setValue(false));

    public VideoPlayDetailViewModel(@NonNull Application application, AppRepository model) {
        super(application, model);
    }

    public SingleLiveEvent<Boolean> moreMenuVisible() {
        return moreMenu;
    }

    public SingleLiveEvent<Boolean> extraListVisible() {
        return extraList;
    }

    public SingleLiveEvent<Boolean> episodePopupVisible() {
        return episodePopup;
    }

    /**
     * Every request here goes through this helper, so errors reach onError after HttpTransformers
     * has mapped them, and the subscription is disposed with the view model.
     */
    private <T> void request(Single<BaseResponse<T>> call, Consumer<BaseResponse<T>> onReply, Consumer<Throwable> onError) {
        addSubscribe(call.compose(HttpTransformers::applySchedulers).compose(HttpTransformers::handleException)
                .subscribe(onReply, onError));
    }

    /**
     * Builds a map from alternating keys and values, so params("vod_id", 5, "pn", 1) gives
     * {vod_id=5, pn=1}. No arguments give an empty map, an odd argument count throws
     * ArrayIndexOutOfBoundsException, and a non-String key throws ClassCastException.
     */
    private Map<String, Object> params(Object... kv) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    /**
     * Returns false for any other code, so the caller shows its own failure. For a check it opens
     * the verify panel, shows either the slide view or the phone layout, and emits the reply
     * message with code minus 4001 plus 1 (1 for slide, 2 for phone) tagged with type.
     */
    private boolean askVerify(BaseResponse<?> reply, SingleLiveEvent<TitleProgressEvent> event, int type) {
        if (reply.getCode() != VERIFY_SLIDE && reply.getCode() != VERIFY_PHONE) return false;
        playVerifyVisible.set(true);
        verifyViewVisible.set(reply.getCode() == VERIFY_SLIDE);
        verifyLayoutVisible.set(reply.getCode() == VERIFY_PHONE);
        event.setValue(new TitleProgressEvent(reply.getMessage(), reply.getCode() - VERIFY_SLIDE + 1, type));
        return true;
    }

    public void loadSysConf() {
        // The detail load starts whether the config request succeeds, fails or errors, so it does
        // not depend on the config. A good result is stored as JSON in preferences.
        request(model.getPublicSysConfAd(params("conf_key", "conf_key2")), reply -> {
            if (reply.isOk() && reply.getResult() != null) {
                AppPreferences.setPublicSysConf(new Gson().toJson(reply.getResult()));
            }
            loadPlayInfo(videoId, "", "", "", "", "", true);
        }, e -> loadPlayInfo(videoId, "", "", "", "", "", true));
    }

    public void loadPlayInfo(int id, String sessionId, String sig, String ncToken, String phone, String code, boolean autoPlay) {
        request(model.getHomeVideoDetailListNew(params("vod_id", id, "session_id", sessionId, "sig", sig, "nc_token", ncToken,
                "phone", phone, "code", code)), reply -> {
            // Success hides both verify panels, keeps the extras for selectExtra and fills the
            // header fields. It then emits videoEntity and reloadClick before loading comment page
            // one.
            if (reply.isOk() && reply.getResult() != null) {
                RecommandVideosEntity video = reply.getResult();
                playVerifyVisible.set(false);
                verifyLayoutVisible.set(false);
                extras = video.getExtra_list();
                videoName.set(video.getVod_name());
                uploadUserId = video.getUpload_user_id();
                uploadNickName.set(video.getUpload_nickname());
                uploadHeadUrl.set(video.getUpload_head_img());
                // videoInfo shows year, area and tag on one line and the blurb on the next.
                videoInfo.set(video.getVod_year() + " / " + video.getVod_area() + " / " + video.getVod_tag() + "\n" + video.getVod_blurb());
                videoEntity.setValue(video);
                reloadClick.call();
                loadDetail(true, id);
            } else if (!askVerify(reply, titleChanged, 0)) {
                ToastUtils.showShort(reply.getMessage());
            }
        }, e -> ToastUtils.showShort("网络不可用，请检查网络"));
    }

    public void uploadPlayRecord(String vodToken, String curTime, String sessionId, String sig, String ncToken, String phone,
                                 String code, int id, int collectionId, int type) {
        // The result comes back in collectionToggle with the caller's type, or null when the reply
        // fails or errors, so the screen can tell which request ended. A verify request is
        // reported through collectionItem instead.
        request(model.getHomeVideoCollection(params("vod_token", vodToken, "cur_time", curTime, "vod_id", id,
                "collection_id", collectionId, "session_id", sessionId, "sig", sig, "nc_token", ncToken, "phone", phone, "code", code)), reply -> {
            if (reply.isOk() && reply.getResult() != null) {
                playVerifyVisible.set(false);
                verifyLayoutVisible.set(false);
                collectionToggle.setValue(new VideoBeanEvent(reply.getResult(), type));
            } else if (!askVerify(reply, collectionItem, type)) {
                collectionToggle.setValue(new VideoBeanEvent(null, type));
            }
        }, e -> collectionToggle.setValue(new VideoBeanEvent(null, type)));
    }

    public void parseVideoUrl(Activity activity, VideoBean video, int line, int index) {
        // The address is the parser prefix chosen by index, followed by the episode's URL on the
        // chosen line.
        M3U8JsonEntry jx = video.getJx_json_instance().get(index);
        HttpUtils.get(jx.getUrl() + video.getOfficial_json().get(line).getUrl(), new HttpUtils.HttpCallback() {
            @Override
            public void onResponse(Response response) {
                VideoUrlEntry entry = null;
                try {
                    // An unsuccessful status, an unreadable body or JSON that fails to parse all
                    // yield null.
                    entry = response.isSuccessful() ? new Gson().fromJson(response.body().string(), VideoUrlEntry.class) : null;
                } catch (IOException | RuntimeException ignored) {
                }
                // An entry without a url counts as missing. postValue is used because LiveData
                // accepts it from any thread, and index lets the screen match the answer to its
                // request.
                videoUrl.postValue(new VideoUrlEvent(entry == null || entry.url == null ? null : entry, index));
            }

            @Override
            public void onFailure(IOException e) {
                videoUrl.postValue(new VideoUrlEvent(null, index));
            }
        });
    }

    public void reloadPlayer() {
        // Emits 2 when the network is available and 1 when it is not.
        castDeviceChanged.setValue(NetworkUtil.isNetworkAvailable(getApplication()) ? 2 : 1);
    }

    public void showVideoTags(int typePid, String tags, String area) {
        // Only the first comma-separated tag is sent, so "Action,Comedy" sends "Action", and a
        // null tag list sends an empty class.
        request(model.getGuessVideoList(params("type_pid", typePid, "class", tags == null ? "" : tags.split(",")[0], "area", area)), reply -> {
            // Any reply clears the list, even a failed one, while a transport error leaves it as
            // it was. The current video is left out of the results.
            recommendItems.clear();
            if (reply.isOk() && reply.getResult() != null) {
                for (RecommandVideosEntity video : reply.getResult()) {
                    if (video.getId() != videoId) recommendItems.add(new RecommendVideoItemViewModel(this, video));
                }
            }
        }, e -> {
        });
    }

    public void requestVideoData(int id) {
        request(model.getSimilarVideoList(params("vod_id", id)), reply -> {
            // As with related videos, any reply empties the list first and only an ok reply
            // refills it.
            specialItems.clear();
            if (reply.isOk() && reply.getResult() != null) {
                for (SpecialListEnntry special : reply.getResult()) specialItems.add(new SpecialItemViewModel(this, special));
            }
        }, e -> {
        });
    }

    /**
     * Marks the entry at index as selected and emits that same index through speedChanged.
     */
    public void showExtraList(List<ExtraListEntry> list, int index) {
        extraItems.clear();
        for (int i = 0; i < list.size(); i++) {
            ExtraItemViewModel item = new ExtraItemViewModel(this, list.get(i), i);
            item.selected.set(i == index);
            extraItems.add(item);
        }
        speedChanged.setValue(index);
    }

    public void selectExtra(int position) {
        // Selection follows each extra's own position field, not its index in the list.
        for (ExtraItemViewModel item : extraItems) item.selected.set(item.extra.getPosition() == position);
        // Requests details for every stored extra at that position and emits each result through
        // recommendEvent. extras must already be set by a successful loadPlayInfo.
        for (ExtraListEntry extra : extras) {
            if (extra.getPosition() != position) continue;
            request(model.getHomeVideoDetailListNew(params("vod_id", extra.getId())), reply -> {
                if (reply.isOk() && reply.getResult() != null) recommendEvent.setValue(reply.getResult());
            }, e -> ToastUtils.showShort("网络不可用，请检查网络"));
        }
    }

    /**
     * Only the entry at index is checked; an index outside the list leaves none checked.
     */
    public void showEpisodes(List<VideoBean> list, int index) {
        tvItems.clear();
        for (int i = 0; i < list.size(); i++) {
            TvComicItemViewModel item = new TvComicItemViewModel(this, list.get(i), i);
            item.checked.set(i == index);
            tvItems.add(item);
        }
    }

    public void showTvEpisodes(List<VideoBean> list, int index, String cover) {
        varietyItems.clear();
        for (int i = 0; i < list.size(); i++) {
            VarietyItemViewModel item = new VarietyItemViewModel(this, list.get(i), i, cover);
            item.checked.set(i == index);
            varietyItems.add(item);
        }
    }

    /**
     * Both episode lists report a tap the same way, through videoSelected.
     */
    public void playEpisode(int position) {
        videoSelected.setValue(position);
    }

    public void selectVariety(int position) {
        videoSelected.setValue(position);
    }

    /**
     * typePid 3 updates the variety list and any other value updates the episode list; scrollTo is
     * emitted in both cases.
     */
    public void updateEpisode(int typePid, int index) {
        if (typePid == 3) {
            for (int i = 0; i < varietyItems.size(); i++) varietyItems.get(i).checked.set(i == index);
        } else {
            for (int i = 0; i < tvItems.size(); i++) tvItems.get(i).checked.set(i == index);
        }
        scrollTo.setValue(index);
    }

    /**
     * These forward the tapped id as an event, and the screen decides what to load.
     */
    public void playVideo(int id) {
        retryClick.setValue(id);
    }

    public void openSpecial(SpecialListEnntry special) {
        episodeIndex.setValue(special.getId());
    }

    public void loadEpisodeInfo(int id, int collection) {
        // Uses the same endpoint as shareVideo but without the share fields, and it writes nothing
        // locally.
        request(model.getVideoShare(params("vod_id", id, "collection_id", collection)), reply -> {
            if (reply.isOk() && reply.getResult() != null) shareData.setValue(reply.getResult());
        }, e -> {
        });
    }

    public void shareVideo(int type, String appName, String packageName, int id, int collection, String title, String url) {
        request(model.getVideoShare(params("vod_id", id, "collection_id", collection, "type", type, "app_name", appName,
                "package_name", packageName)), reply -> {
            // Only an ok reply is recorded in the local share table before its data is emitted.
            if (reply.isOk()) {
                VideoShareDao.getInstance().insert(id);
                shareData.setValue(reply.getResult());
            }
        }, e -> ToastUtils.showShort("分享失败"));
    }

    public void refreshVideoState(boolean show, int id) {
        // The collect state comes from the local collection table, not the server, and the icon
        // follows that state.
        collected.set(VideoCollectionDao.getInstance().isExist(id));
        collectIcon.set(ContextCompat.getDrawable(getApplication(), collected.get()
                ? R.drawable.ic_video_collection_select : R.drawable.ic_video_collection));
    }

    public void addCollection(int id, int typePid, int typeId) {
        request(model.requestHomeVideoDetailCollection(params("vod_id", id, "type_pid", typePid, "type_id", typeId)), reply -> {
            // The local table gains the video only on an ok reply, and the collect state is read
            // again after every outcome.
            if (reply.isOk()) {
                VideoCollectionDao.getInstance().insert(id);
                ToastUtils.showShort("收藏成功");
            } else {
                ToastUtils.showShort(reply.getMessage());
            }
            refreshVideoState(true, id);
        }, e -> refreshVideoState(true, id));
    }

    public void loadBarrageHistory(int id, int collection) {
        request(model.requestHomeVideoDetailBarrageList(params("vod_id", id, "collection_id", collection)), reply -> {
            if (reply.isOk() && reply.getResult() != null) barrageList.setValue(reply.getResult());
        }, e -> {
        });
    }

    public void sendBarrage(int id, int collection, String content, long position) {
        // The playback position arrives in milliseconds and is sent in whole seconds, so 65400
        // becomes 65.
        request(model.requestHomeVideoDetailAddBarrage(params("vod_id", id, "collection_id", collection, "content", content,
                "send_time", position / 1000)), reply -> {
            if (reply.isOk()) {
                // On success the sent text is emitted through startPlaybackEvent.
                startPlaybackEvent.setValue(content);
            } else {
                ToastUtils.showShort(reply.getMessage());
            }
        }, e -> ToastUtils.showShort("发送失败"));
    }

    public void loadDetail(boolean refresh, int id) {
        // Load-more asks for the page after commentPage, so 3 when page 2 is loaded. commentPage
        // moves only after an ok reply, so a page that failed is requested again next time.
        int page = refresh ? 1 : commentPage + 1;
        request(model.requestHomeVideoDetailCommentList(params("vod_id", id, "pn", page, "psize", PAGE_SIZE, "sort", tabType)), reply -> {
            // The load-more spinner stops on every reply and on errors, before the reply is
            // checked.
            finishLoadMoreEvent.call();
            if (!reply.isOk() || reply.getResult() == null) return;
            commentPage = page;
            if (refresh) commentItems.clear();
            List<CommentListVideoEntry> list = reply.getResult().getList();
            for (CommentListVideoEntry entry : list) {
                // Each comment is given its index in the list at the moment it is added.
                commentItems.add(new VideoCommentItemViewModel(this, entry, commentItems.size()));
            }
            // A page with fewer than PAGE_SIZE entries, such as 7, fires adIndex.
            if (list.size() < PAGE_SIZE) adIndex.call();
        }, e -> finishLoadMoreEvent.call());
    }

    public void updateReply(int id, String text) {
        // Any reply update reloads the comment list from page one.
        loadDetail(true, id);
    }

    public void submitComment(int id, String text, int pid, CommentEvent event) {
        request(model.requestHomeVideoDetailAddComment(params("vod_id", id, "content", text, "pid", pid)), reply -> {
            if (reply.isOk()) {
                ToastUtils.showShort("评论成功");
                // Success emits detailRequest for the screen to act on.
                detailRequest.call();
            } else {
                ToastUtils.showShort(reply.getMessage());
            }
        }, e -> ToastUtils.showShort("评论失败"));
    }

    public void loadMoreReplies(int discussId, int lastId, ObservableList<CommentReplyItemViewModel> replies,
                                VideoPlayDetailViewModel viewModel, int replyCount, int position) {
        // Fetches up to 100 replies after the last shown reply id, for the video in videoId, and
        // appends them to the given list with the row position passed along.
        request(model.requestHomeVideoDetailCommentList(params("vod_id", videoId, "pid", discussId, "last_id", lastId, "psize", 100)), reply -> {
            if (!reply.isOk() || reply.getResult() == null) return;
            for (CommentListVideoEntry entry : reply.getResult().getList()) {
                replies.add(new CommentReplyItemViewModel(viewModel, entry, replies.size(), position));
            }
        }, e -> {
        });
    }

    private void deleteReply() {
        CommentReplyItemViewModel reply = selectedReply.get();
        // The popup is closed before the null check, so it closes even when no reply was selected.
        dismissPopupEvent.call();
        if (reply == null) return;
        request(model.requestHomeVideoDetailDelComment(params("id", reply.replyEntry.getId())), r -> {
            if (r.isOk()) {
                detailRequest.call();
            } else {
                ToastUtils.showShort(r.getMessage());
            }
        }, e -> ToastUtils.showShort("删除失败"));
    }

    public void likeVideo(VideoCommentItemViewModel comment, int type) {
        request(model.requestHomeVideoDetailReportComment(params("discuss_id", comment.entry.getId(), "type", type)),
                reply -> ToastUtils.showShort(reply.getMessage()), e -> ToastUtils.showShort("操作失败"));
    }

    public void cancelLike(VideoCommentItemViewModel comment) {
        // Cancelling sends the same report request with type 2.
        likeVideo(comment, 2);
    }

    public void reportPlayError(int type, String line, String message, int id, int collection, String position, String playbackInfo) {
        // This report is sent without waiting on the outcome; its reply and errors are ignored.
        request(model.requestHomeVideoDetailAddPlayError(params("type", type, "line", line, "message", message, "vod_id", id,
                "collection", collection, "position", position, "info", playbackInfo)), reply -> {
        }, e -> {
        });
    }

    public void saveCastProgress(int id, int collection) {
        // Likewise sent without handling the reply or errors.
        request(model.getAdStatisLeLink(params("vod_id", id, "collection", collection)), reply -> {
        }, e -> {
        });
    }

    public void reportPlayRecord(int id, int collection, int playTime, int stayTime, int duration) {
        // Likewise sent without handling the reply or errors.
        request(model.requestHomeVideoDetailStayTime(params("vod_id", id, "collection", collection, "time", playTime,
                "stay_time", stayTime, "duration", duration)), reply -> {
        }, e -> {
        });
    }

    public void requestToken() {
        // On success the returned token and user id are stored in preferences.
        request(model.getInitUserDevice(params()), reply -> {
            if (reply.isOk() && reply.getResult() != null) {
                UserDeviceEntity.UserInfo user = reply.getResult().getUser_info();
                AppPreferences.setUserToken(user.getToken());
                AppPreferences.setUserId(user.getUser_id());
            }
        }, e -> ToastUtils.showShort("网络不可用，请检查网络"));
    }

    public void sendVerifyCode(Activity activity, String phoneNumber, TextView codeView) {
        request(model.getHomeVideoVerifyMessage(params("phone", phoneNumber)), reply -> {
            // The server's message is shown for every reply.
            ToastUtils.showShort(reply.getMessage());
            // On a failed reply or an error the code button is enabled again at once. On success
            // it stays as the caller left it until the countdown ends.
            if (!reply.isOk()) {
                codeView.setEnabled(true);
                return;
            }
            if (codeTimer != null) codeTimer.cancel();
            // Counts down 60 seconds in one-second ticks showing the seconds left, so 59000 ms
            // shows "59s". At the end it restores the label and enables the button.
            codeTimer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long left) {
                    codeView.setText(left / 1000 + "s");
                }

                @Override
                public void onFinish() {
                    codeView.setText("获取验证码");
                    codeView.setEnabled(true);
                }
            }.start();
        }, e -> codeView.setEnabled(true));
    }

    public void startDownload(String url, RecommandVideosEntity video, int index, VideoBean episode) {
        // The stream id is the episode id as text, and the display title joins the video name and
        // the episode title.
        VideoDownloadEntity entity = new VideoDownloadEntity(String.valueOf(episode.getId()), video.getId(), episode.getCollection(),
                index, video.getVod_name(), video.getVod_name() + " " + episode.getTitle(), video.getVod_pic(),
                episode.getVod_token(), episode.getCur_time());
        // The history row is written before the download request, so it exists even if that
        // request fails.
        VideoDownloadDao.getInstance().insertHistory(entity);
        try {
            // Asks a loopback service on AppApplication.port to start the download, passing the
            // stream id as resource and the play URL encoded as UTF-8.
            HttpUtils.get("http://127.0.0.1:" + AppApplication.port + "/download_control?resource=" + entity.getStreamid()
                    + "&type=1&url=" + URLEncoder.encode(url, "UTF-8"), new HttpUtils.HttpCallback() {
                @Override
                public void onResponse(Response response) {
                }

                @Override
                public void onFailure(IOException e) {
                    // Only a transport failure is reported; any HTTP answer is accepted.
                    ToastUtils.showShort("下载失败，请重新下载");
                }
            });
        } catch (IOException ignored) {
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Cancelling stops the countdown from writing to the code view after the view model is
        // cleared.
        if (codeTimer != null) codeTimer.cancel();
    }
}
