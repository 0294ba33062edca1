package com.norvezo.general.widgets.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvezo.general.entity.M3U8JsonEntry;
import com.norvezo.general.event.PositionEvent;

import java.util.List;

import me.goldze.mvvmhabit.bus.RxBus;

/**
 * Chooser of the play lines (sources) of a video, each shown by its name (the backup line by its
 * zname); the current line is selected. A pick closes it and posts a PositionEvent with the line's
 * index. As a landscape side panel it also writes the picked name into the player's source label;
 * dropped below the portrait player it heads the list with the name of the resolver in use.
 */
public class SourcePopup extends OptionsPopup {

    public SourcePopup(Context context, List<M3U8JsonEntry> sources, int selected, TextView sourceView) {
        super(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addSources(sources, selected, sourceView);
    }

    public SourcePopup(Context context, List<M3U8JsonEntry> sources, int selected, String currentTitle) {
        super(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (!TextUtils.isEmpty(currentTitle)) {
            addOption(currentTitle, false, null);
        }
        addSources(sources, selected, null);
    }

    private void addSources(List<M3U8JsonEntry> sources, int selected, final TextView sourceView) {
        for (int i = 0; i < sources.size(); i++) {
            final int position = i;
            final String name = sources.get(i).getName() != null ? sources.get(i).getName() : sources.get(i).getZname();
            addOption(name, i == selected, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (sourceView != null) {
                        sourceView.setText(name);
                    }
                    RxBus.getDefault().post(new PositionEvent(position));
                }
            });
        }
    }
}
