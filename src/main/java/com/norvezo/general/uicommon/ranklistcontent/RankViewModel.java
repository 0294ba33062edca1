/*
 * Backs the ranking screen with one command that opens video search.
 */
package com.norvezo.general.uicommon.ranklistcontent;

import android.app.Application;

import androidx.annotation.NonNull;

import com.norvezo.general.data.AppRepository;
import com.norvezo.general.uicommon.hometable.videosearch.SearchContentVideoActivity;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class RankViewModel extends BaseViewModel<AppRepository> {
    /**
     * The command calls openSearch, which starts SearchContentVideoActivity through the base view
     * model's startActivity, with no extras.
     */
    public BindingCommand searchCommand = new BindingCommand<>(this::openSearch);
    public RankViewModel(@NonNull Application application, AppRepository repository) {
        super(application, repository);
    }
    //打开搜索结果处理
    private void openSearch() {
        startActivity(SearchContentVideoActivity.class);
    }
}
