/*
 * Loads the invite and share data for the share tab and exposes it both as bound text fields and
 * as one-shot events for the fragment. loadShareInfo fetches from the repository, retries through
 * RetryWithDelay, and on a usable result calls showEntry, which fires shareEntryEvent and fills
 * the invite code, promoted count and reward texts. The refresh, record and share commands are
 * bound from the layout; share only fires showDialogEvent and leaves the dialog itself to the
 * fragment.
 */
package com.norvezo.general.uicommon.sharecontent;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.norvezo.general.data.AppRepository;
import com.norvezo.general.entity.ExtensionShareEntry;
import com.norvezo.general.httpexception.HttpTransformers;
import com.norvezo.general.uicommon.mine.share.ExtensionRecordActivity;
import com.norvezo.general.util.ClickUtils;
import com.norvezo.general.util.RetryWithDelay;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.NetworkUtil;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class ExtensionShareFragmentViewModel extends BaseViewModel<AppRepository> {

    /**
     * Starts as loading and not empty; only type 0 loads move these flags, to not loading and then
     * to empty or filled.
     */
    public ObservableField<Boolean> isLoading = new ObservableField<>(true);
    public ObservableField<Boolean> isEmpty = new ObservableField<>(false);
    public SingleLiveEvent<ExtensionShareEntry> shareEntryEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> showDialogEvent = new SingleLiveEvent<>();

    public ObservableField<String> inviteInfo = new ObservableField<>();
    public ObservableField<String> inviteCodeText = new ObservableField<>();
    public ObservableField<String> promotedText = new ObservableField<>();
    public ObservableField<String> rewardText = new ObservableField<>();

    public BindingCommand refreshCommand = new BindingCommand(() -> refreshData());
    public BindingCommand recordCommand = new BindingCommand(() -> openRecordPage());
    public BindingCommand shareCommand = new BindingCommand(() -> showSharePanel());

    public ExtensionShareFragmentViewModel(@NonNull Application application, AppRepository model) {
        super(application, model);
    }

    /**
     * A refresh tap is dropped with a toast when there is no network, and silently when ClickUtils
     * reports a fast repeat click; otherwise it reloads with type 0.
     */
    private void refreshData() {
        if (!NetworkUtil.isNetworkAvailable(getApplication())) {
            ToastUtils.showShort("网络不可用，请检查网络");
        } else if (!ClickUtils.isFastClick()) {
            loadShareInfo(0);
        }
    }

    private void openRecordPage() {
        startActivity(ExtensionRecordActivity.class);
    }

    private void showSharePanel() {
        showDialogEvent.call();
    }

    public void showEntry(ExtensionShareEntry shareEntry) {
        shareEntryEvent.setValue(shareEntry);
        inviteCodeText.set("我的邀请码：" + shareEntry.getInvited_by());
        promotedText.set("已推广：" + shareEntry.getInvited_count() + "人");
        // The reward in seconds is divided by 86400 as a float and truncated to whole days, so
        // 172800 gives 2.
        rewardText.set( "人，送"+(int) (shareEntry.getInvited_reward() / 86400.0F) + "天免广告");
    }

    // type 0 also updates the loading and empty states
    public void loadShareInfo(int type) {
        // The subscription is handed to addSubscribe so the base view model holds it along with
        // its other subscriptions.
        model
            .getExtensionShareInfo()
            .retryWhen(new RetryWithDelay())
            .compose(HttpTransformers::applySchedulers)
            .compose(HttpTransformers::handleException)
            .subscribe(new SingleObserver<BaseResponse<ExtensionShareEntry>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    addSubscribe(d);
                }

                @Override
                public void onSuccess(BaseResponse<ExtensionShareEntry> response) {
                    // A response that is not ok is handled as onError handles a failure.
                    if (response.isOk()) {
                        // An ok response without a result counts as empty, the same state a
                        // failure leaves for type 0.
                        if (response.getResult() == null) {
                            if (type == 0) {
                                isLoading.set(false);
                                isEmpty.set(true);
                            }
                        } else {
                            if (type == 0) {
                                isLoading.set(false);
                                isEmpty.set(false);
                            }
                            showEntry(response.getResult());
                        }
                    } else {
                        // onError ignores its argument, so passing null is enough to reuse its
                        // state handling.
                        onError(null);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // Failures with type 1 change nothing, so a background refresh keeps the data
                    // already on screen.
                    if (type == 0) {
                        isLoading.set(false);
                        isEmpty.set(true);
                    }
                }
            });
    }

}
