// Stand-in for the MVVM base library's (me.goldze.mvvmhabit) BaseActivity, written from the app's calls.
package me.goldze.mvvmhabit.base;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.goldze.mvvmhabit.widget.CustomProgressDialog;

/**
 * A screen bound to its layout and view model: onCreate inflates initContentView(), makes the view
 * model (initViewModel(), else from the second type argument), binds it as variable initVariableId(),
 * lets it follow this lifecycle and carries out its requests, then runs initData() and
 * initViewObservable().
 */
public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity {
    protected V binding;
    protected VM viewModel;
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        binding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        viewModel = ViewModels.provide(this, getApplication(), initViewModel(), getClass());
        binding.setVariable(initVariableId(), viewModel);
        getLifecycle().addObserver(viewModel);
        viewModel.startActivityEvent.observe(this, intent -> startActivity((Intent) intent));
        viewModel.finishEvent.observe(this, v -> finish());
        viewModel.showDialogEvent.observe(this, title -> showDialog((String) title));
        viewModel.dismissDialogEvent.observe(this, v -> dismissDialog());
        initData();
        initViewObservable();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().removeActivity(this);
        dismissDialog();
        if (binding != null) {
            binding.unbind();
        }
    }

    public abstract int initContentView(Bundle savedInstanceState);

    public abstract int initVariableId();

    /** The view model to bind; null makes one from the type argument. */
    public VM initViewModel() {
        return null;
    }

    public void initData() {
    }

    public void initViewObservable() {
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /** Starts it for a result under request code 1, the code the screens' onActivityResult checks. */
    public void startActivityForResult(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, 1);
    }

    private void showDialog(String title) {
        if (dialog == null) {
            dialog = CustomProgressDialog.getInstance(this, title, true, null);
        }
        dialog.show();
    }

    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
