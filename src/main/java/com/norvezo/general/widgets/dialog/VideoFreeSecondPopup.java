/*
 * Asks the user to confirm a free view; on confirm it shows a rewarded ad for position 12 from the
 * global ad config, and cancel dismisses. The popup passes itself, its loading layout, loading
 * animation and a handler to RewardAdHelper, which uses them while the ad loads. Unlike the other
 * popups here, this one is focusable.
 */
package com.norvezo.general.widgets.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ddgu.mcooing.dky.R;
import com.norvezo.general.app.AppApplication;
import com.norvezo.general.entity.AdInfoDetailEntry;
import com.norvezo.general.util.AppPreferences;
import com.norvezo.general.util.RewardAdHelper;
import com.norvezo.general.util.adgdt.RewardVideoLoader;

/**
 * 免费看视频提示弹窗，确认后展示广告
 */
public class VideoFreeSecondPopup extends PopupWindow {

    private TextView cancelView;
    private TextView sureView;
    private Context context;
    private Activity activity;
    /**
     * Created with the constructing thread's Looper, so construction must happen on a thread that
     * has one.
     */
    private Handler handler = new Handler();
    private ImageView loadingImageView;
    private LinearLayout loadingLayout;
    /**
     * The cast in the constructor requires loadingImageView's background to be an
     * AnimationDrawable.
     */
    public AnimationDrawable loadingAnimation;

    public VideoFreeSecondPopup(Context context, Activity activity) {
        super(context);
        this.context = context;
        this.activity = activity;
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_layout_show_video_free_second, null);
        cancelView = contentView.findViewById(R.id.tv_cancel);
        sureView = contentView.findViewById(R.id.tv_sure);
        loadingImageView = contentView.findViewById(R.id.loadingImageView);
        loadingLayout = contentView.findViewById(R.id.ll_loading);
        loadingAnimation = (AnimationDrawable) loadingImageView.getBackground();


        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup stays open here; when the ad is shown, the popup and loading views are
                // handed on to RewardAdHelper.
                showAd();
            }
        });

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        setTouchable(true);
        setOutsideTouchable(false);
        // Being focusable lets the popup receive key events, so the back key can dismiss it, while
        // outside touches still cannot.
        setFocusable(true);
        setBackgroundDrawable(context.getResources().getDrawable(R.color.popupwindow_background1));
    }

    /**
     * AppApplication.adConfig must be set before this runs. Only the first entry of ad position
     * 12 is used; a null or empty list shows no ad.
     */
    public void showAd() {
        if (AppApplication.adConfig.getAd_position_12() != null && AppApplication.adConfig.getAd_position_12().size() > 0) {
            AdInfoDetailEntry entry = AppApplication.adConfig.getAd_position_12().get(0);
            // Reward preference 0 combined with a new-user flag of 0 on the entry ends the call
            // with no ad and no feedback.
            if (AppPreferences.getAdReward() == 0) {
                if (entry.getNew_user_has_ad() == 0) {
                    return;
                }
            }
            // Source 1 and 5 call their helper directly, source 2 builds a RewardVideoLoader from
            // the entry's SDK ad id as a string first, and other ids do nothing.
            if (entry.getAd_source_id() == 1) {
                RewardAdHelper.showCsjRewardWithLoading(this, loadingLayout, loadingAnimation, entry, activity, handler, 12);
            } else if (entry.getAd_source_id() == 2) {
                RewardVideoLoader mRewardVideoLoader = new RewardVideoLoader(context, entry.getSdk_ad_id() + "");
                RewardAdHelper.showGdtRewardWithLoading(this, loadingLayout, loadingAnimation, mRewardVideoLoader, entry, activity, handler, 12);
            } else if (entry.getAd_source_id() == 5) {
                // Source 5 needs the load-ad preference to be 1; otherwise nothing is shown.
                if (AppPreferences.getLoadAdShow() == 1) {
                    RewardAdHelper.showAdsetRewardWithLoading(this, loadingLayout, loadingAnimation, entry, activity, handler, 12);
                }
            }

        }
    }

    /**
     * From API 24, the height is set to the screen height minus the anchor's visible bottom plus
     * 100 pixels; 1920 and 300 give 1720.
     */
    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom + 100;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }
}
