/*
 * Screen for editing the user's profile: avatar, gender and text fields, with loading, saving and
 * uploading delegated to EditMineViewModel. View-model events open a photo-source popup or a
 * gender popup, or save the typed fields. Choosing a photo source first requests the camera
 * permission on API 23 and up, then starts TakePhotoActivity with a flag and a request code. A
 * returned image path under code 101 or 102 is shown in the avatar and uploaded, while a TextEvent
 * from RxBus replaces headImg directly. Both popups are created lazily, reused, and dismissed in
 * onDestroy.
 */
package com.norvezo.general.uicommon.mine;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;

import androidx.annotation.RequiresApi;

import com.ddgu.mcooing.dky.R;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.norvezo.general.app.BaseActivity;
import com.norvezo.general.app.RepositoryProvider;
import com.norvezo.general.databinding.ActivityEditMineBinding;
import com.norvezo.general.event.TextEvent;
import com.norvezo.general.util.CommentTracker;
import com.norvezo.general.widgets.dialog.GenderSelectDialog;
import com.norvezo.general.widgets.dialog.EditMinePopup;

import java.io.File;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.utils.OooOo00;
import me.goldze.mvvmhabit.utils.StringUtils;

public class EditMineActivity extends BaseActivity<ActivityEditMineBinding, EditMineViewModel> {
    private EditMinePopup photoSourceDialog; // 照片来源弹窗
    private GenderSelectDialog genderDialog; // 性别选择弹窗

    private void handlePermissionResult(int requestCode, Boolean granted) throws Exception {
        // Acts only when the permission is granted. Source type 1 starts the photo screen with
        // flag 2 and code 102, and type 2 with flag 1 and code 101. This is the same mapping as
        // the pre-M branch of requestCamera, and other types do nothing.
        if (granted) {
            switch (requestCode) {
                case 1:
                    startTakePhoto(2, 102);
                    break;
                case 2:
                    startTakePhoto(1, 101);
                    break;
            }
        }
    }

    // 选择性别弹窗
    private void showGenderDialog(Void v) {
        CommentTracker.getInstance().hideSoftInput(this);
        // The dialog receives the current gender text only when it is first created; later calls
        // reuse that instance.
        if (genderDialog == null) {
            genderDialog = new GenderSelectDialog(this, viewModel.sexText.get());
        }
        // 以根布局定位，在底部显示弹窗
        genderDialog.showAtLocation(binding.rootLayout, Gravity.BOTTOM, 0, 0);
        // 监听选择的性别
        genderDialog.setOnGenderSelectListener(new GenderSelectDialog.OnGenderSelectListener() {
            @Override
            public void onGenderSelected(int gender) {
                // Codes 1, 2 and 3 set 男, 女 and 保密; any other code leaves sexText unchanged.
                switch (gender) {
                    case 1:
                        viewModel.sexText.set("男");
                        break;
                    case 2:
                        viewModel.sexText.set("女");
                        break;
                    case 3:
                        viewModel.sexText.set("保密");
                        break;
                }
            }
        });

    }

    // 照片来源弹窗
    private void showPhotoSourceDialog(Void v) {
        CommentTracker.getInstance().hideSoftInput(this);
        if (photoSourceDialog == null) {
            photoSourceDialog = new EditMinePopup(EditMineActivity.this);
        }
        photoSourceDialog.showAtLocation(binding.rootLayout, Gravity.BOTTOM, 0, 0);
        photoSourceDialog.setSourceListener(new EditMinePopup.SourceListener() {
            @Override
            public void onSourceSelected(int type) {
                // The chosen source type passes straight through as the request code that
                // handlePermissionResult switches on.
                requestCamera(type);
            }
        });
    }

    // 保存个人信息
    private void saveProfile(Void v) {
        // Name, residence and signature are read directly from the edit texts, in that argument
        // order.
        viewModel.saveUserInfo(binding.etName.getText().toString(), binding.etResidence.getText().toString(),
                binding.etSign.getText().toString());
    }

