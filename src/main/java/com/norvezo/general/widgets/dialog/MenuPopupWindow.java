package com.norvezo.general.widgets.dialog;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * The more-menu of the uploads page; its only row closes it.
 */
public class MenuPopupWindow extends OptionsPopup {

    public MenuPopupWindow(Activity activity) {
        super(activity, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addOption("取消", false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
