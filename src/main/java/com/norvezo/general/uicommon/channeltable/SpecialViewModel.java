/*
 * Loads special topics page by page from the repository and exposes them as an observable list of
 * row view models, with three flags for the loading, error and empty states. loadCache shows any
 * cached first page at once and then requests page 1. Pull-to-refresh and retry also request page
 * 1, while load-more requests the next page. Each successful response advances pageIndex and then
 * either appends rows or signals the end. The three SingleLiveEvents tell the fragment when to
 * stop its indicators, and only page 1 results are written back to the cache.
 */
package com.norvezo.general.uicommon.channeltable;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.ddgu.mcooing.dky.R;
import com.norvezo.general.data.AppRepository;
import com.norvezo.general.entity.SpecialList;
import com.norvezo.general.httpexception.HttpTransformers;
import com.norvezo.general.uicommon.hometable.videosearch.SearchContentVideoActivity;
import com.norvezo.general.util.ClickUtils;
import com.norvezo.general.util.CacheUtils;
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

public class SpecialViewModel extends BaseViewModel<AppRepository> {
    /**
     * The screen starts in the loading state. Later handlers switch it to error or empty, or clear
     * all three flags once rows exist.
     */
    public ObservableField<Boolean> isLoading = new ObservableField<>(true);
    public ObservableField<Boolean> showError = new ObservableField<>(false);
    public ObservableField<Boolean> showEmpty = new ObservableField<>(false);
    public BindingCommand searchCommand;
    public BindingCommand retryCommand;
    /**
     * Set by loadCache. The error handler checks it so that a cached list is not hidden behind the
     * error screen.
     */
    private List<SpecialList> SpecialLists;
    /**
     * Next page to request, starting at 1. Each ok response increments it, so after the first page
     * it is 2.
     */
    private int pageIndex = 1;

    public SingleLiveEvent<Void> refreshEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> noMoreDataEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> finishLoadEvent = new SingleLiveEvent<>();

    public ObservableList<SpecialItemViewModel> items = new ObservableArrayList<>();


    /**
     * Every row uses the same layout under binding variable id 12.
     */
    public ItemBinding<SpecialItemViewModel> itemBinding = ItemBinding.of((itemBinding, position, item) -> {
        itemBinding.set(12, R.layout.item_special_content);

    });


    public SpecialViewModel(@NonNull Application application,AppRepository repository) {
        super(application,repository);
        searchCommand = new BindingCommand(() -> {
            openSearch();
        });
        retryCommand = new BindingCommand(() -> {
            retryLoad();
        });

    }

    private void openSearch() {
        startActivity(SearchContentVideoActivity.class);
    }

    /**
     * Checks the network before the double-tap guard, and a fast repeated tap is ignored. Retry
     * and loadCache are the only callers here that ask for the error screen on failure.
     */
    private void retryLoad() {
        if (!NetworkUtil.isNetworkAvailable(getApplication())) {
            ToastUtils.showShort("网络不可用，请检查网络");
            return;
        }
        if (!ClickUtils.isFastClick()) {
            showError.set(false);
            isLoading.set(true);
            pageIndex = 1;
            requestSpecialList(true,true);

        }
    }

    /**
     * Appends in response order without filtering duplicates, so a refresh relies on items being
     * cleared first.
     */
    public void addItems(List<SpecialList> beans) {
        for (SpecialList todayRecommend : beans) {
            SpecialItemViewModel recommendItemViewModel = new SpecialItemViewModel(this, todayRecommend);
            items.add(recommendItemViewModel);
        }
    }

    /**
     * Passes only the topic's id, under the key "id", to the detail screen.
     */
    public void openDetail(SpecialList recommend) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", recommend.getId());
        startActivity(SpecialDetailNewActivity.class, bundle);
    }


    /**
     * Cached rows appear before the network responds. The page-1 request that always follows
     * clears and replaces them on an ok response.
     */
    public void loadCache() {
        SpecialLists = CacheUtils.getList("CACHE_SPECIAL_LIST", SpecialList.class);
        if (SpecialLists != null && SpecialLists.size() > 0) {
            isLoading.set(false);
            showError.set(false);
            showEmpty.set(false);
            addItems(SpecialLists);
        }
        requestSpecialList(true,true);
    }

    /**
     * isRefresh restarts at page 1 and, on an ok response, clears the current rows before adding
     * new ones. showErrorOnFail decides whether a failed first page with no cache shows the error
     * view.
     */
    public void requestSpecialList(boolean showErrorOnFail,boolean isRefresh) {
        if(isRefresh) {
            pageIndex = 1;
        }
        Map maps = new HashMap();
        maps.put("type_id", 2);
        maps.put("pn", pageIndex);
        // retryWhen with RetryWithDelay decides whether a failed request is retried before onError
        // runs. HttpTransformers supplies the threading and the error mapping.
        model.getSpecialNewList(maps)
                .retryWhen(new RetryWithDelay())
                .compose(HttpTransformers::applySchedulers)
                .compose(HttpTransformers::handleException)
                .subscribe(new SingleObserver<BaseResponse<List<SpecialList>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscribe(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<SpecialList>> res) {
                        if (res.isOk()) {
                            if(isRefresh) {
                                // Rows are cleared only here, so a failed refresh leaves the old
                                // rows visible.
                                items.clear();

                              refreshEvent.call();
                            }
                            // Incremented before the checks below, so a value of 2 means this
                            // response was page 1. For example, a refresh sends pn 1 and leaves
                            // pageIndex at 2, and the next load-more then sends pn 2.
                            pageIndex += 1;
                            if (res.getResult()!= null && res.getResult().size() > 0) {
                                isLoading.set(false);
                                showError.set(false);
                                showEmpty.set(false);
                                addItems(res.getResult());
                                if (pageIndex == 2){
                                    // Only the first page is cached, and it overwrites any earlier
                                    // cached list.
                                    CacheUtils.putList("CACHE_SPECIAL_LIST", res.getResult());
                                }
                            } else {
                                //第一页无数据
                                if (pageIndex == 2) {
                                    isLoading.set(false);
                                    showError.set(false);
                                    showEmpty.set(true);
                                }
                                // pageIndex is at least 2 after the increment, so any empty ok
                                // response, on the first page or later, marks the list as having
                                // no more data.
                                if (pageIndex >= 2) {
                                    noMoreDataEvent.call();
                                }
                            }
                            // Sent after every ok response, including refreshes, so the load-more
                            // footer is always released.
                            finishLoadEvent.call();
                        } else {
                            // A non-ok response takes the same path as a network error, with a
                            // null throwable.
                            onError(null);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // pageIndex is 1 here only when the failed request was page 1. A failed
                        // load-more leaves it above 1, so the same page is requested again next
                        // time.
                        if (pageIndex == 1) {
                            refreshEvent.call();
                        }
                        finishLoadEvent.call();
                        // The error screen appears only when page 1 fails, nothing was cached, and
                        // the caller asked for it. A failed pull-to-refresh therefore keeps the
                        // current screen.
                        if (pageIndex == 1 && (SpecialLists == null || SpecialLists.size() == 0)) {
                            if(showErrorOnFail) {
                                isLoading.set(false);
                                showError.set(true);
                                showEmpty.set(false);
                            }
                        }
                    }
                });
    }

}
