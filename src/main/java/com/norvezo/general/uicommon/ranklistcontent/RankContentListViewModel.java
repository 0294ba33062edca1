/*
 * Loads a rank topic page by page. loadList sends topic_id and pn, retries through RetryWithDelay,
 * and appends items numbered by their place in the whole list. A refresh resets the page to 1 but
 * clears the list only when the new page arrives. The three boolean fields drive the loading,
 * empty and error views, and the three events tell the fragment to end its refresh or load-more or
 * to show that nothing is left. topicId must be set before the first load.
 */
package com.norvezo.general.uicommon.ranklistcontent;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.ddgu.mcooing.dky.R;
import com.norvezo.general.data.AppRepository;
import com.norvezo.general.entity.RankVideoEntry;
import com.norvezo.general.entity.RecommandVideosEntity;
import com.norvezo.general.httpexception.HttpTransformers;
import com.norvezo.general.util.ClickUtils;
import com.norvezo.general.util.JumpUtil;
import com.norvezo.general.util.RetryWithDelay;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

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
 * Pages through one rank topic's videos; the first place gets the large row.
 */
public class RankContentListViewModel extends BaseViewModel<AppRepository> {
    public int topicId;
    public ObservableField<Boolean> isLoading = new ObservableField<>(true);
    public ObservableField<Boolean> isEmpty = new ObservableField<>(false);
    public ObservableField<Boolean> isError = new ObservableField<>(false);
    public SingleLiveEvent<Void> finishRefreshEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> finishLoadMoreEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> noMoreDataEvent = new SingleLiveEvent<>();
    public ObservableList<RankContentItemViewModel> items = new ObservableArrayList<>();
    /**
     * Position 0 gets the first-place layout and every other position the next layout, so whatever
     * sits first after a refresh gets the large row.
     */
    public ItemBinding<RankContentItemViewModel> itemBinding = ItemBinding.of((itemBinding, position, item) ->
            itemBinding.set(12, position == 0 ? R.layout.item_rank_content_multiple_first : R.layout.item_rank_content_multiple_next));
    public BindingCommand retryCommand = new BindingCommand(() -> retry());
    /**
     * Next page to ask for. It starts at 1 and only advances after an accepted answer, so a failed
     * page is asked for again on the next load-more.
     */
    private int pageIndex = 1;

    public RankContentListViewModel(@NonNull Application application, AppRepository repository) {
        super(application, repository);
    }

    private void retry() {
        // Without a network only a toast shows and the error view stays; a fast repeated tap is
        // ignored.
        if (!NetworkUtil.isNetworkAvailable(getApplication())) {
            ToastUtils.showShort("网络不可用，请检查网络");
        } else if (!ClickUtils.isFastClick()) {
            isError.set(false);
            isLoading.set(true);
            loadList(true);
        }
    }

    public void loadList(final boolean refresh) {
        if (refresh) {
            // Only the counter resets here; the old items stay on screen until the new page
            // succeeds.
            pageIndex = 1;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("topic_id", topicId);
        params.put("pn", pageIndex);
        model.getRankList(params).retryWhen(new RetryWithDelay())
                .compose(HttpTransformers::applySchedulers)
                .compose(HttpTransformers::handleException)
                .subscribe(new SingleObserver<BaseResponse<RankVideoEntry>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscribe(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<RankVideoEntry> res) {
                        if (!res.isOk()) {
                            // A refused answer takes the same path as a network error.
                            onError(new IllegalStateException(res.getMessage()));
                            return;
                        }
                        if (refresh) {
                            // The list is cleared only now, so a failed refresh keeps the old
                            // rows.
                            items.clear();
                            finishRefreshEvent.call();
                        }
                        pageIndex++;
                        isLoading.set(false);
                        isError.set(false);
                        List<RecommandVideosEntity> videos = res.getResult() == null ? null : res.getResult().getVod_list();
                        if (videos != null && videos.size() > 0) {
                            for (RecommandVideosEntity video : videos) {
                                // The rank is the list size plus one, so places continue across
                                // pages: with 20 items loaded, the next page starts at 21.
                                items.add(new RankContentItemViewModel(RankContentListViewModel.this, video, items.size() + 1));
                            }
                            finishLoadMoreEvent.call();
                        } else {
                            // An empty or missing vod_list counts as the end of the list; after a
                            // refresh it also leaves items empty, so isEmpty turns true.
                            noMoreDataEvent.call();
                        }
                        isEmpty.set(items.isEmpty());
                    }

                    @Override
                    public void onError(Throwable e) {
                        isLoading.set(false);
                        finishRefreshEvent.call();
                        finishLoadMoreEvent.call();
                        // The error view shows only when nothing is on screen; with items present,
                        // a failed load-more just stops the footer.
                        if (items.isEmpty()) {
                            isError.set(true);
                        }
                    }
                });
    }

    public void openVideo(RecommandVideosEntity video) {
        if (!ClickUtils.isFastClick()) {
            // Fast repeated taps are dropped, so one tap opens one detail page.
            JumpUtil.openVideoDetail(this, video.getId(), -1, video.getIs_selected());
        }
    }
}
