/*
 * Binds a TvComicItemViewModel to a FrameLayout root, a TextView and an ImageView. titleText feeds
 * the TextView, checked drives the ImageView through ViewAdapter.isVisible, and clickCommand goes
 * to the root. Changes are recorded as bits in mDirtyFlags and applied in a later executeBindings
 * pass, which snapshots and clears the bits under the object's lock. Bit 0 is titleText, bit 1 is
 * checked, bit 2 is the view model, and bit 3 is a full invalidation.
 */
package com.norvezo.general.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemVideoPlayTvSetNumBindingImpl extends ItemVideoPlayTvSetNumBinding {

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
  private final android.widget.FrameLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.ImageView mboundView2;

  public ItemVideoPlayTvSetNumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Three views are collected (root, TextView, ImageView), but only two observable fields are
    // tracked, which is why the next constructor passes 2 to super.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemVideoPlayTvSetNumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.ImageView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 is the full-invalidation bit; setting it alone is enough because every mask in
      // executeBindings includes it.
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
    if (12 == variableId) {
      setViewModel((com.norvezo.general.uicommon.hometable.videodetail.TvComicItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.norvezo.general.uicommon.hometable.videodetail.TvComicItemViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 2 is in every mask below, so a new model refreshes the title, the checkmark visibility
      // and the click command together.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // A change reported with any field id other than 0 is ignored. Otherwise the bit matches the
    // id given to updateRegistration; for example, a titleText change sets 1L << 0 = 0x1.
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Because the flags are copied and zeroed inside the lock, a change that arrives during this
      // pass sets fresh bits and leads to another pass instead of being lost.
      mDirtyFlags = 0;
    }
    com.norvezo.general.uicommon.hometable.videodetail.TvComicItemViewModel viewModel = mViewModel;
    java.lang.String viewModelTitleText = null;
    java.lang.Boolean viewModelChecked = null;
    me.goldze.mvvmhabit.binding.command.BindingCommand viewModelClickCommand = null;

    if ((dirtyFlags & 0xfL) != 0) {

      if ((dirtyFlags & 0xdL) != 0) {
        androidx.databinding.ObservableField<java.lang.String> titleTextField = (viewModel != null) ? viewModel.titleText : null;
        updateRegistration(0, titleTextField);
        if (titleTextField != null) {
          viewModelTitleText = titleTextField.get();
        }
      }

      // 0xe is bits 1, 2 and 3, so checked is reread when it changes, when the model is replaced,
      // or on a full invalidation. A null model yields a null Boolean, which is passed straight to
      // isVisible.
      if ((dirtyFlags & 0xeL) != 0) {
        androidx.databinding.ObservableField<java.lang.Boolean> checkedField = (viewModel != null) ? viewModel.checked : null;
        updateRegistration(1, checkedField);
        if (checkedField != null) {
          viewModelChecked = checkedField.get();
        }
      }
      if ((dirtyFlags & 0xcL) != 0) {
        if (viewModel != null) {
          viewModelClickCommand = viewModel.clickCommand;
        }
      }
    }
    if ((dirtyFlags & 0xdL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTitleText);
    }
    if ((dirtyFlags & 0xeL) != 0) {
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView2, viewModelChecked);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelClickCommand, false);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
