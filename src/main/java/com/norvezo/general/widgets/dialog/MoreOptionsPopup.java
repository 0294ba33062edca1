package com.norvezo.general.widgets.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.norvezo.general.entity.RecommandVideosEntity;
import com.norvezo.general.uicommon.hometable.videodetail.VideoPlayDetailActivity;
import com.norvezo.general.uicommon.hometable.videodetail.VideoPlayDetailViewModel;

/**
 * The landscape more-panel, headed by the episode title: 简介 opens the video's details (the given
 * detail popup, or a new one), 片头片尾 the skip settings. Either closes the panel; the popup it
 * opens over the player is kept in popupWindow.
 */
public class MoreOptionsPopup extends OptionsPopup {
    public PopupWindow popupWindow;

    public MoreOptionsPopup(final VideoPlayDetailActivity activity, final Context context, final RecommandVideosEntity video,
                            VideoPlayDetailViewModel viewModel, final View playerView, final VideoDetailPopup infoPopup,
                            int collection, String title) {
        super(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addOption(title, false, null);
        addOption("简介", false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                popupWindow = infoPopup != null ? infoPopup : new VideoDetailPopup(activity, context, video);
                popupWindow.showAtLocation(playerView, Gravity.NO_GRAVITY, 0, 0);
            }
        });
        addOption("片头片尾", false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                popupWindow = new SkipSettingPopup(activity, context, video.getId());
                popupWindow.showAtLocation(playerView, Gravity.RIGHT, 0, 0);
            }
        });
    }
}
