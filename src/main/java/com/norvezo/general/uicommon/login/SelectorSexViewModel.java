/*
 * Turns the sex screen's three commands into launches of SelectorAgeActivity. The male and female
 * commands pass a "sex" extra of 1 or 2. The age screen reads that extra to pick its image, then
 * maps it to the value it submits.
 */
package com.norvezo.general.uicommon.login;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.norvezo.general.data.AppRepository;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class SelectorSexViewModel extends BaseViewModel<AppRepository> {

    public BindingCommand openAgeCommand = new BindingCommand(() ->  openAgeSelector());
    public BindingCommand selectMaleCommand = new BindingCommand(() ->  openAgeAsMale());
    public BindingCommand selectFemaleCommand = new BindingCommand(() ->  openAgeAsFemale());


    public SelectorSexViewModel(@NonNull Application application, AppRepository repository) {
        super(application, repository);
    }



    private void openAgeSelector(){
        // No extra is passed, so the age screen reads sex 0: it shows the girl image, and
        // submitAge rejects the choice as -1.
        startActivity(SelectorAgeActivity.class);
    }

    private void openAgeAsMale(){
        Bundle bundle = new Bundle();
        // The age screen maps 1 to the submitted value 1 and 2 to 0.
        bundle.putInt("sex", 1);
        startActivity(SelectorAgeActivity.class, bundle);
    }

    private void openAgeAsFemale(){
        Bundle bundle = new Bundle();
        bundle.putInt("sex", 2);
        startActivity(SelectorAgeActivity.class, bundle);
    }
}
