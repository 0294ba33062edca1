/*
 * Ties two resources to the screen's lifecycle: a connectivity receiver registered in onCreate and
 * unregistered in onDestroy, and a set of Rx subscriptions cleared in onDestroy. The no-network
 * dialog is built on first need, reused after that, and dismissed on destroy so it does not
 * outlive its window.
 */
package com.norvezo.general.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ViewDataBinding;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.NetworkUtil;

/**
 * The app's screens: the layout comes from getLayoutId and the view model's variable from
 * getBindingVariable. After the base hooks, registerRxBus subscribes the screen to its events; a
 * lost network calls onNetChanged, whose overrides show the no-network dialog, and its confirm
 * button calls onNetDialogConfirm.
 */
public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends me.goldze.mvvmhabit.base.BaseActivity<V, VM> {
    private final CompositeDisposable subscriptions = new CompositeDisposable();
    private AlertDialog netDialog;
    /**
     * Acts only on loss: a broadcast that finds the network available does nothing, and the dialog
     * stays until its button is pressed.
     */
    private final BroadcastReceiver netReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!NetworkUtil.isNetworkAvailable(context)) {
                onNetChanged();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the receiver is registered, so subscriptions exist before any network
        // callback can arrive.
        registerRxBus();
        registerReceiver(netReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; unregistering a receiver that was never
        // registered throws IllegalArgumentException.
        unregisterReceiver(netReceiver);
        // clear disposes every added subscription but leaves the container usable, unlike dispose.
        subscriptions.clear();
        // The dialog exists only if showNetDialog ran at least once.
        if (netDialog != null) {
            netDialog.dismiss();
        }
    }

    /**
     * Default 0; a subclass that shows a layout overrides this.
     */
    public int getLayoutId(Bundle savedInstanceState) {
        return 0;
    }

    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return getLayoutId(savedInstanceState);
    }

    @Override
    public int initVariableId() {
        return getBindingVariable();
    }

    public void registerRxBus() {
    }

    /** The subscription is dropped when this screen is destroyed. */
    public void addSubscribe(Disposable disposable) {
        subscriptions.add(disposable);
    }

    public void onNetChanged() {
    }

    public void showNetDialog() {
        if (netDialog == null) {
            // Not cancelable, so back or an outside tap cannot close it; only the button does,
            // through onNetDialogConfirm.
            netDialog = new AlertDialog.Builder(this)
                    .setMessage("网络不可用，请检查网络")
                    .setCancelable(false)
                    .setPositiveButton("确定", (dialog, which) -> onNetDialogConfirm())
                    .create();
        }
        // Repeated broadcasts while it is up would otherwise stack show calls on the same dialog.
        if (!netDialog.isShowing()) {
            netDialog.show();
        }
    }

    public boolean isNetDialogShowing() {
        return netDialog != null && netDialog.isShowing();
    }

    /**
     * Reached from the dialog's button, so netDialog is set by then; calling it before
     * showNetDialog has run would hit a null.
     */
    public void onNetDialogConfirm() {
        netDialog.dismiss();
    }
}
