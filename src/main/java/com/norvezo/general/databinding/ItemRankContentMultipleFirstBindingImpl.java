/*
 * Fills one ranked video row from a RankContentItemViewModel: a click command on the LinearLayout
 * root, the video picture in an image view, and the rank, video name, info and blurb in four text
 * views. setViewModel, called directly or through setVariable, stores the model, sets dirty bit
 * 0x1 and requests a rebind; invalidateAll sets bit 0x2 instead. executeBindings snapshots and
 * clears the flags under the lock, reads each value behind null checks, and applies all of them
 * when either bit was set. The model's fields are read per pass, not observed, so later edits show
 * only after another setViewModel or invalidateAll.
 */
package com.norvezo.general.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemRankContentMultipleFirstBindingImpl extends ItemRankContentMultipleFirstBinding {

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
     * Slots 1 to 5 hold, in order, the image view, then the rank, video name, info and blurb text
     * views.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemRankContentMultipleFirstBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus five children; both lookup tables are null, so nothing else is
        // mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemRankContentMultipleFirstBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // 12 is the only id accepted, and it matches the id setViewModel passes to
        // notifyPropertyChanged; other ids return false without touching the model.
        if (12 == variableId) {
            // A non-null value of another type fails this cast with ClassCastException; null
            // passes and clears the model.
            setViewModel((com.norvezo.general.uicommon.ranklistcontent.RankContentItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.norvezo.general.uicommon.ranklistcontent.RankContentItemViewModel ViewModel) {
        // The model is assigned before the locked flag update, so a pass that later sees bit 0x1
        // under the same lock also sees this model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear of the change at once, but the views change only when the scheduled
        // executeBindings runs.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen together under the lock, so a setViewModel arriving
            // mid-pass sets a fresh bit and is handled by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is copied to a local so every view in this pass is filled from the same model.
        com.norvezo.general.uicommon.ranklistcontent.RankContentItemViewModel viewModel = mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelClickCommand = null;
        com.norvezo.general.entity.RecommandVideosEntity viewModelVideo = null;
        java.lang.String viewModelVideoVodPic = null;
        java.lang.String viewModelRankText = null;
        java.lang.String viewModelVideoVodName = null;
        java.lang.String viewModelInfoText = null;
        java.lang.String viewModelVideoVodBlurb = null;

        if ((dirtyFlags & 0x3L) != 0) {


            if ((dirtyFlags & 0x3L) != 0) {

                    // With a null model every value below stays null, and null is what the views
                    // receive.
                    if (viewModel != null) {
                        // read viewModel.clickCommand
                        viewModelClickCommand = viewModel.clickCommand;
                    }
                    if (viewModel != null) {
                        // read viewModel.video
                        viewModelVideo = viewModel.video;
                    }
                    // The getters run only on a non-null video; for example, a model with rankText
                    // set but no video still gets its rank shown, while picture, name and blurb
                    // are null.
                    if (viewModelVideo != null) {
                        // read viewModel.video.getVod_pic()
                        viewModelVideoVodPic = viewModelVideo.getVod_pic();
                    }
                    if (viewModel != null) {
                        // read viewModel.rankText
                        viewModelRankText = viewModel.rankText;
                    }
                    if (viewModelVideo != null) {
                        // read viewModel.video.getVod_name()
                        viewModelVideoVodName = viewModelVideo.getVod_name();
                    }
                    if (viewModel != null) {
                        // read viewModel.infoText
                        viewModelInfoText = viewModel.infoText;
                    }
                    if (viewModelVideo != null) {
                        // read viewModel.video.getVod_blurb()
                        viewModelVideoVodBlurb = viewModelVideo.getVod_blurb();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // This runs when bit 0x1 or 0x2 was set, as the 0x3 mask tests; every view is
            // rewritten, even one whose value did not change.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.mboundView1, viewModelVideoVodPic, com.ddgu.mcooing.dky.R.drawable.ic_video_default);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelRankText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelVideoVodName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelInfoText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelVideoVodBlurb);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
