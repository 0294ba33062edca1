/*
 * Toolbar view model for the agreement screen; it adds nothing beyond passing the application and
 * repository upward.
 */
package com.norvezo.general.uicommon.mine;

import android.app.Application;

import androidx.annotation.NonNull;

import com.norvezo.general.data.AppRepository;
import com.norvezo.general.uicommon.toolbar.ToolbarViewModel;

public class AreementViewModle extends ToolbarViewModel<AppRepository> {
    public AreementViewModle(@NonNull Application application, AppRepository model) {
        super(application,model);

    }
}
