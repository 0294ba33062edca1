/*
 * Shows the current user's upload screen and opens a menu popup when its view model fires
 * showPopupEvent. A network change raises a dialog only in the foreground activity, and confirming
 * that dialog closes every activity tracked by AppManager. The view model is built from the shared
 * application and repository and bound to the layout through variable id 12.
 */
package com.norvezo.general.uicommon.mine.upload;

import android.os.Bundle;
import android.view.Gravity;

import com.ddgu.mcooing.dky.R;
import com.norvezo.general.app.BaseActivity;
import com.norvezo.general.app.RepositoryProvider;
import com.norvezo.general.databinding.ActivityMyUploadVideoBinding;
import com.norvezo.general.widgets.dialog.MenuPopupWindow;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.utils.OooOo;

public class MyUploadVideoActivity extends BaseActivity<ActivityMyUploadVideoBinding, MyUploadViewModel> {

    @Override
    public void onNetDialogConfirm() {
        super.onNetDialogConfirm();
        AppManager.getAppManager().finishAllActivity();
    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        // The observer is tied to this activity's lifecycle, and each showPopupEvent call creates
        // a new MenuPopupWindow.
        viewModel.showPopupEvent.observe(this, v -> showMorePopup(v));
    }

    @Override
    public void onNetChanged() {
        super.onNetChanged();
        // Only when AppManager.getAppManager().currentActivity() returns this activity is the dialog shown, so
        // other open activities do not each show one.
        if (AppManager.getAppManager().currentActivity() == this) {
            showNetDialog();
        }
    }

    @Override
    public MyUploadViewModel initViewModel() {
        return new MyUploadViewModel(BaseApplication.getInstance(), RepositoryProvider.getAppRepository());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OooOo.OooO0O0(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_my_upload_video;
    }

    @Override
    public int getBindingVariable() {
        // The same id 12 is used by UploadVideoViewModel for its item layout, and it has to match
        // the variable declared in the data binding layout.
        return 12;
    }

    private void showMorePopup(Void v) {
        // With Gravity.NO_GRAVITY the anchor view only supplies the window token, so the popup is
        // placed at offset 0,0 of the window rather than next to popupAnchor.
        new MenuPopupWindow(this).showAtLocation(binding.popupAnchor, Gravity.NO_GRAVITY, 0,0);
    }
}
