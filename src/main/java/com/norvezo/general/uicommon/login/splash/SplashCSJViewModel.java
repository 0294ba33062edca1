/*
 * Holds the observable loading flag for the ad splash page. The flag starts true, and
 * SplashCSJActivity sets it false when the ad shows; the base view model takes the application and
 * repository.
 */
package com.norvezo.general.uicommon.login.splash;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.norvezo.general.data.AppRepository;

import me.goldze.mvvmhabit.base.BaseViewModel;

//---------------------------------------------------------------[穿山甲] start!
public class SplashCSJViewModel extends BaseViewModel<AppRepository> {
    public ObservableField<Boolean> loading = new ObservableField<>(true);

    public SplashCSJViewModel(@NonNull Application application, AppRepository repository) {
        super(application, repository);
    }
}
//---------------------------------------------------------------[穿山甲] end
