/*
 * Holds one observable flag, showSplash, starting true, for the second-ad splash page's layout
 * binding, and passes the application and repository to the base view model.
 */
package com.norvezo.general.uicommon.login.splash;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.norvezo.general.data.AppRepository;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class SplashSecondAdViewModel extends BaseViewModel<AppRepository> {
    public ObservableField<Boolean> showSplash = new ObservableField<>(true);
    public SplashSecondAdViewModel(@NonNull Application application, AppRepository model) {
        super(application, model);
    }
}
