/*
 * Binds a VarietyItemViewModel to a FrameLayout root, two TextViews and an ImageView.
 * collectionText fills the first TextView, titleText the second, checked goes to
 * ViewAdapter.isVisible on the ImageView, and clickCommand goes to the root. With three observed
 * fields, bits 0 to 2 track collectionText, titleText and checked, bit 3 the view model and bit 4
 * a full invalidation, so every flag value is shifted up one place compared with the two-field
 * items. Updates are batched in mDirtyFlags and applied by executeBindings.
 */
package com.norvezo.general.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemVideoPlayVarietySetNumBindingImpl extends ItemVideoPlayVarietySetNumBinding {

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
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.ImageView mboundView3;

  public ItemVideoPlayVarietySetNumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemVideoPlayVarietySetNumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three local fields, one per ObservableField registered under ids 0, 1 and 2 in
    // executeBindings.
    super(bindingComponent, root, 3
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.ImageView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x10 is bit 4, the full-invalidation bit that every mask in executeBindings includes.
      mDirtyFlags = 0x10L;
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
      setViewModel((com.norvezo.general.uicommon.hometable.videodetail.VarietyItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.norvezo.general.uicommon.hometable.videodetail.VarietyItemViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 3 marks the view model itself; masks 0x19, 0x1a, 0x1c and 0x18 all contain it, so a
      // new model refreshes every view.
      mDirtyFlags |= 0x8L;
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
    com.norvezo.general.uicommon.hometable.videodetail.VarietyItemViewModel viewModel = mViewModel;
    java.lang.String viewModelCollectionText = null;
    java.lang.String viewModelTitleText = null;
    java.lang.Boolean viewModelChecked = null;
    me.goldze.mvvmhabit.binding.command.BindingCommand viewModelClickCommand = null;

    // 0x1f is the union of all five bits, so this block is skipped only when nothing is dirty.
    if ((dirtyFlags & 0x1fL) != 0) {

      // 0x19 = 0x10 | 0x8 | 0x1, so collectionText is reread on a full invalidation, a model
      // change, or a change of that field alone. For example, after only titleText fires,
      // dirtyFlags is 0x2, so this block and the first TextView are left untouched.
      if ((dirtyFlags & 0x19L) != 0) {
        androidx.databinding.ObservableField<java.lang.String> collectionTextField = (viewModel != null) ? viewModel.collectionText : null;
        updateRegistration(0, collectionTextField);
        if (collectionTextField != null) {
          viewModelCollectionText = collectionTextField.get();
        }
      }

      if ((dirtyFlags & 0x1aL) != 0) {
        androidx.databinding.ObservableField<java.lang.String> titleTextField = (viewModel != null) ? viewModel.titleText : null;
        updateRegistration(1, titleTextField);
        if (titleTextField != null) {
          viewModelTitleText = titleTextField.get();
        }
      }

      if ((dirtyFlags & 0x1cL) != 0) {
        // A null model leaves checked null, and that null is passed to isVisible as it is.
        androidx.databinding.ObservableField<java.lang.Boolean> checkedField = (viewModel != null) ? viewModel.checked : null;
        updateRegistration(2, checkedField);
        if (checkedField != null) {
          viewModelChecked = checkedField.get();
        }
      }
      // 0x18 contains no field bit because clickCommand is a plain field, read only when the model
      // changes or on a full invalidation.
      if ((dirtyFlags & 0x18L) != 0) {
        if (viewModel != null) {
          viewModelClickCommand = viewModel.clickCommand;
        }
      }
    }
    if ((dirtyFlags & 0x19L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelCollectionText);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTitleText);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView3, viewModelChecked);
    }
    if ((dirtyFlags & 0x18L) != 0) {
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelClickCommand, false);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
