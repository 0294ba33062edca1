/*
 * Pushes the values of an UploadVideoItemViewModel into the eleven views of an uploaded-video row
 * and keeps them current. Every change ends up in the long bit mask mDirtyFlags: setViewModel sets
 * 0x80, invalidateAll sets 0x100, and each of the seven observed text fields sets its own bit, 0x1
 * to 0x40, through onFieldChange. requestRebind then leads the framework to executeBindings. That
 * method takes and clears the mask, reads only the model values whose bits are set, re-registers
 * the field listeners with updateRegistration, and writes only the matching views. Every mask test
 * includes 0x180, so a new model or a full invalidate refreshes everything.
 */
package com.norvezo.general.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ddgu.mcooing.dky.R;

public class ItemUploadVideoBindingImpl extends ItemUploadVideoBinding {

    /**
     * Both tables are null because the row has no included layouts and no views found only by id.
     * mapBindings locates every one of the eleven views through its binding tag and puts it at the
     * index matching its mboundView number.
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
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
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

    /**
     * mapBindings walks root and returns an array of 11 slots, one per bound view, which the
     * private constructor unpacks. The size must cover the highest mboundView index plus one, or
     * the reads below go out of range.
     */
    public ItemUploadVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemUploadVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 passed up is the number of observable local fields, ids 0 to 6, that
        // updateRegistration may attach listeners to. It must stay in step with the cases in
        // onFieldChange.
        super(bindingComponent, root, 7
            );
        // Index 0 is the clickable row container, 1 the cover image, 2 the title, 3 the icon
        // image, and 4 to 10 receive the score, episode, type, area, year, director and actor
        // texts in that order.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each tag after mapping removes the marker mapBindings used to find the view,
        // leaving the tag free for other code.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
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
        // Stores this binding on the root view so it can be fetched back from the view later.
        setRootTag(root);
        // Called last, after every view field is assigned, because the first executeBindings pass
        // writes to all of them. mDirtyFlags already holds its all-ones initial value here, and
        // invalidateAll narrows it to 0x100.
        invalidateAll();
    }

    /**
     * Assigns 0x100 rather than OR-ing it in. Every test in executeBindings includes that bit, so
     * a full pass supersedes any single-field bits that were pending.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit is left in mDirtyFlags, for example right after construction
     * (0x100) until the next executeBindings clears the mask.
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
     * Accepts only variable id 12, the same id setViewModel reports through notifyPropertyChanged.
     * Any other id leaves the binding unchanged and returns false. A non-null object of another
     * type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            setViewModel((com.norvezo.general.uicommon.mine.upload.UploadVideoItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setting bit 0x80 makes the next pass reread everything, since 0x80 is in every mask. That
     * rereads the entity, icon and click command, and moves the seven field listeners from the old
     * model's fields to the new one's. A null model is accepted, and every view then receives null
     * values.
     */
    public void setViewModel(@Nullable com.norvezo.general.uicommon.mine.upload.UploadVideoItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observable registered under a local id changes. The ids follow the
        // updateRegistration calls in executeBindings: 0 score, 1 episode, 2 type, 3 area, 4 year,
        // 5 director, 6 actor. Returning true means a dirty bit was set and a rebind follows; an
        // id outside 0 to 6 returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelScoreText((androidx.databinding.ObservableField<android.text.SpannableString>) object, fieldId);
            case 1 :
                return onChangeViewModelEpisodeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTypeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelAreaText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelYearText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelDirectorText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelActorText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only when fieldId is 0, the id ObservableField reports when set replaces
     * its value, and then sets the bit 1 shifted by its local id, here 0x1 for id 0. Other
     * property ids are ignored and return false.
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
    private boolean onChangeViewModelEpisodeText(androidx.databinding.ObservableField<java.lang.String> ViewModelEpisodeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTypeText(androidx.databinding.ObservableField<java.lang.String> ViewModelTypeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAreaText(androidx.databinding.ObservableField<java.lang.String> ViewModelAreaText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelYearText(androidx.databinding.ObservableField<java.lang.String> ViewModelYearText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDirectorText(androidx.databinding.ObservableField<java.lang.String> ViewModelDirectorText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActorText(androidx.databinding.ObservableField<java.lang.String> ViewModelActorText, int fieldId) {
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
        // Copying and clearing the mask in one synchronized block matters. A field change that
        // arrives while views are being written sets a fresh bit and schedules another pass
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass uses one model even if setViewModel runs meanwhile.
        com.norvezo.general.uicommon.mine.upload.UploadVideoItemViewModel viewModel = this.mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelItemClickCommand = null;
        com.norvezo.general.entity.RecommandVideosEntity viewModelEntity = null;
        java.lang.String viewModelEntityVodpic = null;
        java.lang.String viewModelEntityVodname = null;
        android.graphics.drawable.Drawable viewModelIconDrawable = null;
        androidx.databinding.ObservableField<android.text.SpannableString> viewModelScoreText = null;
        android.text.SpannableString viewModelScoreTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelEpisodeText = null;
        java.lang.String viewModelEpisodeTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTypeText = null;
        java.lang.String viewModelTypeTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAreaText = null;
        java.lang.String viewModelAreaTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelYearText = null;
        java.lang.String viewModelYearTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDirectorText = null;
        java.lang.String viewModelDirectorTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelActorText = null;
        java.lang.String viewModelActorTextGet = null;

        // 0x1ff spans all nine bits (seven fields, 0x80 and 0x100); with none set, no model value
        // is read.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // The click command, entity and icon are plain fields with no listener. They are
            // reread only on a new model (0x80) or a full invalidate (0x100), so changing them in
            // place shows nothing until one of those happens.
            if ((dirtyFlags & 0x180L) != 0) {
                    if (viewModel != null) {
                        viewModelItemClickCommand = viewModel.itemClickCommand;
                        viewModelEntity = viewModel.entity;
                        viewModelIconDrawable = viewModel.iconDrawable;
                    }
                    // A null model or null entity leaves the cover URL and title null, and those
                    // nulls are still written to the views below.
                    if (viewModelEntity != null) {
                        viewModelEntityVodpic = viewModelEntity.getVod_pic();
                        viewModelEntityVodname = viewModelEntity.getVod_name();
                    }
            }
            // Worked case: scoreText.set fires onFieldChange(0, field, 0) and the mask becomes
            // 0x1. 0x1 & 0x181 is nonzero while 0x1 & 0x180 is zero, so only this block and the
            // mboundView4 write run.
            if ((dirtyFlags & 0x181L) != 0) {
                    if (viewModel != null) {
                        viewModelScoreText = viewModel.scoreText;
                    }
                    // Runs before get() on every reread, binding slot 0 to the current field
                    // object and dropping any listener on a previous one. A null argument leaves
                    // the slot unregistered.
                    updateRegistration(0, viewModelScoreText);
                    if (viewModelScoreText != null) {
                        viewModelScoreTextGet = viewModelScoreText.get();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                    if (viewModel != null) {
                        viewModelEpisodeText = viewModel.episodeText;
                    }
                    updateRegistration(1, viewModelEpisodeText);
                    if (viewModelEpisodeText != null) {
                        viewModelEpisodeTextGet = viewModelEpisodeText.get();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                    if (viewModel != null) {
                        viewModelTypeText = viewModel.typeText;
                    }
                    updateRegistration(2, viewModelTypeText);
                    if (viewModelTypeText != null) {
                        viewModelTypeTextGet = viewModelTypeText.get();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {
                    if (viewModel != null) {
                        viewModelAreaText = viewModel.areaText;
                    }
                    updateRegistration(3, viewModelAreaText);
                    if (viewModelAreaText != null) {
                        viewModelAreaTextGet = viewModelAreaText.get();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                    if (viewModel != null) {
                        viewModelYearText = viewModel.yearText;
                    }
                    updateRegistration(4, viewModelYearText);
                    if (viewModelYearText != null) {
                        viewModelYearTextGet = viewModelYearText.get();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                    if (viewModel != null) {
                        viewModelDirectorText = viewModel.directorText;
                    }
                    updateRegistration(5, viewModelDirectorText);
                    if (viewModelDirectorText != null) {
                        viewModelDirectorTextGet = viewModelDirectorText.get();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                    if (viewModel != null) {
                        viewModelActorText = viewModel.actorText;
                    }
                    updateRegistration(6, viewModelActorText);
                    if (viewModelActorText != null) {
                        viewModelActorTextGet = viewModelActorText.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x180L) != 0) {

            // Writes happen only after all reads, each guarded by the same mask as its read, so a
            // view is touched only when its source changed. For a null model the values written
            // are null.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelItemClickCommand, false);
            // The cover URL goes to the image adapter along with ic_video_default as its
            // placeholder resource.
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.mboundView1, viewModelEntityVodpic, R.drawable.ic_video_default);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelEntityVodname);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView3, viewModelIconDrawable);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // scoreText holds a SpannableString, so any styling spans on the score reach the
            // TextView along with the characters.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelScoreTextGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelEpisodeTextGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelTypeTextGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelAreaTextGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelYearTextGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelDirectorTextGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelActorTextGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
