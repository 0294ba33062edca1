/*
 * Binds a SearchVideoItemViewModel to a LinearLayout root holding two ImageViews and five
 * TextViews. Each of the model's five observable text fields gets a listener slot (0 to 4) and a
 * dirty bit (0x1 to 0x10); setting the model adds 0x20, and a full invalidate uses 0x40.
 * executeBindings snapshots and clears the bits, then re-reads and re-registers only the fields
 * whose own bit, model bit or invalidate bit is set. It then writes each view under the same mask.
 * The click command, icon drawable and video entity are read directly from the model and refresh
 * only on 0x20 or 0x40.
 */
package com.norvezo.general.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemHomeContentSearchComicBindingImpl extends ItemHomeContentSearchComicBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * This is index 0 of the bindings array. mapBindings was told there are 8 views, indices 0 to
     * 7, matching the fields below.
     */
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

    public ItemHomeContentSearchComicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemHomeContentSearchComicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observable slots are reserved, one per ObservableField registered in
        // executeBindings, numbered as in onFieldChange.
        super(bindingComponent, root, 5
            );
        // The casts assume the layout's view order; a different view type at an index would throw
        // ClassCastException here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings located each view by its tag, so the tag is cleared once the view is kept in
        // its field.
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
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This sets bit 0x40 alone. Every mask in executeBindings includes it, so a full
                // invalidate refreshes all seven bound child views and the root's click command.
                mDirtyFlags = 0x40L;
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
        // Any id other than 12 returns false and leaves the model unchanged. A non-null value of
        // another type for id 12 fails the cast.
        if (12 == variableId) {
            setViewModel((com.norvezo.general.uicommon.hometable.videosearch.SearchVideoItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.norvezo.general.uicommon.hometable.videosearch.SearchVideoItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in every per-view mask, since a new model may carry different fields and
            // observables.
            mDirtyFlags |= 0x20L;
        }
        // Listeners for id 12 are told before the rebind is requested, and the views update later
        // in executeBindings.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 title, 1 director, 2 actor, 3
        // area-year, 4 episode status. Returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitleText((androidx.databinding.ObservableField<android.text.SpannableString>) object, fieldId);
            case 1 :
                return onChangeViewModelDirectorText((androidx.databinding.ObservableField<android.text.SpannableString>) object, fieldId);
            case 2 :
                return onChangeViewModelActorText((androidx.databinding.ObservableField<android.text.SpannableString>) object, fieldId);
            case 3 :
                return onChangeViewModelAreaYearText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelEpisodeStatus((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks bit 0x1. The four handlers below follow the same pattern with bits
     * 0x2, 0x4, 0x8 and 0x10.
     */
    private boolean onChangeViewModelTitleText(androidx.databinding.ObservableField<android.text.SpannableString> ViewModelTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDirectorText(androidx.databinding.ObservableField<android.text.SpannableString> ViewModelDirectorText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActorText(androidx.databinding.ObservableField<android.text.SpannableString> ViewModelActorText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAreaYearText(androidx.databinding.ObservableField<java.lang.String> ViewModelAreaYearText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEpisodeStatus(androidx.databinding.ObservableField<java.lang.String> ViewModelEpisodeStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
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
            // Taking and clearing the flags under the lock means a field change during this pass
            // sets new bits and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelItemClickCommand = null;
        com.norvezo.general.entity.RecommandVideosEntity viewModelVideoEntity = null;
        java.lang.String viewModelVideoEntityVodPic = null;
        android.graphics.drawable.Drawable viewModelIconDrawable = null;
        androidx.databinding.ObservableField<android.text.SpannableString> viewModelTitleText = null;
        android.text.SpannableString viewModelTitleTextGet = null;
        androidx.databinding.ObservableField<android.text.SpannableString> viewModelDirectorText = null;
        android.text.SpannableString viewModelDirectorTextGet = null;
        androidx.databinding.ObservableField<android.text.SpannableString> viewModelActorText = null;
        android.text.SpannableString viewModelActorTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAreaYearText = null;
        java.lang.String viewModelAreaYearTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelEpisodeStatus = null;
        java.lang.String viewModelEpisodeStatusGet = null;
        com.norvezo.general.uicommon.hometable.videosearch.SearchVideoItemViewModel viewModel = mViewModel;

        // 0x7f covers all seven bits, so nothing is read when no bit is set.
        if ((dirtyFlags & 0x7fL) != 0) {

            // 0x61 is title 0x1 plus model 0x20 plus invalidate 0x40. Example: titleText.set marks
            // only 0x1, so this block and the title TextView rerun. The 0x62 through 0x70 masks
            // and 0x60 then test false, and the other views stay as they are.
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    viewModelTitleText = viewModel.titleText;
                }
                // Registration follows the current observable: a replaced or null field drops the
                // old listener, so a stale field no longer marks this binding.
                updateRegistration(0, viewModelTitleText);
                // With a null model or a null field, the text stays null and the TextView is given
                // null.
                if (viewModelTitleText != null) {
                    viewModelTitleTextGet = viewModelTitleText.get();
                }
            }

            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    viewModelDirectorText = viewModel.directorText;
                }
                updateRegistration(1, viewModelDirectorText);
                if (viewModelDirectorText != null) {
                    viewModelDirectorTextGet = viewModelDirectorText.get();
                }
            }

            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    viewModelActorText = viewModel.actorText;
                }
                updateRegistration(2, viewModelActorText);
                if (viewModelActorText != null) {
                    viewModelActorTextGet = viewModelActorText.get();
                }
            }

            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    viewModelAreaYearText = viewModel.areaYearText;
                }
                updateRegistration(3, viewModelAreaYearText);
                if (viewModelAreaYearText != null) {
                    viewModelAreaYearTextGet = viewModelAreaYearText.get();
                }
            }

            if ((dirtyFlags & 0x70L) != 0) {
                if (viewModel != null) {
                    viewModelEpisodeStatus = viewModel.episodeStatus;
                }
                updateRegistration(4, viewModelEpisodeStatus);
                if (viewModelEpisodeStatus != null) {
                    viewModelEpisodeStatusGet = viewModelEpisodeStatus.get();
                }
            }
            // These three model fields are plain, not observable. Changing them after binding
            // shows only after setViewModel or invalidateAll.
            if ((dirtyFlags & 0x60L) != 0) {
                if (viewModel != null) {
                    viewModelItemClickCommand = viewModel.itemClickCommand;
                    viewModelVideoEntity = viewModel.videoEntity;
                    viewModelIconDrawable = viewModel.iconDrawable;
                }
                // A null entity leaves the picture string null for setImageUri.
                if (viewModelVideoEntity != null) {
                    viewModelVideoEntityVodPic = viewModelVideoEntity.getVod_pic();
                }
            }
        }
        if ((dirtyFlags & 0x60L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelItemClickCommand, false);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // The ic_video_default drawable resource is passed with the picture string, including
            // when that string is null.
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.mboundView1, viewModelVideoEntityVodPic, com.ddgu.mcooing.dky.R.drawable.ic_video_default);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // setImageDrawable receives null when the model is null, which clears the second
            // image.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, viewModelIconDrawable);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // Each TextView is written under the same mask that re-read its field, so a view is
            // set only when its value may have changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelTitleTextGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelDirectorTextGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelActorTextGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelAreaYearTextGet);
        }
        // 0x70 is episode status 0x10 together with the model and invalidate bits. It drives the
        // last TextView, index 7.
        if ((dirtyFlags & 0x70L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelEpisodeStatusGet);
        }
    }

    /**
     * All bits start set, and the constructor's invalidateAll replaces them with 0x40.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
