/*
 * Sends the short-drama screen's requests and reports results through observable fields and
 * one-shot events, not return values. The drama request and the play-address request carry the
 * same verification parameters. An answer with code 4001 or 4002, or any refused answer while a
 * phone number was given, raises the verification form through askVerify and that request's event,
 * so a later call can carry the slide or phone results. A successful SMS send starts a 60-second
 * countdown on the button, which onCleared cancels. The error and watch-time reports ignore both
 * their answers and their failures.
 */
package com.norvezo.general.uicommon.smallvideocontent;

import android.app.Activity;
import android.app.Application;
import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.ddgu.mcooing.dky.R;
import com.norvezo.general.data.AppRepository;
import com.norvezo.general.entity.RecommandVideosEntity;
import com.norvezo.general.entity.VideoBean;
import com.norvezo.general.event.TitleProgressEvent;
import com.norvezo.general.event.VideoBeanEvent;
import com.norvezo.general.httpexception.HttpTransformers;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * The short-drama player's requests: the drama with its episodes, an episode's play address (both
 * may carry a slide or phone verification), the SMS code, and the play-error and watch-time reports.
 */
public class SmallVideoListNewViewModel extends BaseViewModel<AppRepository> {
    /**
     * Answer codes that ask for slide verification (4001) and phone verification (4002).
     */
    private static final int VERIFY_SLIDE = 4001, VERIFY_PHONE = 4002;
    /**
     * showLoading and showError belong to the drama request; showVerify shows the verification
     * form, and showSlideVerify picks its slide part over the phone part.
     */
    public ObservableField<Boolean> showLoading = new ObservableField<>(true);
    public ObservableField<Boolean> showError = new ObservableField<>(false);
    public ObservableField<Boolean> showVerify = new ObservableField<>(false);
    public ObservableField<Boolean> showSlideVerify = new ObservableField<>(false);
    public ObservableField<String> phoneText = new ObservableField<>("");
    public ObservableField<String> codeText = new ObservableField<>("");

    /**
     * Only an event: retryCommand resets the views and leaves the reload to whoever observes this.
     */
    public SingleLiveEvent<Void> reloadListEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<RecommandVideosEntity> recommendEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> showEpisodeEvent = new SingleLiveEvent<>();
    /**
     * Verification requests: listVerifyEvent for the drama, always with request type 0, and
     * playVerifyEvent for a play address, with that call's requestType.
     */
    public SingleLiveEvent<TitleProgressEvent> listVerifyEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<TitleProgressEvent> playVerifyEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<VideoBeanEvent> playUrlEvent = new SingleLiveEvent<>();
    /**
     * Carries 1 when a verified address request starts and 2 when retryPlayUrl asks for a fresh
     * address.
     */
    public SingleLiveEvent<Integer> loadingStateEvent = new SingleLiveEvent<>();

    public BindingCommand retryCommand = new BindingCommand(() -> {
        showError.set(false);
        showLoading.set(true);
        reloadListEvent.call();
    });
    public BindingCommand episodeCommand = new BindingCommand(() -> showEpisodeEvent.call());

    /**
     * Kept so onCleared can cancel a countdown that is still running.
     */
    private CountDownTimer codeTimer;

    public SmallVideoListNewViewModel(@NonNull Application application, AppRepository repository) {
        super(application, repository);
    }

    /**
     * Shared by both verified requests; all five keys are put whatever their values, so the server
     * always receives the same set.
     */
    private static Map<String, Object> verifyParams(String sessionId, String sig, String ncToken, String phone, String code) {
        Map<String, Object> params = new HashMap<>();
        params.put("session_id", sessionId);
        params.put("sig", sig);
        params.put("nc_token", ncToken);
        params.put("phone", phone);
        params.put("code", code);
        return params;
    }

    /**
     * A 4001 answer opens the slide page at the answer's message (index 1); a 4002 answer, or a refused phone
     * verification, keeps the phone form up (index 2) for another try.
     */
    private void askVerify(SingleLiveEvent<TitleProgressEvent> event, BaseResponse<?> res, int requestType) {
        // For code 4001 with message m, the slide part shows and the event carries (m, 1,
        // requestType). For any other code, the message is toasted, the phone part shows, and the
        // event carries ("", 2, requestType).
        boolean slide = res.getCode() == VERIFY_SLIDE;
        if (!slide) {
            ToastUtils.showShort(res.getMessage());
        }
        showSlideVerify.set(slide);
        showVerify.set(true);
        event.setValue(new TitleProgressEvent(slide ? res.getMessage() : "", slide ? 1 : 2, requestType));
    }

