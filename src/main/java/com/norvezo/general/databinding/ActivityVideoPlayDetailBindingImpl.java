/*
 * Binds a VideoPlayDetailViewModel to the video play detail layout. Thirteen observable fields set
 * texts, an icon, an avatar and visibilities, plain command fields become click handlers, and six
 * item lists with their ItemBindings feed six recycler views. The phone and code edit texts are
 * two-way: executeBindings writes the model values into them, and the inverse listeners write
 * typed text back into viewModel.phone and viewModel.verifyCode. Every change path ends in
 * mDirtyFlags, where bits 0 to 12 are the observable slots, 0x2000 is a view model swap and 0x4000
 * is a full invalidation. executeBindings consumes those bits and touches only the views they
 * cover.
 */
package com.norvezo.general.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityVideoPlayDetailBindingImpl extends ActivityVideoPlayDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // No includes and no id lookups, so all 38 views are located by binding tag alone.
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.TextView mboundView7;
  @NonNull
  private final android.widget.TextView mboundView8;
  @NonNull
  private final android.widget.ImageView mboundView9;
  @NonNull
  private final android.widget.TextView mboundView10;
  @NonNull
  private final android.widget.TextView mboundView11;
  @NonNull
  private final android.widget.TextView mboundView12;
  @NonNull
  private final android.widget.LinearLayout mboundView13;
  @NonNull
  private final android.widget.TextView mboundView15;
  @NonNull
  private final android.widget.TextView mboundView16;
  @NonNull
  private final android.widget.TextView mboundView17;
  @NonNull
  private final android.widget.LinearLayout mboundView20;
  @NonNull
  private final android.widget.LinearLayout mboundView25;
  @NonNull
  private final androidx.recyclerview.widget.RecyclerView mboundView27;
  @NonNull
  private final androidx.recyclerview.widget.RecyclerView mboundView28;
  @NonNull
  private final android.widget.TextView mboundView32;
  @NonNull
  private final android.widget.LinearLayout mboundView35;
  @NonNull
  private final android.widget.ImageView mboundView36;
  @NonNull
  private final android.widget.TextView mboundView37;
  /**
   * Runs on each text change in etPhone once setTextWatcher attaches it, copying the text into
   * viewModel.phone, which in turn marks slot 8 dirty; the edit is dropped when the view model or
   * its phone field is null.
   */
  private androidx.databinding.InverseBindingListener etPhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
      com.norvezo.general.uicommon.hometable.videodetail.VideoPlayDetailViewModel viewModel = mViewModel;
      if (viewModel != null && viewModel.phone != null) {
        viewModel.phone.set(callbackArg_0);
      }
    }
  };
  /**
   * Same as the phone listener, but for etCode and viewModel.verifyCode, whose change marks slot
   * 9.
   */
  private androidx.databinding.InverseBindingListener etCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCode);
      com.norvezo.general.uicommon.hometable.videodetail.VideoPlayDetailViewModel viewModel = mViewModel;
      if (viewModel != null && viewModel.verifyCode != null) {
        viewModel.verifyCode.set(callbackArg_0);
      }
    }
  };

  public ActivityVideoPlayDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Maps 38 view slots; slots with no public field are kept in the mboundView fields.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
  }
  private ActivityVideoPlayDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 13 observable slots, one for each ObservableField read in executeBindings, from 0 videoName
    // to 12 uploadHeadUrl; the views are cast from their slots in the base constructor's parameter
    // order, for example playerView from slot 1 and rootView from slot 0.
    super(bindingComponent, root, 13
        , (android.widget.FrameLayout) bindings[2]
        , (android.widget.ImageView) bindings[31]
        , (android.widget.TextView) bindings[24]
        , (androidx.recyclerview.widget.RecyclerView) bindings[33]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.EditText) bindings[22]
        , (android.widget.EditText) bindings[21]
        , (android.widget.ImageView) bindings[34]
        , (vpmodule.ys.library.widget.VideoPlayerView) bindings[1]
        , (android.widget.ProgressBar) bindings[26]
        , (androidx.recyclerview.widget.RecyclerView) bindings[14]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[0]
        , (com.norvezo.general.widgets.ObservableScrollView) bindings[4]
        , (android.widget.TextView) bindings[29]
        , (android.widget.TextView) bindings[23]
        , (androidx.recyclerview.widget.RecyclerView) bindings[18]
        , (android.widget.TextView) bindings[30]
        , (androidx.recyclerview.widget.RecyclerView) bindings[19]
        );
    // Each mapped view's binding tag is cleared once a field, public or private, holds the view.
    this.rootView.setTag(null);
    this.playerView.setTag(null);
    this.adContainer.setTag(null);
    this.refreshLayout.setTag(null);
    this.scrollView.setTag(null);
    this.contentView.setTag(null);
    this.detailTopView.setTag(null);
    this.mboundView7 = (android.widget.TextView) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (android.widget.TextView) bindings[8];
    this.mboundView8.setTag(null);
    this.mboundView9 = (android.widget.ImageView) bindings[9];
    this.mboundView9.setTag(null);
    this.mboundView10 = (android.widget.TextView) bindings[10];
    this.mboundView10.setTag(null);
    this.mboundView11 = (android.widget.TextView) bindings[11];
    this.mboundView11.setTag(null);
    this.mboundView12 = (android.widget.TextView) bindings[12];
    this.mboundView12.setTag(null);
    this.mboundView13 = (android.widget.LinearLayout) bindings[13];
    this.mboundView13.setTag(null);
    this.recyclerView.setTag(null);
    this.mboundView15 = (android.widget.TextView) bindings[15];
    this.mboundView15.setTag(null);
    this.mboundView16 = (android.widget.TextView) bindings[16];
    this.mboundView16.setTag(null);
    this.mboundView17 = (android.widget.TextView) bindings[17];
    this.mboundView17.setTag(null);
    this.tvRecyclerView.setTag(null);
    this.varietyRecyclerView.setTag(null);
    this.mboundView20 = (android.widget.LinearLayout) bindings[20];
    this.mboundView20.setTag(null);
    this.etPhone.setTag(null);
    this.etCode.setTag(null);
    this.tvGetCode.setTag(null);
    this.btnSubmit.setTag(null);
    this.mboundView25 = (android.widget.LinearLayout) bindings[25];
    this.mboundView25.setTag(null);
    this.progressBar.setTag(null);
    this.mboundView27 = (androidx.recyclerview.widget.RecyclerView) bindings[27];
    this.mboundView27.setTag(null);
    this.mboundView28 = (androidx.recyclerview.widget.RecyclerView) bindings[28];
    this.mboundView28.setTag(null);
    this.tvFirstTab.setTag(null);
    this.tvSecondTab.setTag(null);
    this.avatarImage.setTag(null);
    this.mboundView32 = (android.widget.TextView) bindings[32];
    this.mboundView32.setTag(null);
    this.mboundView35 = (android.widget.LinearLayout) bindings[35];
    this.mboundView35.setTag(null);
    this.mboundView36 = (android.widget.ImageView) bindings[36];
    this.mboundView36.setTag(null);
    this.mboundView37 = (android.widget.TextView) bindings[37];
    this.mboundView37.setTag(null);
    this.commentRecyclerView.setTag(null);
    this.loadingImage.setTag(null);
    // Stores this binding on the root view so it can be retrieved from that view later.
    setRootTag(root);
    // Full invalidation, so the first pass sets the layout managers, the text watchers and every
    // value.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Setting only 0x4000 suffices because every mask tested in executeBindings contains that
      // bit.
      mDirtyFlags = 0x4000L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // There is no included binding here, so only this object's flags decide the result.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable id 12 is the only one routed; any other id returns false.
    if (12 == variableId) {
      setViewModel((com.norvezo.general.uicommon.hometable.videodetail.VideoPlayDetailViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.norvezo.general.uicommon.hometable.videodetail.VideoPlayDetailViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x2000 is bit 13, just above the thirteen observable slots; every branch that reads from
      // the view model tests it.
      mDirtyFlags |= 0x2000L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only fieldId 0 counts; any other property id returns false without a rebind.
    if (fieldId != 0) {
      return false;
    }
    synchronized(this) {
      // The slot number becomes the bit directly: phone is slot 8, so an edit sets 1L << 8 =
      // 0x100, and the next pass enters only the 0x6100 branches that read phone and write
      // etPhone.
      mDirtyFlags |= 1L << localFieldId;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copy and clear under the lock, so changes made during the pass set new bits and schedule
      // another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // When viewModel is null, every value below stays null or false and each updateRegistration
    // releases the old field.
    com.norvezo.general.uicommon.hometable.videodetail.VideoPlayDetailViewModel viewModel = mViewModel;
    java.lang.String viewModelVideoName = null;
    java.lang.String viewModelVideoInfo = null;
    android.graphics.drawable.Drawable viewModelCollectIcon = null;
    java.lang.Boolean viewModelPlayButtonVisibility = null;
    java.lang.String viewModelEpisodeCountText = null;
    java.lang.Boolean viewModelEpisodeListVisible = null;
    java.lang.Boolean viewModelCollectionVisible = null;
    java.lang.Boolean viewModelVerifyLayoutVisible = null;
    java.lang.String viewModelPhone = null;
    java.lang.String viewModelVerifyCode = null;
    java.lang.Boolean viewModelVerifyViewVisible = null;
    java.lang.String viewModelUploadNickName = null;
    boolean viewModelUploadNickNameShown = false;
    java.lang.String viewModelUploadHeadUrl = null;
    me.goldze.mvvmhabit.binding.command.BindingCommand viewModelMoreCommand = null;
    me.goldze.mvvmhabit.binding.command.BindingCommand viewModelCollectCommand = null;
    me.goldze.mvvmhabit.binding.command.BindingCommand viewModelShareCommand = null;
    me.goldze.mvvmhabit.binding.command.BindingCommand viewModelDownloadCommand = null;
    me.goldze.mvvmhabit.binding.command.BindingCommand viewModelPlayCommand = null;
    me.goldze.mvvmhabit.binding.command.BindingCommand viewModelExtraCommand = null;
    me.goldze.mvvmhabit.binding.command.BindingCommand viewModelEpisodeCommand = null;
    me.goldze.mvvmhabit.binding.command.BindingCommand viewModelLineCommand = null;
    me.goldze.mvvmhabit.binding.command.BindingCommand viewModelFirstTabCommand = null;
    me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSecondTabCommand = null;
    me.goldze.mvvmhabit.binding.command.BindingCommand viewModelCommentCommand = null;
    me.goldze.mvvmhabit.binding.command.BindingCommand viewModelUploaderCommand = null;
    me.tatarka.bindingcollectionadapter2.ItemBinding<com.norvezo.general.uicommon.hometable.videodetail.ExtraItemViewModel> viewModelExtraItemBinding = null;
    androidx.databinding.ObservableList<com.norvezo.general.uicommon.hometable.videodetail.ExtraItemViewModel> viewModelExtraItems = null;
    me.tatarka.bindingcollectionadapter2.ItemBinding<com.norvezo.general.uicommon.hometable.videodetail.TvComicItemViewModel> viewModelTvItemBinding = null;
    androidx.databinding.ObservableList<com.norvezo.general.uicommon.hometable.videodetail.TvComicItemViewModel> viewModelTvItems = null;
    me.tatarka.bindingcollectionadapter2.ItemBinding<com.norvezo.general.uicommon.hometable.videodetail.VarietyItemViewModel> viewModelVarietyItemBinding = null;
    androidx.databinding.ObservableList<com.norvezo.general.uicommon.hometable.videodetail.VarietyItemViewModel> viewModelVarietyItems = null;
    me.tatarka.bindingcollectionadapter2.ItemBinding<com.norvezo.general.uicommon.hometable.videodetail.RecommendVideoItemViewModel> viewModelRecommendItemBinding = null;
    androidx.databinding.ObservableList<com.norvezo.general.uicommon.hometable.videodetail.RecommendVideoItemViewModel> viewModelRecommendItems = null;
    me.tatarka.bindingcollectionadapter2.ItemBinding<com.norvezo.general.uicommon.hometable.videodetail.SpecialItemViewModel> viewModelSpecialItemBinding = null;
    androidx.databinding.ObservableList<com.norvezo.general.uicommon.hometable.videodetail.SpecialItemViewModel> viewModelSpecialItems = null;
    me.tatarka.bindingcollectionadapter2.ItemBinding<com.norvezo.general.uicommon.hometable.videodetail.VideoCommentItemViewModel> viewModelCommentItemBinding = null;
    androidx.databinding.ObservableList<com.norvezo.general.uicommon.hometable.videodetail.VideoCommentItemViewModel> viewModelCommentItems = null;

    // 0x7fff spans all fifteen bits: slots 0 to 12, the view model bit and the full-invalidation
    // bit.
    if ((dirtyFlags & 0x7fffL) != 0) {

      // Each field branch tests its own slot bit plus 0x6000, so it runs when that field fires,
      // when the view model is swapped or when everything is invalidated.
      if ((dirtyFlags & 0x6001L) != 0) {
        androidx.databinding.ObservableField<java.lang.String> videoNameField = (viewModel != null) ? viewModel.videoName : null;
        // Rebinding slot 0 to the current field drops the listener left on a field of a replaced
        // view model; the later branches do the same for slots 1 to 12.
        updateRegistration(0, videoNameField);
        if (videoNameField != null) {
          viewModelVideoName = videoNameField.get();
        }
      }

      if ((dirtyFlags & 0x6002L) != 0) {
        androidx.databinding.ObservableField<java.lang.String> videoInfoField = (viewModel != null) ? viewModel.videoInfo : null;
        updateRegistration(1, videoInfoField);
        if (videoInfoField != null) {
          viewModelVideoInfo = videoInfoField.get();
        }
      }

      if ((dirtyFlags & 0x6004L) != 0) {
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> collectIconField = (viewModel != null) ? viewModel.collectIcon : null;
        updateRegistration(2, collectIconField);
        if (collectIconField != null) {
          viewModelCollectIcon = collectIconField.get();
        }
      }

      if ((dirtyFlags & 0x6008L) != 0) {
        androidx.databinding.ObservableField<java.lang.Boolean> playButtonVisibilityField = (viewModel != null) ? viewModel.playButtonVisibility : null;
        updateRegistration(3, playButtonVisibilityField);
        if (playButtonVisibilityField != null) {
          viewModelPlayButtonVisibility = playButtonVisibilityField.get();
        }
      }

      if ((dirtyFlags & 0x6010L) != 0) {
        androidx.databinding.ObservableField<java.lang.String> episodeCountTextField = (viewModel != null) ? viewModel.episodeCountText : null;
        updateRegistration(4, episodeCountTextField);
        if (episodeCountTextField != null) {
          viewModelEpisodeCountText = episodeCountTextField.get();
        }
      }

      if ((dirtyFlags & 0x6020L) != 0) {
        androidx.databinding.ObservableField<java.lang.Boolean> episodeListVisibleField = (viewModel != null) ? viewModel.episodeListVisible : null;
        updateRegistration(5, episodeListVisibleField);
        if (episodeListVisibleField != null) {
          viewModelEpisodeListVisible = episodeListVisibleField.get();
        }
      }

      if ((dirtyFlags & 0x6040L) != 0) {
        androidx.databinding.ObservableField<java.lang.Boolean> collectionVisibleField = (viewModel != null) ? viewModel.collectionVisible : null;
        updateRegistration(6, collectionVisibleField);
        if (collectionVisibleField != null) {
          viewModelCollectionVisible = collectionVisibleField.get();
        }
      }

      if ((dirtyFlags & 0x6080L) != 0) {
        androidx.databinding.ObservableField<java.lang.Boolean> verifyLayoutVisibleField = (viewModel != null) ? viewModel.verifyLayoutVisible : null;
        updateRegistration(7, verifyLayoutVisibleField);
        if (verifyLayoutVisibleField != null) {
          viewModelVerifyLayoutVisible = verifyLayoutVisibleField.get();
        }
      }

      if ((dirtyFlags & 0x6100L) != 0) {
        androidx.databinding.ObservableField<java.lang.String> phoneField = (viewModel != null) ? viewModel.phone : null;
        updateRegistration(8, phoneField);
        if (phoneField != null) {
          viewModelPhone = phoneField.get();
        }
      }

      if ((dirtyFlags & 0x6200L) != 0) {
        androidx.databinding.ObservableField<java.lang.String> verifyCodeField = (viewModel != null) ? viewModel.verifyCode : null;
        updateRegistration(9, verifyCodeField);
        if (verifyCodeField != null) {
          viewModelVerifyCode = verifyCodeField.get();
        }
      }

      if ((dirtyFlags & 0x6400L) != 0) {
        androidx.databinding.ObservableField<java.lang.Boolean> verifyViewVisibleField = (viewModel != null) ? viewModel.verifyViewVisible : null;
        updateRegistration(10, verifyViewVisibleField);
        if (verifyViewVisibleField != null) {
          viewModelVerifyViewVisible = verifyViewVisibleField.get();
        }
      }

      if ((dirtyFlags & 0x6800L) != 0) {
        androidx.databinding.ObservableField<java.lang.String> uploadNickNameField = (viewModel != null) ? viewModel.uploadNickName : null;
        updateRegistration(11, uploadNickNameField);
        if (uploadNickNameField != null) {
          viewModelUploadNickName = uploadNickNameField.get();
        }
        // True only for a non-null, non-empty nickname; a null nickname gives false and hides
        // mboundView35.
        viewModelUploadNickNameShown = viewModelUploadNickName != null && !viewModelUploadNickName.isEmpty();
      }

      // 0x7000 is the slot 12 bit 0x1000 plus 0x6000, the same pattern as the other slots.
      if ((dirtyFlags & 0x7000L) != 0) {
        androidx.databinding.ObservableField<java.lang.String> uploadHeadUrlField = (viewModel != null) ? viewModel.uploadHeadUrl : null;
        updateRegistration(12, uploadHeadUrlField);
        if (uploadHeadUrlField != null) {
          viewModelUploadHeadUrl = uploadHeadUrlField.get();
        }
      }
      // Commands, item bindings and item lists have no observable slot, so they are re-read only
      // on a view model swap or a full invalidation; reassigning one of these fields on the
      // current view model shows no effect until then.
      if ((dirtyFlags & 0x6000L) != 0) {
        if (viewModel != null) {
          viewModelMoreCommand = viewModel.moreCommand;
          viewModelCollectCommand = viewModel.collectCommand;
          viewModelShareCommand = viewModel.shareCommand;
          viewModelDownloadCommand = viewModel.downloadCommand;
          viewModelPlayCommand = viewModel.playCommand;
          viewModelExtraCommand = viewModel.extraCommand;
          viewModelEpisodeCommand = viewModel.episodeCommand;
          viewModelLineCommand = viewModel.lineCommand;
          viewModelFirstTabCommand = viewModel.firstTabCommand;
          viewModelSecondTabCommand = viewModel.secondTabCommand;
          viewModelCommentCommand = viewModel.commentCommand;
          viewModelUploaderCommand = viewModel.uploaderCommand;
          viewModelExtraItemBinding = viewModel.extraItemBinding;
          viewModelExtraItems = viewModel.extraItems;
          viewModelTvItemBinding = viewModel.tvItemBinding;
          viewModelTvItems = viewModel.tvItems;
          viewModelVarietyItemBinding = viewModel.varietyItemBinding;
          viewModelVarietyItems = viewModel.varietyItems;
          viewModelRecommendItemBinding = viewModel.recommendItemBinding;
          viewModelRecommendItems = viewModel.recommendItems;
          viewModelSpecialItemBinding = viewModel.specialItemBinding;
          viewModelSpecialItems = viewModel.specialItems;
          viewModelCommentItemBinding = viewModel.commentItemBinding;
          viewModelCommentItems = viewModel.commentItems;
        }
      }
    }
    // Write phase: each branch reuses the values read under the same mask above.
    if ((dirtyFlags & 0x6001L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelVideoName);
    }
    if ((dirtyFlags & 0x6002L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelVideoInfo);
    }
    if ((dirtyFlags & 0x6004L) != 0) {
      androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView9, viewModelCollectIcon);
    }
    if ((dirtyFlags & 0x6008L) != 0) {
      // One visibility value drives both mboundView12, which is also the play click target, and
      // mboundView13.
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView12, viewModelPlayButtonVisibility);
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView13, viewModelPlayButtonVisibility);
    }
    if ((dirtyFlags & 0x6010L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, viewModelEpisodeCountText);
    }
    if ((dirtyFlags & 0x6020L) != 0) {
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.tvRecyclerView, viewModelEpisodeListVisible);
    }
    if ((dirtyFlags & 0x6040L) != 0) {
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.varietyRecyclerView, viewModelCollectionVisible);
    }
    if ((dirtyFlags & 0x6080L) != 0) {
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView20, viewModelVerifyLayoutVisible);
    }
    if ((dirtyFlags & 0x6100L) != 0) {
      // TextViewBindingAdapter.setText leaves the view untouched when the text is unchanged, so
      // the value echoed back through the inverse listener does not reset what the user is typing.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, viewModelPhone);
    }
    if ((dirtyFlags & 0x6200L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCode, viewModelVerifyCode);
    }
    if ((dirtyFlags & 0x6400L) != 0) {
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView25, viewModelVerifyViewVisible);
    }
    if ((dirtyFlags & 0x6800L) != 0) {
      // The nickname text and its container's visibility come from the same read, so they are
      // updated together.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView37, viewModelUploadNickName);
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView35, viewModelUploadNickNameShown);
    }
    if ((dirtyFlags & 0x7000L) != 0) {
      // Loads the avatar from uploadHeadUrl into mboundView36 and passes ic_mine_head_default as
      // the drawable argument.
      me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.mboundView36, viewModelUploadHeadUrl, com.ddgu.mcooing.dky.R.drawable.ic_mine_head_default);
    }
    if ((dirtyFlags & 0x6000L) != 0) {
      // Click handlers are rebound together with the commands, only under 0x6000; a null view
      // model passes null commands.
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView7, viewModelMoreCommand, false);
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView9, viewModelCollectCommand, false);
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView10, viewModelShareCommand, false);
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView11, viewModelDownloadCommand, false);
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView12, viewModelPlayCommand, false);
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView15, viewModelExtraCommand, false);
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView16, viewModelEpisodeCommand, false);
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView17, viewModelLineCommand, false);
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvFirstTab, viewModelFirstTabCommand, false);
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvSecondTab, viewModelSecondTabCommand, false);
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView32, viewModelCommentCommand, false);
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView35, viewModelUploaderCommand, false);
      // Each of the six lists is paired with its own ItemBinding; the trailing nulls leave the
      // remaining adapter arguments unset.
      me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelExtraItemBinding, viewModelExtraItems, null, null, null, null);
      me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.tvRecyclerView, viewModelTvItemBinding, viewModelTvItems, null, null, null, null);
      me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.varietyRecyclerView, viewModelVarietyItemBinding, viewModelVarietyItems, null, null, null, null);
      me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView27, viewModelRecommendItemBinding, viewModelRecommendItems, null, null, null, null);
      me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView28, viewModelSpecialItemBinding, viewModelSpecialItems, null, null, null, null);
      me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.commentRecyclerView, viewModelCommentItemBinding, viewModelCommentItems, null, null, null, null);
    }
    // Runs only on a full invalidation, so the layout managers and both text watchers are attached
    // once and not on each view model swap.
    if ((dirtyFlags & 0x4000L) != 0) {
      // Orientation 0 is RecyclerView.HORIZONTAL, not reversed, so this list and tvRecyclerView
      // scroll sideways; varietyRecyclerView, mboundView28 and the comment list use the default
      // linear layout.
      me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.recyclerView, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear(0, false));
      me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.tvRecyclerView, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear(0, false));
      me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.varietyRecyclerView, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear());
      // The recommendation list mboundView27 uses a grid with three spans.
      me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView27, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.grid(3));
      me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView28, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear());
      me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.commentRecyclerView, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear());
      // Attaches the inverse listener so typing in etPhone flows back to viewModel.phone; the next
      // line does the same for etCode and verifyCode.
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneandroidTextAttrChanged);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCodeandroidTextAttrChanged);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
