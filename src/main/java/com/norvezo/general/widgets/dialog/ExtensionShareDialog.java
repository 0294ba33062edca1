/*
 * Centered, untitled Dialog built from the shared options layout through OptionsPopup's static
 * helpers instead of subclassing it. The share row wraps a plain-text send Intent in a chooser and
 * starts it from the given activity. shareIntent is package-visible, so ShareDialog builds the
 * same chooser.
 */
package com.norvezo.general.widgets.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.ddgu.mcooing.dky.R;
import com.norvezo.general.entity.ExtensionShareEntry;

/**
 * Invite sharing: 分享给好友 hands the invite link to the system share sheet; 取消 closes.
 */
public class ExtensionShareDialog extends Dialog {

    /**
     * The dialog's window uses context, while the share sheet is started from activity; the
     * entry's link is read only when the row is tapped.
     */
    public ExtensionShareDialog(final Activity activity, Context context, final ExtensionShareEntry entry) {
        super(context, R.style.dialog_center);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View contentView = OptionsPopup.inflateOptions(context);
        LinearLayout options = contentView.findViewById(R.id.ll_options);
        OptionsPopup.addOption(options, "分享给好友", false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                activity.startActivity(shareIntent(entry.getWx_app_url()));
            }
        });
        OptionsPopup.addOption(options, "取消", false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(contentView);
    }

    /**
     * Builds a plain-text ACTION_SEND carrying text and wraps it in a system chooser titled 分享到.
     */
    static Intent shareIntent(String text) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, text);
        return Intent.createChooser(send, "分享到");
    }
}
