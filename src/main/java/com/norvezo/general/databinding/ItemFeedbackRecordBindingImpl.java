/*
 * Binds a FeedbackRecordItemViewModel to a row of six views: a LinearLayout root, a divider View,
 * an avatar ImageView and three TextViews. Each change is recorded as a bit in mDirtyFlags. Bits
 * 0x1 to 0x8 stand for the four observed ObservableFields, 0x10 for a newly set view model, and
 * 0x20 for a full refresh. setViewModel or a field-change callback sets a bit and requests a
 * rebind. executeBindings then takes and clears the flags under the lock, reads only the values
 * those bits cover, re-registers the observed fields and pushes the values into the views. The
 * constructor ends with invalidateAll, so the first pass fills every view.
 */
package com.norvezo.general.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ddgu.mcooing.dky.R;

public class ItemFeedbackRecordBindingImpl extends ItemFeedbackRecordBinding {

    /**
     * Both stay null, so mapBindings gets no included layouts and no ID lookup table for this
     * layout.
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
    private final android.widget.LinearLayout mboundView0;
    /**
     * Divider whose visibility follows viewModel.showDivider.
     */
    @NonNull
    private final android.view.View mboundView1;
    /**
     * Avatar image loaded from viewModel.avatarUrl, with R.drawable.ic_mine_head_default passed
     * alongside the URL.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    /**
     * Shows entry.getContent().
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Shows entry.getCreate_at().
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Shows replyContent as text, and its visibility follows showEmptyReply. The two are driven by
     * separate dirty bits.
     */
    @NonNull
    private final android.widget.TextView mboundView5;

    /**
     * mapBindings collects the 6 views of root into an array whose indexes match the mboundView
     * fields, and the private constructor casts each element.
     */
    public ItemFeedbackRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemFeedbackRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 passed here is the number of observable field slots, matching localFieldId 0 to 3
        // in onFieldChange and the slots given to updateRegistration.
        super(bindingComponent, root, 4
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // setRootTag attaches this binding to root so it can later be looked up from the view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills all views even before a view
        // model is set. With no view model, every view receives null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
            setViewModel((com.norvezo.general.uicommon.mine.feedback.FeedbackRecordItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x10, which lies inside every mask. A new view model, or null, therefore refreshes
     * all views and moves the four field registrations onto the new model's fields.
     */
    public void setViewModel(@Nullable com.norvezo.general.uicommon.mine.feedback.FeedbackRecordItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowDivider((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelAvatarUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelReplyContent((androidx.databinding.ObservableField<android.text.SpannableStringBuilder>) object, fieldId);
            case 3 :
                return onChangeViewModelShowEmptyReply((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the catch-all property id an ObservableField reports on set, and any other id
     * is ignored. Bit 0x1 makes only the divider block (mask 0x31) run.
     */
    private boolean onChangeViewModelShowDivider(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowDivider, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 makes only the avatar block (mask 0x32) run.
     */
    private boolean onChangeViewModelAvatarUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelAvatarUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 makes only the reply text block (mask 0x34) run.
     */
    private boolean onChangeViewModelReplyContent(androidx.databinding.ObservableField<android.text.SpannableStringBuilder> ViewModelReplyContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 makes only the reply visibility block (mask 0x38) run.
     */
    private boolean onChangeViewModelShowEmptyReply(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowEmptyReply, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norvezo.general.uicommon.mine.feedback.FeedbackRecordItemViewModel viewModel = this.mViewModel;
        com.norvezo.general.entity.FeedbackRecordEntry viewModelEntry = null;
        java.lang.String viewModelEntryContent = null;
        java.lang.String viewModelEntryCreateat = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowDivider = null;
        java.lang.Boolean viewModelShowDividerGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAvatarUrl = null;
        java.lang.String viewModelAvatarUrlGet = null;
        androidx.databinding.ObservableField<android.text.SpannableStringBuilder> viewModelReplyContent = null;
        android.text.SpannableStringBuilder viewModelReplyContentGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowEmptyReply = null;
        java.lang.Boolean viewModelShowEmptyReplyGet = null;

        // 0x3f is the union of all six bits, so no values are read when nothing is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {

            // entry is a plain field and is not observed, so its texts are read only when the view
            // model is new or all is invalidated. If only showDivider changed (flags 0x1), 0x1 &
            // 0x30 is 0 and both texts keep their old values.
            if ((dirtyFlags & 0x30L) != 0) {
                    if (viewModel != null) {
                        viewModelEntry = viewModel.entry;
                    }
                    if (viewModelEntry != null) {
                        viewModelEntryContent = viewModelEntry.getContent();
                        viewModelEntryCreateat = viewModelEntry.getCreate_at();
                    }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        viewModelShowDivider = viewModel.showDivider;
                    }
                    // Registration runs even when the field is null, which drops the listener left
                    // on a previous view model's field. The value then stays null.
                    updateRegistration(0, viewModelShowDivider);
                    if (viewModelShowDivider != null) {
                        viewModelShowDividerGet = viewModelShowDivider.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModel != null) {
                        viewModelAvatarUrl = viewModel.avatarUrl;
                    }
                    // Slot 1 now watches the current avatarUrl field, so its later changes arrive
                    // as localFieldId 1.
                    updateRegistration(1, viewModelAvatarUrl);
                    if (viewModelAvatarUrl != null) {
                        viewModelAvatarUrlGet = viewModelAvatarUrl.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModel != null) {
                        viewModelReplyContent = viewModel.replyContent;
                    }
                    updateRegistration(2, viewModelReplyContent);
                    if (viewModelReplyContent != null) {
                        viewModelReplyContentGet = viewModelReplyContent.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    if (viewModel != null) {
                        viewModelShowEmptyReply = viewModel.showEmptyReply;
                    }
                    updateRegistration(3, viewModelShowEmptyReply);
                    if (viewModelShowEmptyReply != null) {
                        viewModelShowEmptyReplyGet = viewModelShowEmptyReply.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x30L) != 0) {

            // A null view model or null entry sends null to both TextViews.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelEntryContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelEntryCreateat);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // isVisible receives null when the view model, the field or its value is missing.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView1, viewModelShowDividerGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.mboundView2, viewModelAvatarUrlGet, R.drawable.ic_mine_head_default);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // With flags 0x4, only this text update runs; the visibility of the same view below is
            // left as it was.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelReplyContentGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // With flags 0x8, only the visibility changes; the reply text set above is untouched.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView5, viewModelShowEmptyReplyGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
