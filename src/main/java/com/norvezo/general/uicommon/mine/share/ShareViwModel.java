/*
 * Fetches the device's system config and keeps its share text, QR code URL and share picture URL
 * for ShareActivity. loadShareConfig sends an empty parameter map. Only an ok response with a
 * non-empty share picture URL stores that URL in AppPreferences, fills the three fields and posts
 * loadPictureEvent so the activity downloads the image. The save and share commands only post
 * events and leave the bitmap work to the activity. The copy command copies shareContent, the QR
 * code command finishes the screen, and failures are only logged.
 */
package com.norvezo.general.uicommon.mine.share;

import android.app.Application;

import androidx.annotation.NonNull;

import com.norvezo.general.data.AppRepository;
import com.norvezo.general.entity.UserDeviceEntity;
import com.norvezo.general.httpexception.HttpTransformers;
import com.norvezo.general.util.ClickUtils;
import com.norvezo.general.util.AppPreferences;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.StringUtils;

public class ShareViwModel extends BaseViewModel<AppRepository> {
    /**
     * These stay null until a config with a share picture URL arrives.
     */
    public String shareContent, qrcodeUrl;
    private String picUrl;

    public SingleLiveEvent<String> saveImageEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<String> loadPictureEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> shareTimelineEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> shareSessionEvent = new SingleLiveEvent<>();

    public ShareViwModel(@NonNull Application application, AppRepository repository) {
        super(application, repository);
    }

    public BindingCommand saveQrcodeCommand = new BindingCommand(() -> saveQrcode());
    public BindingCommand copyCommand = new BindingCommand(() -> copyShareContent());
    public BindingCommand placeholderCommand = new BindingCommand(() -> {
    });

    public BindingCommand saveImageCommand = new BindingCommand(() -> saveImage());
    public BindingCommand shareTimelineCommand = new BindingCommand(() -> shareTimeline());
    public BindingCommand shareSessionCommand = new BindingCommand(() -> shareSession());

    private void saveQrcode() {
        finish();
    }

    private void copyShareContent() {
        // Concatenating an empty string turns a null shareContent into the text "null" instead of
        // throwing.
        ClickUtils.copyText(shareContent+"");
    }

    private void saveImage() {
        // picUrl may still be null if the config has not loaded; the activity's handler works from
        // its downloaded bitmap either way.
        saveImageEvent.setValue(picUrl);
    }

    private void shareTimeline() {
        shareTimelineEvent.call();
    }

    private void shareSession() {
        shareSessionEvent.call();
    }

    public void loadShareConfig() {
        // The request goes out with no parameters.
        HashMap map = new HashMap<>();
        model.getInitUserDevice(map)
                .compose(HttpTransformers::applySchedulers)
                .compose(HttpTransformers::handleException)
                .subscribe(new SingleObserver<BaseResponse<UserDeviceEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscribe(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<UserDeviceEntity> deviceEntityBaseResponse) {
                        if (deviceEntityBaseResponse.isOk()) {
                            if (deviceEntityBaseResponse.getResult() != null && deviceEntityBaseResponse.getResult().getSys_conf() != null) {
                                // A missing or empty picture URL drops the whole config, so
                                // shareContent and qrcodeUrl stay unset as well.
                                if (!StringUtils.isEmpty(deviceEntityBaseResponse.getResult().getSys_conf().getShare_pic_url())) {
                                    AppPreferences.setSaveAlbumUrl(deviceEntityBaseResponse.getResult().getSys_conf().getShare_pic_url());
                                    shareContent = deviceEntityBaseResponse.getResult().getSys_conf().getShare_content();
                                    qrcodeUrl = deviceEntityBaseResponse.getResult().getSys_conf().getShare_qrcode_url();
                                    picUrl = deviceEntityBaseResponse.getResult().getSys_conf().getShare_pic_url();
                                    // Posting the URL is what starts the download in
                                    // ShareActivity; the other fields are set first so they are
                                    // ready by then.
                                    loadPictureEvent.setValue(picUrl);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Nothing else changes on failure, so the share and save actions keep
                        // showing their toasts.
                        KLog.e("zhangsan", "错误为：" + e.toString());
                    }
                });
    }
}
