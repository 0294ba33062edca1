/*
 * Binds one category card to a HomeVideoBannerItem: the video's cover picture, name, icon
 * visibility and click command, plus two observable texts held by the item. Setting the item, or a
 * change in either observable field, sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings copies and clears those bits, then uses three masks. A scoreText change touches
 * only spannedText, an infoText change touches only descText, and a new item or full refresh
 * updates every view. The two observable fields are watched in local slots 0 and 1.
 */
package com.norvezo.general.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvezo.general.uicommon.hometable.HomeVideoBannerItem;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class ItemHomeContentMultipleListItemCategoryBindingImpl extends ItemHomeContentMultipleListItemCategoryBinding {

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
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.ImageView thumbImage;
    @NonNull
    private final android.widget.TextView spannedText;
    @NonNull
    private final android.widget.TextView descText;
    @NonNull
    private final android.widget.TextView titleText;
    /**
     * Bits: 0x1 means scoreText changed, 0x2 infoText changed, 0x4 item replaced and 0x8 full
     * refresh. The starting value -1 makes every mask match until the first pass.
     */
    private long mDirtyFlags = -1L;

    public ItemHomeContentMultipleListItemCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six views come back in layout order: 0 is the root LinearLayout, 1 the cover image, 2
        // the thumb image, 3 spannedText, 4 descText and 5 titleText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemHomeContentMultipleListItemCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: slot 0 watches the item's scoreText and slot 1 its infoText.
        super(bindingComponent, root, 2
            , (com.norvezo.general.widgets.cardbanner.view.RoundedImageView) bindings[1]
            );
        this.coverImage.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.thumbImage = (android.widget.ImageView) bindings[2];
        this.thumbImage.setTag(null);
        this.spannedText = (android.widget.TextView) bindings[3];
        this.spannedText.setTag(null);
        this.descText = (android.widget.TextView) bindings[4];
        this.descText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[5];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside 0xc, 0xd and 0xe, so this one bit refreshes every view.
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
        // Any other id returns false, meaning this layout has no such variable.
        if (12 == variableId) {
            setCategoryItem((com.norvezo.general.uicommon.hometable.HomeVideoBannerItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCategoryItem(@Nullable com.norvezo.general.uicommon.hometable.HomeVideoBannerItem CategoryItem) {
        this.categoryItem = CategoryItem;
        synchronized(this) {
            // 0x4 hits all three masks, so a new item rereads every value and re-registers both
            // observable fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number tells which observable reported: slot 0 maps to bit 0x1 and slot 1 to
        // bit 0x2. Any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onSpannedChanged((androidx.databinding.ObservableField<android.text.SpannableString>) object, fieldId);
            case 1 :
                return onDescChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onSpannedChanged(androidx.databinding.ObservableField<android.text.SpannableString> SpannedText, int fieldId) {
        // Only field id 0 counts; returning true lets the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onDescChanged(androidx.databinding.ObservableField<java.lang.String> DescText, int fieldId) {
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
        // The bits are copied and cleared under the lock, so bits set while binding is under way
        // start another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String descTextGet = null;
        boolean videoIcon_typeIsZero = false;
        BindingCommand categoryItemClickCommand = null;
        java.lang.String videoVod_name = null;
        android.text.SpannableString spannedTextGet = null;
        java.lang.String videoVod_pic = null;
        int videoType_pid = 0;
        androidx.databinding.ObservableField<android.text.SpannableString> SpannedText = null;
        androidx.databinding.ObservableField<java.lang.String> DescText = null;
        com.norvezo.general.entity.RecommandVideosEntity video = null;
        boolean videoType_pidNotOne = false;
        int videoIcon_type = 0;
        HomeVideoBannerItem categoryItem = this.categoryItem;
        android.graphics.drawable.Drawable categoryItemIconDrawable = null;
        int thumbImageVisibility = 0;

        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xcL) != 0) {

                if (categoryItem != null) {
                    // read categoryItem.video
                    video = categoryItem.video;
                    // read categoryItem.clickCommand
                    categoryItemClickCommand = categoryItem.clickCommand;
                    // read categoryItem.iconDrawable
                    categoryItemIconDrawable = categoryItem.iconDrawable;
                }


                // With a null item or video the defaults stay: type_pid 0 and icon_type 0. The
                // thumb is then hidden, and descText is shown because 0 != 1.
                if (video != null) {
                    // read categoryItem.video.type_pid
                    videoType_pid = video.getType_pid();
                    // read categoryItem.video.icon_type
                    videoIcon_type = video.getIcon_type();
                    // read categoryItem.video.vod_name
                    videoVod_name = video.getVod_name();
                    // read categoryItem.video.vod_pic
                    videoVod_pic = video.getVod_pic();
                }
                // read categoryItem.video.type_pid != 1
                videoType_pidNotOne = (videoType_pid) != (1);
                // read categoryItem.video.icon_type == 0
                videoIcon_typeIsZero = (videoIcon_type) == (0);
            if((dirtyFlags & 0xcL) != 0) {
                if(videoIcon_typeIsZero) {
                        dirtyFlags |= 0x20L;
                    }
                    else {
                        dirtyFlags |= 0x10L;
                    }
            }

                // read categoryItem.video.icon_type == 0 ? 8 : 0
                thumbImageVisibility = ((videoIcon_typeIsZero) ? (8) : (0));
            }
            // scoreText is reread when it changed itself (0x1) or when the item or refresh bit is
            // set, but not for an infoText change.
            if ((dirtyFlags & 0xdL) != 0) {

                if (categoryItem != null) {
                    // read categoryItem.scoreText
                    SpannedText = categoryItem.scoreText;
                }
                // Moves slot 0's listener to the current scoreText, or drops it when that is null,
                // so its later changes reach onSpannedChanged.
                updateRegistration(0, SpannedText);

                if (SpannedText != null) {
                    // read categoryItem.scoreText.get()
                    spannedTextGet = SpannedText.get();
                }
            }
            // Example: if only infoText changes, dirtyFlags is 0x2. Both 0x2 & 0xc and 0x2 & 0xd
            // are 0, while 0x2 & 0xe is 2, so only this block and the descText text update run.
            if ((dirtyFlags & 0xeL) != 0) {

                if (categoryItem != null) {
                    // read categoryItem.infoText
                    DescText = categoryItem.infoText;
                }
                // Moves slot 1's listener to the current infoText, or drops it when that is null.
                updateRegistration(1, DescText);

                if (DescText != null) {
                    // read categoryItem.infoText.get()
                    descTextGet = DescText.get();
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Every value here comes from the item or its video, so this block runs only on bit
            // 0x4 or 0x8. The picture string is passed together with a default drawable resource.
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.coverImage, videoVod_pic, com.ddgu.mcooing.dky.R.drawable.ic_video_default);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.rootLayout, categoryItemClickCommand, false);
            this.thumbImage.setVisibility(thumbImageVisibility);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.thumbImage, categoryItemIconDrawable);
            // descText is shown unless the video's type_pid is 1; its text is set separately under
            // mask 0xe.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.descText, videoType_pidNotOne);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, videoVod_name);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.spannedText, spannedTextGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descText, descTextGet);
        }
    }
}
