// Stands in for the emoji library's EmojiTextview: emoji arrive as Unicode text, so a plain TextView shows them.
package com.green.hand.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class EmojiTextview extends AppCompatTextView {

    public EmojiTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
