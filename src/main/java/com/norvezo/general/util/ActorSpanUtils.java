/*
 * Builds styled text of the actor names with an icon drawn in front.
 */
package com.norvezo.general.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

import androidx.core.content.ContextCompat;

public class ActorSpanUtils {

    /**
     * The actors' names led by the icon of the video's type.
     */
    public static SpannableString buildActorSpan(Context context, String actor, int iconRes) {
        // The two leading spaces give the icon a character to replace at index 0, plus a gap
        // before the names.
        SpannableString span = new SpannableString("  " + actor);
        Drawable icon = ContextCompat.getDrawable(context, iconRes);
        // Without bounds the drawable would draw at zero size.
        icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
        span.setSpan(new ImageSpan(icon, ImageSpan.ALIGN_BASELINE), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }
}
