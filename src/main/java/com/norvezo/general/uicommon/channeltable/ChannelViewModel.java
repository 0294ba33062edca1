/*
 * Drives a filterable, paged video list. loadFirstPage fetches the filter configuration and builds
 * the four filter rows, while loadPage queries videos using videoType, the three chosen filter
 * names and pageIndex. Choosing any filter marks the chosen option, goes back to page one and
 * reloads; a type change also rebuilds the other three rows from that type's entry. Results land
 * in videoItems and in the loading, showEmpty and showError flags. Each load then fires one-shot
 * events that the hosting fragment turns into refresh-layout calls, and lookMode, which that
 * fragment sets, picks between two layout sets for filter and video rows.
 */
package com.norvezo.general.uicommon.channeltable;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.ddgu.mcooing.dky.R;
import com.norvezo.general.data.AppRepository;
import com.norvezo.general.entity.ChannnelFilterEntry;
import com.norvezo.general.entity.RecommandVideosEntity;
import com.norvezo.general.httpexception.HttpTransformers;
import com.norvezo.general.util.ClickUtils;
import com.norvezo.general.util.JumpUtil;
import com.norvezo.general.util.RetryWithDelay;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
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

/**
 * Videos of one type, narrowed by the filter rows (type, class, area, year) and paged by "pn".
 */
public class ChannelViewModel extends BaseViewModel<AppRepository> {
    /**
     * Type whose filters and videos are shown. It starts at 1 and is replaced by the fragment's
     * argument or by choosing a type option.
     */
    public int videoType = 1;
    /**
     * When non-empty, this heads getChannelTitle in place of typeName.
     */
    public String channelName;
    /**
     * Both item bindings read this when a row is bound, so it must be set before rows are bound to
     * affect their layout.
     */
    public boolean lookMode;
    public ObservableField<String> typeName = new ObservableField<>("");
    /**
     * Stays true until the first video reply or error arrives; retry sets it back to true.
     */
    public ObservableField<Boolean> loading = new ObservableField<>(true);
    public ObservableField<Boolean> refreshing = new ObservableField<>(false);
    /**
     * showError is raised only when a load fails while nothing is listed, and onError lowers
     * showEmpty in the same step.
     */
    public ObservableField<Boolean> showEmpty = new ObservableField<>(false);
    public ObservableField<Boolean> showError = new ObservableField<>(false);

    /**
     * One-shot events for the fragment. A single reply may fire several of them, for example a
     * refresh with results fires finishRefreshEvent and then disableLoadMoreEvent.
     */
    public SingleLiveEvent<Void> finishLoadMoreEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> finishRefreshEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> refreshNoMoreEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> loadMoreNoMoreEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> disableLoadMoreEvent = new SingleLiveEvent<>();
    /**
     * Carries the list size from before a load-more page was appended, which is the index of the
     * page's first new row.
     */
    public SingleLiveEvent<Integer> scrollToPositionEvent = new SingleLiveEvent<>();

    public ObservableList<ChannelFilterItemViewModel> typeItems = new ObservableArrayList<>();
    public ObservableList<ChannelFilterItemViewModel> classItems = new ObservableArrayList<>();
    public ObservableList<ChannelFilterItemViewModel> areaItems = new ObservableArrayList<>();
    public ObservableList<ChannelFilterItemViewModel> yearItems = new ObservableArrayList<>();
    public ItemBinding<ChannelFilterItemViewModel> filterBinding = ItemBinding.of((itemBinding, position, item) ->
            itemBinding.set(12, lookMode ? R.layout.item_look_channnel_filter_common : R.layout.item_channnel_filter_common));
    public ObservableList<ChannelVideoItemViewModel> videoItems = new ObservableArrayList<>();
    public ItemBinding<ChannelVideoItemViewModel> itemBinding = ItemBinding.of((itemBinding, position, item) ->
            itemBinding.set(12, lookMode ? R.layout.item_look_channnel_search_result : R.layout.item_channnel_search_result));

    public BindingCommand backCommand = new BindingCommand(() -> finish());
    public BindingCommand retryCommand = new BindingCommand(() -> retry());

