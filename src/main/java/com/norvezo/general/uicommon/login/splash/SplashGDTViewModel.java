/*
 * Holds one observable flag, showSplash, starting true; the splash activity sets it false when the
 * ad is exposed so the bound layout can hide its placeholder.
 */
package com.norvezo.general.uicommon.login.splash;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.norvezo.general.data.AppRepository;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class SplashGDTViewModel extends BaseViewModel<AppRepository> {
    public ObservableField<Boolean> showSplash = new ObservableField<>(true);
    public SplashGDTViewModel(@NonNull Application application, AppRepository model) {
        super(application, model);
    }

}
