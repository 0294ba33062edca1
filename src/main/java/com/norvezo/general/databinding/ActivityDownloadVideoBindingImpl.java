/*
 * Binds a DownloadVideoViewModel to a download list screen. Three views are shown or hidden from
 * listVisible, emptyVisible and editMode, a label carries the select-all text and command, and
 * another view gets the batch delete command. The RecyclerView is fed from downloadingItems and
 * two labels show the space values. Changes arrive as bits in mDirtyFlags: invalidateAll sets
 * 0x200, setViewModel sets 0x100, and onFieldChange sets one bit from 0x1 to 0x40 per registered
 * observable, each followed by a rebind request. executeBindings later takes and clears the bits,
 * then re-reads, re-registers and writes only what the matching masks select.
 */
package com.norvezo.general.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityDownloadVideoBindingImpl extends ActivityDownloadVideoBinding {

    /**
     * Both tables are null, so mapBindings has no included layouts and no id lookups to apply for
     * this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;

    public ActivityDownloadVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 9-slot array, indices 0 to 8, which the private constructor unpacks:
        // slots 2, 4 and 5 go to the base class fields and the rest to the mboundView fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityDownloadVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable registration slots, matching localFieldId 0 to 6 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 7
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // mapBindings locates these views by their layout tags, and each tag is cleared here once
        // the view is held in a field.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.recyclerView.setTag(null);
        this.tvUsedSpace.setTag(null);
        this.tvAvailableSpace.setTag(null);
        // setRootTag stores this binding on the root so it can be looked up from the view later.
        setRootTag(root);
        // Runs after the field initializer, so the all-ones start value is overwritten with 0x200.
        // The first pass therefore also installs the layout manager.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, because 0x200 lies inside every mask in
                // executeBindings, so any earlier bits are already covered.
                mDirtyFlags = 0x200L;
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
        // Returns true only for the two ids this layout declares, 1 and 12. Any other id changes
        // nothing and returns false.
        if (1 == variableId) {
            setAdapter((com.norvezo.general.uicommon.mine.DownloadingAdapter) variable);
        }
        else if (12 == variableId) {
            setViewModel((com.norvezo.general.uicommon.mine.DownloadVideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(@Nullable com.norvezo.general.uicommon.mine.DownloadingAdapter Adapter) {
    }
    public void setViewModel(@Nullable com.norvezo.general.uicommon.mine.DownloadVideoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x100 is in every mask except the layout-manager check, which needs 0x200. For
            // example, a pass with flags 0x100 gives 0x100 & 0x301 != 0, so the select-all text is
            // read again, but 0x100 & 0x200 == 0, so the layout manager is not reset.
            mDirtyFlags |= 0x100L;
        }
        // Id 12 is the same id setVariable accepts for the view model. requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration: 0 selectAllText, 1 emptyVisible, 2
        // editMode, 3 listVisible, 4 downloadingItems, 5 usedSpace, 6 availableSpace. Each case sets the bit
        // whose block reads that field, whatever the helper is called.
        switch (localFieldId) {
            case 0 :
                return onChangeModelFileName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeModelSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModelVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeModelItems((androidx.databinding.ObservableArrayList<com.norvezo.general.uicommon.mine.DownloadItemViewModel>) object, fieldId);
            case 5 :
                return onChangeModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeModelSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // Unknown registration ids report no change, so no rebind follows.
        return false;
    }
    private boolean onChangeModelFileName(androidx.databinding.ObservableField<java.lang.String> ModelFileName, int fieldId) {
        // Only fieldId 0, the whole-value change, sets the bit. Other ids return false and nothing
        // is rebound. Returning true is what lets the base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLoading(androidx.databinding.ObservableField<java.lang.Boolean> ModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSelected(androidx.databinding.ObservableBoolean ModelSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelVisible(androidx.databinding.ObservableField<java.lang.Boolean> ModelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelItems(androidx.databinding.ObservableArrayList<com.norvezo.general.uicommon.mine.DownloadItemViewModel> ModelItems, int fieldId) {
        // The list is registered like the fields, so additions or removals in downloadingItems
        // arrive with fieldId 0 and set 0x10, which reruns only the RecyclerView adapter block.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTitle(androidx.databinding.ObservableField<java.lang.String> ModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSubtitle(androidx.databinding.ObservableField<java.lang.String> ModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a change that lands during this pass
        // sets new bits for a later pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local, and every block below uses this same reference
        // for the whole pass.
        com.norvezo.general.uicommon.mine.DownloadVideoViewModel viewModel = mViewModel;
        // Local names follow the helper names, not the fields they hold: modelLoading carries
        // listVisible, modelVisible carries emptyVisible and modelSelected carries editMode.
        java.lang.Boolean modelLoading = null;
        boolean modelSelected = false;
        java.lang.Boolean modelVisible = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.norvezo.general.uicommon.mine.DownloadItemViewModel> modelItemBindingAndroidXDatabindingObservableArrayListComNorvezoGeneralUicommonMineDownloadItemViewModelViewModelItemBinding = null;
        androidx.databinding.ObservableArrayList<com.norvezo.general.uicommon.mine.DownloadItemViewModel> modelItemsAndroidXDatabindingObservableArrayListComNorvezoGeneralUicommonMineDownloadItemViewModelViewModelItems = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand modelSelectAllCommandMeGoldzeMvvmhabitBindingCommandBindingCommand = null;
        java.lang.String modelUsedSpaceJavaLangString = null;
        java.lang.String modelSelectAllText = null;
        androidx.databinding.ObservableField<java.lang.String> modelSelectAllTextAndroidXDatabindingObservableFieldJavaLangString = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand modelBatchDeleteCommandMeGoldzeMvvmhabitBindingCommandBindingCommand = null;
        androidx.databinding.ObservableField<java.lang.String> modelUsedSpaceAndroidXDatabindingObservableFieldJavaLangString = null;
        androidx.databinding.ObservableField<java.lang.Boolean> ModelLoadingAndroidXDatabindingObservableFieldJavaLangBoolean = null;
        androidx.databinding.ObservableField<java.lang.Boolean> ModelVisibleAndroidXDatabindingObservableFieldJavaLangBoolean = null;
        java.lang.String modelAvailableSpace = null;
        androidx.databinding.ObservableField<java.lang.String> modelAvailableSpaceAndroidXDatabindingObservableFieldJavaLangString = null;
        androidx.databinding.ObservableBoolean ModelSelectedAndroidXDatabindingObservableBoolean = null;

        // 0x37f is the union of the read masks below; when none of its bits is set, no view model
        // field is read.
        if ((dirtyFlags & 0x37fL) != 0) {


            // Each block runs for its own field bit plus 0x100 and 0x200. The observable is
            // registered before get(), so a later set() reaches onFieldChange with this slot id.
            // With a null view model the slot gets null and the value stays null.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.selectAllText.get()
                        modelSelectAllTextAndroidXDatabindingObservableFieldJavaLangString = viewModel.selectAllText;
                    }
                    updateRegistration(0, modelSelectAllTextAndroidXDatabindingObservableFieldJavaLangString);


                    // Example: after selectAllText.set(...), the pass sees 0x1. 0x1 & 0x301 is
                    // non-zero but 0x1 & 0x300 is zero, so only the label text is refreshed and
                    // the click commands are left as they are.
                    if (modelSelectAllTextAndroidXDatabindingObservableFieldJavaLangString != null) {
                        // read ViewModel.selectAllText.get()
                        modelSelectAllText = modelSelectAllTextAndroidXDatabindingObservableFieldJavaLangString.get();
                    }
            }
            // The two commands are plain fields with no registration, so they are read again only
            // when the view model is set or everything is invalidated.
            if ((dirtyFlags & 0x300L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.batchDeleteCommand
                        modelBatchDeleteCommandMeGoldzeMvvmhabitBindingCommandBindingCommand = viewModel.batchDeleteCommand;
                        // read ViewModel.selectAllCommand
                        modelSelectAllCommandMeGoldzeMvvmhabitBindingCommandBindingCommand = viewModel.selectAllCommand;
                    }
            }
            // itemBinding and downloadingItems are read together, but only the list is registered,
            // at slot 4. A list change therefore reruns the adapter setup with the same item
            // binding.
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.itemBinding
                        modelItemBindingAndroidXDatabindingObservableArrayListComNorvezoGeneralUicommonMineDownloadItemViewModelViewModelItemBinding = viewModel.itemBinding;
                        // read ViewModel.downloadingItems
                        modelItemsAndroidXDatabindingObservableArrayListComNorvezoGeneralUicommonMineDownloadItemViewModelViewModelItems = viewModel.downloadingItems;
                    }
                    updateRegistration(4, modelItemsAndroidXDatabindingObservableArrayListComNorvezoGeneralUicommonMineDownloadItemViewModelViewModelItems);
            }
            // The visibility blocks repeat the pattern for emptyVisible (slot 1, bit 0x2),
            // editMode (slot 2, bit 0x4) and listVisible (slot 3, bit 0x8).
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.emptyVisible
                        ModelVisibleAndroidXDatabindingObservableFieldJavaLangBoolean = viewModel.emptyVisible;
                    }
                    updateRegistration(1, ModelVisibleAndroidXDatabindingObservableFieldJavaLangBoolean);


                    if (ModelVisibleAndroidXDatabindingObservableFieldJavaLangBoolean != null) {
                        // read ViewModel.emptyVisible.get()
                        modelVisible = ModelVisibleAndroidXDatabindingObservableFieldJavaLangBoolean.get();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.editMode
                        ModelSelectedAndroidXDatabindingObservableBoolean = viewModel.editMode;
                    }
                    updateRegistration(2, ModelSelectedAndroidXDatabindingObservableBoolean);


                    // editMode is an ObservableBoolean, so modelSelected stays false rather than
                    // null when the view model or the field is missing.
                    if (ModelSelectedAndroidXDatabindingObservableBoolean != null) {
                        // read ViewModel.editMode.get()
                        modelSelected = ModelSelectedAndroidXDatabindingObservableBoolean.get();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.listVisible
                        ModelLoadingAndroidXDatabindingObservableFieldJavaLangBoolean = viewModel.listVisible;
                    }
                    updateRegistration(3, ModelLoadingAndroidXDatabindingObservableFieldJavaLangBoolean);


                    if (ModelLoadingAndroidXDatabindingObservableFieldJavaLangBoolean != null) {
                        // read ViewModel.listVisible.get()
                        modelLoading = ModelLoadingAndroidXDatabindingObservableFieldJavaLangBoolean.get();
                    }
            }
            // usedSpace and availableSpace use slots 5 and 6 and bits 0x20 and 0x40.
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.usedSpace
                        modelUsedSpaceAndroidXDatabindingObservableFieldJavaLangString = viewModel.usedSpace;
                    }
                    updateRegistration(5, modelUsedSpaceAndroidXDatabindingObservableFieldJavaLangString);


                    if (modelUsedSpaceAndroidXDatabindingObservableFieldJavaLangString != null) {
                        // read ViewModel.usedSpace.get()
                        modelUsedSpaceJavaLangString = modelUsedSpaceAndroidXDatabindingObservableFieldJavaLangString.get();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.availableSpace
                        modelAvailableSpaceAndroidXDatabindingObservableFieldJavaLangString = viewModel.availableSpace;
                    }
                    updateRegistration(6, modelAvailableSpaceAndroidXDatabindingObservableFieldJavaLangString);


                    if (modelAvailableSpaceAndroidXDatabindingObservableFieldJavaLangString != null) {
                        // read ViewModel.availableSpace.get()
                        modelAvailableSpace = modelAvailableSpaceAndroidXDatabindingObservableFieldJavaLangString.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x308L) != 0) {

            // Views are written only after all reads. Each write repeats its read block's mask, so
            // a view changes only when its source field, the view model or the whole binding was
            // marked.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView1, modelLoading);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView3, modelVisible);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView6, modelSelected);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, modelSelectAllText);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView7, modelSelectAllCommandMeGoldzeMvvmhabitBindingCommandBindingCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView8, modelBatchDeleteCommandMeGoldzeMvvmhabitBindingCommandBindingCommand, false);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // Runs only on a full invalidate, including the first pass from the constructor. The
            // RecyclerView thus has a linear layout manager before the adapter below is set in the
            // same pass.
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.recyclerView, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x310L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, modelItemBindingAndroidXDatabindingObservableArrayListComNorvezoGeneralUicommonMineDownloadItemViewModelViewModelItemBinding, modelItemsAndroidXDatabindingObservableArrayListComNorvezoGeneralUicommonMineDownloadItemViewModelViewModelItems, null, null, null, null);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUsedSpace, modelUsedSpaceJavaLangString);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAvailableSpace, modelAvailableSpace);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
