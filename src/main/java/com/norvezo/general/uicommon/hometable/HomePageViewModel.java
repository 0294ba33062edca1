/*
 * Holds the home screen's state flags and network requests. Channel list, hot-search list, user
 * info and clipboard content come from AppRepository through RxJava chains that apply the shared
 * scheduler and exception transformers. Results reach the fragment through SingleLiveEvent fields.
 * Channel lists are cached under CACHE_HOME_TITLE_LIST and hot search under CACHE_HOT_SEARCH; when
 * the channel request fails, the fallback is whatever loadChannelsFromCache last read. The
 * loading, empty and error flags are always set together by the channel handlers, and the binding
 * commands map layout clicks to navigation, refresh and retry.
 */
package com.norvezo.general.uicommon.hometable;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.norvezo.general.data.AppRepository;
import com.norvezo.general.entity.HomeTitleEntry;
import com.norvezo.general.entity.HotNewSearchEntry;
import com.norvezo.general.entity.MineUserInfo;
import com.norvezo.general.event.PlayEvent;
import com.norvezo.general.event.VisibilityEvent;
import com.norvezo.general.httpexception.HttpTransformers;
import com.norvezo.general.uicommon.hometable.videosearch.SearchContentVideoActivity;
import com.norvezo.general.uicommon.mine.DownloadActivity;
import com.norvezo.general.uicommon.mine.HistoryActivity;
import com.norvezo.general.util.AdReporter;
import com.norvezo.general.util.ClickUtils;
import com.norvezo.general.util.CacheUtils;
import com.norvezo.general.util.RetryWithDelay;
import com.norvezo.general.util.AppPreferences;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.NetworkUtil;
import me.goldze.mvvmhabit.utils.StringUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * 首页
 *
 */

public class HomePageViewModel extends BaseViewModel<AppRepository> {
    public ObservableField<Boolean> isLoading = new ObservableField<>(false);
    public ObservableField<Boolean> showErrorView = new ObservableField<>(false);
    /**
     * Starts true, so the empty state shows until a channel list is posted from the cache or the
     * network.
     */
    public ObservableField<Boolean> showEmptyView = new ObservableField<>(true);
    public SingleLiveEvent<List<HomeTitleEntry>> channelListEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<List<HotNewSearchEntry>> hotSearchEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> refreshEvent = new SingleLiveEvent<>();
    /**
     * Starts as an empty list and is replaced by the cache read in loadChannelsFromCache, which
     * may leave it null. onChannelsError reads it as the fallback.
     */
    private List<HomeTitleEntry> cachedChannels;
    public BindingCommand searchCommand;
    public BindingCommand refreshCommand;
    public BindingCommand downloadCommand;
    public BindingCommand historyCommand;
    public BindingCommand retryCommand;

    public HomePageViewModel(@NonNull Application application, AppRepository repository) {
        super(application, repository);
        cachedChannels = new ArrayList<>();
        searchCommand = new BindingCommand(() -> navigateSearch());
        BindingAction playAction = () -> RxBus.getDefault().post(new PlayEvent());
        refreshCommand = new BindingCommand(() -> requestRefresh());
        downloadCommand = new BindingCommand(() -> navigateDownload());
        historyCommand = new BindingCommand(() -> navigateHistory());
        retryCommand = new BindingCommand(() -> retryLoad());
    }

    //分类请求结果
    private void onChannelsResponse(BaseResponse<List<HomeTitleEntry>> response) throws Exception {
        if (response.isOk() && response.getResult() != null && response.getResult().size() > 0) {
            isLoading.set(false);
            showEmptyView.set(false);
            showErrorView.set(false);
            channelListEvent.setValue(response.getResult());

            //缓存分类
            CacheUtils.putList("CACHE_HOME_TITLE_LIST", response.getResult());

        } else {
            isLoading.set(false);
            showEmptyView.set(true);
            showErrorView.set(true);
        }
    }

    //分类请求失败
    private void onChannelsError(Throwable throwable) throws Exception {
        if (cachedChannels == null || cachedChannels.size() == 0) {
            isLoading.set(false);
            showEmptyView.set(true);
            showErrorView.set(true);
        } else {
            isLoading.set(false);
            showEmptyView.set(false);
            showErrorView.set(false);
            channelListEvent.setValue(cachedChannels);
        }
    }

    /**
     * On any OK response the result is cached and posted, even when it is null or empty. The
     * fragment ignores an empty list.
     */
    private void onHotSearchResponse(BaseResponse<List<HotNewSearchEntry>> response) throws Exception {
        if (response.isOk()) {
            //缓存热搜
            CacheUtils.putList("CACHE_HOT_SEARCH", response.getResult());
            hotSearchEvent.setValue(response.getResult());
        }
    }

    private void navigateSearch() {
        // Repeated taps within the ClickUtils fast-click window do not open a second search
        // screen.
        if (!ClickUtils.isFastClick()) {
            startActivity(SearchContentVideoActivity.class);
        }
    }

