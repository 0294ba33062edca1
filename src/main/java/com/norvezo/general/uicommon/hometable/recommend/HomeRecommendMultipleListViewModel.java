/*
 * Drives the recommend home list: it loads module entries for one channel, turns each into a row
 * view model, then appends paged guess-like video rows below them. loadFromCache shows cached
 * entries first. loadVideos then fetches fresh entries, clears the list, rebuilds it through
 * buildItems and writes the result back to the cache. buildItems with isCache false starts
 * loadGuessLike, so guess-like rows are appended after the module rows and the title row. Row view
 * models call back into this class through onChangeVideo, loadChangedVideos and videoClickEvent.
 * The view reacts to the SingleLiveEvent fields and the two loading flags.
 */
package com.norvezo.general.uicommon.hometable.recommend;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.ddgu.mcooing.dky.R;
import com.norvezo.general.data.AppRepository;
import com.norvezo.general.entity.BlockListEntry;
import com.norvezo.general.entity.HomeMultipleEntry;
import com.norvezo.general.entity.RecommandVideosEntity;
import com.norvezo.general.httpexception.HttpTransformers;
import com.norvezo.general.util.CacheUtils;
import com.norvezo.general.util.ClickUtils;
import com.norvezo.general.util.RetryWithDelay;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.base.MultiItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.NetworkUtil;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class HomeRecommendMultipleListViewModel extends BaseViewModel<AppRepository> {

    /**
     * Sent as channel_id by loadVideos and set through setChannelId; until that is called, 0 is
     * sent.
     */
    public int channelId = 0;
    /**
     * Next guess-like page to request. loadGuessLike(true) resets it to 1, and it is advanced only
     * after an ok response.
     */
    private int page = 1;
    /**
     * Row count right after buildItems adds the module and title rows, before any guess-like rows
     * arrive. Three matched entries give 4: three modules plus the title.
     */
    public int itemCount = 0;

    /**
     * Starts true, so the loading view shows until cache or network data arrives. Each outcome of
     * loadVideos sets this flag and showEmpty together.
     */
    public ObservableField<Boolean> showLoading = new ObservableField<>(true);
    public ObservableField<Boolean> showEmpty = new ObservableField<>(false);

    public SingleLiveEvent<Void> refreshEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> noMoreEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> loadFinishEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<RecommandVideosEntity> videoClickEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> changeEvent = new SingleLiveEvent<>();

    /**
     * Filled by loadFromCache. On a failed load, loadVideos' onError checks it to decide whether
     * cached rows can stand in for the failed load.
     */
    private List<HomeMultipleEntry> cachedEntries = new ArrayList<>();

    public ObservableList<MultiItemViewModel> items = new ObservableArrayList<>();
    /**
     * Picks a layout by matching the string form of the item's type against the type strings the
     * row view models are built with. A type that matches none sets no layout, and every matched
     * row binds to variable 12.
     */
    public ItemBinding<MultiItemViewModel> itemBinding = ItemBinding.of((itemBinding, position, item) -> {
        String typeValue = String.valueOf(item.getItemType());
        if (typeValue.equals("TYPE_HOME_VIDEO_SLIDE")) {
            itemBinding.set(12, R.layout.item_home_recommend_multiple_slide);
        } else if (typeValue.equals("TYPE_HOME_VIDEO_HOT")) {
            itemBinding.set(12, R.layout.item_home_recommend_multiple_hot);
        } else if (typeValue.equals("TYPE_HOME_VIDEO_NEW")) {
            itemBinding.set(12, R.layout.item_home_recommend_multiple_new);
        } else if (typeValue.equals("TYPE_HOME_VIDEO_CATEGORY")) {
            itemBinding.set(12, R.layout.item_home_recommend_multiple_category);
        } else if (typeValue.equals("TYPE_HOME_VIDEO_MULTIPLE")) {
            itemBinding.set(12, R.layout.item_home_recommend_multiple_multiple);
        } else if (typeValue.equals("TYPE_HOME_VIDEO_GUSSLIKE")) {
            itemBinding.set(12, R.layout.item_home_recommend_multiple_gusslike);
        } else if (typeValue.equals("TYPE_HOME_VIDEO_GUSSLIKE_TITLE")) {
            itemBinding.set(12, R.layout.item_home_recommend_multiple_gusslike_title);
        } else if (typeValue.equals("TYPE_HOME_VIDEO_GUSSLIKE_HORIZATION")) {
            itemBinding.set(12, R.layout.item_home_recommend_multiple_gusslike_horization);
        }
    });

    public HomeRecommendMultipleListViewModel(@NonNull Application application, AppRepository repository) {
        super(application, repository);
    }

    /**
     * Bound from the view; each invocation runs refresh().
     */
    public BindingCommand refreshCommand = new BindingCommand<>(() -> refresh());

    private void refresh() {
        // Without network nothing is cleared, so rows already shown remain after the
        // network-unavailable toast.
        if (!NetworkUtil.isNetworkAvailable(getApplication())) {
            ToastUtils.showShort("网络不可用，请检查网络");
            return;
        }

        // A refresh goes ahead only when ClickUtils.isFastClick() returns false; otherwise the
        // call does nothing.
        if (!ClickUtils.isFastClick()) {
            showEmpty.set(false);
            showLoading.set(true);
            // The list is emptied before the request, so only the loading view is visible while it
            // runs.
            items.clear();
            loadVideos(true, true);
        }

    }

    /**
     * Called by HorizationItemViewModel's change button; the view observes changeEvent and handles
     * it.
     */
    public void onChangeVideo() {
        changeEvent.call();
    }

    /**
     * Replaces one block's cards with new videos of topicId. It asks for six and tells the server
     * to leave out notVodIds. Each new card keeps the position the caller passes in.
     */
    public void loadChangedVideos(RecommendVideoBlockViewModel videoBlock, int topicId, ObservableList<RecommendVideoCardViewModel> items, String notVodIds, int position) {
        Map<String, Object> values = new HashMap<>();
        values.put("topic_id" ,topicId);
        values.put("psize", 6);
        values.put("not_vod_ids", notVodIds);
        (model).requestHomeModuleChangeVideoList(values)
                .compose(HttpTransformers::applySchedulers)
                .compose(HttpTransformers::handleException)
                .subscribe(new SingleObserver<BaseResponse<List<RecommandVideosEntity>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscribe(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<RecommandVideosEntity>> response) {
                        // The new ids are appended to videoBlock.videoIds after a comma, with no trailing
                        // comma. For example, "1,2" and ids 5, 9 and 12 give "1,2,5,9,12".
                        if (response.isOk() && response.getResult() != null && response.getResult().size() > 0) {
                            // Old cards are cleared only once a non-empty ok result arrives, so an
                            // empty, non-ok or failed reply leaves the block as it was.
                            items.clear();
                            videoBlock.videoIds += ",";
                            for (int i = 0; i < response.getResult().size(); i++) {
                                if (i == response.getResult().size() - 1) {
                                    videoBlock.videoIds += response.getResult().get(i).getId();
                                } else {
                                    videoBlock.videoIds += response.getResult().get(i).getId() + ",";
                                }
                                items.add(new RecommendVideoCardViewModel(HomeRecommendMultipleListViewModel.this, response.getResult().get(i), position));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }


    /**
     * Wraps each entry according to its type code: 1 with a non-empty block list becomes a
     * carousel, 6 hot, 7 latest, 8 the big-picture module and 11 the horizontal strip. Other
     * codes, and type 1 with no blocks, are dropped. All rows go into items in one addAll, and
     * fresh data (isCache false) then triggers the first guess-like page.
     */
    public void buildItems(List<HomeMultipleEntry> entries, boolean isCache) {
        List<MultiItemViewModel> models = new ArrayList<>();
        for (int i = 0; i < entries.size(); i++) {
            if (entries.get(i).getType() == 1 && entries.get(i).getBlock_list() != null && entries.get(i).getBlock_list().size() > 0) {//轮播
                List<BlockListEntry> list = entries.get(i).getBlock_list();
                models.add(new RecommendVideoSelectViewModel(HomeRecommendMultipleListViewModel.this, list, entries.get(i).getModule_id(), isCache, "TYPE_HOME_VIDEO_SLIDE"));
            } else if (entries.get(i).getType() == 6) {//热门
                models.add(new HotItemViewModel(HomeRecommendMultipleListViewModel.this, entries.get(i), "TYPE_HOME_VIDEO_HOT"));
            } else if (entries.get(i).getType() == 7) {//最新更新
                models.add(new RecommendVideoBlockViewModel(HomeRecommendMultipleListViewModel.this, entries.get(i), "TYPE_HOME_VIDEO_NEW"));
            } else if (entries.get(i).getType() == 8) {
                models.add(new MultipleItemViewModel(HomeRecommendMultipleListViewModel.this, entries.get(i), "TYPE_HOME_VIDEO_MULTIPLE"));
            } else if (entries.get(i).getType() == 11) {//横滑
                models.add(new HorizationItemViewModel(HomeRecommendMultipleListViewModel.this, entries.get(i), "TYPE_HOME_VIDEO_GUSSLIKE_HORIZATION"));
            }
        }

        // Added even when no entry matched, so every call adds at least this title row.
        models.add(new RecommendTitleViewModel(HomeRecommendMultipleListViewModel.this, "TYPE_HOME_VIDEO_GUSSLIKE_TITLE"));

        items.addAll(models);
        itemCount = items.size();
        // Cached builds skip guess-like loading; the network build that loadFromCache starts next
        // fetches them.
        if (!isCache) {
            loadGuessLike(true);
        }
    }

    /**
     * Appends one page of guess-like rows at the end of items; isRefresh restarts from page 1.
     * loadFinishEvent fires on the ok, non-ok and error paths, so the view can end its load-more
     * state in each case.
     */
    public void loadGuessLike(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        }

        Map<String, Object> values = new HashMap<>();
        values.put("pn", page);
        model.requestHomRecommendeMultipleGussLikeList(values)
                .retryWhen(new RetryWithDelay())
                .compose(HttpTransformers::applySchedulers)
                .compose(HttpTransformers::handleException)
                .subscribe(new SingleObserver<BaseResponse<List<RecommandVideosEntity>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscribe(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<RecommandVideosEntity>> response) {
                        if (response.isOk()) {
                            // page advances even when the page comes back empty. For example,
                            // after a refresh page 1 returns rows and page becomes 2. The next
                            // call asks for 2, gets nothing and sets page to 3, which is above 2,
                            // so noMoreEvent fires. An empty first page leaves page at 2 and fires
                            // nothing.
                            page++;
                            if (response.getResult() != null && response.getResult().size() > 0) {
                                for (int i = 0; i < response.getResult().size(); i++) {
                                    RecommendFullVideoViewModel recommendFullVideoViewModel = new RecommendFullVideoViewModel(HomeRecommendMultipleListViewModel.this, response.getResult().get(i), "TYPE_HOME_VIDEO_GUSSLIKE");
                                    items.add(recommendFullVideoViewModel);
                                }
                            } else {
                                if (page > 2) {
                                    noMoreEvent.call();
                                }
                            }
                            loadFinishEvent.call();
                        } else {
                            loadFinishEvent.call();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadFinishEvent.call();
                    }
                });
    }


    /**
     * Shows cached entries at once when there are any, without guess-like rows, and then requests
     * fresh data in every case. If the cache is empty, the loading view stays until the request
     * ends.
     */
    public void loadFromCache() {
        cachedEntries = CacheUtils.getList("CACHE_RECOMMEND_LIST", HomeMultipleEntry.class);
        if (cachedEntries != null && cachedEntries.size() > 0) {
            showLoading.set(false);
            buildItems(cachedEntries, true);
        }
        loadVideos(true, true);
    }

    /**
     * Requests up to 100 module entries of the channel, always page 1. isRefresh clears items
     * first, and checkError allows the empty view on failure. Both calls in this file pass true
     * for each.
     */
    public void loadVideos(boolean isRefresh, boolean checkError) {

        Map<String, Object> values = new HashMap<>();
        values.put("channel_id", channelId);
        values.put("psize", 100);
        values.put("pn", 1);

        // cgi is sent only when ClickUtils.getChannelType() returns 8.
        if (ClickUtils.getChannelType() == 8) {
            values.put("cgi", ClickUtils.getCgl());
        }

        model.requestHomRecommendeMultipleVideoList(values)
                .retryWhen(new RetryWithDelay())
                .compose(HttpTransformers::applySchedulers)
                .compose(HttpTransformers::handleException)
                .subscribe(new SingleObserver<BaseResponse<List<HomeMultipleEntry>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscribe(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<HomeMultipleEntry>> response) {
                        // A non-ok reply or an empty list ends loading with the empty view shown,
                        // and any cached rows stay in items.
                        if (response.isOk() && response.getResult().size() > 0) {
                            if (isRefresh) {
                                // Clearing here drops cached rows and any guess-like rows before
                                // rebuilding from the fresh result.
                                items.clear();
                                refreshEvent.call();
                            }
                            showLoading.set(false);
                            showEmpty.set(false);
                            buildItems(response.getResult(), false);
                            // Stored under the key that loadFromCache reads, so the next start can
                            // show this result before the network replies.
                            CacheUtils.putList("CACHE_RECOMMEND_LIST", response.getResult());
                        } else {
                            showLoading.set(false);
                            showEmpty.set(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!NetworkUtil.isNetworkAvailable(BaseApplication.getInstance())) {
                            ToastUtils.showShort("网络不可用，请检查网络");
                        }

                        // Fired on every failure, so the view can end its refresh state whatever
                        // the empty-view check decides.
                        refreshEvent.call();
                        // If cached rows were shown, they stay and no empty view appears. The
                        // empty view needs checkError and either no cache or no rows left.
                        if (cachedEntries == null || cachedEntries.size() == 0 || items.isEmpty()) {
                            if (checkError) {
                                showLoading.set(false);
                                showEmpty.set(true);
                            }

                        }
                    }
                });
    }


    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

}
