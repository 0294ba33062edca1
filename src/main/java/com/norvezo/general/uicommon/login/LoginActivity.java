/*
 * Hosts the login screen backed by a LoginViewModel. A shared watcher on the account and password
 * fields enables the submit button only while both view-model values are non-empty.
 * passwordToggleEvent from the view model flips the password field's input type, and a
 * FullscreenEvent on RxBus, which LoginViewModel posts after a successful login, closes this
 * screen. On a network change a dialog appears only while this activity is on top, and confirming
 * that dialog finishes every activity.
 */
package com.norvezo.general.uicommon.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;

import com.ddgu.mcooing.dky.R;
import com.norvezo.general.app.BaseActivity;
import com.norvezo.general.app.RepositoryProvider;
import com.norvezo.general.databinding.ActivityLoginBinding;
import com.norvezo.general.event.FullscreenEvent;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.utils.OooOo00;
import me.goldze.mvvmhabit.utils.StringUtils;

public class LoginActivity extends BaseActivity<ActivityLoginBinding, LoginViewModel> {
    @Override
    public void onNetDialogConfirm() {
        super.onNetDialogConfirm();
        // Confirming closes the whole activity stack through AppManager, not just this screen.
        me.goldze.mvvmhabit.base.AppManager.getAppManager().finishAllActivity();
    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        // LoginViewModel.login posts FullscreenEvent only after it has stored the returned user
        // data, so this finishes the screen on a successful login.
        addSubscribe(RxBus.getDefault().toObservable(FullscreenEvent.class).subscribe(fullscreenEvent -> onLoginSuccess(fullscreenEvent)));

        // The activity is the LiveData owner, so toggle signals arrive only while it is in an
        // active lifecycle state.
        viewModel.passwordToggleEvent.observe(this, v -> onPasswordToggle(v));
    }

    private void onPasswordToggle(Void v){
        // The check is an exact match on the combined class|password value. That value selects the
        // first branch and the show icon; any other input type takes the else branch, which
        // restores that value and the hint icon.
        if(binding.passwordEdit.getInputType()==(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)){
            binding.passwordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
            binding.passwordToggleIcon.setImageResource(R.drawable.ic_login_password_show);

            if(!StringUtils.isEmpty(binding.passwordEdit.getText().toString().trim())){
                // The cursor goes to the trimmed length, so for "abc  " (length 5) it lands at 3.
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



    @Override
    public void onNetChanged() {
        super.onNetChanged();
        // Several activities can receive the network change; only the one on top of AppManager
        // shows the dialog.
        if (me.goldze.mvvmhabit.base.AppManager.getAppManager().currentActivity() == this) {
            showNetDialog();
        }
    }


    @Override
    public LoginViewModel initViewModel() {
        return new LoginViewModel(BaseApplication.getInstance(), RepositoryProvider.getAppRepository());
    }

    @Override
    public void initData() {
        super.initData();

        // A single watcher serves both fields because afterTextChanged reads viewModel.account and
        // viewModel.password rather than the Editable it receives.
        LoginInputWatcher inputWatcher = new LoginInputWatcher();

        binding.accountEdit.addTextChangedListener(inputWatcher);
        binding.passwordEdit.addTextChangedListener(inputWatcher);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OooOo00.OooO0Oo(this);
        OooOo00.OooO0OO(this);
    }


    /**
     * The event carries nothing that is used here; its arrival alone closes the screen. The throws
     * clause fits the RxJava Consumer that calls this method.
     */
    private void onLoginSuccess(FullscreenEvent event) throws Exception {
        finish();
    }




    class LoginInputWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Both ObservableFields start as "" in LoginViewModel, so get() is non-null unless
            // something sets null.
            if(viewModel.account.get().length()>0 && viewModel.password.get().length()>0){
                binding.submitButton.setEnabled(true);
                binding.submitButton.setBackground(getResources().getDrawable(R.drawable.shape_login_submit_click));
            }else{
                binding.submitButton.setEnabled(false);
                binding.submitButton.setBackground(getResources().getDrawable(R.drawable.shape_login_submit_no_click));
            }
        }
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public int getBindingVariable() {
        return 12;
    }
}