    /**
     * The last filter reply. It stays empty until loadFirstPage succeeds, which is how retry knows
     * it must fetch the filters again.
     */
    private List<ChannnelFilterEntry> filters = new ArrayList<>();
    /**
     * "全部" marks a row that is not narrowed: getChannelTitle skips it, and choosing a new type
     * resets all three names to it.
     */
    private String className = "全部";
    private String areaName = "全部";
    private String yearName = "全部";
    /**
     * The next page to request. A refresh resets it to 1 and every successful reply increments it,
     * even an empty one, so after a refresh returns page 1 the next load-more asks for pn=2.
     */
    private int pageIndex = 1;

    public ChannelViewModel(@NonNull Application application, AppRepository repository) {
        super(application, repository);
    }

    private void retry() {
        // Without network nothing is reset, so the error view stays up and only a toast appears.
        if (!NetworkUtil.isNetworkAvailable(getApplication())) {
            ToastUtils.showShort("网络不可用，请检查网络");
            return;
        }
        // isFastClick filters repeated taps, so one burst of taps starts one reload.
        if (!ClickUtils.isFastClick()) {
            showError.set(false);
            loading.set(true);
            // Filters are fetched again only if they never arrived; the video reload runs in
            // either case.
            if (filters.isEmpty()) {
                loadFirstPage();
            }
            loadPage(true);
        }
    }

