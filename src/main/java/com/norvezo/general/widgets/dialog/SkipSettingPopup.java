/*
 * Lets the user set a head skip value and an end skip value for one video id with two seek bars,
 * and saves the choice through VideoSkipDao. The constructor preloads both seek bars and their
 * labels from the first stored entry for that id, and each seek bar then keeps its label in step
 * with its progress. Confirming reads the numbers back from the labels, not the seek bars. Any
 * positive value stores an entry and posts a VideoSkipEvent with it, while two zeros delete the
 * stored entry and post an event with null. Cancel just dismisses.
 */
package com.norvezo.general.widgets.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ddgu.mcooing.dky.R;
import com.norvezo.general.data.local.VideoSkipDao;
import com.norvezo.general.entity.table.VideoSkipEntry;
import com.norvezo.general.event.VideoSkipEvent;
import com.norvezo.general.uicommon.hometable.videodetail.VideoPlayDetailActivity;

import java.util.List;

import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * 跳过片头片尾设置弹框
 *
 */
public class SkipSettingPopup extends PopupWindow implements View.OnClickListener {
    private Button cancelButton;
    private Button sureButton;
    private SeekBar headSeekBar;
    private SeekBar endSeekBar;
    private TextView headView;
    private TextView endView;

    public SkipSettingPopup(VideoPlayDetailActivity activity, Context context, int videoId) {
        super(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_layout_video_detail_skip_head_end, null);
        headView = contentView.findViewById(R.id.tv_head);
        endView = contentView.findViewById(R.id.tv_end);
        headSeekBar = contentView.findViewById(R.id.seekBarHead);
        endSeekBar = contentView.findViewById(R.id.seekBarEnd);
        cancelButton = contentView.findViewById(R.id.btn_cancel);
        sureButton = contentView.findViewById(R.id.bt_sure);

        // Only the first stored entry for the id is used; with no entry, the seek bars and labels
        // keep their layout defaults.
        List<VideoSkipEntry> list = VideoSkipDao.getInstance().queryItemSkipVideo(videoId);
        if (list.size() > 0) {
            headSeekBar.setProgress(list.get(0).getProgress_head());
            endSeekBar.setProgress(list.get(0).getProgress_end());
           headView.setText(list.get(0).getProgress_head()+"");
            endView.setText(list.get(0).getProgress_end()+"");
        }
        // The label is rewritten on every progress change, from the user or from code, so it
        // tracks the seek bar that the confirm handler later reads through it.
        headSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                headView.setText(progress+"");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        endSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                endView.setText(progress+"");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both labels must hold integer text for parseInt. Example: head 30 and end 0 pass
                // the test and store an entry with head 30 and end 0; head 0 and end 0 take the
                // else branch.
                if (Integer.parseInt(headView.getText().toString())>0||Integer.parseInt(endView.getText().toString())>0){
                    VideoSkipEntry entry = new VideoSkipEntry();
                    // The entry is keyed by videoId, the same id that isExist and
                    // deleteSkipVideoById use in the else branch.
                    entry.setId(videoId);
                    entry.setProgress_head(Integer.parseInt(headView.getText().toString()));
                    entry.setProgress_end(Integer.parseInt(endView.getText().toString()));
                    VideoSkipDao.getInstance().insertSkipVideo(entry);
                    RxBus.getDefault().post(new VideoSkipEvent(entry));
                    ToastUtils.showShort("片头尾设置成功");
                } else {
                    // Zero for both values clears the setting: the stored row, if any, is removed,
                    // and the posted event carries null in place of an entry.
                    boolean isExist = VideoSkipDao.getInstance().isExist(videoId);
                    if (isExist) {
                        VideoSkipDao.getInstance().deleteSkipVideoById(videoId);
                    }
                    RxBus.getDefault().post(new VideoSkipEvent(null));
                }
                // Runs after either branch, so confirming always closes the popup.
                dismiss();

            }
        });

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setTouchable(true);
        setOutsideTouchable(true);
        // Not focusable, so the popup does not take window focus and key events such as Back keep
        // going to the window underneath.
        setFocusable(false);
        setBackgroundDrawable(context.getResources().getDrawable(R.color.translucent));
        this.getContentView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        contentView.measure(0, 0);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        //刷新状态
        this.update();
    }

    @Override
    public void showAsDropDown(View anchor) {
        // From API 24 the height becomes the screen height minus the anchor's bottom edge plus 100
        // px, replacing MATCH_PARENT; older versions keep MATCH_PARENT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom + 100;
            setHeight(height);
        }
        super.showAsDropDown(anchor);
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

}
