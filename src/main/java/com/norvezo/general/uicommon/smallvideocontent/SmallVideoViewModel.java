/*
 * Fetches short-video pages from the repository for a caller that owns the entry list, and exposes
 * loading, error and empty-state flags. requestVideos sends the current page as "pn", clears the
 * caller's list on an ok refresh, and publishes each non-empty page through videoListEvent instead
 * of storing it. reloadCommand does not request data itself. It resets state and fires reloadEvent
 * so that an observer starts the request. page is public and holds the next page to fetch.
 */
package com.norvezo.general.uicommon.smallvideocontent;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.norvezo.general.data.AppRepository;
import com.norvezo.general.entity.ShortVideoListEntry;
import com.norvezo.general.httpexception.HttpTransformers;
import com.norvezo.general.util.ClickUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.NetworkUtil;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class SmallVideoViewModel extends BaseViewModel<AppRepository> {
    /**
     * Reset to 1 by reload and by refresh requests, and incremented after each ok response; for
     * example, a refresh sends pn 1 and leaves page at 2.
     */
    public int page = 1;
    public ObservableField<Boolean> noMoreData = new ObservableField<>(false);
    public ObservableField<Boolean> errorVisible = new ObservableField<>(false);
    public ObservableField<Boolean> loading = new ObservableField<>(true);
    public SingleLiveEvent<Void> refreshEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> loadEndEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> finishLoadEvent = new SingleLiveEvent<>();
    /**
     * Carries only the newly fetched page, not the accumulated list.
     */
    public SingleLiveEvent<List<ShortVideoListEntry>> videoListEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> reloadEvent = new SingleLiveEvent<>();

    public BindingCommand reloadCommand = new BindingCommand(() -> reload());

    public SmallVideoViewModel(@NonNull Application application, AppRepository model) {
        super(application, model);
    }

    /**
     * Does nothing when offline or on a fast repeat click; otherwise it shows loading with the
     * error view hidden and fires reloadEvent instead of requesting directly.
     */
    private void reload() {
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
        reloadEvent.call();
    }


    /**
     * videoEntries is cleared here only on an ok refresh response; this method never adds new
     * results to it.
     */
    public void requestVideos(boolean isRefresh, List<ShortVideoListEntry> videoEntries) {
        if (isRefresh) {
            page = 1;
        }
        HashMap params = new HashMap<>();
        params.put("pn", page);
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
                            if (isRefresh) {
                                videoEntries.clear();
                                refreshEvent.call();
                            }
                            page++;
                            if (listBaseResponse.getResult() != null && listBaseResponse.getResult().size() > 0) {
                                errorVisible.set(false);
                                noMoreData.set(false);
                                loading.set(false);
                                videoListEvent.setValue(listBaseResponse.getResult());
                            } else {
                                // page was just incremented, so 2 means the request went out with
                                // pn 1 and came back empty, which switches the screen to the empty
                                // state.
                                if (page == 2) {
                                    loading.set(false);
                                    errorVisible.set(false);
                                    noMoreData.set(true);
                                }
                                // Fires loadEndEvent on an ok but empty response whenever page,
                                // after incrementing, is 2 or more.
                                if (page >= 2) {
                                    loadEndEvent.call();
                                }
                            }
                            finishLoadEvent.call();
                        } else {
                            // A response that is not ok takes the failure path with page
                            // unchanged.
                            onError(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // With page 1 the error view replaces the content and finishLoadEvent is
                        // not fired; for later pages the content stays, finishLoadEvent fires and
                        // a network-error toast is shown.
                        if (page == 1) {
                            loading.set(false);
                            noMoreData.set(false);
                            errorVisible.set(true);
                        } else {
                            finishLoadEvent.call();
                            ToastUtils.showShort("网络错误，请检查网络");
                        }
                    }
                });
    }

}
