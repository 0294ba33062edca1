/*
 * Binds a seventeen-view layout to MineViewModel: eleven BindingCommand fields become click
 * handlers, and eight ObservableFields supply texts and visibility values. Each observable owns
 * one dirty bit, from 0x1 for slot 0 up to 0x80 for slot 7. The view model reference owns 0x100
 * and a full refresh owns 0x200. Setters and change callbacks set bits and request a rebind, and
 * executeBindings snapshots and clears the bits, re-reads only the fields whose masks match,
 * re-registers observables in slots 0 to 7 and updates only the affected views. Because every mask
 * includes 0x300, replacing the view model or invalidating rebinds every view.
 */
package com.norvezo.general.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentMineBindingImpl extends FragmentMineBinding {

    /**
     * Both are null: nothing is included and no view is located by id alone, so all seventeen
     * entries come from binding tags.
     */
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
    private final android.widget.LinearLayout mboundView0;
    /**
     * Shows nickname, has its visibility set from isLogin and, like ivHead, runs editCommand on
     * click.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Shows userIdText, has its visibility set from isLogin and runs inviteCommand on click.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Runs loginCommand on click, and its visibility takes the negated, unboxed isLogin.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Only its visibility is bound, from isVip.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Only its text is bound, from adFreeText.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * A LinearLayout whose click runs extensionShareCommand.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    /**
     * Text comes from inviteCountText.
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * Text comes from shareHintText.
     */
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * mboundView10 to mboundView16 each run one command on click: history, collection, download,
     * upload, share, feedback and setting, in that order.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    /**
     * Besides uploadCommand, this view's visibility follows isUploadable.
     */
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills seventeen slots by layout tag. Slot 1 becomes ivHead in the
        // superclass, and every other slot becomes a private field below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 observable slots, one for each ObservableField registered in executeBindings, from 0
        // for nickname to 7 for isUploadable.
        super(bindingComponent, root, 8
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivHead.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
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
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        setRootTag(root);
        // invalidateAll sets only 0x200, which every mask in executeBindings includes, so the
        // first pass fills all texts, visibilities and click handlers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one set after the last snapshot was taken, means a pass is
            // still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 12 is routed to setViewModel; any other id returns false and changes
        // nothing.
        if (12 == variableId) {
            setViewModel((com.norvezo.general.uicommon.mine.MineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.norvezo.general.uicommon.mine.MineViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x100 lies inside 0x300 and so inside every view mask. A null view model leaves
            // every local null, and the re-registration then detaches listeners from the previous
            // view model's fields.
            mDirtyFlags |= 0x100L;
        }
        // The binding is itself observable, so listeners on it are told that variable 12 changed,
        // separately from the view rebind requested next.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the updateRegistration order in executeBindings, and slot n maps to dirty
        // bit 1 << n. For example, slot 5 (inviteCountText) maps to 0x20. An unknown slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNickname((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsLogin((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelUserIdText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsVip((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelAdFreeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelInviteCountText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelShareHintText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelIsUploadable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNickname(androidx.databinding.ObservableField<java.lang.String> ViewModelNickname, int fieldId) {
        // Only fieldId 0 marks the bit and returns true, which makes the base class schedule a
        // rebind. The other seven handlers follow the same pattern, each with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLogin(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsLogin, int fieldId) {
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
    private boolean onChangeViewModelIsVip(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsVip, int fieldId) {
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
    private boolean onChangeViewModelInviteCountText(androidx.databinding.ObservableField<java.lang.String> ViewModelInviteCountText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShareHintText(androidx.databinding.ObservableField<java.lang.String> ViewModelShareHintText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsUploadable(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsUploadable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock lets a change arriving mid-pass set new
            // bits for a later pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norvezo.general.uicommon.mine.MineViewModel viewModel = this.mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelEditCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelInviteCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelLoginCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelExtensionShareCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelHistoryCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelCollectionCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelDownloadCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelUploadCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelShareCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelFeedbackCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSettingCommand = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNickname = null;
        java.lang.String viewModelNicknameGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsLogin = null;
        java.lang.Boolean viewModelIsLoginGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUserIdText = null;
        java.lang.String viewModelUserIdTextGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsVip = null;
        java.lang.Boolean viewModelIsVipGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAdFreeText = null;
        java.lang.String viewModelAdFreeTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelInviteCountText = null;
        java.lang.String viewModelInviteCountTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelShareHintText = null;
        java.lang.String viewModelShareHintTextGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsUploadable = null;
        java.lang.Boolean viewModelIsUploadableGet = null;

        // 0x3ff covers all ten bits; with none set, nothing is read from the view model.
        if ((dirtyFlags & 0x3ffL) != 0) {

            // The eleven commands are plain fields, not observables, so they are re-read only when
            // the view model is replaced or everything is invalidated (0x100 | 0x200). A command
            // object assigned later is not picked up until one of those bits is set.
            if ((dirtyFlags & 0x300L) != 0) {
                    if (viewModel != null) {
                        viewModelEditCommand = viewModel.editCommand;
                        viewModelInviteCommand = viewModel.inviteCommand;
                        viewModelLoginCommand = viewModel.loginCommand;
                        viewModelExtensionShareCommand = viewModel.extensionShareCommand;
                        viewModelHistoryCommand = viewModel.historyCommand;
                        viewModelCollectionCommand = viewModel.collectionCommand;
                        viewModelDownloadCommand = viewModel.downloadCommand;
                        viewModelUploadCommand = viewModel.uploadCommand;
                        viewModelShareCommand = viewModel.shareCommand;
                        viewModelFeedbackCommand = viewModel.feedbackCommand;
                        viewModelSettingCommand = viewModel.settingCommand;
                    }
            }
            // Mask 0x301 is the nickname bit plus the two whole-binding bits. Registration comes
            // before get(), so the listener sits on the current field before its value is taken; a
            // null field leaves viewModelNicknameGet null.
            if ((dirtyFlags & 0x301L) != 0) {
                    if (viewModel != null) {
                        viewModelNickname = viewModel.nickname;
                    }
                    updateRegistration(0, viewModelNickname);
                    if (viewModelNickname != null) {
                        viewModelNicknameGet = viewModelNickname.get();
                    }
            }
            // isLogin feeds three views, so one change to it updates the visibility of
            // mboundView2, mboundView3 and mboundView4 together.
            if ((dirtyFlags & 0x302L) != 0) {
                    if (viewModel != null) {
                        viewModelIsLogin = viewModel.isLogin;
                    }
                    updateRegistration(1, viewModelIsLogin);
                    if (viewModelIsLogin != null) {
                        viewModelIsLoginGet = viewModelIsLogin.get();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                    if (viewModel != null) {
                        viewModelUserIdText = viewModel.userIdText;
                    }
                    updateRegistration(2, viewModelUserIdText);
                    if (viewModelUserIdText != null) {
                        viewModelUserIdTextGet = viewModelUserIdText.get();
                    }
            }
            // Example: isVip.set fires slot 3 and sets bit 0x8. 0x8 & 0x308 is non-zero, so only
            // this block and mboundView5's visibility run, while 0x8 & 0x300 is zero, so no click
            // handler is reattached.
            if ((dirtyFlags & 0x308L) != 0) {
                    if (viewModel != null) {
                        viewModelIsVip = viewModel.isVip;
                    }
                    updateRegistration(3, viewModelIsVip);
                    if (viewModelIsVip != null) {
                        viewModelIsVipGet = viewModelIsVip.get();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                    if (viewModel != null) {
                        viewModelAdFreeText = viewModel.adFreeText;
                    }
                    updateRegistration(4, viewModelAdFreeText);
                    if (viewModelAdFreeText != null) {
                        viewModelAdFreeTextGet = viewModelAdFreeText.get();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {
                    if (viewModel != null) {
                        viewModelInviteCountText = viewModel.inviteCountText;
                    }
                    updateRegistration(5, viewModelInviteCountText);
                    if (viewModelInviteCountText != null) {
                        viewModelInviteCountTextGet = viewModelInviteCountText.get();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {
                    if (viewModel != null) {
                        viewModelShareHintText = viewModel.shareHintText;
                    }
                    updateRegistration(6, viewModelShareHintText);
                    if (viewModelShareHintText != null) {
                        viewModelShareHintTextGet = viewModelShareHintText.get();
                    }
            }
            // isUploadable drives only mboundView13's visibility.
            if ((dirtyFlags & 0x380L) != 0) {
                    if (viewModel != null) {
                        viewModelIsUploadable = viewModel.isUploadable;
                    }
                    updateRegistration(7, viewModelIsUploadable);
                    if (viewModelIsUploadable != null) {
                        viewModelIsUploadableGet = viewModelIsUploadable.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x300L) != 0) {

            // ivHead and mboundView2 are both given editCommand, so tapping either one reaches the
            // same command.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivHead, viewModelEditCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, viewModelEditCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, viewModelInviteCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, viewModelLoginCommand, false);
            // mboundView7 is a LinearLayout, so the whole container rather than a single text view
            // handles extensionShareCommand.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView7, viewModelExtensionShareCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView10, viewModelHistoryCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView11, viewModelCollectionCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView12, viewModelDownloadCommand, false);
            // mboundView13 gets uploadCommand here and separately has its visibility driven by
            // isUploadable further down.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView13, viewModelUploadCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView14, viewModelShareCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView15, viewModelFeedbackCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView16, viewModelSettingCommand, false);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // A null nickname, from a missing view model or an empty field, is passed straight to
            // setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelNicknameGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // mboundView2 and mboundView3 receive isLogin exactly as read, which may be null.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView2, viewModelIsLoginGet);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView3, viewModelIsLoginGet);
            // safeUnbox turns null into false before the negation. So isLogin null gives false,
            // then true; isLogin true gives false, then false.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView4, !androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoginGet));
        }
        if ((dirtyFlags & 0x304L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelUserIdTextGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // mboundView5 reacts only to isVip, through mask 0x308.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView5, viewModelIsVipGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // Text updates for mboundView6 run only when bit 0x10 or a whole-binding bit is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelAdFreeTextGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // inviteCountText (bit 0x20) feeds mboundView8.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelInviteCountTextGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // shareHintText (bit 0x40) feeds mboundView9.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelShareHintTextGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            // Bit 0x80 from isUploadable changes only this visibility and leaves mboundView13's
            // click command alone.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView13, viewModelIsUploadableGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
