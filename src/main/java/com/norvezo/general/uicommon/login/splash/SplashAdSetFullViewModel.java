/*
 * View model with one observable boolean, visible, starting as true, passing the application and
 * AppRepository straight to BaseViewModel and adding no behaviour.
 */
package com.norvezo.general.uicommon.login.splash;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.norvezo.general.data.AppRepository;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class SplashAdSetFullViewModel extends BaseViewModel<AppRepository> {
    public ObservableField<Boolean> visible = new ObservableField<>(true);
    public SplashAdSetFullViewModel(@NonNull Application application, AppRepository model) {
        super(application, model);
    }

}
