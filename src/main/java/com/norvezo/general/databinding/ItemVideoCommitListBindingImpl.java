/*
 * Keeps the eight views of a video comment row in step with a VideoCommentItemViewModel.
 * setViewModel sets bit 0x80 and invalidateAll sets 0x100. The seven observed fields (head image,
 * nickname, create time, content, has-replies, view-all text, show-view-all) set bits 0x1 to 0x40
 * by their local ids. executeBindings takes and clears the mask, rereads and re-registers only the
 * flagged fields, then writes the matching views. The click commands and the reply list adapter
 * change only with the model, and the reply list's layout manager only on a full invalidate.
 */
package com.norvezo.general.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemVideoCommitListBindingImpl extends ItemVideoCommitListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.ImageView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;
  @NonNull
  private final com.green.hand.library.widget.EmojiTextview mboundView4;
  @NonNull
  private final android.widget.TextView mboundView5;
  @NonNull
  private final androidx.recyclerview.widget.RecyclerView mboundView6;
  @NonNull
  private final android.widget.TextView mboundView7;

  public ItemVideoCommitListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings returns eight slots indexed as the mboundView fields: 0 row container, 1 avatar
    // image, 2 nickname, 3 time, 4 content, 5 the view that only takes commentClick, 6 reply list,
    // 7 view-all text.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ItemVideoCommitListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Seven observable local fields, ids 0 to 6, matching the shift in onFieldChange.
    super(bindingComponent, root, 7
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (com.green.hand.library.widget.EmojiTextview) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (androidx.recyclerview.widget.RecyclerView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (android.widget.TextView) bindings[7];
    this.mboundView7.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * 0x100 is part of every mask and is also the only bit that sets the reply list's layout
   * manager. That call therefore happens at construction and on later invalidateAll calls, never
   * on setViewModel alone.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x100L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Only id 12 is accepted and routed to setViewModel; any other id returns false without changing
   * anything.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (12 == variableId) {
      setViewModel((com.norvezo.general.uicommon.hometable.videodetail.VideoCommentItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Bit 0x80 appears in every mask except the layout-manager check. A new model, or null, rereads
   * every field, re-registers listeners, rebinds the click commands and swaps the reply adapter's
   * items.
   */
  public void setViewModel(@Nullable com.norvezo.general.uicommon.hometable.videodetail.VideoCommentItemViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  /**
   * The dirty bit comes straight from the local id. For example, content text, registered as id 3,
   * sets 1L << 3 = 0x8, which matches only the 0x188 read and the mboundView4 text write. Any
   * fieldId other than 0, the id an ObservableField reports on set, is ignored.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized(this) {
      mDirtyFlags |= 1L << localFieldId;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock so changes during the pass set new bits for the next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.norvezo.general.uicommon.hometable.videodetail.VideoCommentItemViewModel viewModel = mViewModel;
    java.lang.String viewModelHeadImg = null;
    java.lang.String viewModelNickname = null;
    java.lang.String viewModelCreateTime = null;
    android.text.SpannableStringBuilder viewModelContentText = null;
    java.lang.Boolean viewModelHasReplies = null;
    java.lang.String viewModelViewAllText = null;
    java.lang.Boolean viewModelShowViewAll = null;
    me.goldze.mvvmhabit.binding.command.BindingCommand viewModelContentClick = null;
    me.goldze.mvvmhabit.binding.command.BindingCommand viewModelCommentClick = null;
    me.goldze.mvvmhabit.binding.command.BindingCommand viewModelLoadMoreClick = null;
    me.tatarka.bindingcollectionadapter2.ItemBinding<com.norvezo.general.uicommon.hometable.videodetail.CommentReplyItemViewModel> viewModelReplyItemBinding = null;
    androidx.databinding.ObservableList<com.norvezo.general.uicommon.hometable.videodetail.CommentReplyItemViewModel> viewModelReplyItems = null;

    if ((dirtyFlags & 0x1ffL) != 0) {

      if ((dirtyFlags & 0x181L) != 0) {
        // With a null model the field is null, and updateRegistration(0, null) leaves slot 0
        // without a listener, so the avatar gets a null URL.
        androidx.databinding.ObservableField<java.lang.String> headImgField = (viewModel != null) ? viewModel.headImg : null;
        updateRegistration(0, headImgField);
        if (headImgField != null) {
          viewModelHeadImg = headImgField.get();
        }
      }

      if ((dirtyFlags & 0x182L) != 0) {
        androidx.databinding.ObservableField<java.lang.String> nicknameField = (viewModel != null) ? viewModel.nickname : null;
        updateRegistration(1, nicknameField);
        if (nicknameField != null) {
          viewModelNickname = nicknameField.get();
        }
      }

      if ((dirtyFlags & 0x184L) != 0) {
        androidx.databinding.ObservableField<java.lang.String> createTimeField = (viewModel != null) ? viewModel.createTime : null;
        updateRegistration(2, createTimeField);
        if (createTimeField != null) {
          viewModelCreateTime = createTimeField.get();
        }
      }

      if ((dirtyFlags & 0x188L) != 0) {
        androidx.databinding.ObservableField<android.text.SpannableStringBuilder> contentTextField = (viewModel != null) ? viewModel.contentText : null;
        updateRegistration(3, contentTextField);
        if (contentTextField != null) {
          viewModelContentText = contentTextField.get();
        }
      }

      if ((dirtyFlags & 0x190L) != 0) {
        // hasReplies and showViewAll are Boolean fields whose get may return null, and that null
        // is passed as is to isVisible.
        androidx.databinding.ObservableField<java.lang.Boolean> hasRepliesField = (viewModel != null) ? viewModel.hasReplies : null;
        updateRegistration(4, hasRepliesField);
        if (hasRepliesField != null) {
          viewModelHasReplies = hasRepliesField.get();
        }
      }

      if ((dirtyFlags & 0x1a0L) != 0) {
        androidx.databinding.ObservableField<java.lang.String> viewAllTextField = (viewModel != null) ? viewModel.viewAllText : null;
        updateRegistration(5, viewAllTextField);
        if (viewAllTextField != null) {
          viewModelViewAllText = viewAllTextField.get();
        }
      }

      if ((dirtyFlags & 0x1c0L) != 0) {
        androidx.databinding.ObservableField<java.lang.Boolean> showViewAllField = (viewModel != null) ? viewModel.showViewAll : null;
        updateRegistration(6, showViewAllField);
        if (showViewAllField != null) {
          viewModelShowViewAll = showViewAllField.get();
        }
      }
      // Commands, item binding and reply items are plain fields with no listener, read only when
      // the model changes or on a full invalidate. Replacing them in place needs setViewModel or
      // invalidateAll before it shows.
      if ((dirtyFlags & 0x180L) != 0) {
        if (viewModel != null) {
          viewModelContentClick = viewModel.contentClick;
          viewModelCommentClick = viewModel.commentClick;
          viewModelLoadMoreClick = viewModel.loadMoreClick;
          viewModelReplyItemBinding = viewModel.replyItemBinding;
          viewModelReplyItems = viewModel.replyItems;
        }
      }
    }
    if ((dirtyFlags & 0x181L) != 0) {
      // Avatar URL with ic_mine_head_default as the placeholder resource.
      me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.mboundView1, viewModelHeadImg, com.ddgu.mcooing.dky.R.drawable.ic_mine_head_default);
    }
    if ((dirtyFlags & 0x182L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelNickname);
    }
    if ((dirtyFlags & 0x184L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelCreateTime);
    }
    if ((dirtyFlags & 0x188L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelContentText);
    }
    if ((dirtyFlags & 0x190L) != 0) {
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView6, viewModelHasReplies);
    }
    if ((dirtyFlags & 0x1a0L) != 0) {
      // mboundView7 is driven by three sources: its text from viewAllText (bit 0x20), its
      // visibility from showViewAll (bit 0x40) and its click from loadMoreClick (bit 0x80). Each
      // can change without touching the others.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelViewAllText);
    }
    if ((dirtyFlags & 0x1c0L) != 0) {
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView7, viewModelShowViewAll);
    }
    if ((dirtyFlags & 0x180L) != 0) {
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, viewModelContentClick, false);
      // mboundView5 has no bound text or visibility here; it only receives commentClick.
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView5, viewModelCommentClick, false);
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView7, viewModelLoadMoreClick, false);
      // Rebinds the reply RecyclerView's adapter with the model's item binding and observable
      // reply list; the four trailing nulls leave the optional arguments unset.
      me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView6, viewModelReplyItemBinding, viewModelReplyItems, null, null, null, null);
    }
    // Gives the reply list a linear layout manager. It is gated on 0x100 alone, so a model change
    // reuses the one already set.
    if ((dirtyFlags & 0x100L) != 0) {
      me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView6, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear());
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
