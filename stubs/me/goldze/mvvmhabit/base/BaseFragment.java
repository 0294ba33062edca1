// Stand-in for the MVVM base library's (me.goldze.mvvmhabit) BaseFragment, written from the app's calls.
package me.goldze.mvvmhabit.base;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import me.goldze.mvvmhabit.widget.CustomProgressDialog;

/**
 * A page bound to its layout and view model, like {@link BaseActivity} (set up in onViewCreated).
 */
public abstract class BaseFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends Fragment {
    protected V binding;
    protected VM viewModel;
    private final CompositeDisposable subscriptions = new CompositeDisposable();
    private Dialog dialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, initContentView(inflater, container, savedInstanceState), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = ViewModels.provide(this, requireActivity().getApplication(), initViewModel(), getClass());
        binding.setVariable(initVariableId(), viewModel);
        getLifecycle().addObserver(viewModel);
        viewModel.startActivityEvent.observe(getViewLifecycleOwner(), intent -> startActivity((Intent) intent));
        viewModel.finishEvent.observe(getViewLifecycleOwner(), v -> requireActivity().finish());
        viewModel.showDialogEvent.observe(getViewLifecycleOwner(), title -> showDialog((String) title));
        viewModel.dismissDialogEvent.observe(getViewLifecycleOwner(), v -> dismissDialog());
        initData();
        initViewObservable();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dismissDialog();
        if (binding != null) {
            binding.unbind();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        subscriptions.clear();
    }

    /**
     * Returns 0 in this stub, unlike the library, where it is abstract and each page must supply
     * its layout id.
     */
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return 0;
    }

    /**
     * Returns 0 in this stub, unlike the library, where it is abstract and each page must supply
     * its binding variable id.
     */
    public int initVariableId() {
        return 0;
    }

    /** The view model to bind; null makes one from the type argument. */
    public VM initViewModel() {
        return null;
    }

    public void initData() {
    }

    public void initViewObservable() {
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(requireContext(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /** The subscription is dropped when this page is destroyed. */
    protected void addSubscribe(Disposable disposable) {
        subscriptions.add(disposable);
    }

    private void showDialog(String title) {
        if (dialog == null) {
            dialog = CustomProgressDialog.getInstance(requireContext(), title, true, null);
        }
        dialog.show();
    }

    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
