/*
 * Binds a HomeVideoSelectItem to a list row: the cover image, the name, the description and a
 * click command on the info layout. setItem stores the item, sets dirty bit 0 and requests a
 * rebind. executeBindings later takes a copy of the dirty bits, reads item.video and
 * item.clickCommand, and writes them to the views. Views come from the array that mapBindings
 * builds in the public constructor, so the slot indices read in the private constructor must match
 * the layout. The dirty flags are read and written only while holding the object's lock.
 */
package com.norvezo.general.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ddgu.mcooing.dky.R;
import com.norvezo.general.entity.RecommandVideosEntity;
import com.norvezo.general.uicommon.hometable.HomeVideoSelectItem;
import com.norvezo.general.widgets.cardbanner.view.RoundedImageView;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter;

public class ItemHomeContentListBindingImpl extends ItemHomeContentListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout layoutInfo;
    @NonNull
    private final TextView tvName;
    @NonNull
    private final TextView tvDesc;

    // bit 0: item changed, bit 1: full rebind
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills a four-slot array: slot 0 is the info layout, 1 the cover, 2 the name and
     * 3 the description, as the private constructor reads them.
     */
    public ItemHomeContentListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemHomeContentListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RoundedImageView) bindings[1]
        );
        // Each mapped view's tag is reset to null once its reference is stored in a field.
        this.ivCover.setTag(null);
        this.layoutInfo = (LinearLayout) bindings[0];
        this.layoutInfo.setTag(null);
        this.tvName = (TextView) bindings[2];
        this.tvName.setTag(null);
        this.tvDesc = (TextView) bindings[3];
        this.tvDesc.setTag(null);

        setRootTag(root);
        // Sets bit 1 so the first executeBindings pass binds every view, even before any item is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is a plain assignment, not an OR, so any pending item bit is replaced. The
            // binding still runs because mask 0x3 covers both bits.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 12 is accepted. Any other id returns false and leaves the binding
        // unchanged.
        if (12 == variableId) {
            setItem((HomeVideoSelectItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable HomeVideoSelectItem Item) {
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners with the same id 12 that setVariable recognises.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so a field change can
        // never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A setItem that arrives while views
            // are being bound sets a fresh bit and schedules another pass, so its change is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeVideoSelectItem item = this.item;
        RecommandVideosEntity itemVideo = null;
        String itemVideoVodPic = null;
        String itemVideoName = null;
        String itemVideoVideoDesc = null;
        BindingCommand itemClickCommand = null;

        // Mask 0x3 matches bit 0 or bit 1. For example, after setItem the flags are 0x1; 0x1 & 0x3
        // = 1, so the item is re-read.
        if ((dirtyFlags & 0x3L) != 0) {


                // A null item leaves video and clickCommand null, so the views are bound with null
                // text, a null image uri and a null command.
                if (item != null) {
                    // read item.video
                    itemVideo = item.video;
                    // read item.clickCommand
                    itemClickCommand = item.clickCommand;
                }


                if (itemVideo != null) {
                    // read item.video.videoDesc
                    itemVideoVideoDesc = itemVideo.getVideoDesc();
                    // read item.video.vod_pic
                    itemVideoVodPic = itemVideo.getVod_pic();
                    // read item.video.name
                    itemVideoName = itemVideo.getName();
                }
        }

        // This uses the same mask as the read step, so every pass that reads the item also writes
        // all four bindings together.
        if ((dirtyFlags & 0x3L) != 0) {

                // The ic_video_default drawable is passed along with the image uri, which is null
                // when the item or its video is null.
                ViewAdapter.setImageUri(this.ivCover, itemVideoVodPic, R.drawable.ic_video_default);
                me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.layoutInfo, itemClickCommand, false);
                TextViewBindingAdapter.setText(this.tvName, itemVideoName);
                TextViewBindingAdapter.setText(this.tvDesc, itemVideoVideoDesc);
        }
    }
}
