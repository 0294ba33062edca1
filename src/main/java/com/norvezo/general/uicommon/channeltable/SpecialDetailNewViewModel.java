/*
 * Backs the topic detail screen. loadList fetches one page of the topic's videos, fills the header
 * fields from the first page, checks the local collection table to pick the favorite icon, and
 * appends one item view model per video. Paging, reload and collect outcomes go to the activity
 * through SingleLiveEvents; the activity uses them to drive the refresh layout and to call
 * loadList or collectTopic. The favorite command marks the topic collected at once, and
 * collectTopic switches that back if the request fails. Item clicks come back through
 * onVideoClick, which behaves according to entryFlag.
 */
package com.norvezo.general.uicommon.channeltable;

import android.app.Application;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.ddgu.mcooing.dky.R;
import com.norvezo.general.data.AppRepository;
import com.norvezo.general.data.local.SpecialCollectionDao;
import com.norvezo.general.entity.CollectionVideoEntry;
import com.norvezo.general.entity.RankVideoEntry;
import com.norvezo.general.entity.RecommandVideosEntity;
import com.norvezo.general.entity.table.SpecialCollectionEntry;
import com.norvezo.general.event.ValueEvent;
import com.norvezo.general.httpexception.HttpTransformers;
import com.norvezo.general.uicommon.login.LoginActivity;
import com.norvezo.general.util.AppPreferences;
import com.norvezo.general.util.ClickUtils;
import com.norvezo.general.util.JumpUtil;
import com.norvezo.general.util.RetryWithDelay;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.NetworkUtil;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class SpecialDetailNewViewModel extends BaseViewModel<AppRepository> {

    /**
     * View state. loading starts true, and every load result turns it off and then shows either
     * the error view or the content, with showEmpty set when the first page has no videos.
     */
    public ObservableField<Boolean> showError;
    public ObservableField<Boolean> showLoading;
    public ObservableField<Boolean> showEmpty;

    public ObservableField<String> title;
    public ObservableField<String> icon;
    public ObservableField<String> description;
    public ObservableField<String> userCountText;
    public ObservableField<Drawable> collectIcon;
    public ObservableField<Boolean> collected;

    /**
     * One-shot signals for the activity. reloadEvent and collectedEvent make it call loadList or
     * collectTopic; the other three end the refresh layout's animations.
     */
    public SingleLiveEvent<Void> reloadEvent;
    public SingleLiveEvent<Integer> collectedEvent;
    public SingleLiveEvent<Void> clearListEvent;
    public SingleLiveEvent<Void> noMoreEvent;
    public SingleLiveEvent<Void> loadFinishedEvent;

    public ObservableList<SpecialDetailNewItemViewModel> items;
    public ItemBinding<SpecialDetailNewItemViewModel> itemBinding;

    public BindingCommand backCommand;
    public BindingCommand refreshCommand;
    public BindingCommand favoriteCommand;

    /**
     * The next page to request, starting at 1. A refresh resets it to 1 and each ok response adds
     * one, so it equals 2 right after the first page arrives.
     */
    private int pageIndex = 1;
    /**
     * With 1, item clicks hand the video id back through RxBus and close the screen; with any
     * other value they open the video detail page.
     */
    public int entryFlag = 0;

    public SpecialDetailNewViewModel(@NonNull Application application, AppRepository model) {
        super(application, model);
        showError = new ObservableField<>(false);
        showLoading = new ObservableField<>(true);
        showEmpty = new ObservableField<>(false);
        title = new ObservableField<>();
        icon = new ObservableField<>();
        description = new ObservableField<>();
        userCountText = new ObservableField<>();
        collected = new ObservableField<>();
        collectIcon = new ObservableField<>();
        reloadEvent = new SingleLiveEvent<>();
        collectedEvent = new SingleLiveEvent<>();
        clearListEvent = new SingleLiveEvent<>();
        noMoreEvent = new SingleLiveEvent<>();
        loadFinishedEvent = new SingleLiveEvent<>();
        items = new ObservableArrayList<>();
        // 12 is the data binding variable id of the item view model
        itemBinding = ItemBinding.of((binding, position, item) -> {
            binding.set(12, R.layout.item_special_detail_new_item_result);
        });
        backCommand = new BindingCommand(() -> {
            onBackClick();
        });
        refreshCommand = new BindingCommand(() -> {
            onRefreshClick();
        });
        favoriteCommand = new BindingCommand(() -> {
            onFavoriteClick();
        });
    }

    private void onBackClick() {
        this.finish();
    }

    /**
     * The network check comes first and shows its toast on every tap; only after it does the
     * fast-click guard drop repeated taps. The error view is swapped for the loading view before
     * reloadEvent asks for page one again.
     */
    private void onRefreshClick() {
        if (!NetworkUtil.isNetworkAvailable(getApplication())) {
            ToastUtils.showShort("网络不可用，请检查网络");
            return;
        }

        if (!ClickUtils.isFastClick()) {
            showError.set(false);
            showLoading.set(true);
            reloadEvent.call();
        }
    }

    private void onFavoriteClick() {
        // Login type 0 sends the user to the login screen instead of collecting.
        int loginType = AppPreferences.getLoginType();
        if (loginType == 0) {
            startActivity(LoginActivity.class);
            return;
        }

        // A null collected value counts as not collected. The state and icon change before the
        // request is sent, and collectedEvent carries 1 to the activity. Uncollecting isn't done
        // here; a toast points the user to their own page.
        if (!Boolean.TRUE.equals(collected.get())) {
            collected.set(true);
            collectedEvent.setValue(1);
            collectIcon.set(ContextCompat.getDrawable(BaseApplication.getInstance(), R.drawable.ic_special_collection));
        } else {
            ToastUtils.showShort("请至我的页面取消收藏");
        }
    }

    public void onVideoClick(RecommandVideosEntity entity) {
        if (!ClickUtils.isFastClick()) {
            // With entryFlag 1 the id is posted as a ValueEvent and the screen closes, so opening
            // the video is left to whatever receives that event.
            if (entryFlag == 1) {
                me.goldze.mvvmhabit.bus.RxBus.getDefault().post(new ValueEvent(entity.getId()));
                finish();
            } else {
                JumpUtil.openVideoDetail(this, entity.getId(), -1, entity.getIs_selected());
            }
        }
    }

    /**
     * Example: a refresh sends pn=1; on an ok response pageIndex becomes 2, the items are replaced
     * and the header is filled. The next load-more sends pn=2; pageIndex becomes 3, and the videos
     * are appended while the header stays as it is. A failed or not-ok request doesn't change
     * pageIndex, so retrying asks for the same page.
     */
    public void loadList(int topicId, final boolean refresh) {
        if (refresh) {
            pageIndex = 1;
        }
        Map requestParams = new HashMap<>();
        requestParams.put("topic_id", topicId);
        requestParams.put("pn", pageIndex);
        // Errors from the request pass through RetryWithDelay first, which decides whether to
        // resubscribe before the scheduler and exception transformers run.
        model.getSpecialDetailNewList(requestParams).retryWhen(new RetryWithDelay()).compose(HttpTransformers::applySchedulers).compose(HttpTransformers::handleException)
                .subscribe(new SingleObserver<BaseResponse<RankVideoEntry>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscribe(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<RankVideoEntry> responseResult) {
                        if (responseResult.isOk()) {
                            showLoading.set(false);
                            showError.set(false);
                            if (refresh) {
                                // Items are cleared only once a refresh has succeeded, so a failed
                                // refresh keeps the old items.
                                items.clear();
                                clearListEvent.call();
                            }
                            pageIndex++;
                            if (responseResult.getResult() != null) {
                                // The collected state is read again from the local collection
                                // table on every page, using the id in the response.
                                if (SpecialCollectionDao.getInstance().isExist(responseResult.getResult().getId())) {
                                    collected.set(true);
                                    collectIcon.set(ContextCompat.getDrawable(BaseApplication.getInstance(), R.drawable.ic_special_collection));
                                } else {
                                    collected.set(false);
                                    collectIcon.set(ContextCompat.getDrawable(BaseApplication.getInstance(), R.drawable.ic_special_uncollection));
                                }

                                // pageIndex has already been incremented, so 2 means the page just
                                // received is the first one.
                                if (pageIndex == 2) {
                                    title.set(responseResult.getResult().getName());
                                    icon.set(responseResult.getResult().getIcon());
                                    description.set(responseResult.getResult().getContent());
                                    userCountText.set(responseResult.getResult().getUser_num() + "人已经收藏");
                                }

                                if (responseResult.getResult().getVod_list() != null && responseResult.getResult().getVod_list().size() > 0) {
                                    RecommandVideosEntity item;
                                    SpecialDetailNewItemViewModel itemViewModel;
                                    for (int i = 0; i < responseResult.getResult().getVod_list().size(); i++) {
                                        item = responseResult.getResult().getVod_list().get(i);
                                        itemViewModel = new SpecialDetailNewItemViewModel(SpecialDetailNewViewModel.this, item);
                                        items.add(itemViewModel);
                                    }
                                } else {
                                    // An empty first page shows the empty view. Every empty page
                                    // fires noMoreEvent, because pageIndex is at least 2 after the
                                    // increment.
                                    if (pageIndex == 2) {
                                        showEmpty.set(true);
                                    }

                                    if (pageIndex >= 2) {
                                        noMoreEvent.call();
                                    }
                                }

                                // On an empty page this fires after noMoreEvent, so the activity
                                // sets no-more-data and then finishes the load-more.
                                loadFinishedEvent.call();
                            } else {
                                // An ok response without a result shows the error view, as a
                                // failed request does.
                                onError(null);
                            }
                        } else {
                            onError(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The load-more footer is stopped on failure too. The empty view is hidden
                        // so that only the error view shows.
                        loadFinishedEvent.call();
                        showEmpty.set(false);
                        showLoading.set(false);
                        showError.set(true);
                    }
                });
    }

    /**
     * Sends the collect request once. Unlike loadList it has no retry step, so a single failure
     * reverts the collected state that onFavoriteClick set.
     */
    public void collectTopic(int topicId) {
        Map map = new HashMap<>();
        map.put("topic_id", topicId);

        model.requestHomeVideoDetailCollection(map).compose(HttpTransformers::applySchedulers).compose(HttpTransformers::handleException)
                .subscribe(new SingleObserver<BaseResponse<CollectionVideoEntry>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscribe(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<CollectionVideoEntry> responseResult) {
                        // Only a successful response writes the returned topic id to
                        // SpecialCollectionDao, which loadList reads to pick the icon. Errors reset
                        // collected and the icon to the uncollected state.
                        if (responseResult.isOk()) {
                            ToastUtils.showShort("已收藏，可在我的页面快速找到");
                            if (responseResult.getResult() != null) {
                                SpecialCollectionEntry entry = new SpecialCollectionEntry();
                                entry.setId(responseResult.getResult().getTopic_id());
                                SpecialCollectionDao.getInstance().insert(entry);
                            }
                        } else {
                            onError(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        collected.set(false);
                        collectIcon.set(ContextCompat.getDrawable(BaseApplication.getInstance(), R.drawable.ic_special_uncollection));
                    }
                });
    }
}
