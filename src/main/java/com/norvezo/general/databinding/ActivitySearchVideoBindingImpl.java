/*
 * Binds the video search screen's views to a SearchContentVideoViewModel. Seven observables on the
 * model are watched, each with one bit in mDirtyFlags. Bit 0x80 marks a new model and bit 0x100
 * forces a full refresh. Observable callbacks and setViewModel only set bits and request a rebind.
 * executeBindings then takes and clears the bits, re-reads only the model members whose masks
 * match, and pushes them into text, visibility, click and list adapters. Edits typed into
 * searchEdit flow back through searchEditTextAttrChanged into searchKeyword, giving two-way text
 * binding.
 */
package com.norvezo.general.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySearchVideoBindingImpl extends ActivitySearchVideoBinding {

    /**
     * Both tables are null, so mapBindings is given no included layouts and no extra id-only views
     * to collect.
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
     * Index 0 of the mapped array is the root LinearLayout; it gets no binding beyond having its
     * tag cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Index 2 shows actionText and runs actionCommand on click.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Index 3 is visible only while neither results nor suggestions are shown.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    /**
     * Index 4 is visible when hasHistory is true.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    /**
     * Index 5 runs clearHistoryCommand on click.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Index 7 lists hotWords using hotWordBinding in a linear layout.
     */
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView7;
    /**
     * Index 8 lists suggestions using suggestionBinding and is shown when showSuggestions is true.
     */
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView8;
    /**
     * Index 9 is shown when showResults is true.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    /**
     * Reverse half of the two-way text binding. It reads searchEdit's current text and writes it
     * into viewModel.searchKeyword. When there is no model, or searchKeyword is null, the edit is
     * dropped. It is attached as the text watcher only on a full refresh (bit 0x100).
     */
    private androidx.databinding.InverseBindingListener searchEditTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchEdit);
            com.norvezo.general.uicommon.hometable.videosearch.SearchContentVideoViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelSearchKeyword = viewModel.searchKeyword;
                if (viewModelSearchKeyword != null) {
                    viewModelSearchKeyword.set(callbackArg_0);
                }
            }
        }
    };

    /**
     * mapBindings collects 13 views, indices 0 to 12, from the inflated layout.
     */
    public ActivitySearchVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivitySearchVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven local fields match the seven observables registered in executeBindings, with ids 0
        // to 6. Indices 1, 6, 10, 11 and 12 become the public fields of the base class.
        super(bindingComponent, root, 7
            , (android.widget.EditText) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[10]
            , (com.google.android.material.tabs.TabLayout) bindings[11]
            , (androidx.viewpager.widget.ViewPager) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings matched on. Each mapped view gets the same treatment below.
        this.mboundView0.setTag(null);
        this.searchEdit.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.historyContainer.setTag(null);
        this.mboundView7 = (androidx.recyclerview.widget.RecyclerView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.recyclerview.widget.RecyclerView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.adContainer.setTag(null);
        this.tabLayout.setTag(null);
        this.viewPager.setTag(null);
        // Ties this binding to the root view so the root can later be used to look the binding up.
        setRootTag(root);
        // Schedules the first full bind. Without it, no view gets its values, watcher or layout
        // manager until some other change arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs the bits. Every mask tested in executeBindings
                // includes 0x100, so this one bit alone refreshes everything, including the
                // one-time watcher and layout-manager setup.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any bit still set means executeBindings has not yet consumed a change. No child bindings
        // exist to ask.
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
        // Variable id 12 is the only one this layout accepts. Any other id returns false so the
        // caller knows nothing was set. An object of the wrong type fails the cast with
        // ClassCastException.
        if (12 == variableId) {
            setViewModel((com.norvezo.general.uicommon.hometable.videosearch.SearchContentVideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.norvezo.general.uicommon.hometable.videosearch.SearchContentVideoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is in every member mask (0x181, 0x182, 0x184 and so on). A new model
            // therefore re-reads all its members and moves all seven registrations onto the new
            // observables.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings. 0 is
        // searchKeyword, 1 actionText, 2 showResults, 3 showSuggestions, 4 hasHistory, 5 hotWords
        // and 6 suggestions. Unknown ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSearchKeyword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelActionText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelShowResults((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelShowSuggestions((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelHasHistory((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelHotWords((androidx.databinding.ObservableList<com.norvezo.general.uicommon.hometable.videosearch.SearchWordItemViewModel>) object, fieldId);
            case 6 :
                return onChangeViewModelSuggestions((androidx.databinding.ObservableList<com.norvezo.general.uicommon.hometable.videosearch.SearchWordItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSearchKeyword(androidx.databinding.ObservableField<java.lang.String> ViewModelSearchKeyword, int fieldId) {
        // Only fieldId 0, a change to the whole observed object, sets the dirty bit. Returning
        // true asks the base class to schedule a rebind. Bits: searchKeyword 0x1, actionText 0x2,
        // showResults 0x4, showSuggestions 0x8, hasHistory 0x10, hotWords 0x20, suggestions 0x40.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActionText(androidx.databinding.ObservableField<java.lang.String> ViewModelActionText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowResults(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowResults, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowSuggestions(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowSuggestions, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasHistory(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHasHistory, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHotWords(androidx.databinding.ObservableList<com.norvezo.general.uicommon.hometable.videosearch.SearchWordItemViewModel> ViewModelHotWords, int fieldId) {
        // For the two lists, any reported change sets the bit. The adapter is then handed the same
        // list again rather than a diff.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSuggestions(androidx.databinding.ObservableList<com.norvezo.general.uicommon.hometable.videosearch.SearchWordItemViewModel> ViewModelSuggestions, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock. A change arriving during the pass therefore
        // sets a fresh bit and triggers another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelSearchKeyword = null;
        java.lang.String viewModelSearchKeywordGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelActionText = null;
        java.lang.String viewModelActionTextGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelActionCommand = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowResults = null;
        java.lang.Boolean viewModelShowResultsGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowSuggestions = null;
        java.lang.Boolean viewModelShowSuggestionsGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelHasHistory = null;
        java.lang.Boolean viewModelHasHistoryGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelClearHistoryCommand = null;
        androidx.databinding.ObservableList<com.norvezo.general.uicommon.hometable.videosearch.SearchWordItemViewModel> viewModelHotWords = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.norvezo.general.uicommon.hometable.videosearch.SearchWordItemViewModel> viewModelHotWordBinding = null;
        androidx.databinding.ObservableList<com.norvezo.general.uicommon.hometable.videosearch.SearchWordItemViewModel> viewModelSuggestions = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.norvezo.general.uicommon.hometable.videosearch.SearchWordItemViewModel> viewModelSuggestionBinding = null;
        com.norvezo.general.uicommon.hometable.videosearch.SearchContentVideoViewModel viewModel = mViewModel;

        // 0x1ff covers all nine bits: the seven observables, the model (0x80) and full refresh
        // (0x100).
        if ((dirtyFlags & 0x1ffL) != 0) {

            // 0x181 = full refresh, new model, or keyword changed. For example, a keyword change
            // alone (0x1) enters this block but skips the actionText block, whose mask 0x182 does
            // not include 0x1.
            if ((dirtyFlags & 0x181L) != 0) {
                if (viewModel != null) {
                    viewModelSearchKeyword = viewModel.searchKeyword;
                }
                // Moves the listener for id 0 to the current observable, or drops it when the
                // model or field is null. This is why a swapped model stops feeding changes from
                // the old one.
                updateRegistration(0, viewModelSearchKeyword);
                if (viewModelSearchKeyword != null) {
                    viewModelSearchKeywordGet = viewModelSearchKeyword.get();
                }
            }

            if ((dirtyFlags & 0x182L) != 0) {
                if (viewModel != null) {
                    viewModelActionText = viewModel.actionText;
                }
                updateRegistration(1, viewModelActionText);
                if (viewModelActionText != null) {
                    viewModelActionTextGet = viewModelActionText.get();
                }
            }

            if ((dirtyFlags & 0x184L) != 0) {
                if (viewModel != null) {
                    viewModelShowResults = viewModel.showResults;
                }
                updateRegistration(2, viewModelShowResults);
                if (viewModelShowResults != null) {
                    viewModelShowResultsGet = viewModelShowResults.get();
                }
            }

            if ((dirtyFlags & 0x188L) != 0) {
                if (viewModel != null) {
                    viewModelShowSuggestions = viewModel.showSuggestions;
                }
                updateRegistration(3, viewModelShowSuggestions);
                if (viewModelShowSuggestions != null) {
                    viewModelShowSuggestionsGet = viewModelShowSuggestions.get();
                }
            }

            if ((dirtyFlags & 0x190L) != 0) {
                if (viewModel != null) {
                    viewModelHasHistory = viewModel.hasHistory;
                }
                updateRegistration(4, viewModelHasHistory);
                if (viewModelHasHistory != null) {
                    viewModelHasHistoryGet = viewModelHasHistory.get();
                }
            }

            // The lists are only registered here, not read. The adapter takes the list object
            // itself and tracks its contents.
            if ((dirtyFlags & 0x1a0L) != 0) {
                if (viewModel != null) {
                    viewModelHotWords = viewModel.hotWords;
                }
                updateRegistration(5, viewModelHotWords);
            }

            if ((dirtyFlags & 0x1c0L) != 0) {
                if (viewModel != null) {
                    viewModelSuggestions = viewModel.suggestions;
                }
                updateRegistration(6, viewModelSuggestions);
            }
            // The commands are plain fields with no observable of their own. They are re-read only
            // when the model is replaced or everything is refreshed.
            if ((dirtyFlags & 0x180L) != 0) {
                if (viewModel != null) {
                    viewModelActionCommand = viewModel.actionCommand;
                    viewModelClearHistoryCommand = viewModel.clearHistoryCommand;
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                if (viewModel != null) {
                    viewModelHotWordBinding = viewModel.hotWordBinding;
                }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                if (viewModel != null) {
                    viewModelSuggestionBinding = viewModel.suggestionBinding;
                }
            }
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // TextViewBindingAdapter.setText skips the call when the text is already equal. This
            // stops the inverse listener's write from echoing back and resetting the cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchEdit, viewModelSearchKeywordGet);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // The watcher is attached only on full refresh. Attaching it on every pass would
            // replace the listener each time the keyword changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchEditTextAttrChanged);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelActionTextGet);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, viewModelActionCommand, false);
        }
        if ((dirtyFlags & 0x18cL) != 0) {
            // safeUnbox turns null into false. With no model, both flags are false and the panel
            // shows. For example, showResults=null and showSuggestions=true gives !false && !true
            // = false, so the panel is hidden.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView3, !safeUnbox(viewModelShowResultsGet) && !safeUnbox(viewModelShowSuggestionsGet));
        }
        if ((dirtyFlags & 0x190L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView4, viewModelHasHistoryGet);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView5, viewModelClearHistoryCommand, false);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Both lists get a linear layout manager only on full refresh, before their adapters
            // are set below.
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView7, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // A null model passes a null item binding and a null list to the adapter helper.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView7, viewModelHotWordBinding, viewModelHotWords, null, null, null, null);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView8, viewModelShowSuggestionsGet);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView8, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView8, viewModelSuggestionBinding, viewModelSuggestions, null, null, null, null);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView9, viewModelShowResultsGet);
        }
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x100
     * before any binding runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
