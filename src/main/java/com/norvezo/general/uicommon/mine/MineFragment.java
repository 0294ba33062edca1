/*
 * Drives the "mine" tab, using MineViewModel for its bound fields and RxBus events for changes
 * made elsewhere. A FullscreenEvent marks the user as logged in and fills the nickname, ID and
 * avatar from AppPreferences. A UserInfoEvent refreshes the nickname and avatar, and a ShareEvent
 * logs the user out and turns ads off. User info is reloaded on first load, after login and each
 * time the tab is shown again. Half a second after initData, an interstitial is shown when ad
 * position 16 has entries.
 */
package com.norvezo.general.uicommon.mine;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.ddgu.mcooing.dky.R;
import com.norvezo.general.app.AppApplication;
import com.norvezo.general.app.RepositoryProvider;
import com.norvezo.general.databinding.FragmentMineBinding;
import com.norvezo.general.event.UserInfoEvent;
import com.norvezo.general.event.FullscreenEvent;
import com.norvezo.general.event.ShareEvent;
import com.norvezo.general.event.VisibilityEvent;
import com.norvezo.general.uicommon.hometable.videodetail.VideoPlayDetailActivity;
import com.norvezo.general.util.AdDispatcher;
import com.norvezo.general.util.AdReporter;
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

public class MineFragment extends BaseFragment<FragmentMineBinding, MineViewModel> implements TabSwitchListener {
    @Override
    public void initData() {
        super.initData();
        viewModel.loadUserInfo();


        // The delay runs on the Handler of the thread that calls initData. It fires once, 500 ms
        // later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Both a null list and an empty list skip the interstitial.
                if (AppApplication.adConfig.getAd_position_16() != null
                        && AppApplication.adConfig.getAd_position_16().size() > 0) {
                    AdDispatcher.showNextMineInterstitial(getActivity(), AppApplication.adConfig.getAd_position_16(),
                            false);

                }

            }
        }, 500);


    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // Reloads the avatar from the AppPreferences head URL, or falls back to the default
        // drawable when it is empty.
        viewModel.loginEvent.observe(this, v -> {
           updateHead(v);
        });


        // Each RxBus subscription is passed to addSubscribe, which the base fragment uses to keep
        // track of it.
        addSubscribe(RxBus.getDefault().toObservable(FullscreenEvent.class).subscribe(event -> {
            onLoginSuccess(event);
        }));

        // Opens VideoPlayDetailActivity through JumpUtil with empty strings and the code 21365.
        viewModel.finishEvent.observe(this, v -> openPlayDetail(v));

        viewModel.refreshEvent.observe(this, v -> {
        });

        // A sticky subscription, so a VisibilityEvent posted before this point can still reach it.
        // Its visible flag goes straight into isVip.
        addSubscribe(RxBus.getDefault().toObservableSticky(VisibilityEvent.class).subscribe(event -> {
            onAdvertStateChanged(event);
        }));

        // EditMineViewModel posts this event after it has written the new nickname and head URL to
        // AppPreferences, which is where this handler reads them.
        addSubscribe(RxBus.getDefault().toObservable(UserInfoEvent.class).subscribe(event -> {
            onUserInfoUpdated(event);
        }));

        addSubscribe(RxBus.getDefault().toObservable(ShareEvent.class).subscribe(event -> {
            onLogout(event);
        }));

    }

    private void openPlayDetail(Void v){
        JumpUtil.navigateTo(getActivity(), VideoPlayDetailActivity.class, "", "",
                21365);
    }


    private void updateHead(Void v){
        if (!StringUtils.isEmpty(AppPreferences.getUserHeadUrl())) {
            GlideImageLoader.loadUrlImage(getActivity(), AppPreferences.getUserHeadUrl(),
                    R.drawable.ic_mine_head_default, R.drawable.ic_mine_head_default,
                    binding.ivHead, false);
        }  else {
            binding.ivHead.setImageResource(R.drawable.ic_mine_head_default);
        }
    }

    /**
     * 登陆成功
     */
    private void onLoginSuccess(FullscreenEvent v) throws Exception {
        // Every value shown here comes from AppPreferences, not from the event. loadUserInfo then
        // refreshes the rest from the server.
        viewModel.isLogin.set(true);
        viewModel.nickname.set(AppPreferences.getUserNickName());


        viewModel.userIdText.set("ID:" + AppPreferences.getUserId());

        if (!StringUtils.isEmpty(AppPreferences.getUserHeadUrl())) {
            GlideImageLoader.loadUrlImage(getActivity(), AppPreferences.getUserHeadUrl(),
                    R.drawable.ic_mine_head_default, R.drawable.ic_mine_head_default,
                    binding.ivHead, false);
        }  else {
            binding.ivHead.setImageResource(R.drawable.ic_mine_head_default);
        }
        viewModel.loadUserInfo();
    }

    private void onAdvertStateChanged(VisibilityEvent v) throws Exception {
        viewModel.isVip.set(v.visible);
    }

    /**
     * 用户信息更新
     */
    private void onUserInfoUpdated(UserInfoEvent v) throws Exception {
        viewModel.nickname.set(AppPreferences.getUserNickName());

        if (!StringUtils.isEmpty(AppPreferences.getUserHeadUrl())) {
            GlideImageLoader.loadUrlImage(getActivity(), AppPreferences.getUserHeadUrl(),
                    R.drawable.ic_mine_head_default, R.drawable.ic_mine_head_default,
                    binding.ivHead, false);
        }  else {
            binding.ivHead.setImageResource(R.drawable.ic_mine_head_default);
        }
    }

    /**
     * 退出登陆
     */
    private void onLogout(ShareEvent v) throws Exception {
        viewModel.isLogin.set(false);
        // Logout also calls requestInitUserDevice with an empty string, disables ad reporting and
        // clears its cache.
        viewModel.requestInitUserDevice("");
        AdReporter.setAdEnabled(false);
        AdReporter.clearAdCache();
    }

    @Override
    public MineViewModel initViewModel() {
        return new MineViewModel(BaseApplication.getInstance(), RepositoryProvider.getAppRepository());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OooOo.OooO00o(getActivity(), true);

        OooOo00.OooO0OO(getActivity());
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_mine;
    }

    @Override
    public int initVariableId() {
        return 12;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only a fragment that is being shown again reloads user info and repeats the two calls
        // made in onCreate.
        if (!hidden) {
            viewModel.loadUserInfo();
            OooOo.OooO00o(getActivity(), true);

            OooOo00.OooO0OO(getActivity());
        }
    }

    @Override
    public BaseFragment getFragment() {
        return this;
    }
}
