/*
 * Holds the login form state and its actions. account and password are observable strings bound to
 * the form. Each BindingCommand forwards a click to a private method that either opens another
 * screen (register, feedback, agreement pages), closes this one or fires passwordToggleEvent for
 * LoginActivity. login validates both fields, sends them trimmed to the repository with retries,
 * stores the returned user data in AppPreferences, posts FullscreenEvent on RxBus and finishes. A
 * loading dialog is shown before the request and dismissed on both outcomes.
 */
package com.norvezo.general.uicommon.login;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.norvezo.general.data.AppRepository;
import com.norvezo.general.entity.LoginUserEntity;
import com.norvezo.general.event.FullscreenEvent;
import com.norvezo.general.httpexception.HttpTransformers;
import com.norvezo.general.uicommon.mine.AgreementActivity;
import com.norvezo.general.uicommon.mine.feedback.FeedbackActivity;
import com.norvezo.general.util.AdReporter;
import com.norvezo.general.util.RetryWithDelay;
import com.norvezo.general.util.AppPreferences;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.StringUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class LoginViewModel extends BaseViewModel<AppRepository> {
    public LoginViewModel(@NonNull Application application, AppRepository repository) {
        super(application, repository);
    }

    public ObservableField<String> account = new ObservableField<>("");
    public ObservableField<String> password = new ObservableField<>("");

    /**
     * Carries no payload: call() only signals LoginActivity, which owns the password field and
     * does the actual input-type switch.
     */
    public SingleLiveEvent<Void> passwordToggleEvent = new SingleLiveEvent<>();


    /**
     * 密码切换
     */
    public BindingCommand togglePasswordCommand = new BindingCommand(() -> {
        togglePasswordVisibility();
    });

    //返回按钮点击
    public BindingCommand goBackCommand = new BindingCommand(() -> {
        goBack();
    });

    //注册点击
    public BindingCommand openRegisterCommand = new BindingCommand(() -> {
        openRegister();
    });

    //意见反馈点击
    public BindingCommand openFeedbackCommand = new BindingCommand(() -> {
        openFeedback();
    });

    //提交点击
    public BindingCommand loginCommand = new BindingCommand(() -> {
        submitLogin();
    });

    //用户协议点击
    public BindingCommand openUserAgreementCommand = new BindingCommand(() -> {
        openUserAgreement();
    });

    //隐私政策点击
    public BindingCommand openPrivacyPolicyCommand = new BindingCommand(() -> {
        openPrivacyPolicy();
    });



    /**
     * 密码显示切换
     */
    private void togglePasswordVisibility(){
        // The view model does not touch the view itself; the event lets the activity flip the
        // field.
        passwordToggleEvent.call();
    }


    /**
     * 返回事件
     */
    private void goBack(){
        finish();
    }

    /**
     * 注册
     */
    private void openRegister(){
        startActivity(RegisterActivity.class);
    }

    /**
     * 意见反馈
     */
    private void openFeedback(){
        Bundle bundle=new Bundle();
        // The flag values differ per target: feedback uses 3 here. AgreementActivity gets 1 for
        // the user agreement and 2 for the privacy policy.
        bundle.putInt("flag", 3);
        startActivity(FeedbackActivity.class,bundle);
    }

    /**
     * 提交点击
     */
    private void submitLogin(){
        login();
    }

    /**
     * 用户协议
     */
    private void openUserAgreement(){
        Bundle bundle=new Bundle();
        bundle.putInt("flag", 1);
        startActivity(AgreementActivity.class,bundle);
    }

    /**
     * 隐私政策
     */
    private void openPrivacyPolicy(){
        Bundle bundle=new Bundle();
        bundle.putInt("flag", 2);
        startActivity(AgreementActivity.class,bundle);
    }

    /**
     * 登录
     */
    public void login(){
        // Account is checked first, so when both fields are empty only the account message appears
        // and no request is sent.
        if(StringUtils.isEmpty(account.get())){
            ToastUtils.showShort("用户名不能为空");
            return;
        }
        if(StringUtils.isEmpty(password.get())){
            ToastUtils.showShort("密码不能为空");
            return;
        }
        // showDialog() is paired with dismissDialog(), which is the first step of both onSuccess and
        // onError.
        showDialog();
        // Values are trimmed only here, after the emptiness checks, so the request carries the
        // trimmed text under the keys "account" and "password".
        Map<String, Object> requestBody=new HashMap<String,Object>();
        requestBody.put("account", account.get().trim());
        requestBody.put("password", password.get().trim());
        // retryWhen comes before the two transformers, so a retry re-runs the login call itself.
        // An error that RetryWithDelay passes on goes through handleException and then to
        // onError.
        model.getLoginUserSubmit(requestBody)
                .retryWhen(new RetryWithDelay())
                .compose(HttpTransformers::applySchedulers)
                .compose(HttpTransformers::handleException)
                .subscribe(new SingleObserver<BaseResponse<LoginUserEntity>>() {
                    @Override
                    public void onSuccess(BaseResponse<LoginUserEntity> entity) {
                        dismissDialog();
                        // isOk false shows the server message. isOk true with a null result does
                        // nothing beyond dismissDialog().
                        if(entity.isOk()){
                            if(entity.getResult()!=null) {
                                // Each field is written only when present: user_id must be above 0
                                // and each string non-empty; a missing value leads to no call to
                                // that setter.
                                if (entity.getResult().getUser_id() > 0) {
                                    //用户id
                                    AppPreferences.setUserId(entity.getResult().getUser_id());
                                }
                                if (!StringUtils.isEmpty(entity.getResult().getAccount())) {
                                    //用户账号
                                    AppPreferences.setUserName(entity.getResult().getAccount());
                                }
                                if (!StringUtils.isEmpty(entity.getResult().getNickname())) {
                                    //昵称
                                    AppPreferences.setUserNickName(entity.getResult().getNickname());
                                }
                                if (!StringUtils.isEmpty(entity.getResult().getHead_img())) {
                                    //头像
                                    AppPreferences.setUserHeadUrl(entity.getResult().getHead_img());
                                }
                                if (!StringUtils.isEmpty(entity.getResult().getToken())) {
                                    //认证令牌
                                    AppPreferences.setUserToken(entity.getResult().getToken());
                                }
                                // Login type 1 and an empty device id are written on every
                                // successful result with a non-null body, whatever fields came
                                // back.
                                AppPreferences.setLoginType(1);
                                AppPreferences.setDeviceId("");

                                // Called with an empty invite code after each successful login.
                                AdReporter.reportInviteCode("");


                                //全局事件，登录成功
                                RxBus.getDefault().post(new FullscreenEvent());

                                ToastUtils.showShort(entity.getMessage());

                                finish();
                            }
                        }else{
                            // With isOk false the server message is shown and the screen stays
                            // open for another attempt.
                            ToastUtils.showShort(entity.getMessage());
                        }

                    }
                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        // The same fixed message is shown for any error that reaches here,
                        // whatever its cause.
                        ToastUtils.showShort("登陆失败");
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }


}
