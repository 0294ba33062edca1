/*
 * Binds a PlaceholderItemViewModel to a two-view comment row: a LinearLayout container and an
 * EmojiTextview. Changes reach executeBindings through mDirtyFlags: bit 0x1 for the observed
 * viewModel.contentText field, 0x2 for a new view model and 0x4 for a full invalidation. Content
 * is reread under mask 0x7 and the two commands are reattached under 0x6, so a content change
 * alone leaves the click handlers untouched.
 */
package com.norvezo.general.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.green.hand.library.widget.EmojiTextview;

public class ItemCommentVideoItemBindingImpl extends ItemCommentVideoItemBinding {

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
  private final LinearLayout itemLayout;

  @NonNull
  private final EmojiTextview contentText;

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onContentChanged((androidx.databinding.ObservableField<android.text.Spanned>) object, fieldId);
    }
    return false;
  }
  /**
   * Slot 0 is the only observable slot and holds viewModel.contentText; fieldId 0 sets bit 0x1,
   * and anything else returns false.
   */
  private boolean onContentChanged(androidx.databinding.ObservableField<android.text.Spanned> ObservableField, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
              mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * mapBindings collects two views, index 0 the layout and index 1 the text, and the private
   * constructor declares one local field for the observed content.
   */
  public ItemCommentVideoItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ItemCommentVideoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        );
    this.itemLayout = (android.widget.LinearLayout) bindings[0];
    this.itemLayout.setTag(null);
    this.contentText = (com.green.hand.library.widget.EmojiTextview) bindings[1];
    this.contentText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces pending bits with 0x4, which lies inside both masks 0x7 and 0x6, so the next
        // pass rebinds content and both commands.
        mDirtyFlags = 0x4L;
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 12 maps to the view model; other ids return false.
    if (12 == variableId) {
      setViewModel((com.norvezo.general.uicommon.hometable.videodetail.PlaceholderItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.norvezo.general.uicommon.hometable.videodetail.PlaceholderItemViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // Bit 0x2 lies in both masks, so swapping the view model, null included, rebinds text and
      // commands; with null, both commands and the text are passed as null.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and cleared under the lock so a change arriving mid-pass gets its own later
    // pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.norvezo.general.uicommon.hometable.videodetail.PlaceholderItemViewModel viewModel = this.viewModel;
    me.goldze.mvvmhabit.binding.command.BindingCommand deleteClick = null;
    androidx.databinding.ObservableField<android.text.Spanned> contentText0 = null;
    me.goldze.mvvmhabit.binding.command.BindingCommand replyClick = null;
    android.text.Spanned contentTextGet = null;

    if ((dirtyFlags & 0x7L) != 0) {
      // read viewModel.contentText
      contentText0 = ((viewModel != null) ? viewModel.contentText : null);
      // Re-registering slot 0 keeps the listener on the current view model's contentText after a
      // swap.
      updateRegistration(0, contentText0);


      if (contentText0 != null) {
        // read viewModel.contentText.get()
        contentTextGet = contentText0.get();
      }
    }
    if ((dirtyFlags & 0x6L) != 0) {



      if (viewModel != null) {
        // read viewModel.deleteClick
        deleteClick = viewModel.deleteClick;
        // read viewModel.replyClick
        replyClick = viewModel.replyClick;
      }
    }
    if ((dirtyFlags & 0x6L) != 0) {

      // Both commands attach to the same itemLayout: deleteClick through onLongClickCommand, and replyClick
      // as its click command.
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onLongClickCommand(this.itemLayout, deleteClick);
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.itemLayout, replyClick, false);
    }
    if ((dirtyFlags & 0x7L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, contentTextGet);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
