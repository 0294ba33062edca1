/*
 * Loads short-video entries from the repository and exposes them as a bindable list of row models,
 * along with loading, error and empty-state flags. refreshCommand and requestVideoList drive the
 * request. A successful response appends each entry to both videoEntries and items in the same
 * order, so the two lists stay parallel. Rows call openVideo, which starts MainSmallVideoActivity
 * with the clicked entry, the full entry list and the current page. page holds the next page to
 * fetch: it resets to 1 on refresh and rises by one after each ok response.
 */
package com.norvezo.general.uicommon.smallvideocontent;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.ddgu.mcooing.dky.R;
import com.norvezo.general.data.AppRepository;
import com.norvezo.general.entity.ShortVideoListEntry;
import com.norvezo.general.httpexception.HttpTransformers;
import com.norvezo.general.util.ClickUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.NetworkUtil;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class SmallVideoListViewModel extends BaseViewModel<AppRepository> {
    /**
     * Never below 1, since it is only set to 1 or incremented; a value of 1 means no ok response
     * has arrived since construction or the last refresh.
     */
    private int page = 1;
    public ObservableField<Boolean> loading = new ObservableField<>(true);
    public ObservableField<Boolean> errorVisible = new ObservableField<>(false);
    public ObservableField<Boolean> noMoreData = new ObservableField<>(false);
    public SingleLiveEvent<Void> refreshEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> loadEndEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> finishLoadEvent = new SingleLiveEvent<>();
    /**
     * Raw entries kept in step with items and passed whole to the player screen in openVideo.
     */
    public List<ShortVideoListEntry> videoEntries = new ArrayList<>();
    public ObservableList<SmallVideoItemViewModel> items = new ObservableArrayList<>();
    /**
     * Every row uses the same layout, whatever its position.
     */
    public ItemBinding<SmallVideoItemViewModel> itemBinding = ItemBinding.of((itemBinding, position, item) -> itemBinding.set(12, R.layout.item_small_list_content));

    public BindingCommand refreshCommand = new BindingCommand(() -> refreshVideos());

    public SmallVideoListViewModel(@NonNull Application application, AppRepository model) {
        super(application, model);
    }

    /**
     * Bound to refreshCommand; it does nothing when offline or on a fast repeat click, and
     * otherwise hides the error view, shows loading and requests the first page.
     */
    private void refreshVideos() {
        if (!NetworkUtil.isNetworkAvailable(getApplication())) {
            ToastUtils.showShort("网络不可用，请检查网络");
            return;
        }
        //防止多次点击
        if (ClickUtils.isFastClick()) {
            return;
        }
        errorVisible.set(false);
        loading.set(true);
        page = 1;
        requestVideoList(true);
    }

    public void requestVideoList(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        }
        HashMap params = new HashMap<>();
        model.getSmallVideoList(params)
                .compose(HttpTransformers::applySchedulers)
                .compose(HttpTransformers::handleException)
                .subscribe(new SingleObserver<BaseResponse<List<ShortVideoListEntry>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscribe(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<ShortVideoListEntry>> listBaseResponse) {
                        if (listBaseResponse.isOk()) {
                            // The old list is cleared only after an ok refresh response, so a
                            // failed refresh leaves the earlier rows on screen.
                            if (isRefresh) {
                                videoEntries.clear();
                                items.clear();
                                refreshEvent.call();
                            }
                            page++;
                            if (listBaseResponse.getResult() != null && listBaseResponse.getResult().size() > 0) {
                                loading.set(false);
                                errorVisible.set(false);
                                noMoreData.set(false);
                                videoEntries.addAll(listBaseResponse.getResult());
                                for (ShortVideoListEntry videoEntry : listBaseResponse.getResult()) {
                                    SmallVideoItemViewModel itemViewModel = new SmallVideoItemViewModel(SmallVideoListViewModel.this, videoEntry);
                                    items.add(itemViewModel);
                                }
                            } else {
                                // page was just incremented, so 2 here means the first page since
                                // a refresh came back empty, and the empty state replaces the
                                // loading view.
                                if (page == 2) {
                                    loading.set(false);
                                    errorVisible.set(false);
                                    noMoreData.set(true);
                                }
                                // Since page is at least 1 before the increment, this holds on
                                // every ok but empty response and signals the end of the list.
                                if (page >= 2) {
                                    loadEndEvent.call();
                                }
                            }
                            finishLoadEvent.call();
                        } else {
                            // A response that is not ok is handled like a failure, before page is
                            // incremented.
                            onError(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        finishLoadEvent.call();
                        // The full-screen error view appears only when no page has loaded yet;
                        // later failures just fire finishLoadEvent.
                        if (page == 1) {
                            loading.set(false);
                            errorVisible.set(true);
                            noMoreData.set(false);
                        }
                    }
                });
    }

    public void openVideo(ShortVideoListEntry videoEntry) {
        //防止多次点击
        if (ClickUtils.isFastClick()) return;
        Bundle bundle = new Bundle();
        // curPage carries the next page number to request, for example 3 after two ok loads.
        bundle.putInt("curPage", page);
        bundle.putSerializable("videoBean", videoEntry);
        bundle.putSerializable("videoList", (Serializable) videoEntries);
        startActivity(MainSmallVideoActivity.class, bundle);
    }
}
