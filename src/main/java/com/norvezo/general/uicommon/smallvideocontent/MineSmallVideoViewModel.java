/*
 * Holds the profile screen's state as observable fields for data binding and routes its buttons to
 * other screens. The constructor seeds the login state, nickname and ID from AppPreferences and
 * signals the fragment to draw the avatar. loadUserInfo later fetches the server profile, fills
 * the invite and ad-free labels, and writes the VIP, profile-update, sex and age values back to
 * AppPreferences. A stored login type above zero counts as logged in. Upload and collection send
 * users without one to the login screen instead.
 */
package com.norvezo.general.uicommon.smallvideocontent;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.norvezo.general.data.AppRepository;
import com.norvezo.general.entity.MineUserInfo;
import com.norvezo.general.uicommon.login.LoginActivity;
import com.norvezo.general.uicommon.mine.DownloadActivity;
import com.norvezo.general.uicommon.mine.EditMineActivity;
import com.norvezo.general.uicommon.mine.HistoryActivity;
import com.norvezo.general.uicommon.mine.SettingActivity;
import com.norvezo.general.uicommon.mine.collection.CollectionListActivity;
import com.norvezo.general.uicommon.mine.feedback.FeedbackActivity;
import com.norvezo.general.uicommon.mine.share.ExtensionShareActivity;
import com.norvezo.general.uicommon.mine.share.ShareActivity;
import com.norvezo.general.uicommon.mine.upload.MyUploadVideoActivity;
import com.norvezo.general.util.ClickUtils;
import com.norvezo.general.util.RetryWithDelay;
import com.norvezo.general.util.AppPreferences;
import com.norvezo.general.httpexception.HttpTransformers;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.OooO0OO;

public class MineSmallVideoViewModel extends BaseViewModel<AppRepository> {

  /**
   * These fields start false or empty. The constructor, the fragment's bus handlers and
   * loadUserInfo set them, and the layout reads them through data binding.
   */
  public ObservableField<Boolean> isLoggedIn = new ObservableField<Boolean>(false);
  public ObservableField<String> nickname = new ObservableField<>();
  public ObservableField<String> userIdText = new ObservableField<>();
  public ObservableField<Boolean> vipEnabled = new ObservableField<Boolean>(false);

  /**
   * These events carry no data and only signal the fragment, which observes each of them in
   * initViewObservable.
   */
  public SingleLiveEvent<Void> refreshAvatarEvent = new SingleLiveEvent<>();
  public SingleLiveEvent<Void> refreshEvent = new SingleLiveEvent<>();

  public SingleLiveEvent<Void> uploadEvent = new SingleLiveEvent<>();

  public ObservableField<Boolean> vipState = new ObservableField<Boolean>(false);
  /**
   * These defaults show until loadUserInfo succeeds. The invite and ad-free texts are rewritten
   * from the server result; the share tip is not changed in this class.
   */
  public ObservableField<String> invitedCountText = new ObservableField<String>("已推广0人");

  public ObservableField<String> adFreeText = new ObservableField<String>("暂未享受免广告特权");

  public ObservableField<String> shareTipText = new ObservableField<String>("分享可得终身免广告特权>");

  public MineSmallVideoViewModel(@NonNull Application application, AppRepository model) {
    super(application, model);
    // With a positive login type, the cached nickname and ID appear at once without waiting for
    // the network. Otherwise the screen stays in the logged-out state.
    if (AppPreferences.getLoginType() > 0) {
      isLoggedIn.set(true);
      nickname.set(AppPreferences.getUserNickName());
      userIdText.set("ID:" + AppPreferences.getUserId());
      refreshAvatarEvent.call();
    } else {
      isLoggedIn.set(false);
    }
  }

  /**
   * Each command below only forwards a click to one of the private navigation helpers further
   * down.
   */
  public BindingCommand downloadCommand = new BindingCommand(() -> {
    openDownload();
  });

  public BindingCommand uploadCommand = new BindingCommand(() -> {
    openUpload();
  });

  public BindingCommand extensionShareCommand = new BindingCommand(() -> {
    openExtensionShare();
  });

  public BindingCommand feedbackCommand = new BindingCommand(() -> {
    openFeedback();
  });

  public BindingCommand historyCommand = new BindingCommand(() -> {
    openHistory();
  });

  public BindingCommand collectionCommand = new BindingCommand(() -> {
    openCollection();
  });

  public BindingCommand shareCommand = new BindingCommand(() -> {
    openShare();
  });

  public BindingCommand settingCommand = new BindingCommand(() -> {
    openSettings();
  });