    // 用事件中的文本更新头像
    private void onTextEvent(TextEvent textEvent) throws Exception {
        viewModel.headImg.set(textEvent.text);
    }

    private void startTakePhoto(int takePhoto, int requestCode) {
        // The flag travels as the "flag" extra, and requestCode is what onActivityResult later
        // matches against 101 and 102.
        startActivityForResult(new Intent(this, TakePhotoActivity.class).putExtra("flag", takePhoto), requestCode);
    }

    @Override
    public void onNetDialogConfirm() {
        super.onNetDialogConfirm();
        // After the base handling, every activity is finished through AppManager.
        AppManager.getAppManager().finishAllActivity();
    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        // chooseHeadEvent opens the photo source popup, chooseGenderEvent opens the gender dialog, and
        // finishEvent (the toolbar's save text) saves the profile.
        viewModel.chooseHeadEvent.observe(this, v -> {
            showPhotoSourceDialog(v);
        });
        viewModel.chooseGenderEvent.observe(this, v -> {
            showGenderDialog(v);
        });
        viewModel.finishEvent.observe(this, v -> {
            saveProfile(v);
        });
        // Every TextEvent posted on the default RxBus while this subscription lives replaces the
        // avatar URL.
        addSubscribe(RxBus.getDefault().toObservable(TextEvent.class).subscribe(v -> {
            onTextEvent(v);
        }));
    }

    @Override
    public void onNetChanged() {
        super.onNetChanged();
        // Only the activity in front shows the network dialog, so screens lower in the stack stay
        // quiet.
        if (AppManager.getAppManager().currentActivity() == this) {
            showNetDialog();
        }
    }

    public void requestCamera(int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23 and up, the camera permission is requested at runtime and the result is
            // handled asynchronously in handlePermissionResult.
            addSubscribe(new RxPermissions(this)
                    .request(Manifest.permission.CAMERA)
                    .subscribe(granted -> {
                        handlePermissionResult(requestCode, granted);
                    }));
        } else {
            // 旧版本相机权限默认已开启
            switch (requestCode) {
                case 2:
                    startTakePhoto(1, 101);
                    break;
                case 1:
                    startTakePhoto(2, 102);
                    break;
            }
        }
    }

    @Override
    public EditMineViewModel initViewModel() {
        return new EditMineViewModel(BaseApplication.getInstance(), RepositoryProvider.getAppRepository());
    }

    @Override
    public int getBindingVariable() {
        return 12;
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_edit_mine;
    }

    @Override
    public void initData() {
        super.initData();
        // Colours the toolbar's right-hand text before the stored profile is loaded into the view
        // model.
        binding.includeToolbar.tvRightText.setTextColor(getResources().getColor(R.color.color_42BD56));
        viewModel.loadUserInfo();
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored. Codes 101 and 102 are handled alike: a
        // non-empty path is shown in ivHead through a file Uri and passed to uploadHead. Code 103
        // only logs the size of a parcelable list.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 101) {
            String imgurl = data.getStringExtra("data");
            if (!StringUtils.isEmpty(imgurl)) {
                File file = new File(imgurl);
                binding.ivHead.setImageURI(Uri.fromFile(file));
                viewModel.uploadHead(file);
            }
            Log.v("xyz获取返回的图片路径--1", imgurl);
        } else if (requestCode == 102) {
            String imgurl = data.getStringExtra("data");
            Log.v("xyz获取返回的图片路径--2", imgurl);
            if (!StringUtils.isEmpty(imgurl)) {
                File file = new File(imgurl);
                binding.ivHead.setImageURI(Uri.fromFile(file));
                viewModel.uploadHead(file);
            }
        } else if (requestCode == 103) {
            Log.v("xyz--3", "" + data.getParcelableArrayListExtra("data").size());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OooOo00.OooO0Oo(this);
        OooOo00.OooO0OO(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismiss the dialogs and drop their references once the activity is destroyed.
        if (photoSourceDialog != null) {
            photoSourceDialog.dismiss();
            photoSourceDialog = null;
        }
        if (genderDialog != null) {
            genderDialog.dismiss();
            genderDialog = null;
        }
    }
}
