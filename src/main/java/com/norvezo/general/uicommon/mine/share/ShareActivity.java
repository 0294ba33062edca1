/*
 * Shows the share screen that downloads a share picture and lets the user save it or share it.
 * initData asks ShareViwModel for the share config, and the model posts the picture URL on
 * loadPictureEvent. loadPicture then fetches the bitmap on a new thread into picBitmap. The save
 * handler and the two share handlers read that field when their events fire. Until the download
 * finishes picBitmap is null, so those actions show a toast instead.
 */
package com.norvezo.general.uicommon.mine.share;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.ddgu.mcooing.dky.R;
import com.norvezo.general.app.BaseActivity;
import com.norvezo.general.app.RepositoryProvider;
import com.norvezo.general.databinding.ActivityShareBinding;
import com.norvezo.general.util.BitmapUtils;
import com.norvezo.general.util.ShareUtils;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.utils.OooOo;
import me.goldze.mvvmhabit.utils.StringUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class ShareActivity extends BaseActivity<ActivityShareBinding, ShareViwModel> {

    /**
     * Written by the download thread and read on the main thread; volatile makes the finished
     * bitmap visible to the handlers.
     */
    private volatile Bitmap picBitmap;

    /**
     * Saves the bitmap downloaded earlier; before any download has finished it only shows a toast.
     */
    private void saveImage(String url) {
        if (picBitmap == null) {
            ToastUtils.showShort("地址为空");
            return;
        }
        if (picBitmap != null) {
            BitmapUtils.saveBitmap(this, picBitmap);
        }
    }

    private void loadPicture(String url) {
        // An empty URL skips the download, leaving picBitmap null so later save and share taps
        // show their empty-address toasts.
        if (StringUtils.isEmpty(url)) return;
        // the picture is downloaded off the main thread
        new Thread(new Runnable() {
            @Override
            public void run() {
                picBitmap = BitmapUtils.getBitmapFromUrl(url);
            }
        }).start();
    }

    private void shareToTimeline(Void v) {
        if (picBitmap != null) {
            // Mode 2 belongs to the timeline command and mode 1 to the session command; both send
            // the same downloaded bitmap.
            ShareUtils.shareImage(this, picBitmap, 2);
        }else {
            ToastUtils.showShort("图片地址为空");
        }
    }

    private void shareToSession(Void v) {
        if (picBitmap != null) {
            ShareUtils.shareImage(this, picBitmap, 1);
        }else {
            ToastUtils.showShort("图片地址为空");
        }
    }

    @Override
    public void onNetDialogConfirm() {
        super.onNetDialogConfirm();
        AppManager.getAppManager().finishAllActivity();
    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        viewModel.saveImageEvent.observe(this, this::saveImage);
        viewModel.loadPictureEvent.observe(this, this::loadPicture);
        viewModel.shareTimelineEvent.observe(this, this::shareToTimeline);
        viewModel.shareSessionEvent.observe(this, this::shareToSession);
    }

    @Override
    public void onNetChanged() {
        super.onNetChanged();
        if (AppManager.getAppManager().currentActivity() == this){
            showNetDialog();
        }
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_share;
    }

    @Override
    public int getBindingVariable() {
        return 12;
    }

    @Override
    public ShareViwModel initViewModel() {
        return new ShareViwModel(BaseApplication.getInstance(), RepositoryProvider.getAppRepository());
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.loadShareConfig();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OooOo.OooO0O0(this);
    }
}
