/*
 * Keeps the avatar, text and clickable views of this screen in step with a
 * MineSmallVideoViewModel. The public constructor collects 16 views from the root, and
 * setViewModel and the seven observable-field callbacks each set a bit in mDirtyFlags.
 * requestRebind later leads to executeBindings, which snapshots and clears those bits and
 * refreshes only the views tied to them. Bits 0x1 to 0x40 stand for nickname, isLoggedIn,
 * userIdText, vipEnabled, adFreeText, invitedCountText and shareTipText in that order, 0x80 for a
 * new view model and 0x100 for invalidateAll. Each read and write of mDirtyFlags in the methods
 * happens inside synchronized(this), so a flag raised while a pass runs survives for the next
 * pass.
 */
package com.norvezo.general.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentSmallVideoMineBindingImpl extends FragmentSmallVideoMineBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both tables are null because this layout includes no other layouts and has no views
        // reached only by id, so mapBindings finds every view through its binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView2 through mboundView15 are the tagged views at bindings[2] to bindings[15], index
     * 1 is the avatarImage owned by the superclass, and index 0 is the root LinearLayout.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentSmallVideoMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 16-slot array with one slot per tagged view,
        // indexed 0 to 15 exactly as the private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentSmallVideoMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots, matching the registration ids 0 to 6 used by
        // updateRegistration and onFieldChange. The avatar comes from slot 1 because the
        // superclass field holds it.
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each captured view has its binding tag cleared, avatarImage included, which leaves only
        // the root tagged by setRootTag below.
        this.mboundView0.setTag(null);
        this.avatarImage.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        // setRootTag links the root back to this binding. invalidateAll then sets the 0x100 bit
        // and requests the first pass, which fills every view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x100 instead of ORing it in, because that bit is part of every mask in
     * executeBindings. The next pass therefore rereads all fields and rebinds all views, which
     * makes any other pending bit redundant.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Returns true from any change or invalidateAll until executeBindings clears the flags.
     */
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
        // Only variable id 12 is accepted, and it goes to setViewModel. Any other id leaves the
        // binding untouched and returns false. A non-null value of another type fails the cast.
        if (12 == variableId) {
            setViewModel((com.norvezo.general.uicommon.smallvideocontent.MineSmallVideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new view model and marks 0x80, which is part of every section's mask. The next
     * pass therefore rereads each field from the new object, moves each listener registration to
     * it and rebinds all click commands. notifyPropertyChanged(12) tells observers of this binding
     * that the viewModel variable changed.
     */
    public void setViewModel(@Nullable com.norvezo.general.uicommon.smallvideocontent.MineSmallVideoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration in executeBindings, from 0 for nickname
     * to 6 for shareTipText, and the object is cast to the type registered in that slot. An
     * unknown slot returns false, so no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNickname((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsLoggedIn((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelUserIdText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelVipEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelAdFreeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelInvitedCountText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelShareTipText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNickname(androidx.databinding.ObservableField<java.lang.String> ViewModelNickname, int fieldId) {
        // Only fieldId 0, the whole-value change that an ObservableField reports on set, marks bit
        // 0x1, and returning true lets the base class schedule a rebind. The six handlers below
        // follow the same pattern with bits 0x2 to 0x40.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoggedIn(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsLoggedIn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserIdText(androidx.databinding.ObservableField<java.lang.String> ViewModelUserIdText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVipEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelVipEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAdFreeText(androidx.databinding.ObservableField<java.lang.String> ViewModelAdFreeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInvitedCountText(androidx.databinding.ObservableField<java.lang.String> ViewModelInvitedCountText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShareTipText(androidx.databinding.ObservableField<java.lang.String> ViewModelShareTipText, int fieldId) {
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
        synchronized(this) {
            // The flags are copied and then cleared under the lock. A change that arrives while
            // the views are being updated sets a fresh bit for the next pass instead of being
            // wiped when this pass ends.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local so that the whole pass works against one
        // object. Every read below checks it for null, so a missing view model leaves all values
        // null.
        com.norvezo.general.uicommon.smallvideocontent.MineSmallVideoViewModel viewModel = mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelEditProfileCommand = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNickname = null;
        java.lang.String viewModelNicknameGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsLoggedIn = null;
        java.lang.Boolean viewModelIsLoggedInGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUserIdText = null;
        java.lang.String viewModelUserIdTextGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelServiceCommand = null;
        boolean viewModelIsLoggedInGetNot = false;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelLoginCommand = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelVipEnabled = null;
        java.lang.Boolean viewModelVipEnabledGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelExtensionShareCommand = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAdFreeText = null;
        java.lang.String viewModelAdFreeTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelInvitedCountText = null;
        java.lang.String viewModelInvitedCountTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelShareTipText = null;
        java.lang.String viewModelShareTipTextGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelHistoryCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelCollectionCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelDownloadCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelUploadCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelShareCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelFeedbackCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSettingCommand = null;

        // 0x1ff is the union of all nine bits, so nothing is read when no bit is set. Inside this
        // block, each section rereads only what its own mask names.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x180 matches only a new view model or invalidateAll. The commands are plain fields
            // of the view model and are never registered for change notification, so field changes
            // do not touch them.
            if ((dirtyFlags & 0x180L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.editProfileCommand
                        viewModelEditProfileCommand = viewModel.editProfileCommand;
                    }
                    if (viewModel != null) {
                        // read viewModel.serviceCommand
                        viewModelServiceCommand = viewModel.serviceCommand;
                    }
                    if (viewModel != null) {
                        // read viewModel.loginCommand
                        viewModelLoginCommand = viewModel.loginCommand;
                    }
                    if (viewModel != null) {
                        // read viewModel.extensionShareCommand
                        viewModelExtensionShareCommand = viewModel.extensionShareCommand;
                    }
                    if (viewModel != null) {
                        // read viewModel.historyCommand
                        viewModelHistoryCommand = viewModel.historyCommand;
                    }
                    if (viewModel != null) {
                        // read viewModel.collectionCommand
                        viewModelCollectionCommand = viewModel.collectionCommand;
                    }
                    if (viewModel != null) {
                        // read viewModel.downloadCommand
                        viewModelDownloadCommand = viewModel.downloadCommand;
                    }
                    if (viewModel != null) {
                        // read viewModel.uploadCommand
                        viewModelUploadCommand = viewModel.uploadCommand;
                    }
                    if (viewModel != null) {
                        // read viewModel.shareCommand
                        viewModelShareCommand = viewModel.shareCommand;
                    }
                    if (viewModel != null) {
                        // read viewModel.feedbackCommand
                        viewModelFeedbackCommand = viewModel.feedbackCommand;
                    }
                    if (viewModel != null) {
                        // read viewModel.settingCommand
                        viewModelSettingCommand = viewModel.settingCommand;
                    }
            }
            // Example: nickname.set(...) raises 0x1, so dirtyFlags is 0x1. 0x1 & 0x181 is nonzero,
            // so only this section and the nickname setText run. 0x1 & 0x180 is zero, so the click
            // commands are left as they were.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nickname
                        viewModelNickname = viewModel.nickname;
                    }
                    // Points slot 0 at the current nickname field and replaces the registration
                    // held for that slot, so later changes on this field come back through
                    // onFieldChange case 0.
                    updateRegistration(0, viewModelNickname);


                    if (viewModelNickname != null) {
                        // read viewModel.nickname.get()
                        viewModelNicknameGet = viewModelNickname.get();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoggedIn
                        viewModelIsLoggedIn = viewModel.isLoggedIn;
                    }
                    updateRegistration(1, viewModelIsLoggedIn);


                    if (viewModelIsLoggedIn != null) {
                        // read viewModel.isLoggedIn.get()
                        viewModelIsLoggedInGet = viewModelIsLoggedIn.get();
                    }


                    // safeUnbox turns a null Boolean into false, so the negation is true when
                    // there is no view model or isLoggedIn holds null. This flag drives
                    // mboundView4 below.
                    viewModelIsLoggedInGetNot = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoggedInGet);
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userIdText
                        viewModelUserIdText = viewModel.userIdText;
                    }
                    updateRegistration(2, viewModelUserIdText);


                    if (viewModelUserIdText != null) {
                        // read viewModel.userIdText.get()
                        viewModelUserIdTextGet = viewModelUserIdText.get();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.vipEnabled
                        viewModelVipEnabled = viewModel.vipEnabled;
                    }
                    updateRegistration(3, viewModelVipEnabled);


                    if (viewModelVipEnabled != null) {
                        // read viewModel.vipEnabled.get()
                        viewModelVipEnabledGet = viewModelVipEnabled.get();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.adFreeText
                        viewModelAdFreeText = viewModel.adFreeText;
                    }
                    updateRegistration(4, viewModelAdFreeText);


                    if (viewModelAdFreeText != null) {
                        // read viewModel.adFreeText.get()
                        viewModelAdFreeTextGet = viewModelAdFreeText.get();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.invitedCountText
                        viewModelInvitedCountText = viewModel.invitedCountText;
                    }
                    updateRegistration(5, viewModelInvitedCountText);


                    if (viewModelInvitedCountText != null) {
                        // read viewModel.invitedCountText.get()
                        viewModelInvitedCountTextGet = viewModelInvitedCountText.get();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shareTipText
                        viewModelShareTipText = viewModel.shareTipText;
                    }
                    updateRegistration(6, viewModelShareTipText);


                    if (viewModelShareTipText != null) {
                        // read viewModel.shareTipText.get()
                        viewModelShareTipTextGet = viewModelShareTipText.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x180L) != 0) {

            // avatarImage, mboundView3, mboundView4, mboundView5 and mboundView9 to mboundView15
            // receive their commands here. With a null view model, each of them is given a null
            // command.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.avatarImage, viewModelEditProfileCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, viewModelServiceCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, viewModelLoginCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView5, viewModelExtensionShareCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView9, viewModelHistoryCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView10, viewModelCollectionCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView11, viewModelDownloadCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView12, viewModelUploadCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView13, viewModelShareCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView14, viewModelFeedbackCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView15, viewModelSettingCommand, false);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // mboundView2 shows the nickname, and a missing view model or field gives null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelNicknameGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // mboundView2 and mboundView3 follow isLoggedIn as read, which may be null.
            // mboundView4 instead gets the negated, null-safe flag, so it receives the opposite
            // value.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView2, viewModelIsLoggedInGet);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView3, viewModelIsLoggedInGet);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView4, viewModelIsLoggedInGetNot);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // mboundView3 carries three bindings from different sections: this user id text, the
            // login visibility above and the service command. Changing one of them reruns only its
            // own section.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelUserIdTextGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // mboundView5, a LinearLayout, follows vipEnabled here and also holds the extension
            // share command.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView5, viewModelVipEnabledGet);
        }
        // adFreeText, invitedCountText and shareTipText each have their own bit (0x10, 0x20,
        // 0x40), so updating one text leaves the other two views untouched.
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelAdFreeTextGet);
        }
        // Example: invitedCountText.set(...) raises 0x20. 0x20 & 0x1a0 is nonzero, so mboundView7
        // is updated, while 0x20 & 0x190 and 0x20 & 0x1c0 are zero.
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelInvitedCountTextGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelShareTipTextGet);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
