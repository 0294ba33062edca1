/*
 * Holds the two header texts for the upload screen and turns the back and more button clicks into
 * actions. Back finishes the screen, and more fires showPopupEvent so that MyUploadVideoActivity
 * shows its menu.
 */
package com.norvezo.general.uicommon.mine.upload;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.norvezo.general.data.AppRepository;
import com.norvezo.general.util.AppPreferences;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class MyUploadViewModel extends BaseViewModel<AppRepository> {

    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> subtitle = new ObservableField<>();
    public SingleLiveEvent<Void> showPopupEvent = new SingleLiveEvent<>();

    public MyUploadViewModel(@NonNull Application application, AppRepository repository) {
        super(application, repository);
        // Both fields are read from AppPreferences once, at construction, so later preference
        // changes are not picked up; subtitle receives the head URL value, not a name.
        title.set(AppPreferences.getUserNickName());
        subtitle.set(AppPreferences.getUserHeadUrl());
    }

    // 返回点击事件
    public BindingCommand backCommand = new BindingCommand<Void>(() -> {
        onBackClick();
    });
    private void onBackClick() {
        finish();
    }

    // 更多按钮点击
    public BindingCommand showPopupCommand = new BindingCommand<Void>(() -> {
        onShowPopupClick();
    });
    private void onShowPopupClick() {
        // call() posts without a value, so the observer receives null as its Void argument.
        showPopupEvent.call();
    }
}
