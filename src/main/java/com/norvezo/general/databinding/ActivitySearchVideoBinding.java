/*
 * Declares the data-binding base for the video search screen. It exposes five views as final
 * fields and holds the search view model for subclasses. A concrete subclass fills the fields from
 * its mapped view array and implements setViewModel to store the model and schedule a rebind.
 */
package com.norvezo.general.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Callers use the public view fields directly. They reach the model only through setViewModel,
 * because the model field is protected.
 */
public abstract class ActivitySearchVideoBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText searchEdit;
    @NonNull
    public final android.widget.LinearLayout historyContainer;
    @NonNull
    public final android.widget.FrameLayout adContainer;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * Read by executeBindings in the subclass on each pass. It is null until setViewModel is
     * called, and every binding then falls back to null or false values.
     */
    @Bindable
    protected com.norvezo.general.uicommon.hometable.videosearch.SearchContentVideoViewModel mViewModel;

    /**
     * The subclass passes in views it has already cast from the mapped array. The local field
     * count tells the base class how many observables may be registered.
     */
    protected ActivitySearchVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText searchEdit, android.widget.LinearLayout historyContainer, android.widget.FrameLayout adContainer, com.google.android.material.tabs.TabLayout tabLayout, androidx.viewpager.widget.ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchEdit = searchEdit;
        this.historyContainer = historyContainer;
        this.adContainer = adContainer;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * The implementation must store the model, mark it dirty and request a rebind. Assigning the
     * field alone would not refresh any view.
     */
    public abstract void setViewModel(@Nullable com.norvezo.general.uicommon.hometable.videosearch.SearchContentVideoViewModel viewModel);
}
