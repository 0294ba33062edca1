/*
 * Binds a recommended-video row of eight views to a RecommendFullVideoViewModel. Each of the
 * model's four observable fields (scoreText, subtitle, actorText, hasRemarks) owns one bit of
 * mDirtyFlags through onFieldChange, while replacing the model sets 0x10 and invalidateAll sets
 * 0x20. executeBindings snapshots the bits and, for each view, re-reads only the values whose mask
 * matches, moving listeners onto the current observable fields as it goes. Plain fields such as
 * video, icon and onClickCommand are re-read only when the whole model changes or everything is
 * invalidated.
 */
package com.norvezo.general.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemHomeRecommendMultipleGusslikeBindingImpl extends ItemHomeRecommendMultipleGusslikeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Views sit at their bindings index: 0 is the clickable root, 1 shows the video picture, 2 the
     * icon, 3 score text, 4 subtitle, 5 video name, 6 actor text and 7 remarks.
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

    public ItemHomeRecommendMultipleGusslikeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects eight views into an array whose indexes match the mboundView
        // fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemHomeRecommendMultipleGusslikeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed fields, matching the four cases of onFieldChange.
        super(bindingComponent, root, 4
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
        // Runs last, so every view field is assigned before a bind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x20, but every mask in executeBindings includes it, so the first
                // pass binds every view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether it comes from a field change, a new model or
            // an invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 12 is handled; other ids return false and leave the binding unchanged.
        if (12 == variableId) {
            setViewModel((com.norvezo.general.uicommon.hometable.recommend.RecommendFullVideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.norvezo.general.uicommon.hometable.recommend.RecommendFullVideoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is part of every mask in executeBindings, so a new model refreshes every
            // view.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the updateRegistration calls in executeBindings: 0 scoreText, 1
        // subtitle, 2 actorText, 3 hasRemarks.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelScoreText((androidx.databinding.ObservableField<android.text.SpannableString>) object, fieldId);
            case 1 :
                return onChangeViewModelSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelActorText((androidx.databinding.ObservableField<android.text.SpannableString>) object, fieldId);
            case 3 :
                return onChangeViewModelHasRemarks((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelScoreText(androidx.databinding.ObservableField<android.text.SpannableString> ViewModelScoreText, int fieldId) {
        // Only field id 0 dirties the score text; returning true lets the base class schedule a
        // rebind, while false ignores the event.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(androidx.databinding.ObservableField<java.lang.String> ViewModelSubtitle, int fieldId) {
        // Same rule for bit 0x2, which only the subtitle mask 0x32 and the outer 0x3f test read.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActorText(androidx.databinding.ObservableField<android.text.SpannableString> ViewModelActorText, int fieldId) {
        // Same rule for bit 0x4, read by the actor text mask 0x34.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasRemarks(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHasRemarks, int fieldId) {
        // Same rule for bit 0x8, which affects only the visibility of the remarks view through
        // mask 0x38.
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
            // Taking and clearing the flags under the lock means a change that lands during this
            // pass sets fresh bits and triggers another pass rather than being wiped.
            mDirtyFlags = 0;
        }
        // Every value starts null, so with a null view model each adapter call below receives
        // null.
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnClickCommand = null;
        com.norvezo.general.entity.RecommandVideosEntity viewModelVideo = null;
        java.lang.String viewModelVideoVodPic = null;
        android.graphics.drawable.Drawable viewModelIcon = null;
        androidx.databinding.ObservableField<android.text.SpannableString> viewModelScoreText = null;
        android.text.SpannableString viewModelScoreTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSubtitle = null;
        java.lang.String viewModelSubtitleGet = null;
        java.lang.String viewModelVideoVodName = null;
        androidx.databinding.ObservableField<android.text.SpannableString> viewModelActorText = null;
        android.text.SpannableString viewModelActorTextGet = null;
        java.lang.String viewModelVideoRemarks = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelHasRemarks = null;
        java.lang.Boolean viewModelHasRemarksGet = null;
        com.norvezo.general.uicommon.hometable.recommend.RecommendFullVideoViewModel viewModel = mViewModel;

        // 0x3f covers all six bits; if none is set, no value is read.
        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x31 means the score text changed, the model was replaced or everything was
            // invalidated; for example, flags 0x2 from a subtitle change give 0x2 & 0x31 = 0, so
            // the score text is neither read nor rebound.
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    viewModelScoreText = viewModel.scoreText;
                }
                // Moves listener slot 0 onto the current scoreText field, or releases it when that
                // field is null, so later set calls on the field reach onFieldChange case 0.
                updateRegistration(0, viewModelScoreText);
                if (viewModelScoreText != null) {
                    viewModelScoreTextGet = viewModelScoreText.get();
                }
            }

            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    viewModelSubtitle = viewModel.subtitle;
                }
                updateRegistration(1, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    viewModelSubtitleGet = viewModelSubtitle.get();
                }
            }

            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    viewModelActorText = viewModel.actorText;
                }
                updateRegistration(2, viewModelActorText);
                if (viewModelActorText != null) {
                    viewModelActorTextGet = viewModelActorText.get();
                }
            }

            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    viewModelHasRemarks = viewModel.hasRemarks;
                }
                updateRegistration(3, viewModelHasRemarks);
                if (viewModelHasRemarks != null) {
                    viewModelHasRemarksGet = viewModelHasRemarks.get();
                }
            }
            // video, icon and onClickCommand have no listener, so they refresh only when the model
            // is replaced (0x10) or everything is invalidated (0x20).
            if ((dirtyFlags & 0x30L) != 0) {
                if (viewModel != null) {
                    viewModelOnClickCommand = viewModel.onClickCommand;
                    viewModelVideo = viewModel.video;
                    viewModelIcon = viewModel.icon;
                }
                // Picture, name and remarks come from the video entity and stay null when it is
                // absent.
                if (viewModelVideo != null) {
                    viewModelVideoVodPic = viewModelVideo.getVod_pic();
                    viewModelVideoVodName = viewModelVideo.getVod_name();
                    viewModelVideoRemarks = viewModelVideo.getRemarks();
                }
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The root view's click is wired to the model's onClickCommand, again only on 0x30.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelOnClickCommand, false);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Loads the picture path into index 1, supplying the default video drawable resource
            // alongside it.
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.mboundView1, viewModelVideoVodPic, com.ddgu.mcooing.dky.R.drawable.ic_video_default);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, viewModelIcon);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Index 3 gets the score SpannableString whenever the score field or the whole model
            // changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelScoreTextGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelVideoVodName);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelActorTextGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Index 7 takes the remarks text on 0x30 but its visibility on 0x38, so a hasRemarks
            // change alone toggles visibility without resetting the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelVideoRemarks);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView7, viewModelHasRemarksGet);
        }
    }

    /**
     * The all-ones start value is replaced by 0x20 when the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
