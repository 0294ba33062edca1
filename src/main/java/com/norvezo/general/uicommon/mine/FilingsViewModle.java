/*
 * Sets the toolbar title for the filing screen and opens AgreementActivity when
 * openAgreementCommand runs.
 */
package com.norvezo.general.uicommon.mine;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.norvezo.general.data.AppRepository;
import com.norvezo.general.uicommon.toolbar.ToolbarViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class FilingsViewModle  extends ToolbarViewModel<AppRepository> {
    public FilingsViewModle(@NonNull Application application, AppRepository repository) {
        super(application, repository);
        titleText.set("备案信息");
    }
    public BindingCommand openAgreementCommand = new BindingCommand(() -> {
       openAgreement();
    });

    private void openAgreement(){
        Bundle bundle = new Bundle();
        // AgreementActivity gets an int extra named "flag" with the value 3.
        bundle.putInt("flag", 3);
        startActivity(AgreementActivity.class, bundle);
    }
}
