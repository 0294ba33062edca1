/*
 * Binds the feedback layout to a FeedBackViewModel: a type list in a three-column grid, an image
 * whose picture follows imageUrl and which opens the picker, a submit button, two edit texts and
 * the included toolbar. setViewModel and two observable callbacks record changes as bits in
 * mDirtyFlags. executeBindings then reads only the flagged view-model members and pushes them into
 * the views. The edit texts receive no values from the view model here; they are only located and
 * untagged.
 */
package com.norvezo.general.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.ddgu.mcooing.dky.R;

public class ActivityFeedbackBindingImpl extends ActivityFeedbackBinding {

    /**
     * The root includes actionbar_back into slot 6 of the seven-slot binding array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"actionbar_back"},
            new int[] {6},
            new int[] {R.layout.actionbar_back});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 1 is the type list, slot 4 is the image that both shows imageUrl and triggers
     * pickImageCommand, and slot 5 triggers submitCommand.
     */
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ActivityFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order is crossed: etContact comes from slot 3 and etContent from slot 2. Two
        // local fields are tracked, types as 0 and imageUrl as 1.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (com.norvezo.general.databinding.ActionbarBackBinding) bindings[6]
            );
        setContainedBinding(this.includeToolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        this.etContent.setTag(null);
        this.etContact.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // This overwrites the all-ones field initializer with the full-refresh bit, so the first
        // pass also installs the grid layout manager.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit layout: 0x1 means types changed, 0x2 means imageUrl changed, 0x4 means a new
                // view model, and 0x8 means a full refresh.
                mDirtyFlags = 0x8L;
        }
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 12, which setViewModel also announces, is accepted. Other ids return false.
        if (12 == variableId) {
            setViewModel((com.norvezo.general.uicommon.mine.feedback.FeedBackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.norvezo.general.uicommon.mine.feedback.FeedBackViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The list reports its own content changes under local field 0, so adding or
                // removing a type sets bit 0x1 and rebinds the adapter.
                return onChangeViewModelTypes((androidx.databinding.ObservableArrayList<com.norvezo.general.uicommon.mine.feedback.FeedbackTypeItemViewModel>) object, fieldId);
            case 1 :
                return onChangeViewModelImageUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTypes(androidx.databinding.ObservableArrayList<com.norvezo.general.uicommon.mine.feedback.FeedbackTypeItemViewModel> ViewModelTypes, int fieldId) {
        // Only fieldId 0 counts as a change. Any other id leaves the mask untouched and returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImageUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is snapshotted and cleared under the lock, so a change during this pass
            // sets new bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norvezo.general.uicommon.mine.feedback.FeedBackViewModel viewModel = this.mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelPickImageCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSubmitCommand = null;
        androidx.databinding.ObservableArrayList<com.norvezo.general.uicommon.mine.feedback.FeedbackTypeItemViewModel> viewModelTypes = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.norvezo.general.uicommon.mine.feedback.FeedbackTypeItemViewModel> viewModelItemBinding = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelImageUrl = null;
        java.lang.String viewModelImageUrlGet = null;

        // Example: imageUrl.set() gives mask 0x2, and among the view-model masks only 0xe matches,
        // so the image reloads while the adapter and commands stay as they are. With a null view
        // model all locals stay null and the views receive nulls.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xcL) != 0) {
                    if (viewModel != null) {
                        viewModelPickImageCommand = viewModel.pickImageCommand;
                        viewModelSubmitCommand = viewModel.submitCommand;
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        viewModelTypes = viewModel.types;
                        viewModelItemBinding = viewModel.itemBinding;
                    }
                    // This observes the current types list for local field 0 and drops the
                    // previous list if the view model changed.
                    updateRegistration(0, viewModelTypes);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        viewModelImageUrl = viewModel.imageUrl;
                    }
                    updateRegistration(1, viewModelImageUrl);
                    if (viewModelImageUrl != null) {
                        viewModelImageUrlGet = viewModelImageUrl.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            this.includeToolbar.setToolbarViewModel(viewModel);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, viewModelPickImageCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView5, viewModelSubmitCommand, false);
        }
        // Only the full-refresh bit installs the layout manager, so swapping the view model keeps
        // the existing three-column grid.
        if ((dirtyFlags & 0x8L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView1, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.grid(3));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The list is rebound whenever types, the view model or everything is stale. The four
            // extra arguments are passed as null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView1, viewModelItemBinding, viewModelTypes, null, null, null, null);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // R.drawable.ic_video_default is handed to the image adapter along with the imageUrl
            // value, which may be null.
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.mboundView4, viewModelImageUrlGet, R.drawable.ic_video_default);
        }
        // Toolbar bindings run after the toolbar has been given the view model in the 0xc block.
        executeBindingsOn(includeToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