    /**
     * The filter rows: one option per video type, then the class, area and year options of the
     * selected type.
     */
    public void loadFirstPage() {
        // Failures are retried with a delay. The rows change only when the reply is ok and
        // non-empty: each entry becomes a type option tagged 1, and the option matching videoType
        // is preselected before the other rows are built.
        model.getChannelFilter().retryWhen(new RetryWithDelay())
                .compose(HttpTransformers::applySchedulers)
                .compose(HttpTransformers::handleException)
                .subscribe(new SingleObserver<BaseResponse<List<ChannnelFilterEntry>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscribe(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<ChannnelFilterEntry>> res) {
                        if (res.isOk() && res.getResult() != null && res.getResult().size() > 0) {
                            filters = res.getResult();
                            typeItems.clear();
                            for (ChannnelFilterEntry entry : filters) {
                                ChannelFilterItemViewModel item = new ChannelFilterItemViewModel(ChannelViewModel.this, entry.getName(), entry.getId(), 1);
                                item.selected.set(entry.getId() == videoType);
                                typeItems.add(item);
                            }
                            showTypeFilters();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /**
     * Finds the entry for the current videoType and rebuilds the class, area and year rows from
     * it. If no entry matches, typeName and the rows keep their previous contents.
     */
    private void showTypeFilters() {
        for (ChannnelFilterEntry entry : filters) {
            if (entry.getId() == videoType) {
                typeName.set(entry.getName());
                fill(classItems, entry.getClass_list(), 2);
                fill(areaItems, entry.getArea_list(), 3);
                fill(yearItems, entry.getYear_list(), 4);
            }
        }
    }

    /**
     * Replaces a row's options, and a null option list leaves the row empty. The displayMode tag
     * here is 2 for class, 3 for area and 4 for year; type options use 1.
     */
    private void fill(ObservableList<ChannelFilterItemViewModel> row, List<ChannnelFilterEntry.FilterItem> options, int displayMode) {
        row.clear();
        if (options != null) {
            for (ChannnelFilterEntry.FilterItem option : options) {
                row.add(new ChannelFilterItemViewModel(this, option.getName(), option.getId(), displayMode));
            }
        }
    }

    /**
     * Marks every option whose categoryId equals the chosen id and clears the rest. refreshing
     * stays true until the fragment receives finishRefreshEvent.
     */
    private void select(ObservableList<ChannelFilterItemViewModel> row, int categoryId) {
        for (ChannelFilterItemViewModel item : row) {
            item.selected.set(item.categoryId == categoryId);
        }
        refreshing.set(true);
    }

    /**
     * A type change drops the class, area and year choices because those rows are rebuilt from the
     * new type's entry. It then reloads from page one.
     */
    public void selectPrimaryFilter(int categoryId, String title) {
        select(typeItems, categoryId);
        videoType = categoryId;
        typeName.set(title);
        className = areaName = yearName = "全部";
        showTypeFilters();
        loadPage(true);
    }

    /**
     * Class, area and year choices change only their own name. The query sends the option's title,
     * not its id.
     */
    public void selectSecondaryFilter(int categoryId, String title) {
        select(classItems, categoryId);
        className = title;
        loadPage(true);
    }

    public void selectTertiaryFilter(int categoryId, String title) {
        select(areaItems, categoryId);
        areaName = title;
        loadPage(true);
    }

    public void selectQuaternaryFilter(int categoryId, String title) {
        select(yearItems, categoryId);
        yearName = title;
        loadPage(true);
    }

    /**
     * The collapsed bar's title: the channel (or type) name and every narrowed filter.
     */
    public String getChannelTitle() {
        // Example: channelName empty, typeName "Movies", class "Action", area "全部" and year "2020"
        // give "Movies · Action · 2020".
        StringBuilder title = new StringBuilder(channelName != null && !channelName.isEmpty() ? channelName : typeName.get());
        for (String name : new String[]{className, areaName, yearName}) {
            if (!"全部".equals(name)) {
                title.append(" · ").append(name);
            }
        }
        return title.toString();
    }

    public void loadPage(final boolean refresh) {
        if (refresh) {
            pageIndex = 1;
        }
        // All filters are sent by name on every page, so each page matches the current selection.
        Map<String, Object> params = new HashMap<>();
        params.put("type_pid", videoType);
        params.put("class", className);
        params.put("area", areaName);
        params.put("year", yearName);
        params.put("pn", pageIndex);
        // Failures are retried with a delay before any error reaches onError.
        model.getSearchVideoList(params).retryWhen(new RetryWithDelay())
                .compose(HttpTransformers::applySchedulers)
                .compose(HttpTransformers::handleException)
                .subscribe(new SingleObserver<BaseResponse<List<RecommandVideosEntity>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscribe(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<RecommandVideosEntity>> res) {
                        // A non-ok reply takes the same path as a transport failure.
                        if (!res.isOk()) {
                            onError(new IllegalStateException(res.getMessage()));
                            return;
                        }
                        loading.set(false);
                        showError.set(false);
                        // added holds the list size before this page, which is the index of its
                        // first new row. A refresh clears the list first, so added becomes 0.
                        int added = videoItems.size();
                        if (refresh) {
                            videoItems.clear();
                            added = 0;
                            finishRefreshEvent.call();
                        }
                        pageIndex++;
                        List<RecommandVideosEntity> videos = res.getResult();
                        if (videos != null && videos.size() > 0) {
                            for (RecommandVideosEntity video : videos) {
                                videoItems.add(new ChannelVideoItemViewModel(ChannelViewModel.this, video));
                            }
                            // After a refresh that has results, any earlier no-more-data state is
                            // lifted. After a load-more, the fragment is asked to scroll near the
                            // first new row.
                            if (refresh) {
                                disableLoadMoreEvent.call();
                            } else {
                                finishLoadMoreEvent.call();
                                scrollToPositionEvent.setValue(added);
                            }
                        } else if (refresh) {
                            refreshNoMoreEvent.call();
                        } else {
                            loadMoreNoMoreEvent.call();
                        }
                        showEmpty.set(videoItems.isEmpty());
                    }

                    @Override
                    public void onError(Throwable e) {
                        loading.set(false);
                        if (refresh) {
                            finishRefreshEvent.call();
                        } else {
                            finishLoadMoreEvent.call();
                        }
                        // A failed load-more keeps the videos already listed and shows no error
                        // view.
                        if (videoItems.isEmpty()) {
                            showEmpty.set(false);
                            showError.set(true);
                        }
                    }
                });
    }

    /**
     * The fast-click guard keeps a double tap from opening the detail screen twice.
     */
    public void openVideo(RecommandVideosEntity video) {
        if (!ClickUtils.isFastClick()) {
            JumpUtil.openVideoDetail(this, video.getId(), -1, video.getIs_selected());
        }
    }
}
