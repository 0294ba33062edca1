// Stands in for the emoji library's EmojiEdittext: emoji are inserted as Unicode text into a plain EditText.
package com.green.hand.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class EmojiEdittext extends AppCompatEditText {

    public EmojiEdittext(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
