package com.norvezo.general.widgets.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ddgu.mcooing.dky.R;

/**
 * A popup listing tappable option rows (pop_layout_options); the current option is drawn
 * selected. The choosers of the detail and small-video screens are built on it.
 */
class OptionsPopup extends PopupWindow {
    static final int SELECTED_COLOR = 0xFF42BD56;
    final Context context;
    final LinearLayout options;

    OptionsPopup(Context context, int width, int height) {
        super(context);
        this.context = context;
        View contentView = inflateOptions(context);
        options = contentView.findViewById(R.id.ll_options);
        setContentView(contentView);
        setWidth(width);
        setHeight(height);
        setTouchable(true);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(context.getResources().getDrawable(R.color.translucent));
    }

    static View inflateOptions(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.pop_layout_options, null);
    }

    /**
     * Appends a row; a null listener makes a plain (heading) row.
     */
    static TextView addOption(LinearLayout options, CharSequence text, boolean selected, View.OnClickListener listener) {
        TextView row = new TextView(options.getContext());
        row.setText(text);
        row.setTextSize(15);
        row.setPadding(24, 20, 24, 20);
        row.setTextColor(selected ? SELECTED_COLOR : Color.WHITE);
        row.setSelected(selected);
        if (listener != null) {
            row.setOnClickListener(listener);
        }
        options.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    TextView addOption(CharSequence text, boolean selected, View.OnClickListener listener) {
        return addOption(options, text, selected, listener);
    }

    /**
     * Below the anchor, filling the screen width and the height under it.
     */
    @Override
    public void showAsDropDown(View anchor) {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        Rect visibleFrame = new Rect();
        anchor.getGlobalVisibleRect(visibleFrame);
        setHeight(anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom);
        super.showAsDropDown(anchor);
    }
}
