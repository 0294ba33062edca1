/*
 * Loads the list of ranking tab entries and publishes it through specialListEvent, using a cached
 * copy when the rules allow. loadRankTitles chooses between the list stored under
 * CACHE_RANK_TITLE_LIST and a fresh fetchRankTitles call. The choice depends on whether a cache
 * time is stored, whether the network is up and whether CacheUtils.isCacheExpired reports expiry.
 * fetchRankTitles requests type_id 1 from the repository, caches a non-empty result and emits it.
 * isLoading and isEmpty are observable flags for the layout, and refreshCommand starts a fresh
 * fetch.
 */
package com.norvezo.general.uicommon.ranklistcontent;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.norvezo.general.data.AppRepository;
import com.norvezo.general.entity.SpecialList;
import com.norvezo.general.httpexception.HttpTransformers;
import com.norvezo.general.util.AppPreferences;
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
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.NetworkUtil;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class RankNumberNewViewModel extends BaseViewModel<AppRepository> {
    /**
     * Set true before every fetch and set false on every outcome of it.
     */
    public ObservableField<Boolean> isLoading = new ObservableField<>(false);
    /**
     * Becomes true after a failed, rejected or empty fetch, and is cleared by a successful one or
     * by a refresh.
     */
    public ObservableField<Boolean> isEmpty = new ObservableField<>(false);
    public BindingCommand refreshCommand;
    /**
     * Holds only the list read from the cache; fetch results are not stored here because the
     * success callback's parameter shadows this name.
     */
    private List<SpecialList> specialLists = new ArrayList<>();
    public SingleLiveEvent<List<SpecialList>> specialListEvent = new SingleLiveEvent<>();

    public RankNumberNewViewModel(@NonNull Application application, AppRepository repository) {
        super(application, repository);
        refreshCommand = new BindingCommand<>(this::refreshData);
    }

    /**
     * With no network it only shows a toast and leaves both flags unchanged. Repeated taps that
     * ClickUtils.isFastClick reports as fast are dropped.
     */
    private void refreshData() {
        if (!NetworkUtil.isNetworkAvailable(getApplication())) {
            ToastUtils.showShort("网络不可用，请检查网络");
        } else if (!ClickUtils.isFastClick()) {
            isEmpty.set(false);
            isLoading.set(true);
            fetchRankTitles();
        }
    }

    /**
     * 加载排行榜顶部标题
     */
    public void loadRankTitles() {
        // With no stored cache time it always fetches. Offline, a non-empty cached list is
        // emitted, and an empty or missing one falls through to a fetch. Online, the cache is used
        // only if it is unexpired and non-empty; otherwise it fetches. For example, online with an
        // unexpired cache of five entries, those five are emitted and no request is made.
        if (!me.goldze.mvvmhabit.utils.StringUtils.isEmpty(AppPreferences.getCacheTime())) {
            specialLists = CacheUtils.getList("CACHE_RANK_TITLE_LIST", SpecialList.class);
            if (!NetworkUtil.isNetworkAvailable(BaseApplication.getInstance())) {
                if (specialLists != null && specialLists.size() > 0) {
                    // Marks the published list as coming from the cache rather than from the
                    // network.
                    CacheUtils.setLoadedFromNetwork(false);
                    specialListEvent.setValue(specialLists);
                } else {
                    isLoading.set(true);
                    fetchRankTitles();
                }
            } else {
                if (!CacheUtils.isCacheExpired(AppPreferences.getCacheTime())) {
                    if (specialLists != null && specialLists.size() > 0) {
                        CacheUtils.setLoadedFromNetwork(false);
                        specialListEvent.setValue(specialLists);
                    } else {
                        isLoading.set(true);
                        fetchRankTitles();
                    }
                } else {
                    //重新请求
                    isLoading.set(true);
                    fetchRankTitles();
                }
            }
        } else {
            isLoading.set(true);
            fetchRankTitles();
        }
    }

    public void fetchRankTitles() {
        Map<String, Object> objectHashMap = new HashMap<>();
        // The request always uses type_id 1.
        objectHashMap.put("type_id", 1);
        // The request passes through the shared scheduler and exception transformers, and
        // RetryWithDelay decides whether errors are retried before onError runs.
        model.getSpecialNewList(objectHashMap).compose(HttpTransformers::applySchedulers).compose(HttpTransformers::handleException).retryWhen(new RetryWithDelay())
                .subscribe(new SingleObserver<BaseResponse<List<SpecialList>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the disposable with the base view model lets it be cleared
                        // together with the view model.
                        addSubscribe(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<SpecialList>> specialLists) {
                        // When isOk() is false, the empty state is shown and no event is sent.
                        if (specialLists.isOk()) {
                            // Only a non-empty result replaces the cache, so an empty reply leaves
                            // the previous cached list in place.
                            if (specialLists.getResult() != null && specialLists.getResult().size() > 0) {
                                isLoading.set(false);
                                isEmpty.set(false);
                                CacheUtils.setLoadedFromNetwork(true);
                                CacheUtils.putList("CACHE_RANK_TITLE_LIST", specialLists.getResult());
                                specialListEvent.setValue(specialLists.getResult());
                            } else {
                                isLoading.set(false);
                                isEmpty.set(true);
                            }
                        } else {
                            isLoading.set(false);
                            isEmpty.set(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        isLoading.set(false);
                        isEmpty.set(true);
                    }
                });
    }
}
