/*
 * Backs the "mine" screen with observable login, VIP and invite state, click commands that open
 * activities, and two network calls. requestInitUserDevice sends the inviter id and install flag,
 * stores the returned user identity and system settings in AppPreferences, may switch the global
 * Retrofit base URL, and then calls loadUserInfo. loadUserInfo fills the invite-count and ad-free
 * texts and stores the free-ad and profile preferences. Login state is read from
 * AppPreferences.getLoginType(), where a positive value means logged in, so the constructor and
 * the upload and collection handlers reflect whatever the device call last stored.
 */
package com.norvezo.general.uicommon.mine;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.norvezo.general.app.AppApplication;
import com.norvezo.general.app.RepositoryProvider;
import com.norvezo.general.data.AppRepository;
import com.norvezo.general.data.local.VideoLookHistoryDao;
import com.norvezo.general.entity.MineUserInfo;
import com.norvezo.general.entity.UserDeviceEntity;
import com.norvezo.general.httpexception.HttpTransformers;
import com.norvezo.general.uicommon.login.LoginActivity;
import com.norvezo.general.uicommon.mine.collection.CollectionListActivity;
import com.norvezo.general.uicommon.mine.feedback.FeedbackActivity;
import com.norvezo.general.uicommon.mine.share.ExtensionShareActivity;
import com.norvezo.general.uicommon.mine.share.ShareActivity;
import com.norvezo.general.uicommon.mine.upload.MyUploadVideoActivity;
import com.norvezo.general.util.AdReporter;
import com.norvezo.general.util.AppPreferences;
import com.norvezo.general.util.ClickUtils;
import com.norvezo.general.util.PrefsStore;
import com.norvezo.general.util.RetryWithDelay;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.OooO0OO;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.StringUtils;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

public class MineViewModel extends BaseViewModel<AppRepository> {

    /**
     * Written only in the constructor in this class, so it does not follow a login type that
     * requestInitUserDevice stores later.
     */
    public ObservableField<Boolean> isLogin = new ObservableField<>(false);
    /**
     * Filled only when the constructor finds a positive login type; userIdText gets an "ID:"
     * prefix before the stored user id.
     */
    public ObservableField<String> nickname = new ObservableField<>();
    public ObservableField<String> userIdText = new ObservableField<>();

    public ObservableField<Boolean> isVip = new ObservableField<>(false);

    /**
     * Called from the constructor when a positive login type is stored; nothing else in this class
     * calls it.
     */
    public SingleLiveEvent<Void> loginEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> refreshEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> finishEvent = new SingleLiveEvent<>();

    public ObservableField<Boolean> isUploadable = new ObservableField<>(false);
    /**
     * These defaults stay on screen until loadUserInfo succeeds; inviteCountText and adFreeText
     * are overwritten there, and shareHintText is not written in this class.
     */
    public ObservableField<String> inviteCountText = new ObservableField<>("已推广0人");
    public ObservableField<String> adFreeText = new ObservableField<>("暂未享受免广告特权");
    public ObservableField<String> shareHintText = new ObservableField<>("分享可得终身免广告特权>");


    /**
     * Login type greater than zero counts as logged in; zero or a negative value leaves isLogin
     * false and the name fields empty.
     */
    public MineViewModel(@NonNull Application application, AppRepository repository) {
        super(application, repository);

        if (AppPreferences.getLoginType() > 0) {
            isLogin.set(true);
            nickname.set(AppPreferences.getUserNickName());
            userIdText.set("ID:" + AppPreferences.getUserId());
            loginEvent.call();
        } else {
            isLogin.set(false);
        }
    }

    /**
     * Each command only delegates to a private starter method, so navigation rules live in those
     * methods.
     */
    public BindingCommand downloadCommand = new BindingCommand<>(() -> {
        startDownload();
    });
    public BindingCommand uploadCommand = new BindingCommand<>(() -> {
        onUploadClick();
    });
    public BindingCommand extensionShareCommand = new BindingCommand<>(() -> {
        startExtensionShare();
    });

    public BindingCommand feedbackCommand = new BindingCommand<>(() -> {
        startFeedback();
    });
    public BindingCommand historyCommand = new BindingCommand<>(() -> {
        startHistory();
    });
    public BindingCommand collectionCommand = new BindingCommand<>(() -> {
        onCollectionClick();
    });
    public BindingCommand shareCommand = new BindingCommand<>(() -> {
        startShare();
    });

    public BindingCommand settingCommand = new BindingCommand<>(() -> {
        startSetting();
    });

    public BindingCommand inviteCommand = new BindingCommand<>(() -> {
        // The empty-string prefix turns the stored user id into text before it is copied to the
        // clipboard.
        ClickUtils.copyText("" + AppPreferences.getUserId());
    });
    public BindingCommand loginCommand = new BindingCommand<>(() -> {
        startLogin();
    });

    public BindingCommand editCommand = new BindingCommand<>(() -> {
        startEditMine();
    });

    private void startDownload(){
        startActivity(DownloadActivity.class);
    }

