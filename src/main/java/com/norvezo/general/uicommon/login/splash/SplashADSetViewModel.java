/*
 * View model for SplashADSetActivity that holds one observable loading flag. The flag starts true,
 * and the activity sets it false when the ad is exposed.
 */
package com.norvezo.general.uicommon.login.splash;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.norvezo.general.data.AppRepository;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class SplashADSetViewModel extends BaseViewModel<AppRepository> {

    public ObservableField<Boolean> loading = new ObservableField<>(true);
    public SplashADSetViewModel(@NonNull Application application, AppRepository model) {
        super(application, model);
    }
}
