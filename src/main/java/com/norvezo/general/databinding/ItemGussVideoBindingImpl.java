/*
 * Binds a RecommendVideoItemViewModel to a clickable LinearLayout row with a cover image, an icon
 * image and three TextViews for score, status and video name. Bits 0x1 and 0x2 track the observed
 * scoreText and statusText fields, 0x4 a newly set view model and 0x8 a full refresh.
 * executeBindings takes and clears these bits under the lock, reads only the values they cover,
 * and re-registers the two observed fields. It then applies the click command, the images and the
 * texts.
 */
package com.norvezo.general.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemGussVideoBindingImpl extends ItemGussVideoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Root view, which runs viewModel.clickCommand when clicked.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Cover loaded from video.getVod_pic(), with ic_video_default passed alongside the URL.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * Shows viewModel.iconDrawable.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    /**
     * Shows the observed scoreText.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Shows the observed statusText.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Shows video.getVod_name().
     */
    @NonNull
    private final android.widget.TextView mboundView5;

    public ItemGussVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemGussVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable field slots: 0 for scoreText and 1 for statusText.
        super(bindingComponent, root, 2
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
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in every mask used (0xc, 0xd, 0xe), so all six view properties are
                // rebound.
                mDirtyFlags = 0x8L;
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
            setViewModel((com.norvezo.general.uicommon.hometable.videodetail.RecommendVideoItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.norvezo.general.uicommon.hometable.videodetail.RecommendVideoItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 also lies in every mask, so a new or null view model refreshes the whole row and
            // re-registers both fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelScoreText((androidx.databinding.ObservableField<android.text.SpannableString>) object, fieldId);
            case 1 :
                return onChangeViewModelStatusText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 reaches only mask 0xd. With flags 0x1, 0xd & 0x1 is 1 while 0xe & 0x1 and 0xc & 0x1
     * are 0, so only the score text is set again.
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
    /**
     * Bit 0x2 reaches only mask 0xe, so only the status text is set again.
     */
    private boolean onChangeViewModelStatusText(androidx.databinding.ObservableField<java.lang.String> ViewModelStatusText, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelClickCommand = null;
        com.norvezo.general.entity.RecommandVideosEntity viewModelVideo = null;
        java.lang.String viewModelVideoVodPic = null;
        android.graphics.drawable.Drawable viewModelIconDrawable = null;
        androidx.databinding.ObservableField<android.text.SpannableString> viewModelScoreText = null;
        android.text.SpannableString viewModelScoreTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelStatusText = null;
        java.lang.String viewModelStatusTextGet = null;
        java.lang.String viewModelVideoVodName = null;
        com.norvezo.general.uicommon.hometable.videodetail.RecommendVideoItemViewModel viewModel = mViewModel;

        // 0xf is the union of all four bits, so a pass with no dirty bits reads nothing.
        if ((dirtyFlags & 0xfL) != 0) {

            // Registration runs even with a null field, so the listener on a previous model's
            // scoreText is dropped.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    viewModelScoreText = viewModel.scoreText;
                }
                updateRegistration(0, viewModelScoreText);
                if (viewModelScoreText != null) {
                    viewModelScoreTextGet = viewModelScoreText.get();
                }
            }

            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    viewModelStatusText = viewModel.statusText;
                }
                updateRegistration(1, viewModelStatusText);
                if (viewModelStatusText != null) {
                    viewModelStatusTextGet = viewModelStatusText.get();
                }
            }
            // clickCommand, video and iconDrawable are plain fields, not observed. Assigning new
            // values on the current view model does not refresh the row until setViewModel or
            // invalidateAll runs.
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    viewModelClickCommand = viewModel.clickCommand;
                    viewModelVideo = viewModel.video;
                    viewModelIconDrawable = viewModel.iconDrawable;
                }
                // A null video leaves both the picture URL and the name null. The cover then gets
                // a null URL and the name view gets null text.
                if (viewModelVideo != null) {
                    viewModelVideoVodPic = viewModelVideo.getVod_pic();
                    viewModelVideoVodName = viewModelVideo.getVod_name();
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelClickCommand, false);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.mboundView1, viewModelVideoVodPic, com.ddgu.mcooing.dky.R.drawable.ic_video_default);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // A null iconDrawable clears the icon view.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, viewModelIconDrawable);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelScoreTextGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelStatusTextGet);
        }
        // The name shares mask 0xc with the images and click command, so it changes only with the
        // view model.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelVideoVodName);
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
