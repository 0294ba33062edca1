/*
 * Binds twelve mapped views to a HomePageViewModel. Three observable booleans control the
 * visibility of mboundView9, ivLoading and mboundView11, and five commands become click handlers.
 * mDirtyFlags uses 0x1 showEmptyView, 0x2 isLoading, 0x4 showErrorView, 0x8 a new model and 0x10 a
 * full invalidation. setViewModel, invalidateAll and the change handlers only set bits and request
 * a rebind; executeBindings swaps out the mask, re-reads what changed, updates listener
 * registrations and writes the views. topLayout, hotSearchView, tabLayout and viewPager only have
 * their tags cleared here and get no bound values.
 */
package com.norvezo.general.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Index 9, shown or hidden by showEmptyView.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    /**
     * Index 11 serves two bindings: its visibility follows showErrorView and its click runs
     * retryCommand.
     */
    @NonNull
    private final android.widget.TextView mboundView11;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 views are mapped, indices 0 to 11; ivLoading sits at 10, between the private views 9
        // and 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots for cases 0 to 2 of onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (com.norvezo.general.widgets.VerticalTextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , (androidx.viewpager.widget.ViewPager) bindings[8]
            , (android.widget.ImageView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.topLayout.setTag(null);
        this.searchLayout.setTag(null);
        this.hotSearchView.setTag(null);
        this.recommendActionFirst.setTag(null);
        this.recommendActionSecond.setTag(null);
        this.channelAction.setTag(null);
        this.tabLayout.setTag(null);
        this.viewPager.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.ivLoading.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones default with 0x10. Every mask in executeBindings contains 0x10,
        // so the first pass binds all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment discards pending field bits, which 0x10 already covers.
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
        // Only variable id 12 is recognised, matching the id setViewModel announces; other ids
        // return false.
        if (12 == variableId) {
            setViewModel((com.norvezo.general.uicommon.hometable.HomePageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.norvezo.general.uicommon.hometable.HomePageViewModel ViewModel) {
        // Null is accepted. The next pass then detaches all three listeners and passes null flags
        // and commands to the views.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in every tested mask. For example, 0x8 & 0x1a = 0x8, so a new model refreshes
            // every binding.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots are 0 showEmptyView, 1 isLoading, 2 showErrorView. A true result makes the base
        // class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowEmptyView((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelShowErrorView((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowEmptyView(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowEmptyView, int fieldId) {
        // Only fieldId 0 sets 0x1; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 refreshes only ivLoading's visibility.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowErrorView(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowErrorView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 refreshes only mboundView11's visibility.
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
            // Copying and clearing under the lock means a change during the view writes sets new
            // bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSearchCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelDownloadCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelHistoryCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelRefreshCommand = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowEmptyView = null;
        java.lang.Boolean viewModelShowEmptyViewGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsLoading = null;
        java.lang.Boolean viewModelIsLoadingGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowErrorView = null;
        java.lang.Boolean viewModelShowErrorViewGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelRetryCommand = null;
        // Read once, after the mask is taken. A setViewModel call racing with this pass sets 0x8
        // again, so a later pass picks up the new model.
        com.norvezo.general.uicommon.hometable.HomePageViewModel viewModel = mViewModel;

        // 0x1f is every bit; with none set, the method reads and writes nothing.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    viewModelShowEmptyView = viewModel.showEmptyView;
                }
                // With a null model this passes null, removing the listener from the previous
                // model's field.
                updateRegistration(0, viewModelShowEmptyView);
                if (viewModelShowEmptyView != null) {
                    viewModelShowEmptyViewGet = viewModelShowEmptyView.get();
                }
            }

            // Example: isLoading fires and the mask is 0x2. 0x2 & 0x1a is non-zero while 0x2 &
            // 0x19 and 0x2 & 0x1c are zero, so only ivLoading is updated.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    viewModelIsLoading = viewModel.isLoading;
                }
                updateRegistration(1, viewModelIsLoading);
                if (viewModelIsLoading != null) {
                    viewModelIsLoadingGet = viewModelIsLoading.get();
                }
            }

            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    viewModelShowErrorView = viewModel.showErrorView;
                }
                updateRegistration(2, viewModelShowErrorView);
                if (viewModelShowErrorView != null) {
                    viewModelShowErrorViewGet = viewModelShowErrorView.get();
                }
            }
            // The five commands are plain fields with no listener, re-read only for a new model or
            // full invalidation (0x18).
            if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    viewModelSearchCommand = viewModel.searchCommand;
                    viewModelDownloadCommand = viewModel.downloadCommand;
                    viewModelHistoryCommand = viewModel.historyCommand;
                    viewModelRefreshCommand = viewModel.refreshCommand;
                    viewModelRetryCommand = viewModel.retryCommand;
                }
            }
        }
        // Each click binding repeats the 0x18 test. searchLayout gets searchCommand,
        // recommendActionFirst downloadCommand, recommendActionSecond historyCommand and
        // channelAction refreshCommand.
        if ((dirtyFlags & 0x18L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.searchLayout, viewModelSearchCommand, false);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.recommendActionFirst, viewModelDownloadCommand, false);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.recommendActionSecond, viewModelHistoryCommand, false);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.channelAction, viewModelRefreshCommand, false);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // A null Boolean from get() goes to isVisible unchanged, as in the other two
            // visibility calls.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView9, viewModelShowEmptyViewGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.ivLoading, viewModelIsLoadingGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView11, viewModelShowErrorViewGet);
        }
        // On a full pass mboundView11 is written twice, first its visibility and then its click
        // handler.
        if ((dirtyFlags & 0x18L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView11, viewModelRetryCommand, false);
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
