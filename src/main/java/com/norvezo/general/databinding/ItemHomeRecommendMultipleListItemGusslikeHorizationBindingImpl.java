/*
 * Binds an eight-view layout to a RecommendVideoNameCheckViewModel. The root FrameLayout gets the
 * click command and two ImageViews show the video picture and an icon. Three TextViews show score
 * text, subtitle and video name. The nameEmpty flag drives two views with opposite visibility: the
 * LinearLayout at index 1 and the plain View at index 7. Change sources set bits in a 64-bit dirty
 * mask under a lock; executeBindings consumes the mask and rewrites only the affected views. The
 * bits are 0x1 for nameEmpty, 0x2 for scoreText, 0x4 for subtitle, 0x8 for a new view model and
 * 0x10 for a full refresh.
 */
package com.norvezo.general.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemHomeRecommendMultipleListItemGusslikeHorizationBindingImpl extends ItemHomeRecommendMultipleListItemGusslikeHorizationBinding {

    /**
     * No included layouts and no id-only views, so both tables are null and mapBindings gathers
     * the eight views by binding tag.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Array index matches field suffix; the constructor's casts require the layout's tagged views
     * in this exact order.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.view.View mboundView7;

    public ItemHomeRecommendMultipleListItemGusslikeHorizationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 passed to mapBindings must equal the number of tagged views, since indices 0 to 7
        // are read right after.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemHomeRecommendMultipleListItemGusslikeHorizationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 for nameEmpty, 1 for scoreText and 2 for subtitle, matching
        // the ids given to updateRegistration.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Binding tags are cleared after capture, and setRootTag links the root view back to this
        // binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // The first full bind is scheduled straight away, so the views are populated (with nulls)
        // even before a model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            setViewModel((com.norvezo.general.uicommon.hometable.recommend.RecommendVideoNameCheckViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.norvezo.general.uicommon.hometable.recommend.RecommendVideoNameCheckViewModel ViewModel) {
        // Bit 0x8 belongs to every narrower mask (0x19, 0x1a, 0x1c, 0x18), so a new model
        // refreshes all eight views. notifyPropertyChanged(12) fires before the deferred rebind.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNameEmpty((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelScoreText((androidx.databinding.ObservableField<android.text.SpannableString>) object, fieldId);
            case 2 :
                return onChangeViewModelSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNameEmpty(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelNameEmpty, int fieldId) {
        // fieldId 0 is reported when the ObservableField's value is replaced. Bit 0x1 passes only
        // mask 0x19, so both nameEmpty-driven visibilities are recomputed and nothing else is.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScoreText(androidx.databinding.ObservableField<android.text.SpannableString> ViewModelScoreText, int fieldId) {
        // Bit 0x2 passes only mask 0x1a, so just the score TextView is rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(androidx.databinding.ObservableField<java.lang.String> ViewModelSubtitle, int fieldId) {
        // Bit 0x4 passes only mask 0x1c, limiting the update to the subtitle TextView.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnClickCommand = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelNameEmpty = null;
        java.lang.Boolean viewModelNameEmptyGet = null;
        com.norvezo.general.entity.RecommandVideosEntity viewModelVideo = null;
        java.lang.String viewModelVideoVodPic = null;
        android.graphics.drawable.Drawable viewModelIcon = null;
        androidx.databinding.ObservableField<android.text.SpannableString> viewModelScoreText = null;
        android.text.SpannableString viewModelScoreTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSubtitle = null;
        java.lang.String viewModelSubtitleGet = null;
        java.lang.String viewModelVideoVodName = null;
        // A single read of the model keeps all values in this pass consistent with one object.
        com.norvezo.general.uicommon.hometable.recommend.RecommendVideoNameCheckViewModel viewModel = mViewModel;

        // Example: a nameEmpty change gives dirtyFlags 0x1. Since 0x1 & 0x19 is non-zero,
        // nameEmpty is reread and views 1 and 7 are updated. Since 0x1 & 0x1a, 0x1 & 0x1c and 0x1
        // & 0x18 are all 0, the other views stay untouched.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    viewModelNameEmpty = viewModel.nameEmpty;
                }
                // Runs even with a null observable, which detaches slot 0 from a previous model's
                // nameEmpty so that model stops dirtying this binding.
                updateRegistration(0, viewModelNameEmpty);
                if (viewModelNameEmpty != null) {
                    viewModelNameEmptyGet = viewModelNameEmpty.get();
                }
            }

            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    viewModelScoreText = viewModel.scoreText;
                }
                updateRegistration(1, viewModelScoreText);
                if (viewModelScoreText != null) {
                    viewModelScoreTextGet = viewModelScoreText.get();
                }
            }

            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    viewModelSubtitle = viewModel.subtitle;
                }
                updateRegistration(2, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    viewModelSubtitleGet = viewModelSubtitle.get();
                }
            }
            // onClickCommand, video and icon are ordinary fields, read only when the model was
            // replaced or everything was invalidated. Reassigning them on the same model is not
            // shown until setViewModel or invalidateAll runs.
            if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    viewModelOnClickCommand = viewModel.onClickCommand;
                    viewModelVideo = viewModel.video;
                    viewModelIcon = viewModel.icon;
                }
                // With no video, the picture string and the name stay null; the image adapter then
                // gets only the default drawable resource, and the name view gets null text.
                if (viewModelVideo != null) {
                    viewModelVideoVodPic = viewModelVideo.getVod_pic();
                    viewModelVideoVodName = viewModelVideo.getVod_name();
                }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelOnClickCommand, false);
        }
        // safeUnbox turns a null Boolean into false, so a missing nameEmpty value makes the
        // LinearLayout visible. Example: nameEmpty true gives isVisible(false) here.
        if ((dirtyFlags & 0x19L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView1, !safeUnbox(viewModelNameEmptyGet));
        }
        if ((dirtyFlags & 0x18L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.mboundView2, viewModelVideoVodPic, com.ddgu.mcooing.dky.R.drawable.ic_video_default);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView3, viewModelIcon);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelScoreTextGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelVideoVodName);
        }
        // The plain View receives the Boolean directly, opposite to the LinearLayout above: when
        // nameEmpty is true this view is the one shown.
        if ((dirtyFlags & 0x19L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView7, viewModelNameEmptyGet);
        }
    }

    /**
     * All bits set at construction, then replaced by 0x10 when the constructor calls
     * invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
