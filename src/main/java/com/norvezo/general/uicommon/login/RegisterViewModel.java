/*
 * Validates a username and password registration form and sends it to the repository's
 * register-and-auto-login call. On success it stores the returned account details in
 * AppPreferences, broadcasts a FullscreenEvent and closes the page. The layout edits the three
 * ObservableField values, and its commands turn clicks into single-shot events that the hosting
 * screen observes. The register command only closes the page, so the submission runs only when
 * register() is called directly. A progress dialog is shown before the request and dismissed on
 * both success and error.
 */
package com.norvezo.general.uicommon.login;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.norvezo.general.data.AppRepository;
import com.norvezo.general.entity.RegisterEntity;
import com.norvezo.general.event.FullscreenEvent;
import com.norvezo.general.httpexception.HttpTransformers;
import com.norvezo.general.uicommon.toolbar.ToolbarViewModel;
import com.norvezo.general.util.AdReporter;
import com.norvezo.general.util.ClickUtils;
import com.norvezo.general.util.RetryWithDelay;
import com.norvezo.general.util.AppPreferences;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.StringUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class RegisterViewModel extends ToolbarViewModel<AppRepository> {

    public SingleLiveEvent<Void> finishEvent = new SingleLiveEvent();
    public SingleLiveEvent<Void> loginEvent = new SingleLiveEvent();

    /**
     * The fields start as empty strings, but two-way binding can still replace them, so register()
     * checks emptiness with StringUtils before calling length().
     */
    public ObservableField<String> username = new ObservableField<>("");
    public ObservableField<String> password = new ObservableField<>("");
    public ObservableField<String> confirmPassword = new ObservableField<>("");

    public SingleLiveEvent<Void> toLoginEvent = new SingleLiveEvent();
    public BindingCommand finishCommand = new BindingCommand(() -> emitFinish());
    public BindingCommand loginCommand = new BindingCommand(() -> emitLogin());
    public BindingCommand toLoginCommand = new BindingCommand(() -> emitToLogin());
    /**
     * Despite its name, this command goes through onRegisterClick, which only finishes the page
     * and does not call register().
     */
    public BindingCommand registerCommand = new BindingCommand(() -> onRegisterClick());

    public RegisterViewModel(@NonNull Application application, AppRepository repository) {
        super(application, repository);
        // The toolbar title is set once at construction, before any view binds to it.
        titleText.set("新用户注册");
    }

    private void emitFinish(){
        finishEvent.call();
    }

    private void emitLogin(){
        loginEvent.call();
    }


    private void emitToLogin(){
        toLoginEvent.call();
    }

    private void onRegisterClick(){
        finish();
    }

    /**
     * Checks run in a fixed order, and the first failure shows its toast and returns. Emptiness
     * comes first so the length() calls never see an empty value. For example, username "abc" with
     * password "abcdef" passes the empty checks and stops at the username length check.
     */
    public void register() {
        if (StringUtils.isEmpty(username.get())) {
            ToastUtils.showShort("用户名不能为空");
            return;
        }
        // A blank password or a blank confirmation shows the same message.
        if (StringUtils.isEmpty(password.get()) || StringUtils.isEmpty(confirmPassword.get())) {
            ToastUtils.showShort("密码不能为空");
            return;
        }
        if (username.get().length() < 6) {
            ToastUtils.showShort("用户名至少6位");
            return;
        }


        if (password.get().length() < 6) {
            ToastUtils.showShort("密码至少为6位");
            return;
        }

        // Format checks run only after both lengths pass, so a short value always gets the length
        // message rather than the format one.
        if (!ClickUtils.isValidFormat(username.get())) {
            ToastUtils.showShort("用户名格式不正确");
            return;
        }
        if (!ClickUtils.isValidFormat(password.get())) {
            ToastUtils.showShort("密码格式不正确");
            return;
        }
        // The comparison and the length checks use the untrimmed text, while the request sends
        // trimmed values.
        if (!password.get().equals(confirmPassword.get())) {
            ToastUtils.showShort("前后密码输入不一致");
            return;
        }

        // The dialog stays up until onSuccess or onError dismisses it.
        showDialog();

        Map<String, Object> params = new HashMap<>();
        params.put("account", username.get().trim());
        params.put("password", password.get().trim());
        // retryWhen sits before the scheduler and exception transformers, so RetryWithDelay
        // decides on resubscribing before any error reaches onError.
        model.getRegieterUserAndAutoLogin(params)
                .retryWhen(new RetryWithDelay())
                .compose(HttpTransformers::applySchedulers)
                .compose(HttpTransformers::handleException)
                .subscribe(new SingleObserver<BaseResponse<RegisterEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(BaseResponse<RegisterEntity> response) {
                        dismissDialog();
                        // An ok response with a null result dismisses the dialog and does nothing
                        // else: no toast, and the page stays open.
                        if (response.isOk()) {
                            if(response.getResult()!=null){
                                // Only positive ids and non-empty strings are written, so any
                                // field the server leaves blank keeps the value already stored in
                                // preferences.
                                if(response.getResult().getUser_id()>0){
                                    AppPreferences.setUserId(response.getResult().getUser_id());
                                }
                                if(!StringUtils.isEmpty(response.getResult().getAccount())){
                                    AppPreferences.setUserName(response.getResult().getAccount());
                                }
                                if(!StringUtils.isEmpty(response.getResult().getNickname())){
                                    AppPreferences.setUserNickName(response.getResult().getNickname());
                                }
                                if(!StringUtils.isEmpty(response.getResult().getHead_img())){
                                    AppPreferences.setUserHeadUrl(response.getResult().getHead_img());
                                }
                                if(!StringUtils.isEmpty(response.getResult().getToken())){
                                    AppPreferences.setUserToken(response.getResult().getToken());
                                }
                                // Every successful registration records login type 1 and clears
                                // the stored device id, whatever the returned fields held.
                                AppPreferences.setLoginType(1);
                                AppPreferences.setDeviceId("");
                                AdReporter.reportInviteCode("");
                                // The FullscreenEvent goes out to RxBus subscribers before this
                                // page finishes.
                                RxBus.getDefault().post(new FullscreenEvent());
                                finish();
                            }
                        }
                        else{
                            // On a non-ok response the server's own message is shown and the page
                            // stays open for another attempt.
                            ToastUtils.showShort(response.getMessage());
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        // Any error that survives the retries and the exception transformer ends
                        // with the same generic failure toast.
                        ToastUtils.showShort("注册失败");
                    }
                });
    }



}
