/*
 * Turns one top-level video comment into display state, all derived once in the constructor from
 * the CommentListVideoEntry. That state covers the nickname, the formatted time, the avatar and
 * the content text, with its first web link made tappable. It also builds a child list of
 * CommentReplyItemViewModel rows for the replies delivered with the entry. Taps go to the parent
 * VideoPlayDetailViewModel: a link tap sets openLinkEvent, and a comment tap sets commentEvent
 * with this item's position. The load-more tap calls loadMoreReplies with the last loaded reply's
 * id and this item's own replyItems list.
 */
package com.norvezo.general.uicommon.hometable.videodetail;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.ddgu.mcooing.dky.R;
import com.norvezo.general.entity.CommentListVideoEntry;
import com.norvezo.general.entity.DiscussListEntry;
import com.norvezo.general.event.CommentEvent;
import com.norvezo.general.util.ClickUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.OooO0OO;
import me.goldze.mvvmhabit.utils.StringUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class VideoCommentItemViewModel extends ItemViewModel<VideoPlayDetailViewModel> {
    public CommentListVideoEntry entry;
    public int position;
    /**
     * Stays "" unless the constructor finds a link; onContentClick relies on this to tell the two
     * cases apart.
     */
    private String linkUrl = "";
    /**
     * Counts the replies delivered with the entry, not the server's total discuss_count. The value
     * is passed on to loadMoreReplies.
     */
    public int replyCount = 0;
    public Drawable icon;
    public List<DiscussListEntry> discussList = new ArrayList<>();
    //回复列表评论集合
    public ObservableList<CommentReplyItemViewModel> replyItems = new ObservableArrayList<>();
    //回复列表评论bindinig Item
    public ItemBinding<CommentReplyItemViewModel> replyItemBinding = ItemBinding.of((itemBinding, position, item) -> {
        // Every reply row uses the same layout, whatever its position or data.
        itemBinding.set(12, R.layout.item_comment_video_second_item);
    });
    public ObservableField<String> nickname = new ObservableField<>();
    public ObservableField<String> createTime = new ObservableField<>();
    public ObservableField<String> headImg = new ObservableField<>();
    public ObservableField<String> replyHint = new ObservableField<>();
    public ObservableField<String> extraText = new ObservableField<>();
    public ObservableField<String> viewAllText = new ObservableField<>();//查看更多1
    public ObservableField<Boolean> showViewAll = new ObservableField<>(false);//查看更多2
    public ObservableField<Boolean> hasNoReplies = new ObservableField<>(false);//暂无回复
    public ObservableField<Boolean> hasReplies = new ObservableField<>(true);//有回复
    public ObservableField<SpannableStringBuilder> contentText = new ObservableField<>();

    public VideoCommentItemViewModel(@NonNull VideoPlayDetailViewModel viewModel, CommentListVideoEntry entry,int position) {
        super(viewModel);
        this.entry = entry;
        this.position = position;
        nickname.set(entry.getUser_info().getNickname());
        try {
            // On ParseException the stack trace is printed and createTime stays null; the rest of
            // the constructor still runs.
            createTime.set(OooO0OO.OooO0OO(OooO0OO.OooO00o(entry.getCreate_at())));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String content = entry.getContent();
        // contentText is set only when StringUtils.isEmpty is false for content; otherwise it stays
        // null.
        if (!StringUtils.isEmpty(content)){
            Pattern p = Pattern.compile( "(http://|https://)\\S+\\S/");//创建pattern对象
            Matcher m = p.matcher(content);//创建matcher对象
            // Only the first match is used, so later links in the same content stay plain text.
            boolean isLink = m.find();
            SpannableStringBuilder builder = new SpannableStringBuilder(content);
            if (isLink){
                linkUrl = m.group();
                ClickableSpan killProcessSpan  = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        // Reads the field at click time, when it holds the matched URL.
                        viewModel.openLinkEvent.setValue(linkUrl);
                    }
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setColor(Color.parseColor("#365899"));//设置超链接文字颜色
                        ds.setUnderlineText(false);//设置是否需要下划线
                    }
                };

                // Exclusive-exclusive flags keep text inserted at either end of the link outside
                // the span.
                builder.setSpan(killProcessSpan , m.start(), m.end(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                contentText.set(builder);
            }else {
                contentText.set(builder);
            }
        }
        // headImg stays null when the user has no head image.
        if (!StringUtils.isEmpty(entry.getUser_info().getHead_img())){
            headImg.set(entry.getUser_info().getHead_img());
        }
        // A null or empty reply list takes the else branch, the only place hasReplies turns false.
        if (entry.getDiscuss_list() != null && entry.getDiscuss_list().size()>0){
            discussList = entry.getDiscuss_list();
            replyCount = discussList.size();
            hasReplies.set(true);
            hasNoReplies.set(false);
            //判断回复数
            if (entry.getDiscuss_count()>3){
                showViewAll.set(true);
                viewAllText.set("查看全部"+entry.getDiscuss_count()+"条评论");
            }else {
                showViewAll.set(false);
            }
            replyItems.clear();
            for (int i = 0; i<entry.getDiscuss_list().size(); i++){
                DiscussListEntry reply = (DiscussListEntry) entry.getDiscuss_list().get(i);
                // Each reply gets its index i, and this comment's position becomes its pageIndex.
                CommentReplyItemViewModel replyItem = new CommentReplyItemViewModel(viewModel,reply,i,position);
                replyItems.add(replyItem);
            }
        }else {
            hasReplies.set(false);
            hasNoReplies.set(true);
        }

    }

    public BindingCommand contentClick = new BindingCommand(() -> onContentClick());
    private void onContentClick(){
        // A comment event is posted only when StringUtils.isEmpty is true for linkUrl. linkUrl is
        // replaced only when a link was found in the content.
        if (!StringUtils.isEmpty(linkUrl)) {
            // When a link is present, even a tap outside the linked span posts nothing here; only
            // the span's own click acts, by setting openLinkEvent.
            return;
        }else {
            CommentEvent commentEvent = new CommentEvent();
            commentEvent.setPosition(position);
            commentEvent.setComment(entry);
            viewModel.commentEvent.setValue(commentEvent);
        }
    }

    public BindingCommand commentClick = new BindingCommand(() -> onCommentClick());
    /**
     * Unlike onContentClick, this always posts the event, whether or not the content holds a link.
     */
    private void onCommentClick(){
        CommentEvent commentEvent = new CommentEvent();
        commentEvent.setPosition(position);
        commentEvent.setComment(entry);
        viewModel.commentEvent.setValue(commentEvent);
    }


    public BindingCommand loadMoreClick = new BindingCommand(() -> onLoadMoreClick());

    private void onLoadMoreClick(){
        // Taps that ClickUtils.isFastClick reports as fast are ignored entirely, so the control
        // stays visible for them.
        if (!ClickUtils.isFastClick()){
            // The view-all control is hidden before loading starts and is not shown again in this
            // class.
            showViewAll.set(false);
            // With no replies loaded there is no last id to pass, so nothing is requested,
            // although the control is already hidden.
            if (discussList.size()>0){
                // Passes the comment id, the id of the last reply held, and this item's own
                // replyItems list, replyCount and position, so the parent works directly on this
                // comment's replies.
                viewModel.loadMoreReplies(entry.getId(),discussList.get(discussList.size()-1).getId(),replyItems,viewModel,replyCount,position);
            }
        }
    }

    public BindingCommand noOpClick = new BindingCommand(() -> {
        //no op
    });

}
