/*
 * Binds a HomeMultipleVideoItem to a gallery section header: the entry's module name goes to
 * tvName, and item.clickCommand goes to the info bar. Only two dirty bits are used. setItem sets
 * 0x1, invalidateAll sets 0x2, and executeBindings applies both bindings whenever either bit is
 * set. No fields are observed, so later changes inside the item reach the views only after setItem
 * or invalidateAll.
 */
package com.norvezo.general.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ddgu.mcooing.dky.R;
import com.norvezo.general.entity.HomeMultipleVideoEntry;
import com.norvezo.general.uicommon.hometable.HomeMultipleVideoItem;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ItemHomeContentMultipleGalleryBindingImpl extends ItemHomeContentMultipleGalleryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The iv_right and viewPager ids are mapped to slots 3 and 4, so mapBindings looks those
        // views up by id. The five-slot array requested in the public constructor must therefore
        // reach index 4.
        sViewsWithIds.put(R.id.iv_right, 3);
        sViewsWithIds.put(R.id.viewPager, 4);
    }

    @NonNull
    private final LinearLayout layoutRoot;
    @NonNull
    private final RelativeLayout layoutInfo;

    // bit 0: item changed, bit 1: full rebind
    private long mDirtyFlags = -1L;

    public ItemHomeContentMultipleGalleryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemHomeContentMultipleGalleryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing inside the item is observed, and onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            , (ViewPager) bindings[4]
        );
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.layoutInfo = (RelativeLayout) bindings[1];
        this.layoutInfo.setTag(null);
        // Tags are cleared only on the root, the info layout and the name view; the id-mapped
        // slots 3 and 4 are left untouched.
        this.tvName.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 1 is set; mask 0x3 then makes the next pass bind both views.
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
        // Only id 12 is accepted; any other id returns false.
        if (12 == variableId) {
            setItem((HomeMultipleVideoItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable HomeMultipleVideoItem Item) {
        this.item = Item;
        synchronized (this) {
            // Bit 0 together with requestRebind makes the next executeBindings pass re-read the
            // item's command and entry.
            mDirtyFlags |= 0x1L;
        }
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
        // The flags are copied and cleared under the lock, so a setItem that arrives during this
        // pass schedules another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindingCommand itemInfoClickCommand = null;
        String itemEntryModuleName = null;
        HomeMultipleVideoItem item = this.item;
        HomeMultipleVideoEntry itemEntry = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null item leaves both the command and the entry null. The info bar then gets a
                // null command and the name is bound with null.
                if (item != null) {
                    // read item.clickCommand
                    itemInfoClickCommand = item.clickCommand;
                    // read item.entry
                    itemEntry = item.entry;
                }


                if (itemEntry != null) {
                    // read item.entry.moduleName
                    itemEntryModuleName = itemEntry.getModuleName();
                }
        }

        // Example: invalidateAll leaves the flags at 0x2. Since 0x2 & 0x3 = 2, both bindings run
        // even while the item is still null.
        if ((dirtyFlags & 0x3L) != 0) {

                ViewAdapter.onClickCommand(this.layoutInfo, itemInfoClickCommand, false);
                TextViewBindingAdapter.setText(this.tvName, itemEntryModuleName);
        }
    }
}
