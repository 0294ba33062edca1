/*
 * Turns the show and hide commands into true and false values on visibilityEvent, which the main
 * activity observes to drive its storage permission flow. postValue is used, so the values may be
 * sent from any thread and reach observers on the main thread.
 */
package com.norvezo.general.uicommon.smallvideocontent;

import android.app.Application;

import androidx.annotation.NonNull;

import com.norvezo.general.data.AppRepository;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class MainSmallVideoViewModel extends BaseViewModel<AppRepository> {

    public SingleLiveEvent<Boolean> visibilityEvent = new SingleLiveEvent<>();
    public BindingCommand hideCommand;
    public BindingCommand showCommand;

    public MainSmallVideoViewModel(@NonNull Application application, AppRepository model) {
        super(application, model);
        hideCommand = new BindingCommand(() -> hidePage());
        showCommand = new BindingCommand(() -> showPage());
    }

    private void hidePage() {
        visibilityEvent.postValue(false);
    }

    private void showPage() {
        visibilityEvent.postValue(true);
    }

}
