/*
 * Holds an observable loading flag, starting true, for the common splash page; its activity code
 * never changes the flag, and the base view model receives the application and repository.
 */
package com.norvezo.general.uicommon.login.splash;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.norvezo.general.data.AppRepository;

import me.goldze.mvvmhabit.base.BaseViewModel;

//---------------------------------------------------------------[穿山甲] start!
public class SplashCommonCSJViewModel extends BaseViewModel<AppRepository> {
    public ObservableField<Boolean> loading = new ObservableField<>(true);

    public SplashCommonCSJViewModel(@NonNull Application application, AppRepository repository) {
        super(application, repository);
    }
}
//---------------------------------------------------------------[穿山甲] end
