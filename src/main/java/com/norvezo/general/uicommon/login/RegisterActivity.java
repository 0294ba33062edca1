/*
 * Hosts the registration screen backed by a RegisterViewModel. Three view-model events drive the
 * view: two flip the input type of the confirm-password and password fields, and the third hides
 * the keyboard and calls viewModel.register(). One watcher on the username, password and confirm
 * fields enables submit only while all three view-model values are non-empty. On a network change
 * a dialog appears only while this activity is on top, and confirming that dialog finishes every
 * activity.
 */
package com.norvezo.general.uicommon.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;

import com.ddgu.mcooing.dky.R;
import com.norvezo.general.app.BaseActivity;
import com.norvezo.general.app.RepositoryProvider;
import com.norvezo.general.databinding.ActivityRegisterBinding;
import com.norvezo.general.util.CommentTracker;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.utils.OooOo00;
import me.goldze.mvvmhabit.utils.StringUtils;

public class RegisterActivity extends BaseActivity<ActivityRegisterBinding, RegisterViewModel> {
    @Override
    public void onNetDialogConfirm() {
        super.onNetDialogConfirm();
        me.goldze.mvvmhabit.base.AppManager.getAppManager().finishAllActivity();
    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        // The handlers go by these events: finishEvent toggles the confirm field, loginEvent
        // toggles the password field, and toLoginEvent hides the keyboard and starts registration.
        viewModel.finishEvent.observe(this,v->onConfirmPasswordToggle(v));
        viewModel.loginEvent.observe(this, v -> onPasswordToggle(v));
        viewModel.toLoginEvent.observe(this, v -> onRegisterSuccess(v));
    }

    private void onConfirmPasswordToggle(Void v){
        // Same exact-match rule as onPasswordToggle: only the combined class|password value takes
        // the first branch; any other input type is reset to it.
        if(binding.confirmPasswordEdit.getInputType()==(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)){
            binding.confirmPasswordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
            binding.confirmPasswordToggleIcon.setImageResource(R.drawable.ic_login_password_show);

            if(!StringUtils.isEmpty(binding.confirmPasswordEdit.getText().toString().trim())){
                // The cursor goes to the trimmed length, so trailing spaces stay after it.
                binding.confirmPasswordEdit.setSelection(binding.confirmPasswordEdit.getText().toString().trim().length());//将光标移至文字末尾
            }
        }else{
            binding.confirmPasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            binding.confirmPasswordToggleIcon.setImageResource(R.drawable.ic_login_password_hint);

            if(!StringUtils.isEmpty(binding.confirmPasswordEdit.getText().toString().trim())){
                binding.confirmPasswordEdit.setSelection(binding.confirmPasswordEdit.getText().toString().trim().length());//将光标移至文字末尾
            }
        }
    }

    /**
     * Works the same way as onConfirmPasswordToggle, but on passwordEdit and its own icon; the two
     * fields switch on their own.
     */
    private void onPasswordToggle(Void v){
        if(binding.passwordEdit.getInputType()==(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)){
            binding.passwordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
            binding.passwordToggleIcon.setImageResource(R.drawable.ic_login_password_show);

            if(!StringUtils.isEmpty(binding.passwordEdit.getText().toString().trim())){
                binding.passwordEdit.setSelection(binding.passwordEdit.getText().toString().trim().length());//将光标移至文字末尾
            }
        }else{
            binding.passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            binding.passwordToggleIcon.setImageResource(R.drawable.ic_login_password_hint);

            if(!StringUtils.isEmpty(binding.passwordEdit.getText().toString().trim())){
                binding.passwordEdit.setSelection(binding.passwordEdit.getText().toString().trim().length());//将光标移至文字末尾
            }
        }
    }

    private void onRegisterSuccess(Void v){
        // The keyboard is hidden first, then RegisterViewModel.register does the actual work.
        CommentTracker.getInstance().hideSoftInput(this);
        viewModel.register();
    }



    @Override
    public void onNetChanged() {
        super.onNetChanged();
        // Same rule as on the login screen: only the activity on top of AppManager shows the
        // dialog.
        if (me.goldze.mvvmhabit.base.AppManager.getAppManager().currentActivity() == this) {
            showNetDialog();
        }
    }


    @Override
    public RegisterViewModel initViewModel() {
        return new RegisterViewModel(BaseApplication.getInstance(), RepositoryProvider.getAppRepository());
    }

    @Override
    public void initData() {
        super.initData();

        // Of the three inputs, only the username field is passed to CommentTracker.
        CommentTracker.getInstance().attachInput(binding.usernameEdit);

        // One watcher instance is shared by all three fields because it reads the view-model
        // values, not the Editable it receives.
        RegisterInputWatcher inputWatcher = new RegisterInputWatcher();
        binding.usernameEdit.addTextChangedListener(inputWatcher);
        binding.confirmPasswordEdit.addTextChangedListener(inputWatcher);
        binding.passwordEdit.addTextChangedListener(inputWatcher);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OooOo00.OooO0Oo(this);
        OooOo00.OooO0OO(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_register;
    }

    @Override
    public int getBindingVariable() {
        return 12;
    }

    class RegisterInputWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            // A single empty value disables submit: with username and password filled but the
            // confirm field empty, the button stays off. The watcher does not compare password and
            // confirmPassword.
            if (StringUtils.isEmpty(viewModel.username.get()) || StringUtils.isEmpty(viewModel.password.get()) || StringUtils.isEmpty(viewModel.confirmPassword.get())) {
                binding.submitButton.setBackground(getResources().getDrawable(R.drawable.shape_login_submit_no_click));
                binding.submitButton.setEnabled(false);

            } else {
                binding.submitButton.setBackground(getResources().getDrawable(R.drawable.shape_login_submit_click));
                binding.submitButton.setEnabled(true);
            }

        }
    }

}