    //点击上传
    private void onUploadClick() {
        // Uploading needs a login: with login type zero or less the user is sent to LoginActivity
        // instead.
        if (AppPreferences.getLoginType() > 0){
            startActivity(MyUploadVideoActivity.class);
        } else {
            startActivity(LoginActivity.class);
        }

    }

    //信息修改
    private void startEditMine() {
        startActivity(EditMineActivity.class);
    }

    private void startHistory() {
        startActivity(HistoryActivity.class);

    }

    /**
     * 扩展分享
     */
    private void startExtensionShare() {
        startActivity(ExtensionShareActivity.class);
    }

    /**
     * 反馈与帮助
     */
    private void startFeedback() {
        // FeedbackActivity receives the int 2 under the key "flag"; how that value is read is
        // decided by the receiving activity.
        Bundle bundle = new Bundle();
        bundle.putInt("flag", 2);
        startActivity(FeedbackActivity.class, bundle);
    }

    /**
     * 点击进入收藏页
     */
    private void onCollectionClick() {
        // Same login gate as upload: guests are redirected to LoginActivity rather than the
        // collection list.
        if (AppPreferences.getLoginType() > 0){
            startActivity(CollectionListActivity.class);
        } else {
            startActivity(LoginActivity.class);
        }
    }

    /**
     * 邀请
     */
    private void startShare() {
        startActivity(ShareActivity.class);
    }

    /**
     * 设置
     */
    private void startSetting() {
        startActivity(SettingActivity.class);
    }

    /**
     * 登录
     */
    private void startLogin() {
        startActivity(LoginActivity.class);
    }


