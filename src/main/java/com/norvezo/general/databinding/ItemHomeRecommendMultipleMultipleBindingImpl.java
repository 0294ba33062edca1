/*
 * Binds a MultipleItemViewModel onto a nine-view module block. The block has a title from the
 * entry's module name, a clickable more link, a clickable frame holding a banner image, score text
 * whose visibility follows showScore, subtitle and content text, and a three-column grid
 * RecyclerView of RecommendVideoItemViewModel items. The six observables bannerPic, scoreText,
 * showScore, subtitle, content and items each own one dirty bit, 0x1 through 0x20, and one
 * listener slot, 0 through 5. Bit 0x40 marks a new view model and 0x80 a full invalidation.
 * Setters and listeners set bits and request a rebind, and executeBindings consumes the bits to
 * refresh only the affected views.
 */
package com.norvezo.general.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemHomeRecommendMultipleMultipleBindingImpl extends ItemHomeRecommendMultipleMultipleBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id-only views, mapBindings collects only the nine bound
        // views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.FrameLayout mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView8;

    public ItemHomeRecommendMultipleMultipleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 9 views by binding position; the private constructor casts each one
        // to its widget type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemHomeRecommendMultipleMultipleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local observable slots, one for each case in onFieldChange.
        super(bindingComponent, root, 6
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag is cleared after the view is located, so no binding marker is left on it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.recyclerview.widget.RecyclerView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // Schedules a first full pass, which also installs the RecyclerView layout manager, since
        // that step needs 0x80.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask tested in executeBindings, and it is the only bit
                // that passes the layout manager test.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set; executeBindings resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 12 is the only one routed to setViewModel; any other id returns false
        // without side effects.
        if (12 == variableId) {
            setViewModel((com.norvezo.general.uicommon.hometable.recommend.MultipleItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.norvezo.general.uicommon.hometable.recommend.MultipleItemViewModel ViewModel) {
        // The model is stored before its bit is set, so the scheduled pass reads it. Bit 0x40 is
        // in every mask except the 0x80-only test, so a new model rebinds all values and listeners
        // but keeps the existing grid layout manager.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateRegistration calls: 0 bannerPic, 1 scoreText, 2 showScore, 3
        // subtitle, 4 content, 5 items. A true result means a bit was set and a pass is due.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBannerPic((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelScoreText((androidx.databinding.ObservableField<android.text.SpannableString>) object, fieldId);
            case 2 :
                return onChangeViewModelShowScore((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelItems((androidx.databinding.ObservableList<com.norvezo.general.uicommon.hometable.recommend.RecommendVideoItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBannerPic(androidx.databinding.ObservableField<java.lang.String> ViewModelBannerPic, int fieldId) {
        // Only fieldId 0, the whole-value change an ObservableField reports on set, is acted on.
        // 0x1 then reruns only the banner image.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScoreText(androidx.databinding.ObservableField<android.text.SpannableString> ViewModelScoreText, int fieldId) {
        // 0x2 reruns only the score text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowScore(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowScore, int fieldId) {
        // 0x4 reruns only the score visibility and leaves the score text as it is.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(androidx.databinding.ObservableField<java.lang.String> ViewModelSubtitle, int fieldId) {
        // 0x8 reruns only the subtitle view.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContent(androidx.databinding.ObservableField<java.lang.String> ViewModelContent, int fieldId) {
        // 0x10 reruns only the content view.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.databinding.ObservableList<com.norvezo.general.uicommon.hometable.recommend.RecommendVideoItemViewModel> ViewModelItems, int fieldId) {
        // A change reported for the list with fieldId 0 sets 0x20, which reruns the registration
        // and the setAdapter call, but not the layout manager.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock, so any change arriving during this pass
        // schedules another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norvezo.general.entity.HomeMultipleEntry viewModelEntry = null;
        java.lang.String viewModelEntryModuleName = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelMoreCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelVideoClickCommand = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelBannerPic = null;
        java.lang.String viewModelBannerPicGet = null;
        androidx.databinding.ObservableField<android.text.SpannableString> viewModelScoreText = null;
        android.text.SpannableString viewModelScoreTextGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowScore = null;
        java.lang.Boolean viewModelShowScoreGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSubtitle = null;
        java.lang.String viewModelSubtitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelContent = null;
        java.lang.String viewModelContentGet = null;
        androidx.databinding.ObservableList<com.norvezo.general.uicommon.hometable.recommend.RecommendVideoItemViewModel> viewModelItems = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.norvezo.general.uicommon.hometable.recommend.RecommendVideoItemViewModel> viewModelItemBinding = null;
        com.norvezo.general.uicommon.hometable.recommend.MultipleItemViewModel viewModel = mViewModel;

        // 0xff is the union of all eight bits.
        if ((dirtyFlags & 0xffL) != 0) {

            // Each mask pairs one field bit with 0xc0, the model and invalidation bits. Example:
            // bannerPic.set(...) yields 0x1, and 0x1 & 0xc1 is nonzero while every other mask
            // misses, so only the banner image reloads.
            if ((dirtyFlags & 0xc1L) != 0) {
                if (viewModel != null) {
                    viewModelBannerPic = viewModel.bannerPic;
                }
                // This runs with null too, so a listener on a previous model's field is released
                // and slot 0 tracks the current field.
                updateRegistration(0, viewModelBannerPic);
                if (viewModelBannerPic != null) {
                    viewModelBannerPicGet = viewModelBannerPic.get();
                }
            }

            if ((dirtyFlags & 0xc2L) != 0) {
                if (viewModel != null) {
                    viewModelScoreText = viewModel.scoreText;
                }
                updateRegistration(1, viewModelScoreText);
                if (viewModelScoreText != null) {
                    viewModelScoreTextGet = viewModelScoreText.get();
                }
            }

            if ((dirtyFlags & 0xc4L) != 0) {
                if (viewModel != null) {
                    viewModelShowScore = viewModel.showScore;
                }
                // A null model or field leaves viewModelShowScoreGet null, and that null reaches
                // isVisible below.
                updateRegistration(2, viewModelShowScore);
                if (viewModelShowScore != null) {
                    viewModelShowScoreGet = viewModelShowScore.get();
                }
            }

            if ((dirtyFlags & 0xc8L) != 0) {
                if (viewModel != null) {
                    viewModelSubtitle = viewModel.subtitle;
                }
                updateRegistration(3, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    viewModelSubtitleGet = viewModelSubtitle.get();
                }
            }

            if ((dirtyFlags & 0xd0L) != 0) {
                if (viewModel != null) {
                    viewModelContent = viewModel.content;
                }
                updateRegistration(4, viewModelContent);
                if (viewModelContent != null) {
                    viewModelContentGet = viewModelContent.get();
                }
            }

            // The list is registered for change events but not copied; the same list object is
            // passed to setAdapter below.
            if ((dirtyFlags & 0xe0L) != 0) {
                if (viewModel != null) {
                    viewModelItems = viewModel.items;
                }
                updateRegistration(5, viewModelItems);
            }
            // entry, moreCommand and videoClickCommand are plain fields with no listener, so they
            // are read again only on a new model or a full invalidation.
            if ((dirtyFlags & 0xc0L) != 0) {
                if (viewModel != null) {
                    viewModelEntry = viewModel.entry;
                    viewModelMoreCommand = viewModel.moreCommand;
                    viewModelVideoClickCommand = viewModel.videoClickCommand;
                }
                // Without a model or an entry, the module name stays null and the title is set to
                // null.
                if (viewModelEntry != null) {
                    viewModelEntryModuleName = viewModelEntry.getModule_name();
                }
            }
            // itemBinding is read under the same 0xe0 mask as items, so setAdapter always receives
            // both from the same model.
            if ((dirtyFlags & 0xe0L) != 0) {
                if (viewModel != null) {
                    viewModelItemBinding = viewModel.itemBinding;
                }
            }
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelEntryModuleName);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // The more command is attached to mboundView2, and the video click command to the
            // FrameLayout that wraps the banner.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, viewModelMoreCommand, false);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, viewModelVideoClickCommand, false);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // The banner URL comes from the bannerPic observable, not from entry, and
            // ic_video_default is passed with it.
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.mboundView4, viewModelBannerPicGet, com.ddgu.mcooing.dky.R.drawable.ic_video_default);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelScoreTextGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // showScore drives the same view that shows scoreText. Their masks differ, so a change
            // to one does not rewrite the other.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView5, viewModelShowScoreGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelContentGet);
        }
        // Example: invalidateAll yields 0x80, which passes this test, while setViewModel yields
        // 0x40 and a list change yields 0x20, and neither of those passes. The three-column grid
        // manager is therefore installed only by a full invalidation.
        if ((dirtyFlags & 0x80L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView8, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.grid(3));
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // This reruns when the list fires, the model changes or everything is invalidated; a
            // null model passes null for both itemBinding and items.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView8, viewModelItemBinding, viewModelItems, null, null, null, null);
        }
    }

    /**
     * The all-ones start value is replaced with 0x80 by the constructor's invalidateAll before any
     * pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
