/*
 * Builds a full-screen consent popup whose body text is assembled from five styled spans: grey
 * explanatory text, a green privacy-policy link, grey "与", a green user-agreement link and a grey
 * closing sentence. The two green links open AgreementActivity with extra "flag" set to 2 or 1.
 * The cancel and agree buttons only forward to the public PolicyClickListener, so the caller
 * decides what happens next, including dismissing. LinkMovementMethod has to be set on the body
 * TextView for the span clicks to fire.
 */
package com.norvezo.general.widgets.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ddgu.mcooing.dky.R;
import com.norvezo.general.uicommon.mine.AgreementActivity;

/**
 * 隐私协议弹窗
 */
public class PrivacyPolicyPopup extends PopupWindow {

    /**
     * Views are looked up once in the constructor from the inflated layout and are not replaced
     * afterwards.
     */
    private TextView cancelView;
    private TextView sureView;
    private TextView contentView;
    private TextView titleView;
    /**
     * Can be null; both button handlers check for null, so a tap before a listener is set does
     * nothing.
     */
    public PolicyClickListener actionListener;

    public PrivacyPolicyPopup(Context context) {
        super(context);
        // The local contentView is the inflated root, while this.contentView is the body TextView
        // inside it; the root is what setContentView receives at the end.
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_layout_show_privacy_policy, null);
        titleView = contentView.findViewById(R.id.tv_pop_title);
        cancelView = contentView.findViewById(R.id.tv_cancel);
        sureView = contentView.findViewById(R.id.tv_sure);
        this.contentView = contentView.findViewById(R.id.tv_content);

        titleView.setText("咕咕视频隐私协议政策");


        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // The leading tabs indent each paragraph, and the "\n" splits the text into two paragraphs
        // inside one span.
        SpannableString spannableString = new SpannableString("\t\t\t" + "\t欢迎使用“咕咕视频”，在您使用本APP服务之前，请充分理解“用户协议”和“隐私政策”各条款，我们将严格按照经您同意的各项条款收集、使用您的个人信息，以便为您提供更好的服务。\n" + "\t\t\t" + "\t为确保您正常使用咕咕视频请仔细阅读");
        // The click handler is empty, so this range reacts to taps without doing anything; the
        // same holds for the other two grey segments.
        spannableString.setSpan(new ClickableListenerSpan(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }), 0, 112, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_666666)), 0, 112, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(spannableString);
        // Ten characters including both title brackets, which is why this span and the two below
        // it end at 10.
        SpannableString spannableString1 = new SpannableString("《咕咕视频隐私政策》");
        spannableString1.setSpan(new ClickableListenerSpan(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, AgreementActivity.class);
                intent.putExtra("flag", 2);
                // Opens the agreement page with flag 2; the user-agreement link below uses flag 1
                // with the same activity.
                context.startActivity(intent);
            }
        }), 0, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString1.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_42BD56)), 0, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableStringBuilder.append(spannableString1);
        SpannableString spannableString3 = new SpannableString("与");
        spannableString3.setSpan(new ClickableListenerSpan(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString3.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_666666)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(spannableString3);
        SpannableString spannableStringProtocol = new SpannableString("《咕咕视频用户协议》");
        spannableStringProtocol.setSpan(new ClickableListenerSpan(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AgreementActivity.class);
                intent.putExtra("flag", 1);
                context.startActivity(intent);
            }
        }), 0, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringProtocol.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_42BD56)), 0, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableStringBuilder.append(spannableStringProtocol);
        // Twenty-seven characters, matching the span end of 27 used twice below.
        SpannableString spannableString2 = new SpannableString("了解详细信息。如您同意，请点击同意开始接受我们的服务。");
        spannableString2.setSpan(new ClickableListenerSpan(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        }), 0, 27, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString2.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_666666)), 0, 27, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableStringBuilder.append(spannableString2);
        this.contentView.setText(spannableStringBuilder);

        // Without a movement method, a TextView does not pass taps to its ClickableSpans, so
        // neither agreement link would open.
        this.contentView.setMovementMethod(LinkMovementMethod.getInstance());


        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (actionListener != null)
                    actionListener.onCancel();
            }
        });

        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (actionListener != null)
                    actionListener.onSure();
            }
        });

        // Width and height start as MATCH_PARENT; showAsDropDown may later replace the height.
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        setTouchable(true);
        // Outside touches do not dismiss the popup and it takes no focus, so it closes only
        // through code the listener runs.
        setOutsideTouchable(false);
        setFocusable(false);
        setBackgroundDrawable(context.getResources().getDrawable(R.color.popupwindow_background1));
    }


    /**
     * Callbacks for the two bottom buttons; neither is called from the link spans.
     */
    public interface PolicyClickListener {
        void onCancel();

        void onSure();
    }

    public void setActionListener(PolicyClickListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * From API 24 on, the height becomes the screen height minus the anchor's visible bottom plus
     * 100 pixels before showing. Example: a 1920-pixel screen with the anchor's bottom at 300
     * gives 1920 - 300 + 100 = 1720.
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

    //使用自定义的事件处理器
    class ClickableListenerSpan extends ClickableSpan implements View.OnClickListener {
        private final View.OnClickListener listener;

        public ClickableListenerSpan(View.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            listener.onClick(v);//TextView调用的是本类的onClick。把事件分发到listener中的onClick
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);//去除超链接的下划线
        }
    }

}