    public void requestRecommendVideos(int videoId, String sessionId, String sig, String ncToken, String phone, String code, boolean isAutoPlay) {
        Map<String, Object> params = verifyParams(sessionId, sig, ncToken, phone, code);
        params.put("vod_id", videoId);
        model.getHomeVideoDetailListNewVerify(params)
                .compose(HttpTransformers::applySchedulers)
                .compose(HttpTransformers::handleException)
                .subscribe(new SingleObserver<BaseResponse<RecommandVideosEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscribe(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<RecommandVideosEntity> res) {
                        // Success hides the loading, error and verification views together.
                        if (res.isOk() && res.getResult() != null) {
                            showLoading.set(false);
                            showError.set(false);
                            showVerify.set(false);
                            recommendEvent.setValue(res.getResult());
                        } else if (res.getCode() == VERIFY_SLIDE || res.getCode() == VERIFY_PHONE || !phone.isEmpty()) {
                            askVerify(listVerifyEvent, res, 0);
                        } else {
                            // Routed through onError, so the error view shows.
                            onError(new IllegalStateException(res.getMessage()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showLoading.set(false);
                        showError.set(true);
                    }
                });
    }

    /**
     * The answer goes out as playUrlEvent under requestType; a null bean means it failed.
     */
    public void requestPlayUrl(String vodToken, String curTime, String sessionId, String sig, String ncToken, String phone, String code,
                               int videoId, int videoItemId, int requestType, boolean needVerify) {
        // Only a verified request reports the loading state; ordinary requests send nothing.
        if (needVerify) {
            loadingStateEvent.setValue(1);
        }
        Map<String, Object> params = verifyParams(sessionId, sig, ncToken, phone, code);
        params.put("vod_id", videoId);
        params.put("collection_id", videoItemId);
        params.put("vod_token", vodToken);
        params.put("cur_time", curTime);
        model.getHomeVideoCollection(params)
                .compose(HttpTransformers::applySchedulers)
                .compose(HttpTransformers::handleException)
                .subscribe(new SingleObserver<BaseResponse<VideoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscribe(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<VideoBean> res) {
                        if (res.isOk() && res.getResult() != null) {
                            showVerify.set(false);
                            // requestType travels with the bean so the observer can tell which
                            // request this answers.
                            playUrlEvent.setValue(new VideoBeanEvent(res.getResult(), requestType));
                        } else if (res.getCode() == VERIFY_SLIDE || res.getCode() == VERIFY_PHONE || !phone.isEmpty()) {
                            askVerify(playVerifyEvent, res, requestType);
                        } else {
                            // The failure reaches the same null-bean event as a network error.
                            onError(new IllegalStateException(res.getMessage()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both network failures and refusals without verification end here as a
                        // null bean under the same requestType.
                        playUrlEvent.setValue(new VideoBeanEvent(null, requestType));
                    }
                });
    }

    /**
     * Asks the screen to fetch the current episode's address again (request type 5).
     */
    public void retryPlayUrl() {
        // Only signals the screen; no request is made here.
        loadingStateEvent.setValue(2);
    }

    /**
     * Sends the SMS code; the button counts down 60 s before it can ask again.
     */
    public void sendVerifyCode(Activity activity, String phone, TextView getCodeView) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        model.getHomeVideoVerifyMessage(params)
                .compose(HttpTransformers::applySchedulers)
                .compose(HttpTransformers::handleException)
                .subscribe(new SingleObserver<BaseResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscribe(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<String> res) {
                        // A refused answer goes through onError, which toasts the message and
                        // enables the button again.
                        if (!res.isOk()) {
                            onError(new IllegalStateException(res.getMessage()));
                            return;
                        }
                        ToastUtils.showShort("验证码已发送");
                        // Runs 60000 ms in 1000 ms steps. Each tick shows whole seconds left,
                        // rounded down, so 59400 ms shows 59s. onFinish restores the label,
                        // enables the button and sets its colour.
                        codeTimer = new CountDownTimer(60000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                getCodeView.setText(millisUntilFinished / 1000 + "s");
                            }

                            @Override
                            public void onFinish() {
                                getCodeView.setText("获取验证码");
                                getCodeView.setEnabled(true);
                                getCodeView.setTextColor(activity.getResources().getColor(R.color.common_text_blue));
                            }
                        }.start();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed send enables the button again straight away, with no countdown.
                        ToastUtils.showShort(e.getMessage());
                        getCodeView.setEnabled(true);
                        getCodeView.setTextColor(activity.getResources().getColor(R.color.common_text_blue));
                    }
                });
    }

    /**
     * Send-and-forget report; handleException is not composed and both callbacks are empty, so its
     * outcome never reaches the screen.
     */
    public void reportPlayError(int errorType, String source, String message, int videoId, int collection, String position) {
        Map<String, Object> params = new HashMap<>();
        params.put("error_type", errorType);
        params.put("source", source);
        params.put("message", message);
        params.put("vod_id", videoId);
        params.put("collection", collection);
        params.put("position", position);
        model.requestHomeVideoDetailAddPlayError(params)
                .compose(HttpTransformers::applySchedulers)
                .subscribe(new SingleObserver<BaseResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscribe(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<String> res) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /**
     * Seconds played, stopped and total go out as play_time, stay_time and total_time.
     */
    public void reportWatchTime(int videoId, int collection, int playedSec, int stoppedSec, int totalSec) {
        Map<String, Object> params = new HashMap<>();
        params.put("vod_id", videoId);
        params.put("collection", collection);
        params.put("play_time", playedSec);
        params.put("stay_time", stoppedSec);
        params.put("total_time", totalSec);
        model.getAdStatisShortVideoInfo(params)
                .compose(HttpTransformers::applySchedulers)
                .subscribe(new SingleObserver<BaseResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscribe(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<String> res) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Null if no code was ever sent successfully. Cancelling keeps onTick and onFinish from
        // touching the view after the view model is cleared.
        if (codeTimer != null) {
            codeTimer.cancel();
        }
    }
}