    private void requestRefresh() {
        // The fragment observes refreshEvent and opens the channel screen for its current page.
        refreshEvent.call();
    }

    private void navigateDownload() {
        startActivity(DownloadActivity.class);
    }

    private void navigateHistory() {
        startActivity(HistoryActivity.class);
    }

    /**
     * Without a network, retry only shows a toast. Otherwise, outside the fast-click window, it
     * shows loading and hides the error view. It re-runs the config calls whose cached strings are
     * empty, then repeats all four requests. Channels always go to the network here, not to the
     * cache.
     */
    private void retryLoad() {
        if (!NetworkUtil.isNetworkAvailable(getApplication())) {
            ToastUtils.showShort("网络不可用，请检查网络");
            return;
        }
        if (!ClickUtils.isFastClick()) {
            isLoading.set(true);
            showErrorView.set(false);
            if (StringUtils.isEmpty(AppPreferences.getCachedConfig())) {
                AdReporter.reportInviteCode("");
            }
            if (StringUtils.isEmpty(AppPreferences.getCachedSettings())) {
                AdReporter.loadSettings(true);
            }
            loadChannels();
            loadHotSearch();
            loadUserInfo();
            checkClipboard();
        }
    }

    /**
     * 请求剪切板内容
     */
    public void checkClipboard() {
        model.getClipBoard()
                .compose(HttpTransformers::applySchedulers)
                .compose(HttpTransformers::handleException)
                .subscribe(new SingleObserver<BaseResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscribe(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        if (response.isOk() && response.getResult() != null) {
                            ClickUtils.handleClipboard(response.getResult());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * 获取热搜
     */
    public void loadHotSearch() {
        // The error consumer is empty, so a failed request leaves the cached or current terms
        // unchanged.
        Disposable disposable = model.getNewHotSearchVideoList()
                .compose(HttpTransformers::applySchedulers)
                .compose(HttpTransformers::handleException)
                .subscribe(this::onHotSearchResponse, throwable -> {});
        addSubscribe(disposable);
    }

    /**
     * 读取分类缓存并显示，无缓存时请求
     */
    public void loadChannelsFromCache() {
        //缓存分类列表,如果列表大于0显示缓存列表，否则请求
        cachedChannels = CacheUtils.getList("CACHE_HOME_TITLE_LIST", HomeTitleEntry.class);
        if (cachedChannels != null && cachedChannels.size() > 0) {
            showEmptyView.set(false);
            showErrorView.set(false);
            channelListEvent.setValue(cachedChannels);
        } else {
            isLoading.set(true);
            loadChannels();
        }
    }

    public void loadChannels() {
        Map<String, Object> params = new HashMap<>();
        // The cgl parameter is added only when the channel type is 5; otherwise the request is
        // sent with an empty map.
        if (ClickUtils.getChannelType() == 5) {
            params.put("cgl", ClickUtils.getCgl());
        }
        // retryWhen sits before the scheduler and exception transformers, so each retry
        // resubscribes to the repository request under the policy in RetryWithDelay.
        // onChannelsError is reached only after that policy gives up.
        Disposable disposable = model.getHomeTitleList(params)
                .retryWhen(new RetryWithDelay())
                .compose(HttpTransformers::applySchedulers)
                .compose(HttpTransformers::handleException)
                .subscribe(this::onChannelsResponse, this::onChannelsError);
        addSubscribe(disposable);
    }

    /**
     * 请求个人信息
     */
    public void loadUserInfo() {
        Map<String, Object> params = new HashMap<>();
        model.getMineUserInfo(params)
                .compose(HttpTransformers::applySchedulers)
                .compose(HttpTransformers::handleException)
                .subscribe(new SingleObserver<BaseResponse<MineUserInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscribe(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<MineUserInfo> response) {
                        if (response.isOk() && response.getResult() != null) {
                            if (response.getResult().getHas_feedback() == 1) {
                                RxBus.getDefault().postSticky(new VisibilityEvent(true));
                            } else {
                                RxBus.getDefault().postSticky(new VisibilityEvent(false));
                            }
                            if (response.getResult().getIs_vip() == 1) {
                                AppPreferences.setFreeAd(true);
                            } else {
                                AppPreferences.setFreeAd(false);
                            }
                            if (response.getResult().getAge_list() != null && response.getResult().getAge_list().size() > 0) {
                                //保存年龄列表
                                CacheUtils.putList("CACHE_AGE_LIST", response.getResult().getAge_list());
                            }
                            //是否需要提交用户信息
                            AppPreferences.setIsUpdateUser(response.getResult().getIs_update());
                            //需要提交user_info信息
                            if (response.getResult().getIs_update() == 1) {
                                String sex;
                                if (response.getResult().getSex() == 0) {
                                    sex = "2";
                                } else if (response.getResult().getSex() == 1) {
                                    sex = "1";
                                } else {
                                    sex = "";
                                }
                                AppPreferences.setIsUserSex(sex);
                                AppPreferences.setIsUserAge(response.getResult().getBirthday());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }
}
