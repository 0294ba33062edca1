/*
 * Backs the category screen, and its only behavior is a binding command that opens the video
 * search activity.
 */
package com.norvezo.general.uicommon.channeltable;

import android.app.Application;

import androidx.annotation.NonNull;

import com.norvezo.general.data.AppRepository;
import com.norvezo.general.uicommon.hometable.videosearch.SearchContentVideoActivity;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class CategoryViewModel extends BaseViewModel<AppRepository> {

    /**
     * Exposed for data binding; each execution calls openSearch, which starts
     * SearchContentVideoActivity through the base view model.
     */
    public BindingCommand searchCommand = new BindingCommand<>(this::openSearch);

    public CategoryViewModel(@NonNull Application application, AppRepository repository) {
        super(application, repository);
    }

    private void openSearch(){
        startActivity(SearchContentVideoActivity.class);
    }
}
