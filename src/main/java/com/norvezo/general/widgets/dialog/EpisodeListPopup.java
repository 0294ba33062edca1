/*
 * Shows a side popup with a four-column grid of episodes, marks the episode at the given index as
 * checked, and lets the user reverse the order or pick an episode. The adapter is bound to
 * episodes, a separate list holding the same VideoBean objects as the caller's list, so reversing
 * it never reorders the caller's list. Picking an episode dismisses the popup and posts an
 * IndexEvent on RxBus with that episode's index in the caller's list, not its index in the grid,
 * which may be reversed.
 */
package com.norvezo.general.widgets.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ddgu.mcooing.dky.R;
import com.norvezo.general.entity.VideoBean;
import com.norvezo.general.event.IndexEvent;
import com.norvezo.general.widgets.rv.HorizontalItemFourDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.goldze.mvvmhabit.bus.RxBus;

/**
 * 剧集列表
 */
public class EpisodeListPopup extends PopupWindow {
    private RecyclerView recyclerView;
    private TextView sortView;
    public TvAndComicLandAdapter adapter;

    private List<VideoBean> adapterItems = new ArrayList<>();
    /**
     * Copy of the caller's list that the sort toggle reverses in place; this is the list the
     * adapter is given below.
     */
    private List<VideoBean> episodes = new ArrayList<>();//用于正序倒序排序

    public EpisodeListPopup(Context mContext, List<VideoBean> videoList,int positions) {
        super(mContext);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_layout_video_detail_land_tv_set_num, null);
        recyclerView = contentView.findViewById(R.id.rv_list);
        sortView = contentView.findViewById(R.id.tv_sort);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        recyclerView.addItemDecoration(new HorizontalItemFourDecoration((int) mContext.getResources().getDimension(R.dimen.dp_2), mContext));

        // Sets the check flag on the caller's own VideoBean objects, so only the item at positions
        // is checked; if positions is outside 0..size-1, none is.
        for (int i = 0; i < videoList.size(); i++) {
            if (positions==i){
                videoList.get(i).setCheck(true);
            }else {
                videoList.get(i).setCheck(false);
            }
        }

        episodes.addAll(videoList);
        // The adapter starts on the empty adapterItems list; the setData call below passes
        // episodes and the selected index.
        adapter = new TvAndComicLandAdapter(mContext,adapterItems);
        recyclerView.setAdapter(adapter);

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setTouchable(true);
        setOutsideTouchable(true);
        setFocusable(false);
        setBackgroundDrawable(mContext.getResources().getDrawable(R.color.translucent));
        this.getContentView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        // Zero for both arguments is MeasureSpec UNSPECIFIED, so the content is measured at its
        // natural size.
        contentView.measure(0, 0);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        //刷新状态
        this.update();

        adapter.setData(episodes, positions);
        recyclerView.scrollToPosition(positions);
        adapter.setItemClickListener(new TvAndComicLandAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                dismiss();

                // position indexes the displayed list, which may be reversed, so the caller's
                // index is recovered by matching getCollection against videoList; the last match
                // wins and 0 is used when nothing matches. Example: with 10 episodes reversed,
                // tapping position 0 picks the last episode, which matches index 9.
                int curPosition = 0;
                for (int i = 0; i < videoList.size(); i++) {
                    if (episodes.get(position).getCollection()== videoList.get(i).getCollection()){
                        curPosition = i;
                    }
                }
                adapter.setData(episodes, position);
                RxBus.getDefault().post(new IndexEvent(curPosition));
            }
        });

        //正序倒序
        contentView.findViewById(R.id.ll_sort).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sort label's enabled state doubles as the order flag: each tap flips it,
                // swaps the label text, reverses episodes in place, refreshes the grid and scrolls
                // back to the top.
                if (sortView.isEnabled()) {
                    sortView.setEnabled(false);
                    sortView.setText("正序");
                } else {
                    sortView.setEnabled(true);
                    sortView.setText("倒序");
                }
                Collections.reverse(episodes);
                adapter.notifyDataSetChanged();
                recyclerView.scrollToPosition(0);
            }
        });
    }

    @Override
    public void showAsDropDown(View anchor) {
        // From API 24 the MATCH_PARENT height set in the constructor is replaced by the space
        // below the anchor plus 100 px; a 1920 px screen and an anchor bottom of 600 give 1420.
        // Older versions keep MATCH_PARENT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom + 100;
            setHeight(height);
        }
        super.showAsDropDown(anchor);
    }
}
