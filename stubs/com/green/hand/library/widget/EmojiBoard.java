// Stands in for the emoji library's EmojiBoard: a grid of emoji whose taps hand the emoji (or "/DEL") to its listener.
package com.green.hand.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class EmojiBoard extends LinearLayout {

    private static final String[] EMOJI = {
            "\uD83D\uDE00", "\uD83D\uDE02", "\uD83D\uDE0D", "\uD83D\uDE0E", "\uD83D\uDE2D", "\uD83D\uDE21", "\uD83D\uDE31",
            "\uD83D\uDC4D", "\uD83D\uDC4F", "\uD83D\uDE4F", "\uD83D\uDD25", "\u2764\uFE0F", "\uD83C\uDF89", "/DEL"};
    private static final int COLUMNS = 7;

    private OooO0o itemClickListener;

    public EmojiBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout row = null;
        for (int i = 0; i < EMOJI.length; i++) {
            if (i % COLUMNS == 0) {
                row = new LinearLayout(context);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            final String item = EMOJI[i];
            TextView cell = new TextView(context);
            cell.setText(item.equals("/DEL") ? "\u232B" : item);
            cell.setTextSize(24);
            cell.setGravity(Gravity.CENTER);
            cell.setOnClickListener(v -> {
                if (itemClickListener != null) itemClickListener.OooO00o(item);
            });
            row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void OooO() {
        setVisibility(getVisibility() == VISIBLE ? GONE : VISIBLE);
    }

    public void setItemClickListener(OooO0o listener) {
        itemClickListener = listener;
    }

    public interface OooO0o {
        void OooO00o(String itemText);
    }
}
