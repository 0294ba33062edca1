/*
 * Hosts the feedback records screen. It inflates the records layout, creates a
 * FeedbackRecordViewModel over the app repository, and asks it to load the records once, when the
 * screen's data is initialised.
 */
package com.norvezo.general.uicommon.mine.feedback;

import android.os.Bundle;

import com.ddgu.mcooing.dky.R;
import com.norvezo.general.app.BaseActivity;
import com.norvezo.general.app.RepositoryProvider;
import com.norvezo.general.databinding.ActivityFeedbackRecordBinding;

import me.goldze.mvvmhabit.base.BaseApplication;

/**
 * The user's feedback and the replies to it.
 */
public class FeedbackRecordActivity extends BaseActivity<ActivityFeedbackRecordBinding, FeedbackRecordViewModel> {

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_feedback_record;
    }

    @Override
    public int getBindingVariable() {
        return 12;
    }

    @Override
    public FeedbackRecordViewModel initViewModel() {
        return new FeedbackRecordViewModel(BaseApplication.getInstance(), RepositoryProvider.getAppRepository());
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.loadRecords();
    }
}
