/*
 * Created by SplashAdActivity.initViewModel, it holds only the observable visible flag, initially
 * true, and passes the application and AppRepository to BaseViewModel.
 */
package com.norvezo.general.uicommon.login.splash;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.norvezo.general.data.AppRepository;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class SplashAdViewModel extends BaseViewModel<AppRepository> {
    public ObservableField<Boolean> visible = new ObservableField<>(true);
    public SplashAdViewModel(@NonNull Application application, AppRepository model) {
        super(application, model);
    }

}
