/*
 * Shows a full-screen popup that offers extra downloads for watching a reward ad, with buttons to
 * close it, to start the ad flow and to open the share screen. The constructor inflates the
 * layout, wires all three click handlers and sets up the window. The ad objects passed in are only
 * used when the close button is tapped. Starting the ad is left to whoever sets actionListener,
 * which receives the content and loading layouts so it can switch between them.
 */
package com.norvezo.general.widgets.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ddgu.mcooing.dky.R;
import com.norvezo.general.uicommon.mine.share.ExtensionShareActivity;
import com.norvezo.general.util.AppPreferences;
import com.norvezo.general.util.adcsj.RewardVideoAd;
import com.norvezo.general.util.adgdt.RewardVideoLoader;
import com.norvezo.general.util.adset.RewardAdLoader;

public class AdDownloadPopup extends PopupWindow{
    private ImageView closeButton;
    private TextView submitText,shareText;
    private Context appContext;
    private RelativeLayout showLayout;
    private LinearLayout loadingLayout;
    private ImageView loadingImageView;
    /**
     * Taken from the background of loadingImageView and public so the caller can start or stop it.
     * The cast needs the layout to give that view an AnimationDrawable background.
     */
    public AnimationDrawable loadingAnimation;
    /**
     * Null until setActionListener is called, and while null a tap on the submit text does
     * nothing.
     */
    public ActionListener actionListener;
    public AdDownloadPopup(Context context, RewardVideoAd ad, RewardVideoLoader gdtAd, Object object, RewardAdLoader csjAd) {
        super(context);
        this.appContext = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_layout_show_ad_download,null);
        closeButton = (ImageView) contentView.findViewById(R.id.iv_feedback_close);
        submitText = (TextView) contentView.findViewById(R.id.tv_feedback_submit);
        shareText = (TextView) contentView.findViewById(R.id.tv_extension_share);
        showLayout = (RelativeLayout) contentView.findViewById(R.id.rl_show);
        loadingLayout = (LinearLayout) contentView.findViewById(R.id.ll_loading);
        loadingImageView = (ImageView) contentView.findViewById(R.id.loadingImageView);
        loadingAnimation = (AnimationDrawable) loadingImageView.getBackground();
        // The count is read from AppPreferences once, at construction, so a later change only
        // shows in a newly built popup.
        submitText.setText("观看广告奖励下载次数"+ AppPreferences.getAdDownloadNum()+"次");
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing shows the reward ad if one was passed, releases whichever of the two
                // loaders is non-null, then dismisses. Any of the three may be null.
                if (ad != null){
                    ad.showAd();
                }

                if (gdtAd != null){
                    gdtAd.release();
                }

                if (csjAd != null){
                    csjAd.release();
                }

                dismiss();
            }
        });

        submitText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (actionListener != null){
                    // The popup never switches the layouts itself; the listener gets both so it
                    // can hide showLayout and show loadingLayout while the ad loads.
                    actionListener.onAction(true,showLayout,loadingLayout,context);
                }
            }
        });

        shareText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(appContext, ExtensionShareActivity.class);
                appContext.startActivity(intent);
            }
        });

        this.setContentView(contentView);
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);// 设置弹出窗体的宽
        this.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);// 设置弹出窗体的高

        this.setTouchable(true); // 设置弹出窗体可点击

        this.setOutsideTouchable(false); // 设置弹出窗体外部不可点击

        this.setFocusable(true);

        this.setBackgroundDrawable(context.getResources().getDrawable(R.color.popupwindow_background1));// 设置弹出窗体的背景
    }

    public void setActionListener(ActionListener listener){
        actionListener = listener;
    }

    public interface ActionListener{
        void onAction(boolean isAction, RelativeLayout showLayout, LinearLayout loadingLayout, Context context);
    }

    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            // On API 24 and above the height is reset to the space below the anchor plus 100
            // pixels. For example, a 2000 px screen with the anchor's bottom at 300 gives 1800.
            // Older releases keep the MATCH_PARENT height set in the constructor.
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom + 100;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }
}
