/*
 * Binds a VideoMoreItemViewModel to the eleven views of a more-videos row and refreshes only what
 * changed. State lives in mDirtyFlags: setViewModel sets 0x80, invalidateAll sets 0x100, and the
 * seven observed text fields, registered under local ids 0 to 6, set bits 0x1 to 0x40 when
 * onFieldChange reports them. requestRebind leads to executeBindings, which takes and clears the
 * mask, rereads the model values whose bits are set while re-registering field listeners, and only
 * then writes the matching views. Because every mask includes 0x180, a new model or a full
 * invalidate rewrites the whole row.
 */
package com.norvezo.general.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemVideoMoreListBindingImpl extends ItemVideoMoreListBinding {

    /**
     * Both null: there are no included layouts and no views tracked only by id, so mapBindings
     * finds all eleven views through their binding tags.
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
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    private final android.widget.TextView mboundView10;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemVideoMoreListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 11 binding slots, one per mboundView index from 0 to 10, for the private
        // constructor to unpack.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemVideoMoreListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven local observable slots, ids 0 to 6, for updateRegistration; the count must match
        // the seven cases in onFieldChange.
        super(bindingComponent, root, 7
            );
        // Index 0 is the clickable row, 1 the cover image, 2 the icon image, 3 the name, and 4 to
        // 10 the score, info, director, actor, area, year and tag texts in local-id order.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each tag is cleared once mapBindings has used it, leaving it free for other code.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        // Attaches this binding to the root view so it can be retrieved from the view.
        setRootTag(root);
        // Runs after every view is assigned. It replaces the all-ones initial mask with 0x100 and
        // schedules the first full pass.
        invalidateAll();
    }

    /**
     * Overwrites the mask with 0x100 instead of OR-ing it in. Every test in executeBindings
     * includes 0x100, so the full pass covers any pending single-field bits.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit remains, such as from construction until the first executeBindings.
     */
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
     * Only variable id 12, the id setViewModel also notifies, is handled. Other ids return false
     * and change nothing, and a non-null value of another type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            setViewModel((com.norvezo.general.uicommon.hometable.more.VideoMoreItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, marks bit 0x80 (present in every mask) and schedules a pass. That pass
     * moves the seven field listeners onto the new model's fields and rereads the video, icon and
     * click command. A null model is accepted, and every view then receives null.
     */
    public void setViewModel(@Nullable com.norvezo.general.uicommon.hometable.more.VideoMoreItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * Dispatches by local id, whose order here (0 score, 1 info, 2 director, 3 actor, 4 area, 5
     * year, 6 tag) must match the updateRegistration ids in executeBindings. An unknown id returns
     * false, so no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelScoreText((androidx.databinding.ObservableField<android.text.SpannableString>) object, fieldId);
            case 1 :
                return onChangeViewModelInfoText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelDirectorText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelActorText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelAreaText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelYearText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelTagText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to fieldId 0, which ObservableField uses when set replaces its
     * value, and then sets bit 1 shifted by its local id: 0x1 for score, 0x40 for tag. Other
     * property ids return false.
     */
    private boolean onChangeViewModelScoreText(androidx.databinding.ObservableField<android.text.SpannableString> ViewModelScoreText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInfoText(androidx.databinding.ObservableField<java.lang.String> ViewModelInfoText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDirectorText(androidx.databinding.ObservableField<java.lang.String> ViewModelDirectorText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActorText(androidx.databinding.ObservableField<java.lang.String> ViewModelActorText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAreaText(androidx.databinding.ObservableField<java.lang.String> ViewModelAreaText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelYearText(androidx.databinding.ObservableField<java.lang.String> ViewModelYearText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTagText(androidx.databinding.ObservableField<java.lang.String> ViewModelTagText, int fieldId) {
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
        // Taking and clearing the mask together under the lock lets a change that lands while
        // views are being written set a fresh bit and trigger another pass rather than vanish.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read into a local once so the reads below all see one model.
        com.norvezo.general.uicommon.hometable.more.VideoMoreItemViewModel viewModel = mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelClickCommand = null;
        com.norvezo.general.entity.RecommandVideosEntity viewModelVideo = null;
        java.lang.String viewModelVideoVodPic = null;
        android.graphics.drawable.Drawable viewModelIconDrawable = null;
        java.lang.String viewModelVideoVodName = null;
        androidx.databinding.ObservableField<android.text.SpannableString> viewModelScoreText = null;
        android.text.SpannableString viewModelScoreTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelInfoText = null;
        java.lang.String viewModelInfoTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDirectorText = null;
        java.lang.String viewModelDirectorTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelActorText = null;
        java.lang.String viewModelActorTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAreaText = null;
        java.lang.String viewModelAreaTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelYearText = null;
        java.lang.String viewModelYearTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTagText = null;
        java.lang.String viewModelTagTextGet = null;

        // Skips every read when none of the nine bits in 0x1ff is set.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // video, iconDrawable and clickCommand have no listener, so they are reread only for a
            // new model (0x80) or a full invalidate (0x100). Changing them on the same model stays
            // invisible until one of those happens.
            if ((dirtyFlags & 0x180L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.clickCommand
                        viewModelClickCommand = viewModel.clickCommand;
                    }
                    if (viewModel != null) {
                        // read viewModel.video
                        viewModelVideo = viewModel.video;
                    }
                    // A null model or null video leaves the cover URL and name null, and the nulls
                    // are still written below.
                    if (viewModelVideo != null) {
                        // read viewModel.video.getVod_pic()
                        viewModelVideoVodPic = viewModelVideo.getVod_pic();
                    }
                    if (viewModel != null) {
                        // read viewModel.iconDrawable
                        viewModelIconDrawable = viewModel.iconDrawable;
                    }
                    if (viewModelVideo != null) {
                        // read viewModel.video.getVod_name()
                        viewModelVideoVodName = viewModelVideo.getVod_name();
                    }
            }
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.scoreText
                        viewModelScoreText = viewModel.scoreText;
                    }
                    // Called before reading the value on each reread, so slot 0 follows the
                    // scoreText object of the current model; a null argument drops the listener.
                    updateRegistration(0, viewModelScoreText);


                    if (viewModelScoreText != null) {
                        // read viewModel.scoreText.get()
                        viewModelScoreTextGet = viewModelScoreText.get();
                    }
            }
            // Worked case: infoText.set reports fieldId 0 to onFieldChange(1, ...), setting 0x2.
            // 0x2 & 0x182 is nonzero while 0x2 & 0x180 and the other masks are zero, so only
            // infoText is reread and only mboundView5 is written.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.infoText
                        viewModelInfoText = viewModel.infoText;
                    }
                    updateRegistration(1, viewModelInfoText);


                    if (viewModelInfoText != null) {
                        // read viewModel.infoText.get()
                        viewModelInfoTextGet = viewModelInfoText.get();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.directorText
                        viewModelDirectorText = viewModel.directorText;
                    }
                    updateRegistration(2, viewModelDirectorText);


                    if (viewModelDirectorText != null) {
                        // read viewModel.directorText.get()
                        viewModelDirectorTextGet = viewModelDirectorText.get();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.actorText
                        viewModelActorText = viewModel.actorText;
                    }
                    updateRegistration(3, viewModelActorText);


                    if (viewModelActorText != null) {
                        // read viewModel.actorText.get()
                        viewModelActorTextGet = viewModelActorText.get();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.areaText
                        viewModelAreaText = viewModel.areaText;
                    }
                    updateRegistration(4, viewModelAreaText);


                    if (viewModelAreaText != null) {
                        // read viewModel.areaText.get()
                        viewModelAreaTextGet = viewModelAreaText.get();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.yearText
                        viewModelYearText = viewModel.yearText;
                    }
                    updateRegistration(5, viewModelYearText);


                    if (viewModelYearText != null) {
                        // read viewModel.yearText.get()
                        viewModelYearTextGet = viewModelYearText.get();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tagText
                        viewModelTagText = viewModel.tagText;
                    }
                    updateRegistration(6, viewModelTagText);


                    if (viewModelTagText != null) {
                        // read viewModel.tagText.get()
                        viewModelTagTextGet = viewModelTagText.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x180L) != 0) {

            // Writes follow all reads, each under the same mask as its read, so untouched views
            // are left alone; the click command is bound to the whole row container.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelClickCommand, false);
            // The cover URL is passed with ic_video_default as the placeholder resource.
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.mboundView1, viewModelVideoVodPic, com.ddgu.mcooing.dky.R.drawable.ic_video_default);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, viewModelIconDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelVideoVodName);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // scoreText is a SpannableString, so span styling on the score is kept when it is set
            // as text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelScoreTextGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelInfoTextGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelDirectorTextGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelActorTextGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelAreaTextGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelYearTextGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelTagTextGet);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
