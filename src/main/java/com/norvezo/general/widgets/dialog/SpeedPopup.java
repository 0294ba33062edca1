package com.norvezo.general.widgets.dialog;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import vpmodule.ys.library.video.VideoPlayer;

/**
 * Playback speed panel; the speed in use is selected. A pick closes it, sets the player to that
 * speed and shows it (e.g. "1.5X") on the speed label.
 */
public class SpeedPopup extends OptionsPopup {
    private static final float[] SPEEDS = {0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 2.0f};

    public SpeedPopup(Activity activity, final VideoPlayer player, final TextView speedLabel) {
        super(activity, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        for (final float speed : SPEEDS) {
            addOption(speed + "X", speed == 1.0f, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    for (int i = 0; i < options.getChildCount(); i++) {
                        TextView row = (TextView) options.getChildAt(i);
                        row.setSelected(row == v);
                        row.setTextColor(row == v ? SELECTED_COLOR : 0xFFFFFFFF);
                    }
                    player.setPlaybackParameters(speed, 1f);
                    speedLabel.setText(speed + "X");
                }
            });
        }
    }
}
