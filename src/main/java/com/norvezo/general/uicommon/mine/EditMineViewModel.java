/*
 * Backs the profile editing screen: loadUserInfo fetches the current profile into the bound
 * fields, uploadHead sends a chosen avatar file and keeps the returned file name, and saveUserInfo
 * checks the form and posts the edited profile. An upload and a save share two fields: uploading
 * blocks saving while an upload is in flight, and headImgUrl carries the uploaded file name into
 * the save request. Each request goes through HttpTransformers for scheduling and error handling,
 * and its disposable is handed to addSubscribe. A successful save writes the new head image and
 * nickname to AppPreferences, posts a UserInfoEvent and finishes the screen.
 */
package com.norvezo.general.uicommon.mine;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.norvezo.general.data.AppRepository;
import com.norvezo.general.entity.MineUserInfo;
import com.norvezo.general.entity.UploadFileEntry;
import com.norvezo.general.event.UserInfoEvent;
import com.norvezo.general.httpexception.HttpTransformers;
import com.norvezo.general.uicommon.toolbar.ToolbarViewModel;
import com.norvezo.general.util.AppPreferences;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.StringUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class EditMineViewModel extends ToolbarViewModel<AppRepository> {
    /**
     * Fired with no payload by chooseHeadCommand and chooseGenderCommand. The view model does not
     * pick an image or a gender itself.
     */
    public SingleLiveEvent<Void> chooseHeadEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> chooseGenderEvent = new SingleLiveEvent<>();
    /**
     * Fired by onRightClick, the toolbar's right button, which does not call saveUserInfo on its
     * own.
     */
    public SingleLiveEvent<Void> finishEvent = new SingleLiveEvent<>();


    //性别
    public ObservableField<String> sexText = new ObservableField<>("");
    //昵称
    public ObservableField<String> nickname = new ObservableField<>();
    //手机
    public ObservableField<String> phone = new ObservableField<>();
    //头像
    public ObservableField<String> headImg = new ObservableField<>();
    //个人简介
    public ObservableField<String> intro = new ObservableField<>();


    /**
     * Starts empty and changes only in uploadHead's success path, where it takes the returned file
     * name. saveUserInfo sends it as head_img.
     */
    public String headImgUrl = "";

    /**
     * Set to true when uploadHead starts and back to false in both of its callbacks. While it is
     * true, saveUserInfo shows a toast and returns.
     */
    public boolean uploading = false;

    /**
     * The pattern is compiled on every call. find() accepts a match anywhere, so a pattern must
     * use ^ and $ to require the whole input. The phone pattern does, so "13812345678" passes:
     * "13", "8", then eight digits. A ten-digit "1381234567" fails.
     */
    public static boolean matchesPattern(final String pattern, final CharSequence input) {
        final Pattern regex = Pattern.compile(pattern);

        final Matcher matcher = regex.matcher(input);

        if (matcher.find()) {
            return true;
        }

        return false;
    }


    /**
     * Sets the title to "edit profile" and shows a "save" text on the right of the toolbar.
     */
    public EditMineViewModel(@NonNull Application application, AppRepository repository) {
        super(application, repository);
        new ObservableField<>();
        titleText.set("编辑资料");

        rightTextVisible.set(true);
        rightText.set("保存");
    }


    /**
     * Nickname, phone and intro come in as arguments, but sex is read from sexText and the avatar
     * from headImgUrl.
     */
    public void saveUserInfo(String nickname, String phone, String intro) {

        // Checked first so that a save started during an upload does not send the previous
        // headImgUrl before the new file name arrives.
        if (uploading) {
            ToastUtils.showShort("头像正在上传中...");
            return;
        }

        // "男" maps to 1 and "女" to 0. Any other text maps to 2, but an empty sexText maps to 0.
        int sex = StringUtils.isEmpty(sexText.get()) ? 0 : sexText.get().equals("男") ? 1 :
                    sexText.get().equals("女") ? 0 : 2;

        if (StringUtils.isEmpty(nickname)) {
            ToastUtils.showShort("请输入昵称");
            return;
        }

        // An empty phone skips the check and is sent as given. A non-empty phone must be eleven
        // digits starting with one of the listed prefixes, for example 15 followed by any digit
        // except 4.
        if (!StringUtils.isEmpty(phone) && !matchesPattern("^((13[0-9])|(15[^4])|(18[0-9])|(17[0-8])|(147|145))\\d{8}$", phone)) {
            ToastUtils.showShort("手机号格式不对");
            return;
        }


        // The dialog opens only after every check has passed, so the early returns above leave no
        // dialog to dismiss.
        showDialog();

        // A raw map that mixes String values with the int sex. A null or empty intro is sent as an
        // empty string.
        Map map = new HashMap();
        map.put("nickname", nickname);
        map.put("sex", sex);
        map.put("head_img", headImgUrl);
        map.put("phone", phone);
        map.put("intro", StringUtils.isEmpty(intro) ? "" : intro);

        model.getMineEditUserInfo(map)
                .compose(HttpTransformers::applySchedulers)
                .compose(HttpTransformers::handleException)
                .subscribe(new SingleObserver<BaseResponse<MineUserInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscribe(d);

                    }

                    @Override
                    public void onSuccess(BaseResponse<MineUserInfo> baseResponse) {
                        dismissDialog();
                        // A non-OK response closes the dialog and shows its message. An OK response
                        // with no result shows the message but updates nothing.
                        if (baseResponse.isOk()) {
                            ToastUtils.showShort(baseResponse.getMessage());
                            if (baseResponse.getResult() != null) {
                                // The preferences are written before the event is posted because
                                // MineFragment's UserInfoEvent handler reads the nickname and head
                                // URL back from AppPreferences.
                                AppPreferences.setUserHeadUrl(baseResponse.getResult().getHead_img());
                                AppPreferences.setUserNickName(baseResponse.getResult().getNickname());
                                //更新视图
                                RxBus.getDefault().post(new UserInfoEvent(baseResponse.getResult()));
                                // Reached only when the response is OK and carries a result, so
                                // the screen stays open otherwise.
                                finish();
                            }
                        } else {
                            ToastUtils.showShort(baseResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Any failure shows a generic "save failed" toast and keeps the form as it
                        // was.
                        dismissDialog();
                        ToastUtils.showShort("保存失败");
                    }
                });


    }


    public BindingCommand chooseHeadCommand = new BindingCommand(() -> {
        notifyChooseHead();
    });


    public BindingCommand chooseGenderCommand = new BindingCommand(() -> {
        notifyChooseGender();
    });

    private void notifyChooseHead() {
        chooseHeadEvent.call();

    }

    private void notifyChooseGender() {
        chooseGenderEvent.call();

    }


    @Override
    protected void onRightClick() {
        finishEvent.call();
    }


    /**
     * Sends an empty parameter map and copies the returned profile into the observable fields.
     */
    public void loadUserInfo() {
        showDialog();

        HashMap map = new HashMap();
        model.getMineUserInfo(map)
                .compose(HttpTransformers::applySchedulers)
                .compose(HttpTransformers::handleException)
                .subscribe(new SingleObserver<BaseResponse<MineUserInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscribe(d);

                    }

                    @Override
                    public void onSuccess(BaseResponse<MineUserInfo> baseResponse) {
                        dismissDialog();
                        // Blank values from the server are skipped, so those fields keep what they
                        // held before the call.
                        if (baseResponse.isOk() && baseResponse.getResult() != null) {

                            // The reverse of saveUserInfo's mapping: 1 gives "男", 0 gives "女", and
                            // any other value gives "保密".
                            if (baseResponse.getResult().getSex() == 1) {
                                sexText.set("男");
                            } else if(baseResponse.getResult().getSex() == 0){
                                sexText.set("女");
                            }else {
                                sexText.set("保密");
                            }

                            //昵称
                            if (!StringUtils.isEmpty(baseResponse.getResult().getNickname())) {
                                nickname.set(baseResponse.getResult().getNickname());
                            }

                            //手机号
                            if (!StringUtils.isEmpty(baseResponse.getResult().getPhone())) {
                                phone.set(baseResponse.getResult().getPhone());
                            }

                            //头像
                            if (!StringUtils.isEmpty(baseResponse.getResult().getHead_img())) {
                                headImg.set(baseResponse.getResult().getHead_img());
                            }

                            //个人简介
                            if (!StringUtils.isEmpty(baseResponse.getResult().getIntro())) {
                                intro.set(baseResponse.getResult().getIntro());
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A failed load only closes the dialog; no message is shown and the fields
                        // stay as they were.
                        dismissDialog();
                    }
                });

    }


    /**
     * Opens no dialog; only the uploading flag marks that the request is in progress.
     */
    public void uploadHead(File file) {
        uploading = true;
        // The file is sent as a single multipart part named "file" that carries the file's own
        // name.
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);


        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", file.getName(), requestFile);


        model.getUploadFile(body)
                .compose(HttpTransformers::applySchedulers)
                .compose(HttpTransformers::handleException)
                .subscribe(new SingleObserver<BaseResponse<UploadFileEntry>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscribe(d);

                    }

                    @Override
                    public void onSuccess(BaseResponse<UploadFileEntry> baseResponse) {

                        // Cleared before the response is checked, so a non-OK reply also unblocks
                        // saving while leaving headImgUrl unchanged.
                        uploading = false;
                        if (baseResponse.isOk() && baseResponse.getResult() != null) {
                            // The server's file name, not a full URL, is what saveUserInfo later
                            // sends as head_img.
                            headImgUrl = baseResponse.getResult().getFile_name();
                            ToastUtils.showShort("头像上传成功");
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // An upload error is silent. It only unblocks saving, and headImgUrl keeps
                        // its old value.
                        uploading = false;
                    }
                });


    }


}
