/*
 * Binds an EditMineViewModel to a profile form: nickname, intro and phone go into three
 * ClearableEditText fields, sexText into a label and headImg into the head image. Two rows get the
 * choose-head and choose-gender commands, and the included actionbar_back binding gets the same
 * view model. In mDirtyFlags, bits 0x1 to 0x20 come from onFieldChange, 0x40 from setViewModel and
 * 0x80 from invalidateAll. executeBindings takes and clears them, re-reads and re-registers only
 * matching fields, writes the views, and then runs the toolbar's pending bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner also reach the toolbar binding.
 */
package com.norvezo.general.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.ddgu.mcooing.dky.R;

public class ActivityEditMineBindingImpl extends ActivityEditMineBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 13-slot table records one include under the root (index 0): the actionbar_back
        // layout, whose binding goes into slot 8. The ids tv_1 to tv_4 are then located by id into
        // slots 9 to 12.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"actionbar_back"},
            new int[] {8},
            new int[] {R.layout.actionbar_back});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_1, 9);
        sViewsWithIds.put(R.id.tv_2, 10);
        sViewsWithIds.put(R.id.tv_3, 11);
        sViewsWithIds.put(R.id.tv_4, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ActivityEditMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 13 slots, the same count as the IncludedLayouts table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityEditMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 registration slots, matching localFieldId 0 to 5 in onFieldChange.
        super(bindingComponent, root, 6
            , (com.norvezo.general.widgets.ClearableEditText) bindings[3]
            , (com.norvezo.general.widgets.ClearableEditText) bindings[6]
            , (com.norvezo.general.widgets.ClearableEditText) bindings[7]
            , (com.norvezo.general.databinding.ActionbarBackBinding) bindings[8]
            , (com.norvezo.general.widgets.CircularImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Links the included toolbar binding to this one before the first pass, so its pending
        // work is run from executeBindings through executeBindingsOn.
        setContainedBinding(this.includeToolbar);
        this.etName.setTag(null);
        this.etResidence.setTag(null);
        this.etSign.setTag(null);
        this.ivHead.setTag(null);
        this.rootLayout.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 lies inside every mask in executeBindings, and the toolbar binding is
                // invalidated too, so both are rebuilt in the next pass.
                mDirtyFlags = 0x80L;
        }
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending only in the included toolbar also counts, since executeBindings runs it
        // through executeBindingsOn.
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            setViewModel((com.norvezo.general.uicommon.mine.EditMineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.norvezo.general.uicommon.mine.EditMineViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in every mask too, so a new view model re-reads all fields and commands and
            // is also handed to the toolbar.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout uses the same lifecycle owner as this binding.
        includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows updateRegistration in executeBindings: 0 intro, 1 sexText, 2 phone,
        // 4 nickname, 5 headImg, with 3 handled as the toolbar binding. Each helper sets the bit
        // for that slot, whatever it is called.
        switch (localFieldId) {
            case 0 :
                return onChangeModelNickname((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelSignature((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelGender((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeActionbar((com.norvezo.general.databinding.ActionbarBackBinding) object, fieldId);
            case 4 :
                return onChangeModelPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeModelAvatar((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelNickname(androidx.databinding.ObservableField<java.lang.String> ModelNickname, int fieldId) {
        // Only fieldId 0 marks the field dirty; other ids return false and schedule nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSignature(androidx.databinding.ObservableField<java.lang.String> ModelSignature, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelGender(androidx.databinding.ObservableField<java.lang.String> ModelGender, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActionbar(com.norvezo.general.databinding.ActionbarBackBinding Actionbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x8 lies outside every mask in executeBindings, so it only marks work as
                    // pending. The pass it triggers just runs executeBindingsOn(includeToolbar).
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPhone(androidx.databinding.ObservableField<java.lang.String> ModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelAvatar(androidx.databinding.ObservableField<java.lang.String> ModelAvatar, int fieldId) {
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
        synchronized(this) {
            // Taking and zeroing the flags in one locked step keeps changes made during the pass
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelIntro = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand modelChooseGenderCommand = null;
        // With viewModel null, every observable slot is given null and every value stays null.
        com.norvezo.general.uicommon.mine.EditMineViewModel viewModel = mViewModel;
        java.lang.String modelSexText = null;
        java.lang.String modelPhone = null;
        java.lang.String modelNickname = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand modelChooseHeadCommand = null;
        java.lang.String modelAvatar = null;
        androidx.databinding.ObservableField<java.lang.String> modelIntroAndroidXDatabindingObservableFieldJavaLangString = null;
        androidx.databinding.ObservableField<java.lang.String> modelNicknameAndroidXDatabindingObservableFieldJavaLangString = null;
        androidx.databinding.ObservableField<java.lang.String> modelAvatarAndroidXDatabindingObservableFieldJavaLangString = null;
        androidx.databinding.ObservableField<java.lang.String> modelPhoneAndroidXDatabindingObservableFieldJavaLangString = null;
        androidx.databinding.ObservableField<java.lang.String> ModelSexTextAndroidXDatabindingObservableFieldJavaLangString = null;

        if ((dirtyFlags & 0xf7L) != 0) {


            // Each read block fires on its own bit plus 0x40 and 0x80, and it registers its
            // observable before get(), so later changes reach onFieldChange under the slot id used
            // here.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.intro
                        modelIntroAndroidXDatabindingObservableFieldJavaLangString = viewModel.intro;
                    }
                    updateRegistration(0, modelIntroAndroidXDatabindingObservableFieldJavaLangString);


                    if (modelIntroAndroidXDatabindingObservableFieldJavaLangString != null) {
                        // read ViewModel.intro.get()
                        modelIntro = modelIntroAndroidXDatabindingObservableFieldJavaLangString.get();
                    }
            }
            // Commands are not observable, so new ones take effect only after setViewModel or
            // invalidateAll.
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.chooseGenderCommand
                        modelChooseGenderCommand = viewModel.chooseGenderCommand;
                        // read ViewModel.chooseHeadCommand
                        modelChooseHeadCommand = viewModel.chooseHeadCommand;
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.sexText
                        ModelSexTextAndroidXDatabindingObservableFieldJavaLangString = viewModel.sexText;
                    }
                    updateRegistration(1, ModelSexTextAndroidXDatabindingObservableFieldJavaLangString);


                    if (ModelSexTextAndroidXDatabindingObservableFieldJavaLangString != null) {
                        // read ViewModel.sexText.get()
                        modelSexText = ModelSexTextAndroidXDatabindingObservableFieldJavaLangString.get();
                    }
            }
            // phone, registered in slot 2 with bit 0x4, is the value written into etResidence
            // below.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.phone
                        modelPhoneAndroidXDatabindingObservableFieldJavaLangString = viewModel.phone;
                    }
                    updateRegistration(2, modelPhoneAndroidXDatabindingObservableFieldJavaLangString);


                    if (modelPhoneAndroidXDatabindingObservableFieldJavaLangString != null) {
                        // read ViewModel.phone.get()
                        modelPhone = modelPhoneAndroidXDatabindingObservableFieldJavaLangString.get();
                    }
            }
            // Example: nickname.set() sets 0x10 through slot 4. 0x10 & 0xf7 is non-zero, only this
            // 0xd0 block reads, and only etName is rewritten.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.nickname
                        modelNicknameAndroidXDatabindingObservableFieldJavaLangString = viewModel.nickname;
                    }
                    updateRegistration(4, modelNicknameAndroidXDatabindingObservableFieldJavaLangString);


                    if (modelNicknameAndroidXDatabindingObservableFieldJavaLangString != null) {
                        // read ViewModel.nickname.get()
                        modelNickname = modelNicknameAndroidXDatabindingObservableFieldJavaLangString.get();
                    }
            }
            // headImg uses slot 5 and bit 0x20.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.headImg
                        modelAvatarAndroidXDatabindingObservableFieldJavaLangString = viewModel.headImg;
                    }
                    updateRegistration(5, modelAvatarAndroidXDatabindingObservableFieldJavaLangString);


                    if (modelAvatarAndroidXDatabindingObservableFieldJavaLangString != null) {
                        // read ViewModel.headImg.get()
                        modelAvatar = modelAvatarAndroidXDatabindingObservableFieldJavaLangString.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc0L) != 0) {

            // The toolbar receives the view model only under 0xc0, that is after setViewModel or
            // invalidateAll, not on single field changes.
            this.includeToolbar.setToolbarViewModel(viewModel);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, modelChooseHeadCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, modelChooseGenderCommand, false);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, modelNickname);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSign, modelIntro);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etResidence, modelPhone);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // Rerun when headImg changes (0x20) as well as on 0xc0.
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.ivHead, modelAvatar, R.drawable.ic_mine_head_default);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, modelSexText);
        }
        // Runs on every pass and after setToolbarViewModel above, so the toolbar's bindings see
        // the view model set in this same pass.
        executeBindingsOn(includeToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
