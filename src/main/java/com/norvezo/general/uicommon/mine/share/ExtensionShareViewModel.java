/*
 * Loads the user's share info and feeds it to ExtensionShareActivity in two ways. It posts the
 * whole entry once on shareInfoEvent and fills text fields for the invite code, invited count and
 * reward days. The toolbar's right text opens ExtensionRecordActivity, and the share command fires
 * shareDialogEvent for the activity to handle. loadShareInfo shows a loading dialog and dismisses
 * it on every outcome, but only an ok response with a result changes any state.
 */
package com.norvezo.general.uicommon.mine.share;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.norvezo.general.data.AppRepository;
import com.norvezo.general.entity.ExtensionShareEntry;
import com.norvezo.general.httpexception.HttpTransformers;
import com.norvezo.general.uicommon.toolbar.ToolbarViewModel;
import com.norvezo.general.util.RetryWithDelay;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.BaseResponse;

public class ExtensionShareViewModel extends ToolbarViewModel<AppRepository> {
    /**
     * One-shot event read by bindShareEntry; the screen only gets an entry through this after a
     * successful load.
     */
    public SingleLiveEvent<ExtensionShareEntry> shareInfoEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> shareDialogEvent = new SingleLiveEvent<>();

    public ObservableField<String> promoText = new ObservableField<>();
    public ObservableField<String> inviteCodeText = new ObservableField<>();
    public ObservableField<String> invitedCountText = new ObservableField<>();
    public ObservableField<String> rewardText = new ObservableField<>();

    public BindingCommand shareCommand = new BindingCommand(() -> notifyShareDialog());

    public ExtensionShareViewModel(@NonNull Application application, AppRepository repository) {
        super(application, repository);
        titleText.set("推广分享");
        rightTextVisible.set(true);
        rightText.set("推广记录");
    }

    private void notifyShareDialog() {
        // call() posts with no value, matching the Void observer in the activity.
        shareDialogEvent.call();
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        startActivity(ExtensionRecordActivity.class);
    }

    public void loadShareInfo() {
        showDialog();
        model.getExtensionShareInfo()
                .retryWhen(new RetryWithDelay())
                .compose(HttpTransformers::applySchedulers)
                .compose(HttpTransformers::handleException)
                .subscribe(new SingleObserver<BaseResponse<ExtensionShareEntry>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscribe(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<ExtensionShareEntry> baseResponse) {
                        if (baseResponse.isOk()) {
                            if (baseResponse.getResult() != null) {
                                dismissDialog();
                                // The event is set before the text fields, so with an active
                                // observer bindShareEntry has already run when the fields change.
                                shareInfoEvent.setValue(baseResponse.getResult());
                                inviteCodeText.set("我的邀请码：" + baseResponse.getResult().getInvited_by());
                                invitedCountText.set("已推广：" + baseResponse.getResult().getInvited_count() + "人");
                                // Dividing by 86400.0F keeps the math in float until the cast
                                // truncates, so 129600 seconds shows 1 day, not 1.5.
                                rewardText.set("人，送" + (int) (baseResponse.getResult().getInvited_reward() / 86400.0F) + "天免广告");
                            } else {
                                dismissDialog();
                            }
                        } else {
                            dismissDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                    }
                });
    }
}
