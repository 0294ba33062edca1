/*
 * Hosts the bottom-tab main screen and drives the storage permission prompts. Tabs are built in
 * initData, and onTabSelected swaps fragments in one container, reusing any fragment already added
 * under its simple class name and hiding the one shown before. Permission handling starts from the
 * view model's visibilityEvent: true moves on to the runtime storage request, false shows a dialog
 * pointing to app settings, and a denied runtime request shows a similar dialog. A granted request
 * raises the ad permission preference from 0 to 1.
 */
package com.norvezo.general.uicommon.smallvideocontent;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.ddgu.mcooing.dky.R;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.norvezo.general.app.BaseActivity;
import com.norvezo.general.app.RepositoryProvider;
import com.norvezo.general.databinding.ActivityMainSmallVideoBinding;
import com.norvezo.general.databinding.DialogPermissionApplicationBinding;
import com.norvezo.general.listener.DetachSafeClickListener;
import com.norvezo.general.uicommon.sharecontent.ExtensionShareFragment;
import com.norvezo.general.util.AppPreferences;
import com.norvezo.general.util.PermissionUtils;
import com.norvezo.general.widgets.tab.TabLayout;
import com.norvezo.general.widgets.tab.TabSwitchListener;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.utils.OooOo;

public class MainSmallVideoActivity extends BaseActivity<ActivityMainSmallVideoBinding , MainSmallVideoViewModel> implements TabLayout.TabSelectListener{

    /**
     * The fragment currently shown; it is hidden on the next tab switch and decides the tab bar
     * color.
     */
    private TabSwitchListener currentFragment;
    private List<Fragment> fragments = new ArrayList<>();
    private DialogPermissionApplicationBinding permissionBinding = null;
    /**
     * Holds the single write-permission dialog so a new one replaces the previous rather than
     * stacking on it.
     */
    Dialog settingsDialog = null;
    private Dialog permissionDialog;

    private void onWriteDialogConfirm(DialogInterface dialog, int buttonId) {
        dialog.dismiss();
        PermissionUtils.openAppSettings(this);
    }

    /**
     * RxPermissions emits one combined result for both storage permissions, true only when both
     * are granted. A denial shows a non-cancelable dialog whose only button leads to app settings.
     */
    private void onStoragePermissionResult(Boolean granted) throws Exception {
        if (!granted) {
            DetachSafeClickListener listener = DetachSafeClickListener.wrap(this::onReadDialogConfirm);
            Dialog alertDialog = new AlertDialog.Builder(this, R.style.BDAlertDialog)
                    .setTitle("提示")
                    .setMessage("请给予读写手机存储的权限，否则无法正常使用")
                    .setPositiveButton("去设置", listener)
                    .setCancelable(false)
                    .create();
            listener.guardWindow(alertDialog);
            alertDialog.show();
        } else {
            // The preference is only raised from 0 to 1; any other stored value is left as is.
            if (AppPreferences.getAdPermission() == 0) {
                AppPreferences.setAdPermission(1);
            }
        }
    }

    private void onReadDialogConfirm(DialogInterface dialog, int buttonId) {
        dialog.dismiss();
        PermissionUtils.openAppSettings(this);
    }

    /**
     * true dismisses the explanation dialog if one is set and starts the runtime request; false
     * dismisses it and points the user to settings instead.
     */
    private void onReadPermissionResult(Boolean granted) {
        if (granted) {
            if (permissionDialog != null) {
                permissionDialog.dismiss();
            }
            requestStoragePermission();
        } else {
            if (permissionDialog != null) {
                permissionDialog.dismiss();
            }

            showWritePermissionDialog();
        }
    }

