package com.norvezo.general.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.ddgu.mcooing.dky.R;

public class DialogFactory {

    /**
     * A centered dialog without title showing view; cancelable decides whether back closes it.
     */
    public static Dialog createDialog(Context context, View view, boolean cancelable) {
        Dialog dialog = new Dialog(context, R.style.dialog_center);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.setCancelable(cancelable);
        return dialog;
    }
}
