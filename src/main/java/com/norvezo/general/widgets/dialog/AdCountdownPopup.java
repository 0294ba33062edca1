package com.norvezo.general.widgets.dialog;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.ddgu.mcooing.dky.R;

/**
 * Full-screen loading cover shown while a reward ad loads. Outside taps do not close it; the ad
 * flow dismisses it. countdownAnimation and countdownTimer are the same loading animation, which
 * the ad flow starts and stops.
 */
public class AdCountdownPopup extends PopupWindow {
    public AnimationDrawable countdownAnimation;
    public AnimationDrawable countdownTimer;

    public AdCountdownPopup(Activity activity) {
        super(activity);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.pop_layout_ad_countdown, null);
        countdownAnimation = (AnimationDrawable) contentView.findViewById(R.id.loadingImageView).getBackground();
        countdownTimer = countdownAnimation;
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(false);
        setBackgroundDrawable(activity.getResources().getDrawable(R.color.popupwindow_background1));
    }
}