    /**
     * The request map carries the inviter id and "1" or "0" for ClickUtils.isInstall(); a null
     * extensionUserId is put as-is, since HashMap accepts null values.
     */
    public void requestInitUserDevice(String extensionUserId) {
        //获取域名
        Map map = new HashMap<>();
        map.put("invited_by", extensionUserId);
        map.put("is_install", ClickUtils.isInstall() ? "1" : "0");
        // retryWhen sits before the scheduler and error transformers, so a failed request is
        // re-subscribed with RetryWithDelay before any error reaches onError.
        RepositoryProvider.getAppRepository().getInitUserDevice(map)
                .retryWhen(new RetryWithDelay())
                .compose(HttpTransformers::applySchedulers)
                .compose(HttpTransformers::handleException)
                .subscribe(new SingleObserver<BaseResponse<UserDeviceEntity>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(BaseResponse<UserDeviceEntity> responseData) {
                        // Nothing is stored unless the response is ok and has a result; a failed
                        // or empty response is ignored silently.
                        if (responseData.isOk() && responseData.getResult() != null) {
                            // This check runs before setUserToken below, so watch history is
                            // cleared only when the device had no token before this response.
                            if (StringUtils.isEmpty(AppPreferences.getUserToken())) {
                                //删除历史数据
                                VideoLookHistoryDao.getInstance().clearHistory();
                            }
                            if (responseData.getResult().getUser_info() != null) {
                                AppPreferences.setUserId(responseData.getResult().getUser_info().getUser_id());
                                AppPreferences.setUserToken(responseData.getResult().getUser_info().getToken());
                                AppPreferences.setLoginType(responseData.getResult().getUser_info().getLogin_type());

                                // Create time is saved only once, the first time a non-empty value
                                // arrives; share state then becomes 1 when more than 86,400,000 ms
                                // (24 hours) have passed. Example: a value 30 hours old gives
                                // 108,000,000 > 86,400,000, so share state 1.
                                if (StringUtils.isEmpty(AppPreferences.getCreateTime()) && !StringUtils.isEmpty(responseData.getResult().getUser_info().getCreate_time())) {
                                    AppPreferences.setCreateTime(responseData.getResult().getUser_info().getCreate_time());
                                    try {
                                        long time = System.currentTimeMillis() - OooO0OO.OooO00o(responseData.getResult().getUser_info().getCreate_time());
                                        if (time > 24 * 60 * 60 * 1000) {
                                            AppPreferences.setShareState(1);
                                        } else {
                                            AppPreferences.setShareState(0);
                                        }
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // Unlike the block above, this runs on every response, sets ad
                                // reward to 1 once a day has passed, and never resets it to 0; a
                                // ParseException is printed and skipped.
                                try {
                                    long time = System.currentTimeMillis() - OooO0OO.OooO00o(responseData.getResult().getUser_info().getCreate_time());
                                    if (time > 24 * 60 * 60 * 1000) {
                                        AppPreferences.setAdReward(1);
                                    }
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }

                            // Called after the identity is stored and also when user_info is null,
                            // as long as the response was ok.
                            loadUserInfo();

                            if (responseData.getResult().getSys_conf() != null) {
                                if (responseData.getResult().getSys_conf() != null
                                        && responseData.getResult().getSys_conf().getApi_conf() != null) {
                                    // The API config is kept in a static field for this run and
                                    // cached under "CACHE_DOMAIN_LIST" for later runs.
                                    AppApplication.apiConfig = responseData.getResult().getSys_conf().getApi_conf();
                                    PrefsStore.putList(BaseApplication.getInstance(), "CACHE_DOMAIN_LIST", responseData.getResult().getSys_conf().getApi_conf());
                                }
                                // The base URL is replaced only when api_url2 is non-empty and
                                // differs from the stored one; setGlobalDomain then points later
                                // Retrofit requests at the new host.
                                if (!StringUtils.isEmpty(responseData.getResult().getSys_conf().getApi_url2()) && !AppPreferences.getBaseUrl().equals(responseData.getResult().getSys_conf().getApi_url2())) {
                                    AppPreferences.setBaseUrl(responseData.getResult().getSys_conf().getApi_url2());
                                    RetrofitUrlManager.getInstance().setGlobalDomain(responseData.getResult().getSys_conf().getApi_url2());
                                }
                                AppPreferences.setIsProjection(responseData.getResult().getSys_conf().getIs_projection());
                                AppPreferences.setWebsite(responseData.getResult().getSys_conf().getWebsite());
                                AppPreferences.setMaxViewNum(responseData.getResult().getSys_conf().getMax_view_num());

                                // Both ad times are multiplied by 1000 before storing, so a server
                                // value of 5 is stored as 5000.
                                AppPreferences.setAdViewTime(responseData.getResult().getSys_conf().getAd_view_time() * 1000);
                                AppPreferences.setAdViewTimeCenter(responseData.getResult().getSys_conf().getShow_ad_time() * 1000);
                                AppPreferences.setTodayViewAd(responseData.getResult().getSys_conf().getToday_view_ad());
                                AppPreferences.setAdDownloadNum(responseData.getResult().getSys_conf().getAd_download_num());

                                // hide_ad is sent as a string and parsed to an int only when it is
                                // non-empty; an empty value keeps the previous ad-top setting.
                                if (!StringUtils.isEmpty(responseData.getResult().getSys_conf().getHide_ad())) {
                                    AppPreferences.setAdTop(Integer.parseInt(responseData.getResult().getSys_conf().getHide_ad()));
                                }
                                // Feedback tags are always overwritten, even with an empty value,
                                // while video feedback tags below change only when non-empty.
                                AppPreferences.setFeedbackTags(responseData.getResult().getSys_conf().getFeedback_tags());
                                if (!StringUtils.isEmpty(responseData.getResult().getSys_conf().getVod_feedback_tags())) {
                                    AppPreferences.setVodFeedbackTags(responseData.getResult().getSys_conf().getVod_feedback_tags());
                                }
                                // Only a positive open-screen ad time replaces the stored one;
                                // zero or negative leaves it as it was.
                                if (responseData.getResult().getSys_conf().getShow_open_screen_ad_time() > 0) {
                                    AppPreferences.setBackgroundAdTime(responseData.getResult().getSys_conf().getShow_open_screen_ad_time());
                                }
                                // Both events are reported only when sys_conf is present, after
                                // its settings are stored.
                                AdReporter.reportEvent(1);
                                AdReporter.reportEvent(2);
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged; no state or preference is changed.
                        KLog.e("tester", "错误为：" + e.toString());
                    }


                });
    }

    /**
     * Sends an empty parameter map through the view model's own repository; the subscription is
     * registered with addSubscribe so it is disposed with the view model.
     */
    public void loadUserInfo() {
        HashMap map = new HashMap<>();
        model.getMineUserInfo(map)
                .retryWhen(new RetryWithDelay())
                .compose(HttpTransformers::applySchedulers)
                .compose(HttpTransformers::handleException)
                .subscribe(new SingleObserver<BaseResponse<MineUserInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscribe(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<MineUserInfo> responseData) {
                        if (responseData.isOk() && responseData.getResult() != null) {
                            //推广数量
                            inviteCountText.set("已推广" + responseData.getResult().getInvited_count() + "人");
                            //免广到期时间
                            if (responseData.getResult().getIs_vip() == 0) {//过期
                                adFreeText.set("暂未享受免广告特权");
                            } else {//剩余vip时间
                                adFreeText.set("免广告至：" + OooO0OO.OooO0O0(responseData.getResult().getVip_validity() * 1000L));
                            }
                            // Free-ad is true only for is_vip exactly 1, so a value such as 2
                            // shows the expiry text above but still stores false.
                            if (responseData.getResult().getIs_vip() == 1) {
                                AppPreferences.setFreeAd(true);
                            } else {
                                AppPreferences.setFreeAd(false);
                            }


                            // Stored on every successful response, whether or not the profile
                            // fields below are written.
                            AppPreferences.setIsUpdateUser(responseData.getResult().getIs_update());

                            //记录是否完善信息
                            if (responseData.getResult().getIs_update() == 1) {
                                String sex = "";
                                if (responseData.getResult().getSex() == 0) {
                                    sex = "2";
                                } else if (responseData.getResult().getSex() == 1) {
                                    sex = "1";
                                }
                                AppPreferences.setIsUserSex(sex);
                                AppPreferences.setIsUserAge(responseData.getResult().getBirthday());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the dialog is dismissed and the texts keep their previous
                        // values.
                        dismissDialog();
                    }
                });
    }


}
