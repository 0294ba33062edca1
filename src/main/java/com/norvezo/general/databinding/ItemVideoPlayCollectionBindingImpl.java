/*
 * Binds an ExtraItemViewModel to a FrameLayout root and one TextView. The model's nameText sets
 * the text, its selected flag sets the TextView's selected state, and its clickCommand is attached
 * to the root. Setters and field callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and updates only the views
 * whose bits are set. Bits 0 and 1 belong to the two observed fields, bit 2 to the view model, and
 * bit 3 to a full invalidation.
 */
package com.norvezo.general.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemVideoPlayCollectionBindingImpl extends ItemVideoPlayCollectionBinding {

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

  public ItemVideoPlayCollectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 2 tells mapBindings how many bound views to collect: index 0 is the root FrameLayout and
    // index 1 the TextView, matching the casts in the next constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ItemVideoPlayCollectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 2 covers the two observable fields that executeBindings registers
    // under ids 0 and 1.
    super(bindingComponent, root, 2
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Starts with a full rebind, so the views are filled in even if setViewModel is never called;
    // with no model the text is set to null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Only variable id 12 is accepted; any other id returns false, so the caller knows this layout
    // has no such variable.
    if (12 == variableId) {
      setViewModel((com.norvezo.general.uicommon.hometable.videodetail.ExtraItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.norvezo.general.uicommon.hometable.videodetail.ExtraItemViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.norvezo.general.uicommon.hometable.videodetail.ExtraItemViewModel viewModel = mViewModel;
    java.lang.String viewModelNameText = null;
    java.lang.Boolean viewModelSelected = null;
    me.goldze.mvvmhabit.binding.command.BindingCommand viewModelClickCommand = null;

    if ((dirtyFlags & 0xfL) != 0) {

      // Mask 0xd is bits 0, 2 and 3, so the text is reread when nameText changes, when the model
      // is replaced, or when everything is invalidated. updateRegistration moves the listener to
      // the new field, or drops it when the model is null.
      if ((dirtyFlags & 0xdL) != 0) {
        androidx.databinding.ObservableField<java.lang.String> nameTextField = (viewModel != null) ? viewModel.nameText : null;
        updateRegistration(0, nameTextField);
        if (nameTextField != null) {
          viewModelNameText = nameTextField.get();
        }
      }

      if ((dirtyFlags & 0xeL) != 0) {
        androidx.databinding.ObservableField<java.lang.Boolean> selectedField = (viewModel != null) ? viewModel.selected : null;
        updateRegistration(1, selectedField);
        if (selectedField != null) {
          viewModelSelected = selectedField.get();
        }
      }
      if ((dirtyFlags & 0xcL) != 0) {
        if (viewModel != null) {
          viewModelClickCommand = viewModel.clickCommand;
        }
      }
    }
    if ((dirtyFlags & 0xdL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelNameText);
    }
    if ((dirtyFlags & 0xeL) != 0) {
      // safeUnbox turns a null Boolean, as with no view model, into false.
      this.mboundView1.setSelected(androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelected));
    }
    if ((dirtyFlags & 0xcL) != 0) {
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelClickCommand, false);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
