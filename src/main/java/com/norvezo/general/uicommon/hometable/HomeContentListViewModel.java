/*
 * Loads one home tab's data from AppRepository: a slide list for the banner and paged video items
 * for the list, both filtered by the videoType the fragment sets. Paging state lives in curPage
 * and items. Each video response updates isLoading and loadFailed and fires single-shot events,
 * which the fragment observes to end its refresh and load-more animations and to mark the end of
 * data. Other events show slides or open a video. Subscriptions go through addSubscribe, tying
 * their lifetime to the base view model.
 */
package com.norvezo.general.uicommon.hometable;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.ddgu.mcooing.dky.R;
import com.norvezo.general.data.AppRepository;
import com.norvezo.general.entity.HomeVideoPageEntry;
import com.norvezo.general.entity.RecommandVideosEntity;
import com.norvezo.general.httpexception.HttpTransformers;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class HomeContentListViewModel extends BaseViewModel<AppRepository> {
    /**
     * Sent as the videoType parameter of both requests; set from the fragment's arguments through
     * setVideoType.
     */
    private int videoType = 0;
    /**
     * Next page to request: reset to 1 on refresh, otherwise taken from the server's page number
     * plus one.
     */
    private int curPage = 1;
    private int pageSize = 20;

    /**
     * Starts true and turns false after the first video response, whether it succeeds or fails.
     */
    public ObservableField<Boolean> isLoading = new ObservableField<>(true);
    public ObservableField<Boolean> loadFailed = new ObservableField<>(false);

    public SingleLiveEvent<List<RecommandVideosEntity>> videosEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> refreshDoneEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> noMoreDataEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> loadMoreDoneEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<RecommandVideosEntity> openVideoEvent = new SingleLiveEvent<>();

    public ObservableList<HomeVideoSelectItem> items = new ObservableArrayList<>();
    /**
     * Every row uses the same layout, so the item view type does not vary between rows.
     */
    public ItemBinding<HomeVideoSelectItem> itemBinding = ItemBinding.of((itemBinding, position, item) -> itemBinding.set(12, R.layout.item_home_content_list));

    public HomeContentListViewModel(@NonNull Application application, AppRepository model) {
        super(application, model);

    }

    public BindingCommand<HomeVideoSelectItem> onItemClickCommand = new BindingCommand<>(item -> {
        onItemClick(item);
    });

    public BindingCommand onRefreshCommand = new BindingCommand<>(() -> {
        refreshAll();
    });

    /**
     * A null or empty result fires nothing, so the banner keeps whatever it showed before.
     */
    private void handleSlides(BaseResponse baseResponse) throws Exception {
        if(baseResponse.getResult() != null && ((List<RecommandVideosEntity>)baseResponse.getResult()).size() > 0) {
            videosEvent.setValue(((List<RecommandVideosEntity>) baseResponse.getResult()));
        }
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    private void onItemClick(HomeVideoSelectItem item) {
        if(item == null) return;
        // postValue, unlike setValue, may be called off the main thread; the observer still
        // receives the value on the main thread.
        openVideoEvent.postValue(item.video);
    }

    private void refreshAll() {
        loadSlides();
        loadVideos(true);
    }

    /**
     * refresh=true restarts at page 1 and clears the list at once, before the request returns;
     * refresh=false appends the page held in curPage to the existing items.
     */
    public void loadVideos(boolean refresh) {
        if(refresh) {
            curPage = 1;
            items.clear();
        }

        Map<String, Object> params = new HashMap<>();
        params.put("videoType", videoType);
        params.put("curPage", curPage);
        params.put("pageSize", pageSize);

        model.getHomeVideoList(params)
                .compose(HttpTransformers::handleException)
                .compose(HttpTransformers::applySchedulers)
                .subscribe(new SingleObserver<BaseResponse<HomeVideoPageEntry>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscribe(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<HomeVideoPageEntry> response) {
                        // When the response is not ok, the refresh and load-more states finish
                        // and loadFailed is set.
                        if(response.isOk()) {
                            if(refresh) {
                                refreshDoneEvent.call();
                            }
                            isLoading.set(false);
                            loadFailed.set(false);
                            // Paging follows the page the server reports rather than a local
                            // counter: if page 3 comes back, the next load asks for curPage 4.
                            curPage = response.getResult().getPageNum()+1;
                            // On the last page the no-more-data event fires; loadMoreDoneEvent
                            // still fires below, after the items are added.
                            if(!response.getResult().isHasNextPage()) {
                                noMoreDataEvent.call();
                            }

                            //初始化Item
                            if(response.getResult().getList() != null && response.getResult().getList().size() > 0) {
                                for (RecommandVideosEntity video : response.getResult().getList()) {
                                    HomeVideoSelectItem selectItem = new HomeVideoSelectItem(HomeContentListViewModel.this, video);
                                    items.add(selectItem);
                                }
                            }
                            // Fires on every successful response, refreshes included.
                            loadMoreDoneEvent.call();
                        } else {
                            if(refresh) {
                                refreshDoneEvent.call();
                            }
                            loadMoreDoneEvent.call();
                            isLoading.set(false);
                            loadFailed.set(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error finishes the load-more state, and the refresh state when
                        // refreshing.
                        if(refresh) {
                            refreshDoneEvent.call();
                        }
                        loadMoreDoneEvent.call();
                        isLoading.set(false);
                        loadFailed.set(true);
                    }
                });
    }

    public void loadSlides() {
        Map<String, Object> params = new HashMap<>();
        // Slides are not paged, so only the type is sent; errors go to an empty handler and leave
        // the banner unchanged.
        params.put("videoType", videoType);

        addSubscribe(model.getHomeVideoSlideList(params)
                .compose(HttpTransformers::handleException)
                .compose(HttpTransformers::applySchedulers)
                .subscribe(baseResponse -> handleSlides(baseResponse), throwable -> {}));
    }
}
