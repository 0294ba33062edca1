/*
 * Builds one row of the feedback-record list from an entry. It decides whether the row shows a
 * divider and fills the avatar from stored preferences. It also turns the reply text into a
 * spannable. When the reply contains a hashtag part, that part becomes clickable and sends its
 * topic to the parent view model's topicClickEvent.
 */
package com.norvezo.general.uicommon.mine.feedback;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.norvezo.general.entity.FeedbackRecordEntry;
import com.norvezo.general.util.AppPreferences;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.goldze.mvvmhabit.base.MultiItemViewModel;
import me.goldze.mvvmhabit.utils.StringUtils;

public class FeedbackRecordItemViewModel extends MultiItemViewModel<FeedbackRecordViewModel> {
    public ObservableField<Boolean> showDivider = new ObservableField<>(true);
    public ObservableField<Boolean> showEmptyReply = new ObservableField<>(false);

    public ObservableField<String> avatarUrl = new ObservableField<>();
    public ObservableField<SpannableStringBuilder> replyContent = new ObservableField<>();
    public FeedbackRecordEntry entry;

    public FeedbackRecordItemViewModel(@NonNull final FeedbackRecordViewModel viewModel,  FeedbackRecordEntry entry,String itemType, int position) {
        super(viewModel);
        this.entry = entry;
        multiType = itemType;
        // Position is the entry's index in the loaded list, so only the first record row hides its
        // divider.
        if (position == 0) {
            showDivider.set(false);
        } else {
            showDivider.set(true);

        }
        // The avatar stays null when no head URL is stored.
        if (!StringUtils.isEmpty(AppPreferences.getUserHeadUrl()))
            {
                avatarUrl.set(AppPreferences.getUserHeadUrl());
            }
        String reply_content = entry.getReply_content();
        if (!StringUtils.isEmpty(reply_content)) {
            // The group is greedy, so it runs from the first to the last '#': for "see #a# and
            // #b#" the topic is "a# and #b".
            String regex = "#(.+)#";
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(reply_content);
            SpannableStringBuilder builder = new SpannableStringBuilder(reply_content);
            if (matcher.find()) {
                String topic = matcher.group(1);
                builder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        viewModel.topicClickEvent.setValue(topic);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setColor(Color.parseColor("#365899"));
                        ds.setUnderlineText(false);
                    }
                }, reply_content.indexOf("#"), reply_content.length(), 33);
                replyContent.set(builder);
            } else {
                replyContent.set(builder);
            }
        }

        // showEmptyReply is true exactly when there is reply text. This is the same test that
        // gates replyContent, which stays null otherwise.
        if (StringUtils.isEmpty(entry.getReply_content())) {
            showEmptyReply.set(false);
        } else {
            showEmptyReply.set(true);
        }
    }


}
