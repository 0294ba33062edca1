/*
 * Fragments for the bottom tabs are created on first selection and then kept, shown and hidden
 * under their class's simple name, so each tab keeps its state. The view model drives the rest:
 * finishEvent answers the permission dialog, freeVideoEvent opens the free-viewing popup, and
 * IntEvent posts on the RxBus trigger a VIP lookup. onStop and onRestart pass the leftApp flag
 * between them to decide on the splash ad.
 */
package com.norvezo.general.uicommon;

import android.Manifest;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import com.android.cast.dlna.dmc.control.DeviceControl;
import com.ddgu.mcooing.dky.R;
import com.norvezo.general.app.AppApplication;
import com.norvezo.general.app.BaseActivity;
import com.norvezo.general.app.RepositoryProvider;
import com.norvezo.general.databinding.ActivityMainBinding;
import com.norvezo.general.databinding.DialogPermissionMainApplicationBinding;
import com.norvezo.general.entity.VideoFreeEntry;
import com.norvezo.general.event.IntEvent;
import com.norvezo.general.uicommon.channeltable.CategoryFragment;
import com.norvezo.general.uicommon.hometable.HomePageFragment;
import com.norvezo.general.uicommon.mine.MineFragment;
import com.norvezo.general.uicommon.ranklistcontent.RankNumberNewFragment;
import com.norvezo.general.util.AdDispatcher;
import com.norvezo.general.util.AppPreferences;
import com.norvezo.general.widgets.dialog.DialogFactory;
import com.norvezo.general.widgets.dialog.VideoFreeLookPopup;
import com.norvezo.general.widgets.tab.TabLayout;
import com.norvezo.general.widgets.tab.TabSwitchListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import org.fourthline.cling.model.meta.Device;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.bus.RxBus;

/**
 * Bottom-tab host of the long-video mode: home, channels, rankings and mine. It holds the cast
 * session the detail screen works with, asks for storage once, offers the free-viewing activity
 * and shows the splash ad again when the app comes back from the background.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding, MainViewModel> implements TabLayout.TabSelectListener {
    /**
     * Static, so the selected device and its controller outlive this activity instance and are
     * reachable from other screens.
     */
    public static Device<?, ?, ?> castDevice;
    public static DeviceControl castController;

    /**
     * The tab shown now; null until the first selection.
     */
    private TabSwitchListener currentFragment;
    private Dialog permissionDialog;
    /**
     * Set in onStop, read and cleared in onRestart.
     */
    private boolean leftApp;

    @Override
    public void onTabSelected(TabLayout.TabItem tab) {
        try {
            // tab.fragmentClass must implement TabSwitchListener and have a no-arg constructor; a
            // failing cast here is not caught.
            TabSwitchListener fragment = (TabSwitchListener) getSupportFragmentManager().findFragmentByTag(tab.fragmentClass.getSimpleName());
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            // Trace: home first adds HomePageFragment under tag "HomePageFragment"; channel then
            // adds CategoryFragment and hides home; back to home finds it by tag, shows it and
            // hides channel.
            if (fragment == null) {
                fragment = tab.fragmentClass.newInstance();
                fragmentTransaction.add(R.id.mFragmentContainerLayout, fragment.getFragment(), tab.fragmentClass.getSimpleName());
            } else {
                fragmentTransaction.show(fragment.getFragment());
            }
            // Reselecting the shown tab finds the same fragment, so it is shown and not hidden.
            if (currentFragment != null && currentFragment != fragment) {
                fragmentTransaction.hide(currentFragment.getFragment());
            }
            // commitAllowingStateLoss avoids the IllegalStateException a plain commit throws after
            // the state was saved.
            fragmentTransaction.commitAllowingStateLoss();
            currentFragment = fragment;
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public int getBindingVariable() {
        return 12;
    }

    @Override
    public MainViewModel initViewModel() {
        return new MainViewModel(BaseApplication.getInstance(), RepositoryProvider.getAppRepository());
    }

    @Override
    public void initData() {
        super.initData();
        ArrayList<TabLayout.TabItem> tabItems = new ArrayList<>();
        tabItems.add(new TabLayout.TabItem(R.drawable.selector_tab_home, R.string.main_tab_home, R.drawable.selector_tab_home_color, -1, HomePageFragment.class, 0));
        tabItems.add(new TabLayout.TabItem(R.drawable.selector_tab_channel, R.string.main_tab_channel, R.drawable.selector_tab_home_color, -1, CategoryFragment.class, 1));
        tabItems.add(new TabLayout.TabItem(R.drawable.selector_tab_rank, R.string.main_tab_rank, R.drawable.selector_tab_home_color, -1, RankNumberNewFragment.class, 2));
        tabItems.add(new TabLayout.TabItem(R.drawable.selector_tab_mine, R.string.main_tab_mine, R.drawable.selector_tab_home_color, -1, MineFragment.class, 3));
        binding.bottomTabLayout.setTabs(tabItems, this);
        // Opens on the first tab, home.
        binding.bottomTabLayout.setCurrentTab(0);

        // 0 means storage has not been granted through this dialog, so it appears on every launch
        // until a grant is stored.
        if (AppPreferences.getAdPermission() == 0) {
            DialogPermissionMainApplicationBinding permissionBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(this), R.layout.dialog_permission_main_application, null, false);
            permissionBinding.setViewModel(viewModel);
            permissionDialog = DialogFactory.createDialog(this, permissionBinding.getRoot(), false);
            permissionDialog.show();
        }
        // The result comes back through freeVideoEvent, observed in registerRxBus.
        viewModel.fetchFreeVideo();
    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        viewModel.finishEvent.observe(this, granted -> onPermissionChoice(granted));
        viewModel.freeVideoEvent.observe(this, entry -> showFreeVideoPopup(entry));
        // The subscription is added to the activity's subscriptions; each IntEvent value is passed
        // on to fetchActiveVip.
        addSubscribe(RxBus.getDefault().toObservable(IntEvent.class).subscribe(event -> viewModel.fetchActiveVip(event.value)));
    }

    /**
     * The permission dialog's buttons: true asks for storage, whose grant is stored so the dialog
     * is not shown again; false only closes it.
     */
    private void onPermissionChoice(Boolean granted) {
        // Dismissed whatever the choice, before any permission request starts.
        permissionDialog.dismiss();
        if (granted) {
            addSubscribe(new RxPermissions(this)
                    .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(result -> {
                        // A refusal stores nothing, so the dialog returns on the next launch.
                        if (result) {
                            AppPreferences.setAdPermission(1);
                        }
                    }));
        }
    }

    private void showFreeVideoPopup(VideoFreeEntry entry) {
        VideoFreeLookPopup popup = new VideoFreeLookPopup(this, this, entry);
        // Posted so the popup is shown only once the root view is attached; showing it earlier has
        // no window token to attach to.
        binding.getRoot().post(() -> popup.showAtLocation(binding.getRoot(), Gravity.CENTER, 0, 0));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // True only when AppManager still reports this activity as current, so stopping because
        // another tracked screen became current leaves it false.
        leftApp = AppManager.getAppManager().currentActivity() == this;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The ad needs both a return from the background and a non-empty ad_position_1 list.
        if (leftApp && AppApplication.adConfig.getAd_position_1() != null && AppApplication.adConfig.getAd_position_1().size() > 0) {
            AdDispatcher.showNextMainSplashAd(this, AppApplication.adConfig.getAd_position_1());
        }
        // Cleared so the next restart within the app does not show the ad again.
        leftApp = false;
    }
}