    @Override
    public void onTabSelected(TabLayout.TabItem tab) {
        try {
            // Fragments are tagged with their class simple name, so each tab class exists at most
            // once in the manager and is found again on later selections.
            TabSwitchListener fragment = (TabSwitchListener) getSupportFragmentManager().findFragmentByTag(tab.fragmentClass.getSimpleName());
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            if (fragment == null) {
                // newInstance needs a public no-argument constructor; if it fails, the exception
                // is printed below and currentFragment stays unchanged.
                fragment = tab.fragmentClass.newInstance();
                // A newly added fragment is visible by default, so only the previous one has to be
                // hidden.
                fragmentTransaction.add(R.id.mFragmentContainerLayout, fragment.getFragment(), tab.fragmentClass.getSimpleName());
                if (currentFragment != null) {
                    fragmentTransaction.hide(currentFragment.getFragment());
                }
                fragmentTransaction.commitAllowingStateLoss();
            } else {
                fragmentTransaction.show(fragment.getFragment());
                if (currentFragment != null) {
                    fragmentTransaction.hide(currentFragment.getFragment());
                }
                fragmentTransaction.commitAllowingStateLoss();
            }
            currentFragment = fragment;

            // The tab bar turns dark for the video tab and white for share and mine; any other
            // class keeps the current color.
            if (currentFragment.getFragment().getClass().equals(SmallVideoFragment.class)){
                binding.bottomTabLayout.setBackgroundColor(getResources().getColor(R.color.color_1C1C1C));
            } else if (currentFragment.getFragment().getClass().equals(ExtensionShareFragment.class)){
                binding.bottomTabLayout.setBackgroundColor(getResources().getColor(R.color.white));
            } else if (currentFragment.getFragment().getClass().equals(MineSmallVideoFragment.class)){
                binding.bottomTabLayout.setBackgroundColor(getResources().getColor(R.color.white));
            }
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getBindingVariable() {
        return 12;
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_main_small_video;
    }

    @Override
    public void initData() {
        super.initData();
        final ArrayList<TabLayout.TabItem> tabItems = new ArrayList<>();
        // Each tab carries the fragment class that onTabSelected creates or finds for it.
        tabItems.add(new TabLayout.TabItem(R.drawable.selector_tab_home, R.string.main_tab_small_video,R.drawable.selector_tab_home_color, -1,SmallVideoFragment.class,0));
        tabItems.add(new TabLayout.TabItem(R.drawable.selector_tab_share, R.string.main_tab_share,R.drawable.selector_tab_home_color, -1,ExtensionShareFragment.class,1));
        tabItems.add(new TabLayout.TabItem(R.drawable.selector_tab_mine, R.string.main_tab_mine,R.drawable.selector_tab_home_color, -1,MineSmallVideoFragment.class,2));
        binding.bottomTabLayout.setTabs(tabItems, this);
        // Starts dark to match the video tab, the first one listed.
        binding.bottomTabLayout.setBackgroundColor(getResources().getColor(R.color.color_1C1C1C));
        Intent intent = getIntent();
        // The intent extra id picks the starting tab and defaults to 0.
        int id = intent.getIntExtra("id",0);
        binding.bottomTabLayout.setCurrentTab(id);

        // The permission dialog layout is inflated once here and bound to the view model so its
        // commands can be reached from the layout.
        permissionBinding = DataBindingUtil.inflate(
                LayoutInflater.from(this), R.layout.dialog_permission_application, null, false);
        permissionBinding.setViewModel(viewModel);
    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();

        viewModel.visibilityEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean granted) {
                onReadPermissionResult(granted);
            }
        });
    }

    @Override
    public MainSmallVideoViewModel initViewModel() {
        return new MainSmallVideoViewModel(BaseApplication.getInstance(), RepositoryProvider.getAppRepository());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // OooOo.OooO0O0 runs right after the base setup, as the share fragment also calls it when
        // it becomes visible.
        OooOo.OooO0O0(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Any earlier settings dialog is dismissed and cleared first; the new one cannot be cancelled,
     * so it closes only through its button.
     */
    public void showWritePermissionDialog() {
        if (settingsDialog != null) {
            settingsDialog.dismiss();
            settingsDialog = null;
        }
        DetachSafeClickListener listener = DetachSafeClickListener.wrap(this::onWriteDialogConfirm);
        Dialog alertDialog = new AlertDialog.Builder(this, R.style.BDAlertDialog)
                .setTitle("提示")
                .setMessage("请给予读写手机读写存储的权限，否则无法正常进行视频播放")
                .setPositiveButton("去设置", listener)
                .setCancelable(false)
                .create();
        // The wrapped listener is linked to its dialog with guardWindow before the dialog is
        // shown.
        listener.guardWindow(alertDialog);
        settingsDialog = alertDialog;
        settingsDialog.show();
    }


    public void requestStoragePermission() {
        // Runtime permissions exist from Android 6.0, so older versions return without asking and
        // without touching the ad permission preference.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        addSubscribe(new RxPermissions(this)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(this::onStoragePermissionResult));
    }

}
