/*
 * Runs a photo capture or pick through the TakePhoto library and returns the outcome to the
 * caller. onCreate reads a mode from the int extra "flag", builds crop options from the screen's
 * shorter side and starts that mode's operation. TakePhoto reports back through takeSuccess,
 * takeFail or takeCancel, and each of these sets result -1 (RESULT_OK) and finishes. Lifecycle
 * calls and permission results are forwarded to one TakePhoto instance, which getTakePhoto creates
 * lazily. Modes 1 and 2 return a path string in "data", and mode 3 returns an ArrayList of TImage.
 */
package com.norvezo.general.uicommon.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.ddgu.mcooing.dky.R;

import java.io.File;
import java.util.ArrayList;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;

public class TakePhotoActivity extends AppCompatActivity implements TakePhoto.TakeResultListener, InvokeListener {

    /**
     * Created on the first getTakePhoto call. onCreate makes that call before super.onCreate, so
     * the field is set before the mode branches use it directly.
     */
    private TakePhoto takePhoto;
    /**
     * Stored only when invoke reports WAIT, so onRequestPermissionsResult can hand the pending
     * call back to PermissionManager.
     */
    private InvokeParam invokeParam;
    /**
     * Values 1, 2 and 3 each start an operation in onCreate, and any other value, including the
     * default 0, starts none. Mode 3 also selects the list-shaped result.
     */
    private int takeMode;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        takeMode = intent.getIntExtra("flag", 0);
        // The output file is named by the current time in milliseconds and placed under DCIM on
        // external storage.
        File file=new File(Environment.getExternalStorageDirectory().getPath()+"/DCIM/",System.currentTimeMillis()+".png");
        Uri imageUri = Uri.fromFile(file);
        // The smaller screen dimension is used, so a 1080x2340 screen gives 1080 in either
        // orientation.
        int screenWidth=Math.min(getResources().getDisplayMetrics().widthPixels,getResources().getDisplayMetrics().heightPixels);
        CropOptions.Builder builder = new CropOptions.Builder();
        builder.OooO0O0(screenWidth);
        builder.OooO0O0(screenWidth);
        builder.OooO0OO(false);
        CropOptions cropOptions = builder.OooO00o();
        if (savedInstanceState != null) {
            // Recreated: the capture or pick was already started and TakePhoto restored its state.
        } else if (takeMode == 1) {
            Log.v("wht","flag :"+takeMode);
            takePhoto.OooO00o(imageUri,cropOptions);
        } else if (takeMode == 2) {
            takePhoto.OooO0o0(imageUri,cropOptions);
        } else if (takeMode == 3) {
            takePhoto.OooO0Oo(9,cropOptions);
        }
    }

    @Override
    public void takeCancel() {
        Log.v("wht",getResources().getString(R.string.msg_operation_canceled));
        // Cancelling still reports RESULT_OK, with an empty string for modes 1 and 2 or an empty
        // list for mode 3, so the caller always finds "data" in the type it expects.
        if (takeMode!=3){
            setResult(-1,new Intent().putExtra("data",""));
        }else {
            setResult(-1,new Intent().putExtra("data",new ArrayList()));
        }
        finish();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        Log.v("wht","takeFail:"+msg);
        // A failure returns the same empty result as a cancel, and the message is only logged.
        if (takeMode!=3){
            setResult(-1,new Intent().putExtra("data",""));
        }else {
            setResult(-1,new Intent().putExtra("data",new ArrayList()));
        }
        finish();
    }

    @Override
    public void takeSuccess(TResult result) {
        if (takeMode != 3){
            // The compressed path is preferred. When it is null, the original path is returned
            // instead.
            String compressPath = result.OooO00o().getCompressPath();
            setResult(-1,new Intent().putExtra("data",compressPath!=null?compressPath:result.OooO00o().getOriginalPath()));
            Log.v("wht","compressPath:"+compressPath);
            Log.v("wht","OriginalPath:"+result.OooO00o().getOriginalPath());
        }else {
            ArrayList<TImage> images = result.OooO0O0();
            setResult(-1,new Intent().putExtra("data",images));
        }
        finish();
    }
    //以下是权限处理
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission outcome is converted and handed to PermissionManager together with the
        // invokeParam saved by invoke.
        PermissionManager.OooO0O0(this, PermissionManager.OooO0OO(requestCode, permissions, grantResults), invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.OooO00o(TContextWrap.OooO0O0(this), invokeParam.OooO0O0());
        // Only a WAIT result is stored, and any other result leaves the previously saved
        // invokeParam in place.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    //以下是生命周期管理
    public TakePhoto getTakePhoto() {
        // Every call, not only the first, builds a compress config from 50 * 1024 and 300 and
        // applies it. Each forwarded lifecycle call therefore reapplies the same settings.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.OooO0O0(this).OooO00o(new TakePhotoImpl(this, this));
        }
        TakePhoto photo = takePhoto;
        CompressConfig.Builder builder = new CompressConfig.Builder();
        builder.OooO0OO(50 * 1024);
        builder.OooO0O0(300);
        CompressConfig compressConfig = builder.OooO00o();
        photo.OooO0O0(compressConfig, true);
        return takePhoto;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera and gallery results are forwarded so that TakePhoto can process them.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // TakePhoto saves its own state here. After recreation, onCreate sees a non-null bundle
        // and does not start a new operation.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