  public BindingCommand loginCommand = new BindingCommand(() -> {
    openLogin();
  });

  public BindingCommand serviceCommand = new BindingCommand(() -> {
    // Copies the user ID to the clipboard helper after turning it into text by string
    // concatenation.
    ClickUtils.copyText(AppPreferences.getUserId() + "");
  });

  //点击编辑资料
  public BindingCommand editProfileCommand = new BindingCommand(() -> {
    openEditProfile();
  });

  private void openDownload() {
    startActivity(DownloadActivity.class);
  }

  /**
   * Uploading needs an account: without a positive login type, the login screen opens instead.
   */
  private void openUpload() {
    if (AppPreferences.getLoginType() > 0) {
      startActivity(MyUploadVideoActivity.class);
    } else {
      startActivity(LoginActivity.class);
    }
  }

  private void openEditProfile() {
    startActivity(EditMineActivity.class);
  }

  private void openExtensionShare() {
    startActivity(ExtensionShareActivity.class);
  }

  private void openFeedback() {
    Bundle bundle = new Bundle();
    bundle.putInt("flag", 2);
    startActivity(FeedbackActivity.class, bundle);
  }

  private void openHistory() {
    startActivity(HistoryActivity.class);
  }

  /**
   * Uses the same login gate as openUpload.
   */
  private void openCollection() {
    if (AppPreferences.getLoginType() > 0) {
      startActivity(CollectionListActivity.class);
    } else {
      startActivity(LoginActivity.class);
    }
  }

  private void openShare() {
    startActivity(ShareActivity.class);
  }

  private void openSettings() {
    startActivity(SettingActivity.class);
  }

  private void openLogin() {
    startActivity(LoginActivity.class);
  }

  /**
   * Sends an empty parameter map. retryWhen sits before the two transformers, so a failed request
   * is resubscribed upstream by RetryWithDelay, and only an error that outlasts it reaches
   * onError.
   */
  public void loadUserInfo() {
    HashMap params = new HashMap<>();
    model.getMineUserInfo(params).retryWhen(new RetryWithDelay())
      .compose(HttpTransformers::applySchedulers)
      .compose(HttpTransformers::handleException)
      .subscribe(new SingleObserver<BaseResponse<MineUserInfo>>() {
        @Override
        public void onSubscribe(Disposable d) {
          addSubscribe(d);
        }

        @Override
        public void onSuccess(BaseResponse<MineUserInfo> mineUserInfoBaseResponse) {
          // A response that is not ok, or that has no result, changes nothing: the labels and
          // preferences keep their previous values.
          if (mineUserInfoBaseResponse.isOk() && mineUserInfoBaseResponse.getResult() != null) {
            invitedCountText.set("已推广" + mineUserInfoBaseResponse.getResult().getInvited_count() + "人");
            // An is_vip of 0 picks the no-privilege text and any other value shows an expiry. Only
            // exactly 1 turns free-ad on, so a value of 2 shows an expiry while free-ad is stored
            // as off.
            if (mineUserInfoBaseResponse.getResult().getIs_vip() == 0) {
              adFreeText.set("暂未享受免广告特权");
            } else {
              // The 1000l factor makes the multiplication long arithmetic; for example, a
              // vip_validity of 86400 becomes 86400000 before formatting.
              adFreeText.set("免广告至：" + OooO0OO.OooO0O0(mineUserInfoBaseResponse.getResult().getVip_validity() * 1000l));
            }
            if (mineUserInfoBaseResponse.getResult().getIs_vip() == 1) {
              AppPreferences.setFreeAd(true);
            } else {
              AppPreferences.setFreeAd(false);
            }
            // The update flag is stored on every successful result, but sex and birthday are
            // copied only when the flag equals 1.
            AppPreferences.setIsUpdateUser(mineUserInfoBaseResponse.getResult().getIs_update());
            if (mineUserInfoBaseResponse.getResult().getIs_update() == 1) {
              // Maps the server's sex value for storage: 0 becomes "2", 1 becomes "1", and any
              // other value is stored as an empty string.
              AppPreferences.setIsUserSex(mineUserInfoBaseResponse.getResult().getSex() == 0 ? "2" : mineUserInfoBaseResponse.getResult().getSex() == 1 ? "1" : "");
              AppPreferences.setIsUserAge(mineUserInfoBaseResponse.getResult().getBirthday());
            }
          }
        }

        @Override
        public void onError(Throwable e) {
          // Only the dialog is dismissed; the fields and preferences keep whatever values they
          // already had.
          dismissDialog();
        }
      });
  }
}
