/*
 * Binds a ChannelVideoItemViewModel to a six-view search result row: poster, name, badge, two
 * labels and the row click. setViewModel and the two observable listeners only OR bits into
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * lock and refreshes only the views whose mask meets them. Bit 0x1 marks viewModel.subtitleText,
 * 0x2 viewModel.statusText, 0x4 a new view model and 0x8 a full invalidation.
 */
package com.norvezo.general.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemChannnelSearchResultBindingImpl extends ItemChannnelSearchResultBinding {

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
  private final ImageView badgeImage;

  @NonNull
  private final TextView typeLabel;

  @NonNull
  private final TextView subtitleText;

  /**
   * Dispatches by the slot an observable was registered in during executeBindings: slot 0 holds
   * viewModel.subtitleText and slot 1 viewModel.statusText, while any other slot returns false.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onTitleChanged((androidx.databinding.ObservableField<android.text.SpannableString>) object, fieldId);
      case 1 :
        return onSubtitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  /**
   * Handles slot 0, the subtitleText field: fieldId 0 sets bit 0x1 and returns true, and other ids
   * change nothing.
   */
  private boolean onTitleChanged(androidx.databinding.ObservableField<android.text.SpannableString> ObservableField, int fieldId) {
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
  private boolean onSubtitleChanged(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
              mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * mapBindings collects six views, from index 0 (the row layout) to index 5 (the name text), for
   * the private constructor.
   */
  public ItemChannnelSearchResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  /**
   * Local field count 2 matches the two observable slots; the poster (index 1) and name (index 5)
   * go to the parent, and the rest stay in this class.
   */
  private ItemChannnelSearchResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2
        , (com.norvezo.general.widgets.cardbanner.view.RoundedImageView) bindings[1]
        , (android.widget.TextView) bindings[5]
        );
    this.posterImage.setTag(null);
    this.itemLayout = (android.widget.LinearLayout) bindings[0];
    this.itemLayout.setTag(null);
    this.badgeImage = (android.widget.ImageView) bindings[2];
    this.badgeImage.setTag(null);
    this.typeLabel = (android.widget.TextView) bindings[3];
    this.typeLabel.setTag(null);
    this.subtitleText = (android.widget.TextView) bindings[4];
    this.subtitleText.setTag(null);
    this.nameText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment replaces any pending bits, including the initial all-ones value, with
        // 0x8. Masks 0xd, 0xe and 0xc all contain 0x8, so the next pass reads and applies
        // everything.
        mDirtyFlags = 0x8L;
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
    // Only id 12 is accepted and cast to ChannelVideoItemViewModel; any other id returns false and
    // changes nothing.
    if (12 == variableId) {
      setViewModel((com.norvezo.general.uicommon.channeltable.ChannelVideoItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Bit 0x4 falls in all three masks, so a new view model, null included, refreshes every view;
   * notifyPropertyChanged uses the same id 12 that setVariable accepts.
   */
  public void setViewModel(@Nullable com.norvezo.general.uicommon.channeltable.ChannelVideoItemViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Zeroing the flags under the lock lets a change arriving mid-pass set fresh bits for a later
    // pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String vodPic = null;
    boolean topTypeBoolean = false;
    com.norvezo.general.uicommon.channeltable.ChannelVideoItemViewModel viewModel = this.viewModel;
    com.norvezo.general.entity.RecommandVideosEntity viewModelVideo = null;
    int topTypeViewGONEViewVISIBLE = 0;
    java.lang.String statusTextGet = null;
    androidx.databinding.ObservableField<java.lang.String> statusText = null;
    androidx.databinding.ObservableField<android.text.SpannableString> subtitleText = null;
    me.goldze.mvvmhabit.binding.command.BindingCommand itemClick = null;
    android.graphics.drawable.Drawable icon = null;
    android.text.SpannableString subtitleTextGet = null;
    boolean typeTypePidInt1 = false;
    boolean typeTypePid1 = false;
    java.lang.String vodName1 = null;
    int topType = 0;
    int typeTypePid = 0;

    // Mask 0xd is 0x1 | 0x4 | 0x8; re-registering slot 0 moves the listener onto the current view
    // model's field, so its later changes come back through onFieldChange.
    if ((dirtyFlags & 0xdL) != 0) {
      // read viewModel.subtitleText
      subtitleText = ((viewModel != null) ? viewModel.subtitleText : null);
      updateRegistration(0, subtitleText);


      if (subtitleText != null) {
        // read viewModel.subtitleText.get()
        subtitleTextGet = subtitleText.get();
      }
    }
    // Mask 0xe swaps 0x1 for 0x2, so a statusText change alone rereads only this field.
    if ((dirtyFlags & 0xeL) != 0) {
      // read viewModel.statusText
      statusText = ((viewModel != null) ? viewModel.statusText : null);
      updateRegistration(1, statusText);


      if (statusText != null) {
        // read viewModel.statusText.get()
        statusTextGet = statusText.get();
      }
    }
    // Mask 0xc is just 0x4 | 0x8, as video, icon and itemClick have no listener. With no view
    // model or no video, type_pid and topType stay 0: typeLabel gets false, subtitleText gets true
    // and the badge is GONE. With type_pid 1 and topType 2, both labels flip and the badge is
    // VISIBLE.
    if ((dirtyFlags & 0xcL) != 0) {



      if (viewModel != null) {
        // read viewModel.video
        viewModelVideo = viewModel.video;
        // read viewModel.icon
        icon = viewModel.icon;
        // read viewModel.itemClick
        itemClick = viewModel.itemClick;
      }


      if (viewModelVideo != null) {
        // read viewModel.video.getVod_pic()
        vodPic = viewModelVideo.getVod_pic();
        // read viewModel.video.getType_pid()
        typeTypePid = viewModelVideo.getType_pid();
        // read viewModel.video.getVod_name()
        vodName1 = viewModelVideo.getVod_name();
        // read viewModel.video.getTopType()
        topType = viewModelVideo.getTopType();
      }


      // read viewModel.video.getType_pid() == 1
      typeTypePidInt1 = (typeTypePid) == (1);
      // read viewModel.video.getType_pid() != 1
      typeTypePid1 = !(typeTypePidInt1);
      // read viewModel.video.getTopType() == 0
      topTypeBoolean = (topType) == (0);
      if((dirtyFlags & 0xcL) != 0) {
        if(topTypeBoolean) {
            dirtyFlags |= 0x20L;
        }
        else {
            dirtyFlags |= 0x10L;
        }
      }


      // read viewModel.video.getTopType() == 0 ? View.GONE : View.VISIBLE
      topTypeViewGONEViewVISIBLE = ((topTypeBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    if ((dirtyFlags & 0xdL) != 0) {

      // The subtitleText field's value is shown in typeLabel, while statusText below fills the
      // subtitleText view.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.typeLabel, subtitleTextGet);
    }
    if ((dirtyFlags & 0xeL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, statusTextGet);
    }
    if ((dirtyFlags & 0xcL) != 0) {

      // ic_video_default is passed along with vodPic, which is null when there is no view model or
      // video.
      me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.posterImage, vodPic, com.ddgu.mcooing.dky.R.drawable.ic_video_default);
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.itemLayout, itemClick, false);
      this.badgeImage.setVisibility(topTypeViewGONEViewVISIBLE);
      androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.badgeImage, icon);
      // typeLabel and subtitleText get opposite booleans from the same type_pid test, so their
      // isVisible arguments always differ.
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.typeLabel, typeTypePidInt1);
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.subtitleText, typeTypePid1);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, vodName1);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
