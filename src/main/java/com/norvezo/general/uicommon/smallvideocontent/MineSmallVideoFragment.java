/*
 * Shows the signed-in user's profile page. The view model holds the nickname, ID and VIP fields
 * that the layout binds to. This fragment draws the avatar from stored preferences and keeps the
 * page current through three bus subscriptions and three view model events, all wired in
 * initViewObservable. The fullscreen and user-info handlers reread AppPreferences and ignore their
 * event payloads, while the visibility handler copies its flag. The server profile is fetched in
 * initData and fetched again each time the fragment is shown.
 */
package com.norvezo.general.uicommon.smallvideocontent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.ddgu.mcooing.dky.R;
import com.norvezo.general.app.RepositoryProvider;
import com.norvezo.general.databinding.FragmentSmallVideoMineBinding;
import com.norvezo.general.event.UserInfoEvent;
import com.norvezo.general.event.FullscreenEvent;
import com.norvezo.general.event.VisibilityEvent;
import com.norvezo.general.uicommon.hometable.videodetail.VideoPlayDetailActivity;
import com.norvezo.general.util.AppPreferences;
import com.norvezo.general.util.JumpUtil;
import com.norvezo.general.widgets.glide.GlideImageLoader;
import com.norvezo.general.widgets.tab.TabSwitchListener;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.utils.OooOo;
import me.goldze.mvvmhabit.utils.OooOo00;
import me.goldze.mvvmhabit.utils.StringUtils;

public class MineSmallVideoFragment extends BaseFragment<FragmentSmallVideoMineBinding, MineSmallVideoViewModel> implements TabSwitchListener {

  /**
   * Runs when the view model posts uploadEvent; the Void value is ignored.
   */
  private void openVideoDetail(Void v) {
    JumpUtil.navigateTo(getActivity(), VideoPlayDetailActivity.class, "", "",
      21365);
  }

  /**
   * If no head URL is stored, the default head drawable is set directly; otherwise Glide loads the
   * URL and gets that same drawable twice as fallback arguments.
   */
  private void refreshAvatar(Void v) {
    if (!StringUtils.isEmpty(AppPreferences.getUserHeadUrl())) {
      GlideImageLoader.loadUrlImage(getActivity(), AppPreferences.getUserHeadUrl(), R.drawable.ic_mine_head_default, R.drawable.ic_mine_head_default, binding.avatarImage, false);
    } else {
      binding.avatarImage.setImageResource(R.drawable.ic_mine_head_default);
    }
  }

  /**
   * Marks the user as logged in and copies the nickname and ID from preferences. It then repeats
   * the avatar logic and starts a server fetch, so the invite and ad-free labels follow the
   * current account.
   */
  private void refreshUserInfo(FullscreenEvent event) throws Exception {
    viewModel.isLoggedIn.set(true);
    viewModel.nickname.set(AppPreferences.getUserNickName());
    viewModel.userIdText.set("ID:" + AppPreferences.getUserId());
    if (!StringUtils.isEmpty(AppPreferences.getUserHeadUrl())) {
      GlideImageLoader.loadUrlImage(getActivity(), AppPreferences.getUserHeadUrl(), R.drawable.ic_mine_head_default, R.drawable.ic_mine_head_default, binding.avatarImage, false);
    } else {
      binding.avatarImage.setImageResource(R.drawable.ic_mine_head_default);
    }
    viewModel.loadUserInfo();
  }

  /**
   * Unlike the other bus handlers, this one reads its event's payload rather than preferences.
   */
  private void onVisibilityChanged(VisibilityEvent event) throws Exception {
    viewModel.vipEnabled.set(event.visible);
  }

  /**
   * Unlike refreshUserInfo, this leaves isLoggedIn and the ID text alone and makes no network
   * call; only the nickname and avatar change.
   */
  private void onUserInfoChanged(UserInfoEvent event) throws Exception {
    viewModel.nickname.set(AppPreferences.getUserNickName());
    if (!StringUtils.isEmpty(AppPreferences.getUserHeadUrl())) {
      GlideImageLoader.loadUrlImage(getActivity(), AppPreferences.getUserHeadUrl(), R.drawable.ic_mine_head_default, R.drawable.ic_mine_head_default, binding.avatarImage, false);
    } else {
      binding.avatarImage.setImageResource(R.drawable.ic_mine_head_default);
    }
  }

  @Override
  public void initData() {
    super.initData();
    // The view model constructor already filled cached values from preferences; this call replaces
    // the server-derived labels once the request succeeds.
    viewModel.loadUserInfo();
  }

  @Override
  public void initViewObservable() {
    super.initViewObservable();
    // When a positive login type is stored, the view model constructor calls refreshAvatarEvent
    // before this observer is registered.
    viewModel.refreshAvatarEvent.observe(this, this::refreshAvatar);
    addSubscribe(RxBus.getDefault().toObservable(FullscreenEvent.class).subscribe(event -> refreshUserInfo(event)));
    viewModel.uploadEvent.observe(this, this::openVideoDetail);
    viewModel.refreshEvent.observe(this, v -> {

    });
    addSubscribe(RxBus.getDefault().toObservableSticky(VisibilityEvent.class).subscribe(event -> onVisibilityChanged(event)));
    addSubscribe(RxBus.getDefault().toObservable(UserInfoEvent.class).subscribe(event -> onUserInfoChanged(event)));
  }

  @Override
  public MineSmallVideoViewModel initViewModel() {
    return new MineSmallVideoViewModel(BaseApplication.getInstance(), RepositoryProvider.getAppRepository());
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The same two utility calls run again in onHiddenChanged each time the fragment becomes
    // visible.
    OooOo.OooO00o(getActivity(), true);
    OooOo00.OooO0OO(getActivity());
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    // Acts only when the fragment becomes visible: it reloads server data and reruns the onCreate
    // utility calls. Hiding does nothing beyond the superclass.
    if (!hidden) {
      viewModel.loadUserInfo();
      OooOo.OooO00o(getActivity(), true);
      OooOo00.OooO0OO(getActivity());
    }
  }

  @Override
  public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return R.layout.fragment_small_video_mine;
  }

  @Override
  public int initVariableId() {
    return 12;
  }

  @Override
  public BaseFragment getFragment() {
    return this;
  }
}
