package com.norvezo.general.widgets.dialog;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.norvezo.general.entity.ExtraListEntry;
import com.norvezo.general.entity.RecommandVideosEntity;
import com.norvezo.general.entity.VideoBean;
import com.norvezo.general.event.IndexEvent;
import com.norvezo.general.uicommon.hometable.videodetail.VideoPlayDetailViewModel;

import java.util.List;

import me.goldze.mvvmhabit.bus.RxBus;

/**
 * Episode chooser of a video that has extras (other parts): the extras first, the one being
 * watched selected, then the episodes, the playing one selected. Picking an extra selects it in
 * the view model; picking an episode posts an IndexEvent with its index. Either closes it.
 */
public class ExtraListPopup extends OptionsPopup {

    public ExtraListPopup(Activity activity, final VideoPlayDetailViewModel viewModel, RecommandVideosEntity video,
                          List<VideoBean> episodes, int playIndex, List<ExtraListEntry> extras, RecommandVideosEntity currentVideo) {
        super(activity, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addOption(video.getVod_name(), false, null);
        for (final ExtraListEntry extra : extras) {
            addOption(extra.getExtra_name(), currentVideo != null && extra.getId() == currentVideo.getId(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    viewModel.selectExtra(extra.getPosition());
                }
            });
        }
        for (int i = 0; i < episodes.size(); i++) {
            final int index = i;
            addOption(episodes.get(i).getTitle(), i == playIndex, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    RxBus.getDefault().post(new IndexEvent(index));
                }
            });
        }
    }
}
