/*
 * Loads every module of one channel in a single request. Each module that has blocks becomes a row
 * view model tagged with a type string, and the item binding picks the row layout from that tag.
 * Pull-to-refresh and refreshCommand repeat the same load, and module rows call loadVideos to swap
 * a module's videos. channelId must be set before loadModules runs, as the fragment does in
 * initData.
 */
package com.norvezo.general.uicommon.hometable;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.ddgu.mcooing.dky.R;
import com.norvezo.general.data.AppRepository;
import com.norvezo.general.entity.HomeMultipleEntry;
import com.norvezo.general.entity.RecommandVideosEntity;
import com.norvezo.general.httpexception.HttpTransformers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.base.MultiItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * 频道页: the channel's modules from /api/channel/get_info, one row per module type (1 轮播, 6 热门,
 * 7 最新更新, 11 横滑).
 */
public class HomeContentMultipleListViewModel extends BaseViewModel<AppRepository> {
    /**
     * Sent as channel_id, and read again by the fragment when it reports a tap.
     */
    public int channelId;
    public ObservableField<Boolean> showLoading = new ObservableField<>(true);
    public ObservableField<Boolean> showEmpty = new ObservableField<>(false);
    public SingleLiveEvent<Void> refreshEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<RecommandVideosEntity> openVideoEvent = new SingleLiveEvent<>();

    public ObservableList<MultiItemViewModel> items = new ObservableArrayList<>();
    /**
     * The row's item type is compared as a string with the tags that buildItems assigns, one
     * layout per tag.
     */
    public ItemBinding<MultiItemViewModel> itemBinding = ItemBinding.of((itemBinding, position, item) -> {
        String type = String.valueOf(item.getItemType());
        if (type.equals("TYPE_HOME_VIDEO_SLIDE")) {
            itemBinding.set(12, R.layout.item_home_content_multiple_slide);
        } else if (type.equals("TYPE_HOME_VIDEO_HOT")) {
            itemBinding.set(12, R.layout.item_home_content_multiple_hot);
        } else if (type.equals("TYPE_HOME_VIDEO_NEW")) {
            itemBinding.set(12, R.layout.item_home_content_multiple_new);
        } else if (type.equals("TYPE_HOME_VIDEO_CATEGORY")) {
            itemBinding.set(12, R.layout.item_home_content_multiple_category);
        }
    });

    public BindingCommand refreshCommand = new BindingCommand(() -> loadModules());

    public HomeContentMultipleListViewModel(@NonNull Application application, AppRepository repository) {
        super(application, repository);
    }

    public void loadModules() {
        Map<String, Object> values = new HashMap<>();
        values.put("channel_id", channelId);
        // One page of up to 100 modules; nothing here fetches further pages.
        values.put("psize", 100);
        values.put("pn", 1);
        addSubscribe(model.requestHomRecommendeMultipleVideoList(values)
                .compose(HttpTransformers::applySchedulers)
                .compose(HttpTransformers::handleException)
                .subscribe(response -> {
                    // An empty or failed reply leaves the previous rows in place, so a failed
                    // pull-to-refresh keeps what was shown.
                    if (response.isOk() && response.getResult() != null && response.getResult().size() > 0) {
                        items.clear();
                        buildItems(response.getResult());
                    }
                    // onLoaded runs after a reply and after an error alike, so the refresh spinner
                    // stops in both cases.
                    onLoaded();
                }, throwable -> onLoaded()));
    }

    /**
     * Ends the refresh, hides the loading view and shows the empty view only when there are no
     * rows.
     */
    private void onLoaded() {
        refreshEvent.call();
        showLoading.set(false);
        showEmpty.set(items.isEmpty());
    }

    private void buildItems(List<HomeMultipleEntry> entries) {
        for (HomeMultipleEntry entry : entries) {
            // Modules without blocks are skipped, and so are types other than 1, 6, 7 and 11, so
            // there can be fewer rows than modules.
            if (entry.getBlock_list() == null || entry.getBlock_list().size() == 0) {
                continue;
            }
            if (entry.getType() == 1) {
                items.add(new HomeVideoEventViewModel(this, entry.getBlock_list(), entry.getModule_id(), false, "TYPE_HOME_VIDEO_SLIDE"));
            } else if (entry.getType() == 6) {
                items.add(new HomeHotVideoListViewModel(this, entry, "TYPE_HOME_VIDEO_HOT"));
            } else if (entry.getType() == 7) {
                items.add(new HomeVideoModuleViewModel(this, entry, "TYPE_HOME_VIDEO_NEW"));
            } else if (entry.getType() == 11) {
                items.add(new HomeCategoryListViewModel(this, entry, "TYPE_HOME_VIDEO_CATEGORY"));
            }
        }
    }

    /**
     * 换一换: six other videos of the module's topic replace the shown ones.
     */
    public void loadVideos(HomeVideoModuleViewModel module, int topicId, ObservableList<HomeVideoNewItem> list, String notVodIds, int moduleId) {
        // notVodIds keeps the given videos out of the new batch. The shown list is replaced only
        // when the reply has videos; otherwise, or on an error, it stays as it was.
        Map<String, Object> values = new HashMap<>();
        values.put("topic_id", topicId);
        values.put("psize", 6);
        values.put("not_vod_ids", notVodIds);
        addSubscribe(model.requestHomeModuleChangeVideoList(values)
                .compose(HttpTransformers::applySchedulers)
                .compose(HttpTransformers::handleException)
                .subscribe(response -> {
                    if (response.isOk() && response.getResult() != null && response.getResult().size() > 0) {
                        list.clear();
                        for (RecommandVideosEntity video : response.getResult()) {
                            // Appends each new id to the module's comma-separated videoIds. For
                            // example "4,9" plus 12 becomes "4,9,12", and an empty string plus 12
                            // becomes "12", so the string grows with every swap.
                            module.videoIds += (module.videoIds.isEmpty() ? "" : ",") + video.getId();
                            list.add(new HomeVideoNewItem(this, video, moduleId));
                        }
                    }
                }, throwable -> {}));
    }
}
