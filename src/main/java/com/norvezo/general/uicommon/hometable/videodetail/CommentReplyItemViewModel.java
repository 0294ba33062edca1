/*
 * Holds one nested reply under a video comment as a single styled line, built once in the
 * constructor: the nickname in grey, then a full-width colon and the reply text in black. A click
 * on the line selects this reply in the parent VideoPlayDetailViewModel and fires its
 * ownCommentClickEvent. This happens only for replies written by the current user.
 */
package com.norvezo.general.uicommon.hometable.videodetail;

import android.text.Html;
import android.text.Spanned;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.norvezo.general.entity.DiscussListEntry;
import com.norvezo.general.util.AppPreferences;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class CommentReplyItemViewModel extends ItemViewModel<VideoPlayDetailViewModel> {
    public ObservableField<Spanned> contentText = new ObservableField<>();
    public DiscussListEntry replyEntry;
    String nicknameHtml = "";
    String contentHtml = "";
    public int position;
    /**
     * Position of the parent comment this reply belongs to; the position field holds the reply's
     * index within that comment's list.
     */
    public int pageIndex;

    public CommentReplyItemViewModel(@NonNull VideoPlayDetailViewModel viewModel, DiscussListEntry replyEntry, int position, int pageIndex) {
        super(viewModel);
        this.replyEntry = replyEntry;
        this.position = position;
        this.pageIndex = pageIndex;
        // Both parts are HTML-escaped before being wrapped in font tags, so markup in user text
        // shows literally; for example, the nickname "a<b" becomes "a&lt;b". A null nickname or
        // content becomes the text "null" through String.valueOf.
        nicknameHtml = "<font color=\"#999999\">" +Html.escapeHtml(String.valueOf(replyEntry.getNickname()))+ "</font>";
        contentHtml = "<font color=\"#000000\">"+"：" +Html.escapeHtml(String.valueOf(replyEntry.getContent()))+ "</font>";
        contentText.set(Html.fromHtml(nicknameHtml+contentHtml));
    }
    public BindingCommand clickCommand = new BindingCommand<View>(v -> onOwnCommentClick(v));

    private void onOwnCommentClick(View v) {
        // A click on another user's reply does nothing. selectedReply is set before the event is
        // posted, so a handler of the event can read which reply was tapped.
        if (AppPreferences.getUserId()==replyEntry.getUser_id()){
            viewModel.selectedReply.set(CommentReplyItemViewModel.this);
            viewModel.ownCommentClickEvent.postValue(v);
        }
    }
}
