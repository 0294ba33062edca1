/*
 * Backs the feedback screen. It loads the feedback type names into item view models with the first
 * one selected, uploads a picked picture and keeps the returned file name, and sends type,
 * content, contact and picture name in one submit request. The two commands only fire events; the
 * activity answers them by calling submit with its text fields or uploadImage with the chosen
 * file. Each request is registered with addSubscribe, and upload and submit show a dialog that
 * both success and failure dismiss.
 */
package com.norvezo.general.uicommon.mine.feedback;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import com.ddgu.mcooing.dky.R;
import com.norvezo.general.data.AppRepository;
import com.norvezo.general.entity.FeedbackTypeEntry;
import com.norvezo.general.entity.UploadFileEntry;
import com.norvezo.general.httpexception.HttpTransformers;
import com.norvezo.general.uicommon.toolbar.ToolbarViewModel;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.StringUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Backs the feedback screen: the feedback types (the first one selected), an optional uploaded
 * picture, and the submit. The toolbar's right text opens the feedback records.
 */
public class FeedBackViewModel extends ToolbarViewModel<AppRepository> {
    public ObservableArrayList<FeedbackTypeItemViewModel> types = new ObservableArrayList<>();
    /**
     * Renders each type with item_feedback_type.
     */
    public ItemBinding<FeedbackTypeItemViewModel> itemBinding = ItemBinding.of(12, R.layout.item_feedback_type);
    /**
     * Server file name of the uploaded picture, null until an upload succeeds; a later upload
     * overwrites it, so only the last picture is sent.
     */
    public ObservableField<String> imageUrl = new ObservableField<>();
    /**
     * These events let the activity, which holds the text fields and can start the picker, do the
     * work the commands below ask for.
     */
    public SingleLiveEvent<Void> submitEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> pickImageEvent = new SingleLiveEvent<>();
    public BindingCommand submitCommand = new BindingCommand(() -> submitEvent.call());
    public BindingCommand pickImageCommand = new BindingCommand(() -> pickImageEvent.call());

    public FeedBackViewModel(@NonNull Application application, AppRepository model) {
        super(application, model);
        titleText.set("意见反馈");
        rightText.set("反馈记录");
    }

    @Override
    protected void onRightClick() {
        startActivity(FeedbackRecordActivity.class);
    }

    public void loadTypes() {
        model.getFeedBackType()
                .compose(HttpTransformers::applySchedulers)
                .compose(HttpTransformers::handleException)
                .subscribe(new SingleObserver<BaseResponse<List<String>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscribe(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<String>> response) {
                        if (response.isOk() && response.getResult() != null) {
                            // Cleared before refilling so a repeated load does not double the
                            // list; a refused or empty answer keeps the old types.
                            types.clear();
                            for (int i = 0; i < response.getResult().size(); i++) {
                                // Only index 0 starts selected; for three names the first is
                                // selected and the other two are not.
                                types.add(new FeedbackTypeItemViewModel(FeedBackViewModel.this,
                                        new FeedbackTypeEntry(response.getResult().get(i), i == 0), types, i));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures only toast; the list stays as it was.
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    public void uploadImage(File file) {
        // The whole file goes out as one multipart part named file, under the file's own name.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        showDialog();
        model.getUploadFile(body)
                .compose(HttpTransformers::applySchedulers)
                .compose(HttpTransformers::handleException)
                .subscribe(new SingleObserver<BaseResponse<UploadFileEntry>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscribe(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<UploadFileEntry> response) {
                        dismissDialog();
                        if (response.isOk() && response.getResult() != null) {
                            // The name is stored only when the answer is ok and has a result;
                            // otherwise the previous value stays and no message is shown.
                            imageUrl.set(response.getResult().getFile_name());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        // A failed upload leaves imageUrl untouched, so an earlier successful
                        // picture would still be sent.
                        ToastUtils.showShort("图片上传失败");
                    }
                });
    }

    public void submit(String content, String contact) {
        // Empty content stops here with a toast, before any request or dialog.
        if (StringUtils.isEmpty(content)) {
            ToastUtils.showShort("请填写反馈内容");
            return;
        }
        String type = "";
        // If several items were selected the last one wins; if none, type keeps its initial value.
        for (FeedbackTypeItemViewModel item : types) {
            if (item.selected.get()) {
                type = item.typeEntry.getName();
            }
        }
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("content", content);
        map.put("contact", contact);
        // img is never null in the request; it falls back to an empty string when no upload
        // succeeded.
        map.put("img", imageUrl.get() == null ? "" : imageUrl.get());
        showDialog();
        model.getFeedBackSubmit(map)
                .compose(HttpTransformers::applySchedulers)
                .compose(HttpTransformers::handleException)
                .subscribe(new SingleObserver<BaseResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscribe(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        dismissDialog();
                        // On success the screen closes; a refused answer shows the server's
                        // message and keeps the form for another try.
                        if (response.isOk()) {
                            ToastUtils.showShort("提交成功，感谢您的反馈");
                            finish();
                        } else {
                            ToastUtils.showShort(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }
}
