/*
 * Feedback form screen. It hides the records link when opened with flag 3 and loads the types at
 * start. The view model's submit event becomes a submit call with the two text fields. Its
 * pick-image event opens TakePhotoSelectActivity under request code 101, and the returned path is
 * uploaded.
 */
package com.norvezo.general.uicommon.mine.feedback;

import android.content.Intent;
import android.os.Bundle;

import com.ddgu.mcooing.dky.R;
import com.norvezo.general.app.BaseActivity;
import com.norvezo.general.app.RepositoryProvider;
import com.norvezo.general.databinding.ActivityFeedbackBinding;

import java.io.File;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.utils.StringUtils;

/**
 * Feedback form. Its "flag" extra tells where it was opened from: 2 from the mine tab, 3 from the
 * login screen, where there is no account whose records could be shown.
 */
public class FeedbackActivity extends BaseActivity<ActivityFeedbackBinding, FeedBackViewModel> {

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_feedback;
    }

    @Override
    public int getBindingVariable() {
        return 12;
    }

    @Override
    public FeedBackViewModel initViewModel() {
        return new FeedBackViewModel(BaseApplication.getInstance(), RepositoryProvider.getAppRepository());
    }

    @Override
    public void initData() {
        super.initData();
        // A missing flag reads as 0, which keeps the link visible; only 3 hides it.
        viewModel.rightTextVisible.set(getIntent().getIntExtra("flag", 0) != 3);
        viewModel.loadTypes();
    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        viewModel.submitEvent.observe(this, v -> viewModel.submit(binding.etContent.getText().toString(),
                binding.etContact.getText().toString()));
        viewModel.pickImageEvent.observe(this, v -> startActivityForResult(
                new Intent(this, TakePhotoSelectActivity.class).putExtra("flag", 2), 101));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 101 coming back OK with data is used, so a cancelled pick does nothing.
        if (requestCode == 101 && resultCode == RESULT_OK && data != null) {
            // The picker returns the file path under the extra data; a null or empty path is
            // skipped.
            String path = data.getStringExtra("data");
            if (!StringUtils.isEmpty(path)) {
                viewModel.uploadImage(new File(path));
            }
        }
    }
}
