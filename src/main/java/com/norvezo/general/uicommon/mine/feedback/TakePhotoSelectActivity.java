/*
 * Runs one photo capture or pick through the TakePhoto library, returns the outcome to the caller,
 * then finishes. The "flag" intent extra chooses the mode in onCreate. The library reports back
 * through takeSuccess, takeCancel or takeFail, and each sets RESULT_OK with a "data" extra.
 * Permission checks go through invoke and onRequestPermissionsResult, which share
 * pendingInvokeParam so a call waiting on permission can resume. Lifecycle callbacks forward to
 * the same lazily built TakePhoto instance.
 */
package com.norvezo.general.uicommon.mine.feedback;

import android.app.Activity;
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

import me.goldze.mvvmhabit.utils.KLog;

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

public class TakePhotoSelectActivity extends AppCompatActivity implements TakePhoto.TakeResultListener, InvokeListener {

    private TakePhotoImpl permissionHelper;
    private TakePhoto takePhoto;
    private InvokeParam pendingInvokeParam;
    /**
     * Read from the "flag" extra. Mode 3 is multi-pick, and the callbacks use this value to choose
     * whether the result is a String or a list.
     */
    private int takeMode;

    @Override
    public void takeCancel() {
        Log.v("wht",getResources().getString(R.string.msg_operation_canceled));
        // Cancel still reports RESULT_OK; callers tell it apart by an empty string, or by an empty
        // list in mode 3.
        if (takeMode != 3) {
            setResult(Activity.RESULT_OK,new Intent().putExtra("data",""));
        } else {
            setResult(Activity.RESULT_OK,new Intent().putExtra("data",new ArrayList<>()));
        }

        finish();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        Log.v("wht","takeFail:" + msg);
        if (takeMode != 3) {
            setResult(Activity.RESULT_OK,new Intent().putExtra("data",""));
        } else {
            setResult(Activity.RESULT_OK,new Intent().putExtra("data",new ArrayList<>()));
        }
        finish();
    }

    @Override
    public void takeSuccess(TResult result) {
        KLog.e("zhangsan","成功：");
        if (takeMode != 3) {
            // The compressed path is preferred, and the original path is used when compression
            // produced none.
            String compressPath = result.getImage().getCompressPath();
            setResult(Activity.RESULT_OK,new Intent().putExtra("data",compressPath != null ? compressPath : result.getImage().getOriginalPath()));
            Log.v("wht","compressPath:" + compressPath);
            Log.v("wht","OriginalPath:" + result.getImage().getOriginalPath());
        } else {
            // Mode 3 returns the whole TImage list under the same "data" key.
            ArrayList<TImage> images = result.getImages();
            setResult(Activity.RESULT_OK,new Intent().putExtra("data",images));
        }
        finish();
    }


    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // Only a WAIT result is stored, to be handed back in onRequestPermissionsResult once the
        // user answers the prompt.
        if(PermissionManager.TPermissionType.WAIT.equals(type)){
            this.pendingInvokeParam = invokeParam;
        }
        return type;
    }

    /**
     * 获取TakePhoto实例
     */
    public TakePhoto getTakePhoto() {
        // Built once; binding through TakePhotoInvocationHandler routes the library's calls
        // through invoke for permission checks.
        if (takePhoto == null) {
            permissionHelper = new TakePhotoImpl(this, this);
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(permissionHelper);
        }
        // Compression is configured again on every call: at most 500 * 1024 = 512000 bytes and
        // 1280 pixels.
        takePhoto.onEnableCompress(new CompressConfig.Builder()
                .setMaxSize(500 * 1024)
                .setMaxPixel(1280)
                .create(), true);
        return takePhoto;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // getTakePhoto runs first so that takePhoto is non-null and can restore its saved state
        // before the mode is handled.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        takeMode = getIntent().getIntExtra("flag", 0);
        // The target is a new file under DCIM in external storage, named with the current
        // millisecond time and ending in .png.
        Uri photoUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory().getPath() + "/DCIM/",
                System.currentTimeMillis() + ".png"));
        // Crop size is the shorter screen side; a 1080 x 2340 display gives 1080.
        int size = Math.min(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
        CropOptions options = new CropOptions.Builder().OooO0O0(size).OooO0O0(size).setWithOwnCrop(false).create();
        // Any other flag, including the default 0, starts no capture or pick here.
        if (takeMode == 1) {
            Log.v("wht","flag :" + takeMode);
            takePhoto.OooO00o(photoUri, options);
        } else if (takeMode == 2) {
            takePhoto.OooO0o0(photoUri, options);

        } else if (takeMode == 3) {
            // Multi-pick allows up to 9 images.
            int limit = 9;
            takePhoto.onPickMultipleWithCrop(limit, options);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permiss, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permiss, grantResults);
        // The stored pendingInvokeParam is passed back with the outcome so the waiting call can
        // continue.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permiss, grantResults);
        PermissionManager.handlePermissionsResult(this, type, pendingInvokeParam, this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Lets TakePhoto save its own state into the bundle before the activity's own state is
        // saved.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }
}
