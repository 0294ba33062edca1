/*
 * Offers free viewing in exchange for a rewarded ad, drawing its background picture from
 * VideoFreeEntry. The close icon does not dismiss; it swaps the main content for a secondary
 * layout and hides itself, and the cancel button there dismisses. The picture and the sure button
 * both call showAd, which reads the first ad entry of position 11 from the global config and hands
 * this popup, the loading views and the handler to RewardAdHelper. The handler and loading
 * animation are shared with those helper calls.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ddgu.mcooing.dky.R;
import com.norvezo.general.app.AppApplication;
import com.norvezo.general.entity.AdInfoDetailEntry;
import com.norvezo.general.entity.VideoFreeEntry;
import com.norvezo.general.util.AppPreferences;
import com.norvezo.general.util.RewardAdHelper;
import com.norvezo.general.util.adgdt.RewardVideoLoader;
import com.norvezo.general.widgets.glide.GlideImageLoader;

import me.goldze.mvvmhabit.utils.StringUtils;

/**
 * 免费看视频弹窗
 */
public class VideoFreeLookPopup extends PopupWindow {


    private ImageView closeView;
    private ImageView backgroundView;
    private TextView sureView;
    private TextView cancelView;
    private RelativeLayout contentLayout;
    private LinearLayout secondaryContentLayout;
    private ImageView pictureView;
    private Context context;
    private Activity activity;
    /**
     * new Handler() binds to the constructing thread's Looper, so this popup must be created on a
     * thread with a Looper.
     */
    private Handler handler = new Handler();
    private ImageView loadingImageView;
    private LinearLayout loadingLayout;
    /**
     * Taken from loadingImageView's background, which must be an AnimationDrawable or the cast in
     * the constructor throws ClassCastException.
     */
    public AnimationDrawable loadingAnimation;

    /**
     * videoFreeEntry must not be null because its picture is read without a check.
     */
    public VideoFreeLookPopup(Context context, Activity activity, VideoFreeEntry videoFreeEntry) {
        super(context);
        this.context = context;
        this.activity = activity;
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_layout_show_video_free_look, null);
        closeView = contentView.findViewById(R.id.iv_feedback_close);
        backgroundView = contentView.findViewById(R.id.iv_bg);
        contentLayout = contentView.findViewById(R.id.rl_content);
        secondaryContentLayout = contentView.findViewById(R.id.rl_content1);
        pictureView = contentView.findViewById(R.id.iv1);
        loadingImageView = contentView.findViewById(R.id.loadingImageView);
        loadingLayout = contentView.findViewById(R.id.ll_loading);
        sureView = contentView.findViewById(R.id.tv_sure);
        cancelView = contentView.findViewById(R.id.tv_cancel);
        loadingAnimation = (AnimationDrawable) loadingImageView.getBackground();


        // With an empty picture value the layout's own background image stays; otherwise Glide
        // loads the URL with the same drawable as placeholder and error image.
        if (StringUtils.isEmpty(videoFreeEntry.getActivity_pic())) {
        } else {
            GlideImageLoader.loadUrlImage(this.context, videoFreeEntry.getActivity_pic(), R.drawable.ic_video_free_bg, R.drawable.ic_video_free_bg, backgroundView, false);
        }
        // Tapping close moves to the second step instead of dismissing: main content gone,
        // secondary content shown, close icon hidden.
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contentLayout.setVisibility(View.GONE);
                secondaryContentLayout.setVisibility(View.VISIBLE);
                closeView.setVisibility(View.GONE);
            }
        });

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        pictureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAd();
            }
        });

        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAd();
            }
        });

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        setTouchable(true);
        setOutsideTouchable(false);
        setFocusable(false);
        setBackgroundDrawable(context.getResources().getDrawable(R.color.popupwindow_background1));
    }



    /**
     * Same rules as VideoFreeSecondPopup.showAd, but reads ad position 11 and passes 11 on.
     * AppApplication.adConfig must be set, and a null or empty list shows no ad.
     */
    public void showAd() {
        if (AppApplication.adConfig.getAd_position_11() != null && AppApplication.adConfig.getAd_position_11().size() > 0) {

            AdInfoDetailEntry entry = AppApplication.adConfig.getAd_position_11().get(0);
            // When the reward preference is 0 and this entry's new-user flag is also 0, the method
            // returns without any ad.
            if (AppPreferences.getAdReward() == 0) {
                if (entry.getNew_user_has_ad() == 0) {
                    return;
                }
            }
            // Source 1 and 5 go straight to their helper, source 2 first builds a
            // RewardVideoLoader with the SDK ad id turned into a string, and any other source id
            // shows nothing.
            if (entry.getAd_source_id() == 1) {
                RewardAdHelper.showCsjRewardWithLoading(this, loadingLayout, loadingAnimation, entry, activity, handler, 11);
            } else if (entry.getAd_source_id() == 2) {
                RewardVideoLoader mRewardVideoLoader = new RewardVideoLoader(context, entry.getSdk_ad_id() + "");
                RewardAdHelper.showGdtRewardWithLoading(this, loadingLayout, loadingAnimation, mRewardVideoLoader, entry, activity, handler, 11);
            } else if (entry.getAd_source_id() == 5) {
                // Source 5 is shown only when the load-ad preference equals 1; any other value
                // skips the ad silently.
                if (AppPreferences.getLoadAdShow() == 1) {
                    RewardAdHelper.showAdsetRewardWithLoading(this, loadingLayout, loadingAnimation, entry, activity, handler, 11);
                }
            }

        }
    }

    /**
     * On API 24 and later the height becomes screen height minus the anchor's visible bottom plus
     * 100 pixels; a 2400-pixel screen with bottom 600 gives 1900.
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
