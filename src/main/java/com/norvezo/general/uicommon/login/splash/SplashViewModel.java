/*
 * Runs network calls for the splash flow through the app repository, each with the shared
 * scheduler and error transformers. loadShortVideoSwitch reduces a system-config response to "1"
 * or "0", stores it in AppPreferences and posts it on shortVideoSwitch. loadAdInfo retries through
 * RetryWithDelay, caches the ad config and posts it on adInfoEvent, or fires navigateEvent when no
 * usable config arrives. cacheHomeTitleList stores the home title list in CacheUtils. The first
 * two calls hand their subscriptions to addSubscribe, so the base view model can dispose of them.
 */
package com.norvezo.general.uicommon.login.splash;

import android.app.Application;

import androidx.annotation.NonNull;

import com.norvezo.general.app.AppApplication;
import com.norvezo.general.data.AppRepository;
import com.norvezo.general.entity.AdInfoEntry;
import com.norvezo.general.entity.ShortVideoSysConfEntry;
import com.norvezo.general.httpexception.HttpTransformers;
import com.norvezo.general.util.AppPreferences;
import com.norvezo.general.util.CacheUtils;
import com.norvezo.general.util.ClickUtils;
import com.norvezo.general.util.PrefsStore;
import com.norvezo.general.util.RetryWithDelay;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.BaseResponse;

public class SplashViewModel extends BaseViewModel<AppRepository>{
    /**
     * Fired when ad info cannot be loaded, so the observer goes on without an ad.
     */
    public SingleLiveEvent<Void> navigateEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> splashEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> finishEvent = new SingleLiveEvent<>();
    /**
     * Carries the ad config after it has been saved to PrefsStore and AppApplication.adConfig.
     */
    public SingleLiveEvent<AdInfoEntry> adInfoEvent = new SingleLiveEvent<>();
    /**
     * Carries "1" or "0" from the server, or on error the value last stored in AppPreferences.
     */
    public SingleLiveEvent<String> shortVideoSwitch = new SingleLiveEvent<>();

    public SplashViewModel(@NonNull Application application, AppRepository model) {
        super(application, model);
    }

    /***
     * 请求短视频开关
     */
    public void loadShortVideoSwitch() {
        HashMap<String,Object> params = new HashMap<>();
        params.put("conf_key", "conf_key1");
        model.getPublicSysConfShortVideo(params)
                .compose(HttpTransformers::applySchedulers)
                .compose(HttpTransformers::handleException)
                .subscribe(new SingleObserver<BaseResponse<List<ShortVideoSysConfEntry>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscribe(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<ShortVideoSysConfEntry>> baseResponse) {
                        // Only an ok response with a non-empty list is searched; any other
                        // response gives "0".
                        if(baseResponse.isOk() && baseResponse.getResult()!=null && baseResponse.getResult().size()>0){
                            ShortVideoSysConfEntry sysConfEntry = null;
                            // The loop has no break, so when several entries have version 35100
                            // the last one wins.
                            for(int i = 0; i< baseResponse.getResult().size(); i++){
                                if(35100 == baseResponse.getResult().get(i).getVersion()){
                                    sysConfEntry = baseResponse.getResult().get(i);
                                }

                            }
                            if(sysConfEntry!=null){
                                // The switch is "1" only when the entry's channel matches the
                                // app's channel by ClickUtils.isChannelMatched. The event and the
                                // stored preference always get the same value.
                                if(ClickUtils.isChannelMatched(sysConfEntry.getChannel(),ClickUtils.getChannel(BaseApplication.getInstance()))){
                                    shortVideoSwitch.setValue("1");
                                    AppPreferences.setIsSmallVideo("1");
                                }else{
                                    shortVideoSwitch.setValue("0");
                                    AppPreferences.setIsSmallVideo("0");
                                }

                            }else{
                                shortVideoSwitch.setValue("0");
                                AppPreferences.setIsSmallVideo("0");
                            }
                        }else{
                            shortVideoSwitch.setValue("0");
                            AppPreferences.setIsSmallVideo("0");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request leaves the stored preference as it was and posts that
                        // stored value instead.
                        shortVideoSwitch.setValue(AppPreferences.getIsSmallVideo());
                    }
                });

    }


    public void loadAdInfo() {
        // retryWhen sits after both transformers, so each retry resubscribes to the whole request
        // chain. onError runs only once RetryWithDelay stops retrying.
        model.getAdInfo()
                .compose(HttpTransformers::applySchedulers)
                .compose(HttpTransformers::handleException)
                .retryWhen(new RetryWithDelay())
                .subscribe(new SingleObserver<BaseResponse<AdInfoEntry>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscribe(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<AdInfoEntry> adInfoEntryBaseResponse) {
                        // The result is saved to PrefsStore and AppApplication.adConfig before
                        // the event fires, so observers can read either. A non-ok or empty
                        // response sends navigateEvent, so the splash goes on without an ad.
                        if(adInfoEntryBaseResponse.isOk() && adInfoEntryBaseResponse.getResult()!=null){
                            PrefsStore.putObject(BaseApplication.getInstance(),adInfoEntryBaseResponse.getResult());
                            AppApplication.adConfig = adInfoEntryBaseResponse.getResult();
                            adInfoEvent.setValue(adInfoEntryBaseResponse.getResult());
                        }else{
                            navigateEvent.call();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached after retries give out, so the splash goes on without an ad.
                        navigateEvent.call();
                    }
                });
    }

    /**
     * 缓存标题列表
     */
    public void cacheHomeTitleList() {
        //标签列表
        HashMap<String, Object> titleMap = new HashMap<String, Object>();
        // The cgl parameter is sent only when the channel type is 5; otherwise the request map
        // stays empty.
        if(ClickUtils.getChannelType()== 5 ){
            titleMap.put("cgl",ClickUtils.getCgl());
        }
        model.getHomeTitleList(titleMap).compose(HttpTransformers::applySchedulers)
                .compose(HttpTransformers::handleException)
                .subscribe(titleListBaseResponse -> {
                    // Only ok responses are cached under this key. Failed responses and errors,
                    // whose handler is empty, leave the previous cached list in place.
                    if(titleListBaseResponse.isOk()){
                        CacheUtils.putList("CACHE_HOME_TITLE_LIST",titleListBaseResponse.getResult());
                    }
                },throwable -> {

                });
    }

}
