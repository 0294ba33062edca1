/*
 * Turns a layout resource id plus an inflated view into the matching ViewDataBinding object for
 * the androidx data binding library, and answers the reverse lookups that library asks a mapper
 * for. A static SparseIntArray first reduces each R.layout id to a private local number from 1 to
 * 148. getDataBinder switches on that number, checks the root view's tag, and constructs the
 * binding class for that layout. getLayoutId maps a tag string back to an R.layout id,
 * convertBrIdToString maps a binding-variable id to its name, and collectDependencies returns the
 * library mappers consulted next to this one.
 */
package com.norvezo.general;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ddgu.mcooing.dky.R;
import com.norvezo.general.databinding.AcitivitySplashBindingImpl;
import com.norvezo.general.databinding.ActionbarBackBindingImpl;
import com.norvezo.general.databinding.ActivityAdSplashBindingImpl;
import com.norvezo.general.databinding.ActivityAgreementBindingImpl;
import com.norvezo.general.databinding.ActivityCollectionBindingImpl;
import com.norvezo.general.databinding.ActivityCollectionListBindingImpl;
import com.norvezo.general.databinding.ActivityCollectionSpecialBindingImpl;
import com.norvezo.general.databinding.ActivityDownloadBindingImpl;
import com.norvezo.general.databinding.ActivityDownloadCompleteSecondBindingImpl;
import com.norvezo.general.databinding.ActivityDownloadVideoBindingImpl;
import com.norvezo.general.databinding.ActivityDownloadVideoPlayBindingImpl;
import com.norvezo.general.databinding.ActivityEditMineBindingImpl;
import com.norvezo.general.databinding.ActivityExtensionRecordBindingImpl;
import com.norvezo.general.databinding.ActivityExtensionShareBindingImpl;
import com.norvezo.general.databinding.ActivityFeedbackBindingImpl;
import com.norvezo.general.databinding.ActivityFeedbackRecordBindingImpl;
import com.norvezo.general.databinding.ActivityFilingsBindingImpl;
import com.norvezo.general.databinding.ActivityHistoryBindingImpl;
import com.norvezo.general.databinding.ActivityLoginBindingImpl;
import com.norvezo.general.databinding.ActivityMainBindingImpl;
import com.norvezo.general.databinding.ActivityMainSmallVideoBindingImpl;
import com.norvezo.general.databinding.ActivityMyUploadVideoBindingImpl;
import com.norvezo.general.databinding.ActivityRegisterBindingImpl;
import com.norvezo.general.databinding.ActivitySearchVideoBindingImpl;
import com.norvezo.general.databinding.ActivitySecondAdSplashBindingImpl;
import com.norvezo.general.databinding.ActivitySelectorAgeBindingImpl;
import com.norvezo.general.databinding.ActivitySelectorSexBindingImpl;
import com.norvezo.general.databinding.ActivitySettingBindingImpl;
import com.norvezo.general.databinding.ActivityShareBindingImpl;
import com.norvezo.general.databinding.ActivitySmallVideoListNewBindingImpl;
import com.norvezo.general.databinding.ActivitySpecialDetailBindingImpl;
import com.norvezo.general.databinding.ActivitySpecialDetailNewBindingImpl;
import com.norvezo.general.databinding.ActivitySplashAdSetBindingImpl;
import com.norvezo.general.databinding.ActivitySplashAdSetFullBindingImpl;
import com.norvezo.general.databinding.ActivitySplashCSJBindingImpl;
import com.norvezo.general.databinding.ActivitySplashCommonCSJBindingImpl;
import com.norvezo.general.databinding.ActivitySplashGDTBindingImpl;
import com.norvezo.general.databinding.ActivityTestBindingImpl;
import com.norvezo.general.databinding.ActivityUpdateHeadBindingImpl;
import com.norvezo.general.databinding.ActivityUploadVideoBindingImpl;
import com.norvezo.general.databinding.ActivityVideoMoreListBindingImpl;
import com.norvezo.general.databinding.ActivityVideoPlayDetailBindingImpl;
import com.norvezo.general.databinding.DialogAderrorCodeBindingImpl;
import com.norvezo.general.databinding.DialogClingOpenFloatBindingImpl;
import com.norvezo.general.databinding.DialogPermissionApplicationBindingImpl;
import com.norvezo.general.databinding.DialogPermissionMainApplicationBindingImpl;
import com.norvezo.general.databinding.DialogSearchCacheClearBindingImpl;
import com.norvezo.general.databinding.DialogSearchHistoryClearBindingImpl;
import com.norvezo.general.databinding.DialogSetCacheDeleteCompleteBindingImpl;
import com.norvezo.general.databinding.DialogSettingLogoutBindingImpl;
import com.norvezo.general.databinding.DialogVideoDeleteBindingImpl;
import com.norvezo.general.databinding.FragmentCategoryBindingImpl;
import com.norvezo.general.databinding.FragmentChannelBindingImpl;
import com.norvezo.general.databinding.FragmentChannelLookBindingImpl;
import com.norvezo.general.databinding.FragmentDownloadCompleteBindingImpl;
import com.norvezo.general.databinding.FragmentExtensionShareBindingImpl;
import com.norvezo.general.databinding.FragmentHomeBindingImpl;
import com.norvezo.general.databinding.FragmentHomeContentListBindingImpl;
import com.norvezo.general.databinding.FragmentHomeContentMultipleListBindingImpl;
import com.norvezo.general.databinding.FragmentHomeContentSearchListBindingImpl;
import com.norvezo.general.databinding.FragmentHomeRecommendMultipleListBindingImpl;
import com.norvezo.general.databinding.FragmentMineBindingImpl;
import com.norvezo.general.databinding.FragmentRankBindingImpl;
import com.norvezo.general.databinding.FragmentRankContentListBindingImpl;
import com.norvezo.general.databinding.FragmentRankNewBindingImpl;
import com.norvezo.general.databinding.FragmentSmallVideoBindingImpl;
import com.norvezo.general.databinding.FragmentSmallVideoListBindingImpl;
import com.norvezo.general.databinding.FragmentSmallVideoMineBindingImpl;
import com.norvezo.general.databinding.FragmentSpecialBindingImpl;
import com.norvezo.general.databinding.ItemChannelFilterTypeBindingImpl;
import com.norvezo.general.databinding.ItemChannnelFilterBindingImpl;
import com.norvezo.general.databinding.ItemChannnelFilterCommonBindingImpl;
import com.norvezo.general.databinding.ItemChannnelSearchResultBindingImpl;
import com.norvezo.general.databinding.ItemCommentVideoItemBindingImpl;
import com.norvezo.general.databinding.ItemCommentVideoSecondItemBindingImpl;
import com.norvezo.general.databinding.ItemDownloadCompleteSecondBindingImpl;
import com.norvezo.general.databinding.ItemDownnloadCompleteVideoBindingImpl;
import com.norvezo.general.databinding.ItemDownnloadingVideoBindingImpl;
import com.norvezo.general.databinding.ItemExtensionRecordBindingImpl;
import com.norvezo.general.databinding.ItemFeedbackRecordBindingImpl;
import com.norvezo.general.databinding.ItemFeedbackRecordFirstBindingImpl;
import com.norvezo.general.databinding.ItemFeedbackTypeBindingImpl;
import com.norvezo.general.databinding.ItemGussVideoBindingImpl;
import com.norvezo.general.databinding.ItemHomeContentListBindingImpl;
import com.norvezo.general.databinding.ItemHomeContentMultipleCategoryBindingImpl;
import com.norvezo.general.databinding.ItemHomeContentMultipleCategoryListBindingImpl;
import com.norvezo.general.databinding.ItemHomeContentMultipleGalleryBindingImpl;
import com.norvezo.general.databinding.ItemHomeContentMultipleHotBindingImpl;
import com.norvezo.general.databinding.ItemHomeContentMultipleListItemCategoryBindingImpl;
import com.norvezo.general.databinding.ItemHomeContentMultipleListItemCategoryListBindingImpl;
import com.norvezo.general.databinding.ItemHomeContentMultipleListItemHotBindingImpl;
import com.norvezo.general.databinding.ItemHomeContentMultipleListItemNewBindingImpl;
import com.norvezo.general.databinding.ItemHomeContentMultipleListItemSpecialListBindingImpl;
import com.norvezo.general.databinding.ItemHomeContentMultipleNewBindingImpl;
import com.norvezo.general.databinding.ItemHomeContentMultipleNoTitleBindingImpl;
import com.norvezo.general.databinding.ItemHomeContentMultipleSlideBindingImpl;
import com.norvezo.general.databinding.ItemHomeContentMultipleSpecialListBindingImpl;
import com.norvezo.general.databinding.ItemHomeContentSearchComicBindingImpl;
import com.norvezo.general.databinding.ItemHomeContentSearchListBindingImpl;
import com.norvezo.general.databinding.ItemHomeContentSearchMovieBindingImpl;
import com.norvezo.general.databinding.ItemHomeContentSearchRecommendListBindingImpl;
import com.norvezo.general.databinding.ItemHomeContentSearchTvBindingImpl;
import com.norvezo.general.databinding.ItemHomeContentSearchVarietyBindingImpl;
import com.norvezo.general.databinding.ItemHomeRecommendMultipleCategoryBindingImpl;
import com.norvezo.general.databinding.ItemHomeRecommendMultipleGusslikeBindingImpl;
import com.norvezo.general.databinding.ItemHomeRecommendMultipleGusslikeHorizationBindingImpl;
import com.norvezo.general.databinding.ItemHomeRecommendMultipleGusslikeTitleBindingImpl;
import com.norvezo.general.databinding.ItemHomeRecommendMultipleHotBindingImpl;
import com.norvezo.general.databinding.ItemHomeRecommendMultipleListItemCategoryBindingImpl;
import com.norvezo.general.databinding.ItemHomeRecommendMultipleListItemGusslikeHorizationBindingImpl;
import com.norvezo.general.databinding.ItemHomeRecommendMultipleListItemHotBindingImpl;
import com.norvezo.general.databinding.ItemHomeRecommendMultipleListItemMultipleBindingImpl;
import com.norvezo.general.databinding.ItemHomeRecommendMultipleListItemNewBindingImpl;
import com.norvezo.general.databinding.ItemHomeRecommendMultipleListItemNoTitleBindingImpl;
import com.norvezo.general.databinding.ItemHomeRecommendMultipleMultipleBindingImpl;
import com.norvezo.general.databinding.ItemHomeRecommendMultipleNewBindingImpl;
import com.norvezo.general.databinding.ItemHomeRecommendMultipleSlideBindingImpl;
import com.norvezo.general.databinding.ItemHomeSearchHotSearchBindingImpl;
import com.norvezo.general.databinding.ItemLookChannnelFilterBindingImpl;
import com.norvezo.general.databinding.ItemLookChannnelFilterCommonBindingImpl;
import com.norvezo.general.databinding.ItemLookChannnelSearchResultBindingImpl;
import com.norvezo.general.databinding.ItemMineCollectionBindingImpl;
import com.norvezo.general.databinding.ItemMineCollectionSpecialBindingImpl;
import com.norvezo.general.databinding.ItemMineHistoryBindingImpl;
import com.norvezo.general.databinding.ItemPopLandTvSetNumBindingImpl;
import com.norvezo.general.databinding.ItemPopTvSetNumBindingImpl;
import com.norvezo.general.databinding.ItemPopTvSetNumCollectionBindingImpl;
import com.norvezo.general.databinding.ItemPopTvSetNumDownloadBindingImpl;
import com.norvezo.general.databinding.ItemPopTvShortVideoListBindingImpl;
import com.norvezo.general.databinding.ItemRankContentMultipleFirstBindingImpl;
import com.norvezo.general.databinding.ItemRankContentMultipleNextBindingImpl;
import com.norvezo.general.databinding.ItemSearchExtendListBindingImpl;
import com.norvezo.general.databinding.ItemSearchTvSetNumBindingImpl;
import com.norvezo.general.databinding.ItemSelectorAgeBindingImpl;
import com.norvezo.general.databinding.ItemSimplarVideoSpecialBindingImpl;
import com.norvezo.general.databinding.ItemSmallListContentBindingImpl;
import com.norvezo.general.databinding.ItemSpecialContentBindingImpl;
import com.norvezo.general.databinding.ItemSpecialDetailNewItemResultBindingImpl;
import com.norvezo.general.databinding.ItemSpecialDetailResultBindingImpl;
import com.norvezo.general.databinding.ItemTestBindingImpl;
import com.norvezo.general.databinding.ItemUpdateHeadBindingImpl;
import com.norvezo.general.databinding.ItemUploadVideoBindingImpl;
import com.norvezo.general.databinding.ItemVideoCommitListBindingImpl;
import com.norvezo.general.databinding.ItemVideoMoreListBindingImpl;
import com.norvezo.general.databinding.ItemVideoPlayCollectionBindingImpl;
import com.norvezo.general.databinding.ItemVideoPlayTvSetNumBindingImpl;
import com.norvezo.general.databinding.ItemVideoPlayVarietySetNumBindingImpl;
import com.norvezo.general.databinding.PopLayoutVideoCommentItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Layout-to-binding mapper for one module. Everything it reads is static and filled in once, in
 * class initializers, and nothing is written afterwards, so one instance holds no state of its
 * own. To add a layout, five places must stay in step: the import of its BindingImpl class, a new
 * LAYOUT_ constant, a put into INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view getDataBinder,
 * and an entry in InnerLayoutIdLookup. The tag string must be spelled identically in the last two.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 148 in the alphabetical order of the layout names, so the
   * first name sorts first here. They start at 1, not 0, because SparseIntArray.get returns 0 for
   * a missing key; getDataBinder reads 0 as "not a layout of this module". These constants are
   * private and used only inside this class, so renumbering them when inserting a layout affects
   * nothing outside it. Every value must stay unique, or two switch cases would clash at compile
   * time.
   */
  private static final int LAYOUT_ACITIVITYSPLASH = 1;

  private static final int LAYOUT_ACTIONBARBACK = 2;

  private static final int LAYOUT_ACTIVITYADSPLASH = 3;

  private static final int LAYOUT_ACTIVITYAGREEMENT = 4;

  private static final int LAYOUT_ACTIVITYCOLLECTION = 5;

  private static final int LAYOUT_ACTIVITYCOLLECTIONLIST = 6;

  private static final int LAYOUT_ACTIVITYCOLLECTIONSPECIAL = 7;

  private static final int LAYOUT_ACTIVITYDOWNLOAD = 8;

  private static final int LAYOUT_ACTIVITYDOWNLOADCOMPLETESECOND = 9;

  private static final int LAYOUT_ACTIVITYDOWNLOADVIDEO = 10;

  private static final int LAYOUT_ACTIVITYDOWNLOADVIDEOPLAY = 11;

  private static final int LAYOUT_ACTIVITYEDITMINE = 12;

  private static final int LAYOUT_ACTIVITYEXTENSIONRECORD = 13;

  private static final int LAYOUT_ACTIVITYEXTENSIONSHARE = 14;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 15;

  private static final int LAYOUT_ACTIVITYFEEDBACKRECORD = 16;

  private static final int LAYOUT_ACTIVITYFILINGS = 17;

  private static final int LAYOUT_ACTIVITYHISTORY = 18;

  private static final int LAYOUT_ACTIVITYLOGIN = 19;

  private static final int LAYOUT_ACTIVITYMAIN = 20;

  private static final int LAYOUT_ACTIVITYMAINSMALLVIDEO = 21;

  private static final int LAYOUT_ACTIVITYMYUPLOADVIDEO = 22;

  private static final int LAYOUT_ACTIVITYREGISTER = 23;

  private static final int LAYOUT_ACTIVITYSEARCHVIDEO = 24;

  private static final int LAYOUT_ACTIVITYSECONDADSPLASH = 25;

  private static final int LAYOUT_ACTIVITYSELECTORAGE = 26;

  private static final int LAYOUT_ACTIVITYSELECTORSEX = 27;

  private static final int LAYOUT_ACTIVITYSETTING = 28;

  private static final int LAYOUT_ACTIVITYSHARE = 29;

  private static final int LAYOUT_ACTIVITYSMALLVIDEOLISTNEW = 30;

  private static final int LAYOUT_ACTIVITYSPECIALDETAIL = 31;

  private static final int LAYOUT_ACTIVITYSPECIALDETAILNEW = 32;

  private static final int LAYOUT_ACTIVITYSPLASHADSET = 33;

  private static final int LAYOUT_ACTIVITYSPLASHADSETFULL = 34;

  private static final int LAYOUT_ACTIVITYSPLASHCSJ = 35;

  private static final int LAYOUT_ACTIVITYSPLASHCOMMONCSJ = 36;

  private static final int LAYOUT_ACTIVITYSPLASHGDT = 37;

  private static final int LAYOUT_ACTIVITYTEST = 38;

  private static final int LAYOUT_ACTIVITYUPDATEHEAD = 39;

  private static final int LAYOUT_ACTIVITYUPLOADVIDEO = 40;

  private static final int LAYOUT_ACTIVITYVIDEOMORELIST = 41;

  private static final int LAYOUT_ACTIVITYVIDEOPLAYDETAIL = 42;

  /**
   * Dialog layouts take local numbers 43 to 51. Each is resolved in exactly the same way as the
   * activity layouts above, by the tag check in getDataBinder.
   */
  private static final int LAYOUT_DIALOGADERRORCODE = 43;

  private static final int LAYOUT_DIALOGCLINGOPENFLOAT = 44;

  private static final int LAYOUT_DIALOGPERMISSIONAPPLICATION = 45;

  private static final int LAYOUT_DIALOGPERMISSIONMAINAPPLICATION = 46;

  private static final int LAYOUT_DIALOGSEARCHCACHECLEAR = 47;

  private static final int LAYOUT_DIALOGSEARCHHISTORYCLEAR = 48;

  private static final int LAYOUT_DIALOGSETCACHEDELETECOMPLETE = 49;

  private static final int LAYOUT_DIALOGSETTINGLOGOUT = 50;

  private static final int LAYOUT_DIALOGVIDEODELETE = 51;

  /**
   * Fragment layouts occupy 52 to 69. The grouping only reflects the alphabetical order of the
   * resource names; the mapper treats every kind of layout the same way.
   */
  private static final int LAYOUT_FRAGMENTCATEGORY = 52;

  private static final int LAYOUT_FRAGMENTCHANNEL = 53;

  private static final int LAYOUT_FRAGMENTCHANNELLOOK = 54;

  private static final int LAYOUT_FRAGMENTDOWNLOADCOMPLETE = 55;

  private static final int LAYOUT_FRAGMENTEXTENSIONSHARE = 56;

  private static final int LAYOUT_FRAGMENTHOME = 57;

  private static final int LAYOUT_FRAGMENTHOMECONTENTLIST = 58;

  private static final int LAYOUT_FRAGMENTHOMECONTENTMULTIPLELIST = 59;

  private static final int LAYOUT_FRAGMENTHOMECONTENTSEARCHLIST = 60;

  private static final int LAYOUT_FRAGMENTHOMERECOMMENDMULTIPLELIST = 61;

  private static final int LAYOUT_FRAGMENTMINE = 62;

  private static final int LAYOUT_FRAGMENTRANK = 63;

  private static final int LAYOUT_FRAGMENTRANKCONTENTLIST = 64;

  private static final int LAYOUT_FRAGMENTRANKNEW = 65;

  private static final int LAYOUT_FRAGMENTSMALLVIDEO = 66;

  private static final int LAYOUT_FRAGMENTSMALLVIDEOLIST = 67;

  private static final int LAYOUT_FRAGMENTSMALLVIDEOMINE = 68;

  private static final int LAYOUT_FRAGMENTSPECIAL = 69;

  /**
   * Item layouts, 70 to 147, make up the largest block. Some names here carry unusual spellings,
   * for example channnel and downnload. The matching tag strings and lookup keys further down
   * repeat those spellings letter for letter, because the strings are compared with equals and
   * must be exact.
   */
  private static final int LAYOUT_ITEMCHANNELFILTERTYPE = 70;

  private static final int LAYOUT_ITEMCHANNNELFILTER = 71;

  private static final int LAYOUT_ITEMCHANNNELFILTERCOMMON = 72;

  private static final int LAYOUT_ITEMCHANNNELSEARCHRESULT = 73;

  private static final int LAYOUT_ITEMCOMMENTVIDEOITEM = 74;

  private static final int LAYOUT_ITEMCOMMENTVIDEOSECONDITEM = 75;

  private static final int LAYOUT_ITEMDOWNLOADCOMPLETESECOND = 76;

  private static final int LAYOUT_ITEMDOWNNLOADCOMPLETEVIDEO = 77;

  private static final int LAYOUT_ITEMDOWNNLOADINGVIDEO = 78;

  private static final int LAYOUT_ITEMEXTENSIONRECORD = 79;

  private static final int LAYOUT_ITEMFEEDBACKRECORD = 80;

  private static final int LAYOUT_ITEMFEEDBACKRECORDFIRST = 81;

  private static final int LAYOUT_ITEMFEEDBACKTYPE = 82;

  private static final int LAYOUT_ITEMGUSSVIDEO = 83;

  private static final int LAYOUT_ITEMHOMECONTENTLIST = 84;

  private static final int LAYOUT_ITEMHOMECONTENTMULTIPLECATEGORY = 85;

  private static final int LAYOUT_ITEMHOMECONTENTMULTIPLECATEGORYLIST = 86;

  private static final int LAYOUT_ITEMHOMECONTENTMULTIPLEGALLERY = 87;

  private static final int LAYOUT_ITEMHOMECONTENTMULTIPLEHOT = 88;

  private static final int LAYOUT_ITEMHOMECONTENTMULTIPLELISTITEMCATEGORY = 89;

  private static final int LAYOUT_ITEMHOMECONTENTMULTIPLELISTITEMCATEGORYLIST = 90;

  private static final int LAYOUT_ITEMHOMECONTENTMULTIPLELISTITEMHOT = 91;

  private static final int LAYOUT_ITEMHOMECONTENTMULTIPLELISTITEMNEW = 92;

  private static final int LAYOUT_ITEMHOMECONTENTMULTIPLELISTITEMSPECIALLIST = 93;

  private static final int LAYOUT_ITEMHOMECONTENTMULTIPLENEW = 94;

  private static final int LAYOUT_ITEMHOMECONTENTMULTIPLENOTITLE = 95;

  private static final int LAYOUT_ITEMHOMECONTENTMULTIPLESLIDE = 96;

  private static final int LAYOUT_ITEMHOMECONTENTMULTIPLESPECIALLIST = 97;

  private static final int LAYOUT_ITEMHOMECONTENTSEARCHCOMIC = 98;

  private static final int LAYOUT_ITEMHOMECONTENTSEARCHLIST = 99;

  private static final int LAYOUT_ITEMHOMECONTENTSEARCHMOVIE = 100;

  private static final int LAYOUT_ITEMHOMECONTENTSEARCHRECOMMENDLIST = 101;

  private static final int LAYOUT_ITEMHOMECONTENTSEARCHTV = 102;

  private static final int LAYOUT_ITEMHOMECONTENTSEARCHVARIETY = 103;

  private static final int LAYOUT_ITEMHOMERECOMMENDMULTIPLECATEGORY = 104;

  private static final int LAYOUT_ITEMHOMERECOMMENDMULTIPLEGUSSLIKE = 105;

  private static final int LAYOUT_ITEMHOMERECOMMENDMULTIPLEGUSSLIKEHORIZATION = 106;

  private static final int LAYOUT_ITEMHOMERECOMMENDMULTIPLEGUSSLIKETITLE = 107;

  private static final int LAYOUT_ITEMHOMERECOMMENDMULTIPLEHOT = 108;

  private static final int LAYOUT_ITEMHOMERECOMMENDMULTIPLELISTITEMCATEGORY = 109;

  private static final int LAYOUT_ITEMHOMERECOMMENDMULTIPLELISTITEMGUSSLIKEHORIZATION = 110;

  private static final int LAYOUT_ITEMHOMERECOMMENDMULTIPLELISTITEMHOT = 111;

  private static final int LAYOUT_ITEMHOMERECOMMENDMULTIPLELISTITEMMULTIPLE = 112;

  private static final int LAYOUT_ITEMHOMERECOMMENDMULTIPLELISTITEMNEW = 113;

  private static final int LAYOUT_ITEMHOMERECOMMENDMULTIPLELISTITEMNOTITLE = 114;

  private static final int LAYOUT_ITEMHOMERECOMMENDMULTIPLEMULTIPLE = 115;

  private static final int LAYOUT_ITEMHOMERECOMMENDMULTIPLENEW = 116;

  private static final int LAYOUT_ITEMHOMERECOMMENDMULTIPLESLIDE = 117;

  private static final int LAYOUT_ITEMHOMESEARCHHOTSEARCH = 118;

  private static final int LAYOUT_ITEMLOOKCHANNNELFILTER = 119;

  private static final int LAYOUT_ITEMLOOKCHANNNELFILTERCOMMON = 120;

  private static final int LAYOUT_ITEMLOOKCHANNNELSEARCHRESULT = 121;

  private static final int LAYOUT_ITEMMINECOLLECTION = 122;

  private static final int LAYOUT_ITEMMINECOLLECTIONSPECIAL = 123;

  private static final int LAYOUT_ITEMMINEHISTORY = 124;

  private static final int LAYOUT_ITEMPOPLANDTVSETNUM = 125;

  private static final int LAYOUT_ITEMPOPTVSETNUM = 126;

  private static final int LAYOUT_ITEMPOPTVSETNUMCOLLECTION = 127;

  private static final int LAYOUT_ITEMPOPTVSETNUMDOWNLOAD = 128;

  private static final int LAYOUT_ITEMPOPTVSHORTVIDEOLIST = 129;

  private static final int LAYOUT_ITEMRANKCONTENTMULTIPLEFIRST = 130;

  private static final int LAYOUT_ITEMRANKCONTENTMULTIPLENEXT = 131;

  private static final int LAYOUT_ITEMSEARCHEXTENDLIST = 132;

  private static final int LAYOUT_ITEMSEARCHTVSETNUM = 133;

  private static final int LAYOUT_ITEMSELECTORAGE = 134;

  private static final int LAYOUT_ITEMSIMPLARVIDEOSPECIAL = 135;

  private static final int LAYOUT_ITEMSMALLLISTCONTENT = 136;

  private static final int LAYOUT_ITEMSPECIALCONTENT = 137;

  private static final int LAYOUT_ITEMSPECIALDETAILNEWITEMRESULT = 138;

  private static final int LAYOUT_ITEMSPECIALDETAILRESULT = 139;

  private static final int LAYOUT_ITEMTEST = 140;

  private static final int LAYOUT_ITEMUPDATEHEAD = 141;

  private static final int LAYOUT_ITEMUPLOADVIDEO = 142;

  private static final int LAYOUT_ITEMVIDEOCOMMITLIST = 143;

  private static final int LAYOUT_ITEMVIDEOMORELIST = 144;

  private static final int LAYOUT_ITEMVIDEOPLAYCOLLECTION = 145;

  private static final int LAYOUT_ITEMVIDEOPLAYTVSETNUM = 146;

  private static final int LAYOUT_ITEMVIDEOPLAYVARIETYSETNUM = 147;

  /**
   * The last and highest local number, 148. It equals the entry count of INTERNAL_LAYOUT_ID_LOOKUP
   * and InnerLayoutIdLookup and the number of switch cases in the single-view getDataBinder. A new
   * layout added at the end would take 149.
   */
  private static final int LAYOUT_POPLAYOUTVIDEOCOMMENTITEM = 148;

  /**
   * Maps an R.layout id to a local number. The initial capacity of 148 fits all entries, so the
   * puts below never grow the backing arrays. It is read by both getDataBinder overloads. Because
   * get falls back to 0 for an unknown key, a layout from another module, or any other int, gives
   * 0 and leads to a null result instead of an exception.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(148);

  static {
    // Runs once, when the class is initialized and before any getDataBinder call can read the
    // table. Each put pairs one R.layout id from the imported R class with its local constant. A
    // layout missing from this block is treated as foreign even if it has a switch case below,
    // because the lookup would yield 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.acitivity_splash, LAYOUT_ACITIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.actionbar_back, LAYOUT_ACTIONBARBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ad_splash, LAYOUT_ACTIVITYADSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_agreement, LAYOUT_ACTIVITYAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collection, LAYOUT_ACTIVITYCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collection_list, LAYOUT_ACTIVITYCOLLECTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collection_special, LAYOUT_ACTIVITYCOLLECTIONSPECIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_download, LAYOUT_ACTIVITYDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_download_complete_second, LAYOUT_ACTIVITYDOWNLOADCOMPLETESECOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_download_video, LAYOUT_ACTIVITYDOWNLOADVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_download_video_play, LAYOUT_ACTIVITYDOWNLOADVIDEOPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_mine, LAYOUT_ACTIVITYEDITMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_extension_record, LAYOUT_ACTIVITYEXTENSIONRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_extension_share, LAYOUT_ACTIVITYEXTENSIONSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback_record, LAYOUT_ACTIVITYFEEDBACKRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_filings, LAYOUT_ACTIVITYFILINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history, LAYOUT_ACTIVITYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_small_video, LAYOUT_ACTIVITYMAINSMALLVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_upload_video, LAYOUT_ACTIVITYMYUPLOADVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_video, LAYOUT_ACTIVITYSEARCHVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_second_ad_splash, LAYOUT_ACTIVITYSECONDADSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_selector_age, LAYOUT_ACTIVITYSELECTORAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_selector_sex, LAYOUT_ACTIVITYSELECTORSEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share, LAYOUT_ACTIVITYSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_small_video_list_new, LAYOUT_ACTIVITYSMALLVIDEOLISTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_special_detail, LAYOUT_ACTIVITYSPECIALDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_special_detail_new, LAYOUT_ACTIVITYSPECIALDETAILNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash_ad_set, LAYOUT_ACTIVITYSPLASHADSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash_ad_set_full, LAYOUT_ACTIVITYSPLASHADSETFULL);
    // The resource name keeps underscores between single letters, as in activity_splash_c_s_j,
    // while the constant and the binding class drop them, as in ACTIVITYSPLASHCSJ and
    // ActivitySplashCSJBindingImpl. The tag strings and InnerLayoutIdLookup keys use the
    // underscored resource form.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash_c_s_j, LAYOUT_ACTIVITYSPLASHCSJ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash_common_c_s_j, LAYOUT_ACTIVITYSPLASHCOMMONCSJ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash_g_d_t, LAYOUT_ACTIVITYSPLASHGDT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test, LAYOUT_ACTIVITYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_head, LAYOUT_ACTIVITYUPDATEHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upload_video, LAYOUT_ACTIVITYUPLOADVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_more_list, LAYOUT_ACTIVITYVIDEOMORELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_play_detail, LAYOUT_ACTIVITYVIDEOPLAYDETAIL);
    // First dialog entry. From here on the puts follow the same alphabetical order as the
    // constants, so each line can be matched to its constant by position.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_aderror_code, LAYOUT_DIALOGADERRORCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_cling_open_float, LAYOUT_DIALOGCLINGOPENFLOAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permission_application, LAYOUT_DIALOGPERMISSIONAPPLICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permission_main_application, LAYOUT_DIALOGPERMISSIONMAINAPPLICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_search_cache_clear, LAYOUT_DIALOGSEARCHCACHECLEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_search_history_clear, LAYOUT_DIALOGSEARCHHISTORYCLEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_set_cache_delete_complete, LAYOUT_DIALOGSETCACHEDELETECOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_setting_logout, LAYOUT_DIALOGSETTINGLOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_video_delete, LAYOUT_DIALOGVIDEODELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_category, LAYOUT_FRAGMENTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_channel, LAYOUT_FRAGMENTCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_channel_look, LAYOUT_FRAGMENTCHANNELLOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_download_complete, LAYOUT_FRAGMENTDOWNLOADCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_extension_share, LAYOUT_FRAGMENTEXTENSIONSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_content_list, LAYOUT_FRAGMENTHOMECONTENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_content_multiple_list, LAYOUT_FRAGMENTHOMECONTENTMULTIPLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_content_search_list, LAYOUT_FRAGMENTHOMECONTENTSEARCHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_recommend_multiple_list, LAYOUT_FRAGMENTHOMERECOMMENDMULTIPLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rank, LAYOUT_FRAGMENTRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rank_content_list, LAYOUT_FRAGMENTRANKCONTENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rank_new, LAYOUT_FRAGMENTRANKNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_small_video, LAYOUT_FRAGMENTSMALLVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_small_video_list, LAYOUT_FRAGMENTSMALLVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_small_video_mine, LAYOUT_FRAGMENTSMALLVIDEOMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_special, LAYOUT_FRAGMENTSPECIAL);
    // First item entry. Item layouts are registered exactly like activity layouts; the lookup does
    // not distinguish the kind of screen a layout is used for.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_channel_filter_type, LAYOUT_ITEMCHANNELFILTERTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_channnel_filter, LAYOUT_ITEMCHANNNELFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_channnel_filter_common, LAYOUT_ITEMCHANNNELFILTERCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_channnel_search_result, LAYOUT_ITEMCHANNNELSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment_video_item, LAYOUT_ITEMCOMMENTVIDEOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment_video_second_item, LAYOUT_ITEMCOMMENTVIDEOSECONDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_download_complete_second, LAYOUT_ITEMDOWNLOADCOMPLETESECOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_downnload_complete_video, LAYOUT_ITEMDOWNNLOADCOMPLETEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_downnloading_video, LAYOUT_ITEMDOWNNLOADINGVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_extension_record, LAYOUT_ITEMEXTENSIONRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feedback_record, LAYOUT_ITEMFEEDBACKRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feedback_record_first, LAYOUT_ITEMFEEDBACKRECORDFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feedback_type, LAYOUT_ITEMFEEDBACKTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_guss_video, LAYOUT_ITEMGUSSVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_content_list, LAYOUT_ITEMHOMECONTENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_content_multiple_category, LAYOUT_ITEMHOMECONTENTMULTIPLECATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_content_multiple_category_list, LAYOUT_ITEMHOMECONTENTMULTIPLECATEGORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_content_multiple_gallery, LAYOUT_ITEMHOMECONTENTMULTIPLEGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_content_multiple_hot, LAYOUT_ITEMHOMECONTENTMULTIPLEHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_content_multiple_list_item_category, LAYOUT_ITEMHOMECONTENTMULTIPLELISTITEMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_content_multiple_list_item_category_list, LAYOUT_ITEMHOMECONTENTMULTIPLELISTITEMCATEGORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_content_multiple_list_item_hot, LAYOUT_ITEMHOMECONTENTMULTIPLELISTITEMHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_content_multiple_list_item_new, LAYOUT_ITEMHOMECONTENTMULTIPLELISTITEMNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_content_multiple_list_item_special_list, LAYOUT_ITEMHOMECONTENTMULTIPLELISTITEMSPECIALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_content_multiple_new, LAYOUT_ITEMHOMECONTENTMULTIPLENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_content_multiple_no_title, LAYOUT_ITEMHOMECONTENTMULTIPLENOTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_content_multiple_slide, LAYOUT_ITEMHOMECONTENTMULTIPLESLIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_content_multiple_special_list, LAYOUT_ITEMHOMECONTENTMULTIPLESPECIALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_content_search_comic, LAYOUT_ITEMHOMECONTENTSEARCHCOMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_content_search_list, LAYOUT_ITEMHOMECONTENTSEARCHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_content_search_movie, LAYOUT_ITEMHOMECONTENTSEARCHMOVIE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_content_search_recommend_list, LAYOUT_ITEMHOMECONTENTSEARCHRECOMMENDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_content_search_tv, LAYOUT_ITEMHOMECONTENTSEARCHTV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_content_search_variety, LAYOUT_ITEMHOMECONTENTSEARCHVARIETY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_recommend_multiple_category, LAYOUT_ITEMHOMERECOMMENDMULTIPLECATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_recommend_multiple_gusslike, LAYOUT_ITEMHOMERECOMMENDMULTIPLEGUSSLIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_recommend_multiple_gusslike_horization, LAYOUT_ITEMHOMERECOMMENDMULTIPLEGUSSLIKEHORIZATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_recommend_multiple_gusslike_title, LAYOUT_ITEMHOMERECOMMENDMULTIPLEGUSSLIKETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_recommend_multiple_hot, LAYOUT_ITEMHOMERECOMMENDMULTIPLEHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_recommend_multiple_list_item_category, LAYOUT_ITEMHOMERECOMMENDMULTIPLELISTITEMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_recommend_multiple_list_item_gusslike_horization, LAYOUT_ITEMHOMERECOMMENDMULTIPLELISTITEMGUSSLIKEHORIZATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_recommend_multiple_list_item_hot, LAYOUT_ITEMHOMERECOMMENDMULTIPLELISTITEMHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_recommend_multiple_list_item_multiple, LAYOUT_ITEMHOMERECOMMENDMULTIPLELISTITEMMULTIPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_recommend_multiple_list_item_new, LAYOUT_ITEMHOMERECOMMENDMULTIPLELISTITEMNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_recommend_multiple_list_item_no_title, LAYOUT_ITEMHOMERECOMMENDMULTIPLELISTITEMNOTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_recommend_multiple_multiple, LAYOUT_ITEMHOMERECOMMENDMULTIPLEMULTIPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_recommend_multiple_new, LAYOUT_ITEMHOMERECOMMENDMULTIPLENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_recommend_multiple_slide, LAYOUT_ITEMHOMERECOMMENDMULTIPLESLIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_search_hot_search, LAYOUT_ITEMHOMESEARCHHOTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_look_channnel_filter, LAYOUT_ITEMLOOKCHANNNELFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_look_channnel_filter_common, LAYOUT_ITEMLOOKCHANNNELFILTERCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_look_channnel_search_result, LAYOUT_ITEMLOOKCHANNNELSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mine_collection, LAYOUT_ITEMMINECOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mine_collection_special, LAYOUT_ITEMMINECOLLECTIONSPECIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mine_history, LAYOUT_ITEMMINEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pop_land_tv_set_num, LAYOUT_ITEMPOPLANDTVSETNUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pop_tv_set_num, LAYOUT_ITEMPOPTVSETNUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pop_tv_set_num_collection, LAYOUT_ITEMPOPTVSETNUMCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pop_tv_set_num_download, LAYOUT_ITEMPOPTVSETNUMDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pop_tv_short_video_list, LAYOUT_ITEMPOPTVSHORTVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rank_content_multiple_first, LAYOUT_ITEMRANKCONTENTMULTIPLEFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rank_content_multiple_next, LAYOUT_ITEMRANKCONTENTMULTIPLENEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_extend_list, LAYOUT_ITEMSEARCHEXTENDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_tv_set_num, LAYOUT_ITEMSEARCHTVSETNUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_selector_age, LAYOUT_ITEMSELECTORAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_simplar_video_special, LAYOUT_ITEMSIMPLARVIDEOSPECIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_small_list_content, LAYOUT_ITEMSMALLLISTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_special_content, LAYOUT_ITEMSPECIALCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_special_detail_new_item_result, LAYOUT_ITEMSPECIALDETAILNEWITEMRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_special_detail_result, LAYOUT_ITEMSPECIALDETAILRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_test, LAYOUT_ITEMTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_update_head, LAYOUT_ITEMUPDATEHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_upload_video, LAYOUT_ITEMUPLOADVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_commit_list, LAYOUT_ITEMVIDEOCOMMITLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_more_list, LAYOUT_ITEMVIDEOMORELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_play_collection, LAYOUT_ITEMVIDEOPLAYCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_play_tv_set_num, LAYOUT_ITEMVIDEOPLAYTVSETNUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_play_variety_set_num, LAYOUT_ITEMVIDEOPLAYVARIETYSETNUM);
    // Final entry. After this put the table holds 148 keys, matching the constant range 1 to 148,
    // so every local number is reachable from exactly one R.layout id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_layout_video_comment_item, LAYOUT_POPLAYOUTVIDEOCOMMENTITEM);
  }

  /**
   * Single-root form. The id is resolved in three steps: translate layoutId to a local number,
   * require a tag on the root view, then let the matching case check the exact tag string and
   * build the binding. It returns null only when layoutId is unknown here; for a known id it
   * either returns a new binding or throws. The view is touched only after the id is recognised,
   * so a null view with a foreign id still returns null, but with a known id it fails at getTag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_main yields 20 (LAYOUT_ACTIVITYMAIN), while an id absent from
    // the table yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive values come from the table, since every constant is 1 or more. Zero means the
    // layout belongs elsewhere, and control drops straight to the final return null.
    if(localizedLayoutId > 0) {
      // The root view's tag carries the marker string "layout/<name>_0" that the case below
      // compares against. It is read once and kept in a final local so every comparison sees the
      // same object.
      final Object tag = view.getTag();
      // A recognised layout whose root view has no tag cannot be validated. That is reported with
      // a plain RuntimeException, unlike the IllegalArgumentException used for a tag that is
      // present but wrong, so callers can tell the two failures apart by type.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch lists all 148 local numbers. Each case either returns a binding or throws, so
      // control never leaves the switch for a valid local number, and no case falls through to
      // another.
      switch(localizedLayoutId) {
        // Every case has the same shape. The literal is the receiver of equals, so a tag that is
        // not a String, such as an Integer, compares false and leads to the exception, never to a
        // ClassCastException. A tag matching a different layout is also rejected, because each
        // case accepts only its own string.
        case  LAYOUT_ACITIVITYSPLASH: {
          // The accepted tag is the resource name with a "layout/" prefix and a "_0" suffix. For
          // this case, layoutId R.layout.acitivity_splash with tag "layout/acitivity_splash_0"
          // builds AcitivitySplashBindingImpl, and any other tag throws.
          if ("layout/acitivity_splash_0".equals(tag)) {
            return new AcitivitySplashBindingImpl(component, view);
          }
          // The message names the layout and appends the received tag through string
          // concatenation, so the value actually found on the view shows up in the exception text.
          throw new IllegalArgumentException("The tag for acitivity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIONBARBACK: {
          if ("layout/actionbar_back_0".equals(tag)) {
            return new ActionbarBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for actionbar_back is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADSPLASH: {
          if ("layout/activity_ad_splash_0".equals(tag)) {
            return new ActivityAdSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ad_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAGREEMENT: {
          if ("layout/activity_agreement_0".equals(tag)) {
            return new ActivityAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOLLECTION: {
          if ("layout/activity_collection_0".equals(tag)) {
            return new ActivityCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOLLECTIONLIST: {
          if ("layout/activity_collection_list_0".equals(tag)) {
            return new ActivityCollectionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_collection_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOLLECTIONSPECIAL: {
          if ("layout/activity_collection_special_0".equals(tag)) {
            return new ActivityCollectionSpecialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_collection_special is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOWNLOAD: {
          if ("layout/activity_download_0".equals(tag)) {
            return new ActivityDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_download is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOWNLOADCOMPLETESECOND: {
          if ("layout/activity_download_complete_second_0".equals(tag)) {
            return new ActivityDownloadCompleteSecondBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_download_complete_second is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOWNLOADVIDEO: {
          if ("layout/activity_download_video_0".equals(tag)) {
            return new ActivityDownloadVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_download_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOWNLOADVIDEOPLAY: {
          if ("layout/activity_download_video_play_0".equals(tag)) {
            return new ActivityDownloadVideoPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_download_video_play is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITMINE: {
          if ("layout/activity_edit_mine_0".equals(tag)) {
            return new ActivityEditMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXTENSIONRECORD: {
          if ("layout/activity_extension_record_0".equals(tag)) {
            return new ActivityExtensionRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_extension_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXTENSIONSHARE: {
          if ("layout/activity_extension_share_0".equals(tag)) {
            return new ActivityExtensionShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_extension_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACKRECORD: {
          if ("layout/activity_feedback_record_0".equals(tag)) {
            return new ActivityFeedbackRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFILINGS: {
          if ("layout/activity_filings_0".equals(tag)) {
            return new ActivityFilingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_filings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHISTORY: {
          if ("layout/activity_history_0".equals(tag)) {
            return new ActivityHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // Worked trace: getDataBinder(c, v, R.layout.activity_main) looks up 20 and lands here.
        // With v tagged "layout/activity_main_0", it returns a new ActivityMainBindingImpl bound
        // to c and v. With v tagged "layout/fragment_home_0", it throws, naming activity_main and
        // showing the fragment tag.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINSMALLVIDEO: {
          if ("layout/activity_main_small_video_0".equals(tag)) {
            return new ActivityMainSmallVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_small_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYUPLOADVIDEO: {
          if ("layout/activity_my_upload_video_0".equals(tag)) {
            return new ActivityMyUploadVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_upload_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHVIDEO: {
          if ("layout/activity_search_video_0".equals(tag)) {
            return new ActivitySearchVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSECONDADSPLASH: {
          if ("layout/activity_second_ad_splash_0".equals(tag)) {
            return new ActivitySecondAdSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_second_ad_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTORAGE: {
          if ("layout/activity_selector_age_0".equals(tag)) {
            return new ActivitySelectorAgeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_selector_age is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTORSEX: {
          if ("layout/activity_selector_sex_0".equals(tag)) {
            return new ActivitySelectorSexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_selector_sex is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHARE: {
          if ("layout/activity_share_0".equals(tag)) {
            return new ActivityShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSMALLVIDEOLISTNEW: {
          if ("layout/activity_small_video_list_new_0".equals(tag)) {
            return new ActivitySmallVideoListNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_small_video_list_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPECIALDETAIL: {
          if ("layout/activity_special_detail_0".equals(tag)) {
            return new ActivitySpecialDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_special_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPECIALDETAILNEW: {
          if ("layout/activity_special_detail_new_0".equals(tag)) {
            return new ActivitySpecialDetailNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_special_detail_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASHADSET: {
          if ("layout/activity_splash_ad_set_0".equals(tag)) {
            return new ActivitySplashAdSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash_ad_set is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASHADSETFULL: {
          if ("layout/activity_splash_ad_set_full_0".equals(tag)) {
            return new ActivitySplashAdSetFullBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash_ad_set_full is invalid. Received: " + tag);
        }
        // The tag keeps the underscored form "activity_splash_c_s_j", while the class name joins
        // the letters. Changing either spelling alone breaks the match with InnerLayoutIdLookup or
        // the R field.
        case  LAYOUT_ACTIVITYSPLASHCSJ: {
          if ("layout/activity_splash_c_s_j_0".equals(tag)) {
            return new ActivitySplashCSJBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash_c_s_j is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASHCOMMONCSJ: {
          if ("layout/activity_splash_common_c_s_j_0".equals(tag)) {
            return new ActivitySplashCommonCSJBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash_common_c_s_j is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASHGDT: {
          if ("layout/activity_splash_g_d_t_0".equals(tag)) {
            return new ActivitySplashGDTBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash_g_d_t is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEST: {
          if ("layout/activity_test_0".equals(tag)) {
            return new ActivityTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATEHEAD: {
          if ("layout/activity_update_head_0".equals(tag)) {
            return new ActivityUpdateHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_head is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPLOADVIDEO: {
          if ("layout/activity_upload_video_0".equals(tag)) {
            return new ActivityUploadVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_upload_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOMORELIST: {
          if ("layout/activity_video_more_list_0".equals(tag)) {
            return new ActivityVideoMoreListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_more_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOPLAYDETAIL: {
          if ("layout/activity_video_play_detail_0".equals(tag)) {
            return new ActivityVideoPlayDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_play_detail is invalid. Received: " + tag);
        }
        // First dialog case. The dialog layouts are resolved exactly like activities: an exact tag
        // match, a constructor call with the component and the view, and no extra handling.
        case  LAYOUT_DIALOGADERRORCODE: {
          if ("layout/dialog_aderror_code_0".equals(tag)) {
            return new DialogAderrorCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_aderror_code is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCLINGOPENFLOAT: {
          if ("layout/dialog_cling_open_float_0".equals(tag)) {
            return new DialogClingOpenFloatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_cling_open_float is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPERMISSIONAPPLICATION: {
          if ("layout/dialog_permission_application_0".equals(tag)) {
            return new DialogPermissionApplicationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_permission_application is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPERMISSIONMAINAPPLICATION: {
          if ("layout/dialog_permission_main_application_0".equals(tag)) {
            return new DialogPermissionMainApplicationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_permission_main_application is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSEARCHCACHECLEAR: {
          if ("layout/dialog_search_cache_clear_0".equals(tag)) {
            return new DialogSearchCacheClearBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_search_cache_clear is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSEARCHHISTORYCLEAR: {
          if ("layout/dialog_search_history_clear_0".equals(tag)) {
            return new DialogSearchHistoryClearBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_search_history_clear is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSETCACHEDELETECOMPLETE: {
          if ("layout/dialog_set_cache_delete_complete_0".equals(tag)) {
            return new DialogSetCacheDeleteCompleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_set_cache_delete_complete is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSETTINGLOGOUT: {
          if ("layout/dialog_setting_logout_0".equals(tag)) {
            return new DialogSettingLogoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_setting_logout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVIDEODELETE: {
          if ("layout/dialog_video_delete_0".equals(tag)) {
            return new DialogVideoDeleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_video_delete is invalid. Received: " + tag);
        }
        // First fragment case. The binding for a fragment's root view is created here in the same
        // single-view path as for activities.
        case  LAYOUT_FRAGMENTCATEGORY: {
          if ("layout/fragment_category_0".equals(tag)) {
            return new FragmentCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_category is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANNEL: {
          if ("layout/fragment_channel_0".equals(tag)) {
            return new FragmentChannelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_channel is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANNELLOOK: {
          if ("layout/fragment_channel_look_0".equals(tag)) {
            return new FragmentChannelLookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_channel_look is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOWNLOADCOMPLETE: {
          if ("layout/fragment_download_complete_0".equals(tag)) {
            return new FragmentDownloadCompleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_download_complete is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXTENSIONSHARE: {
          if ("layout/fragment_extension_share_0".equals(tag)) {
            return new FragmentExtensionShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_extension_share is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMECONTENTLIST: {
          if ("layout/fragment_home_content_list_0".equals(tag)) {
            return new FragmentHomeContentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_content_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMECONTENTMULTIPLELIST: {
          if ("layout/fragment_home_content_multiple_list_0".equals(tag)) {
            return new FragmentHomeContentMultipleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_content_multiple_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMECONTENTSEARCHLIST: {
          if ("layout/fragment_home_content_search_list_0".equals(tag)) {
            return new FragmentHomeContentSearchListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_content_search_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMERECOMMENDMULTIPLELIST: {
          if ("layout/fragment_home_recommend_multiple_list_0".equals(tag)) {
            return new FragmentHomeRecommendMultipleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_recommend_multiple_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRANK: {
          if ("layout/fragment_rank_0".equals(tag)) {
            return new FragmentRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRANKCONTENTLIST: {
          if ("layout/fragment_rank_content_list_0".equals(tag)) {
            return new FragmentRankContentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rank_content_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRANKNEW: {
          if ("layout/fragment_rank_new_0".equals(tag)) {
            return new FragmentRankNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rank_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSMALLVIDEO: {
          if ("layout/fragment_small_video_0".equals(tag)) {
            return new FragmentSmallVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_small_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSMALLVIDEOLIST: {
          if ("layout/fragment_small_video_list_0".equals(tag)) {
            return new FragmentSmallVideoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_small_video_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSMALLVIDEOMINE: {
          if ("layout/fragment_small_video_mine_0".equals(tag)) {
            return new FragmentSmallVideoMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_small_video_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPECIAL: {
          if ("layout/fragment_special_0".equals(tag)) {
            return new FragmentSpecialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_special is invalid. Received: " + tag);
        }
        // First item case. Item layouts, also bound through this single-view path, need their root
        // views tagged just like screen layouts.
        case  LAYOUT_ITEMCHANNELFILTERTYPE: {
          if ("layout/item_channel_filter_type_0".equals(tag)) {
            return new ItemChannelFilterTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_channel_filter_type is invalid. Received: " + tag);
        }
        // The string keeps the triple n of the resource name item_channnel_filter. A tag spelled
        // with two n's would not match and would throw here.
        case  LAYOUT_ITEMCHANNNELFILTER: {
          if ("layout/item_channnel_filter_0".equals(tag)) {
            return new ItemChannnelFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_channnel_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHANNNELFILTERCOMMON: {
          if ("layout/item_channnel_filter_common_0".equals(tag)) {
            return new ItemChannnelFilterCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_channnel_filter_common is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHANNNELSEARCHRESULT: {
          if ("layout/item_channnel_search_result_0".equals(tag)) {
            return new ItemChannnelSearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_channnel_search_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMENTVIDEOITEM: {
          if ("layout/item_comment_video_item_0".equals(tag)) {
            return new ItemCommentVideoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comment_video_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMENTVIDEOSECONDITEM: {
          if ("layout/item_comment_video_second_item_0".equals(tag)) {
            return new ItemCommentVideoSecondItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comment_video_second_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOWNLOADCOMPLETESECOND: {
          if ("layout/item_download_complete_second_0".equals(tag)) {
            return new ItemDownloadCompleteSecondBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_download_complete_second is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOWNNLOADCOMPLETEVIDEO: {
          if ("layout/item_downnload_complete_video_0".equals(tag)) {
            return new ItemDownnloadCompleteVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_downnload_complete_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOWNNLOADINGVIDEO: {
          if ("layout/item_downnloading_video_0".equals(tag)) {
            return new ItemDownnloadingVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_downnloading_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXTENSIONRECORD: {
          if ("layout/item_extension_record_0".equals(tag)) {
            return new ItemExtensionRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_extension_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEEDBACKRECORD: {
          if ("layout/item_feedback_record_0".equals(tag)) {
            return new ItemFeedbackRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feedback_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEEDBACKRECORDFIRST: {
          if ("layout/item_feedback_record_first_0".equals(tag)) {
            return new ItemFeedbackRecordFirstBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feedback_record_first is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEEDBACKTYPE: {
          if ("layout/item_feedback_type_0".equals(tag)) {
            return new ItemFeedbackTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feedback_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGUSSVIDEO: {
          if ("layout/item_guss_video_0".equals(tag)) {
            return new ItemGussVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_guss_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMECONTENTLIST: {
          if ("layout/item_home_content_list_0".equals(tag)) {
            return new ItemHomeContentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_content_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMECONTENTMULTIPLECATEGORY: {
          if ("layout/item_home_content_multiple_category_0".equals(tag)) {
            return new ItemHomeContentMultipleCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_content_multiple_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMECONTENTMULTIPLECATEGORYLIST: {
          if ("layout/item_home_content_multiple_category_list_0".equals(tag)) {
            return new ItemHomeContentMultipleCategoryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_content_multiple_category_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMECONTENTMULTIPLEGALLERY: {
          if ("layout/item_home_content_multiple_gallery_0".equals(tag)) {
            return new ItemHomeContentMultipleGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_content_multiple_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMECONTENTMULTIPLEHOT: {
          if ("layout/item_home_content_multiple_hot_0".equals(tag)) {
            return new ItemHomeContentMultipleHotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_content_multiple_hot is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMECONTENTMULTIPLELISTITEMCATEGORY: {
          if ("layout/item_home_content_multiple_list_item_category_0".equals(tag)) {
            return new ItemHomeContentMultipleListItemCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_content_multiple_list_item_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMECONTENTMULTIPLELISTITEMCATEGORYLIST: {
          if ("layout/item_home_content_multiple_list_item_category_list_0".equals(tag)) {
            return new ItemHomeContentMultipleListItemCategoryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_content_multiple_list_item_category_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMECONTENTMULTIPLELISTITEMHOT: {
          if ("layout/item_home_content_multiple_list_item_hot_0".equals(tag)) {
            return new ItemHomeContentMultipleListItemHotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_content_multiple_list_item_hot is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMECONTENTMULTIPLELISTITEMNEW: {
          if ("layout/item_home_content_multiple_list_item_new_0".equals(tag)) {
            return new ItemHomeContentMultipleListItemNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_content_multiple_list_item_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMECONTENTMULTIPLELISTITEMSPECIALLIST: {
          if ("layout/item_home_content_multiple_list_item_special_list_0".equals(tag)) {
            return new ItemHomeContentMultipleListItemSpecialListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_content_multiple_list_item_special_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMECONTENTMULTIPLENEW: {
          if ("layout/item_home_content_multiple_new_0".equals(tag)) {
            return new ItemHomeContentMultipleNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_content_multiple_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMECONTENTMULTIPLENOTITLE: {
          if ("layout/item_home_content_multiple_no_title_0".equals(tag)) {
            return new ItemHomeContentMultipleNoTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_content_multiple_no_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMECONTENTMULTIPLESLIDE: {
          if ("layout/item_home_content_multiple_slide_0".equals(tag)) {
            return new ItemHomeContentMultipleSlideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_content_multiple_slide is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMECONTENTMULTIPLESPECIALLIST: {
          if ("layout/item_home_content_multiple_special_list_0".equals(tag)) {
            return new ItemHomeContentMultipleSpecialListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_content_multiple_special_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMECONTENTSEARCHCOMIC: {
          if ("layout/item_home_content_search_comic_0".equals(tag)) {
            return new ItemHomeContentSearchComicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_content_search_comic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMECONTENTSEARCHLIST: {
          if ("layout/item_home_content_search_list_0".equals(tag)) {
            return new ItemHomeContentSearchListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_content_search_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMECONTENTSEARCHMOVIE: {
          if ("layout/item_home_content_search_movie_0".equals(tag)) {
            return new ItemHomeContentSearchMovieBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_content_search_movie is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMECONTENTSEARCHRECOMMENDLIST: {
          if ("layout/item_home_content_search_recommend_list_0".equals(tag)) {
            return new ItemHomeContentSearchRecommendListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_content_search_recommend_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMECONTENTSEARCHTV: {
          if ("layout/item_home_content_search_tv_0".equals(tag)) {
            return new ItemHomeContentSearchTvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_content_search_tv is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMECONTENTSEARCHVARIETY: {
          if ("layout/item_home_content_search_variety_0".equals(tag)) {
            return new ItemHomeContentSearchVarietyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_content_search_variety is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMERECOMMENDMULTIPLECATEGORY: {
          if ("layout/item_home_recommend_multiple_category_0".equals(tag)) {
            return new ItemHomeRecommendMultipleCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_recommend_multiple_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMERECOMMENDMULTIPLEGUSSLIKE: {
          if ("layout/item_home_recommend_multiple_gusslike_0".equals(tag)) {
            return new ItemHomeRecommendMultipleGusslikeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_recommend_multiple_gusslike is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMERECOMMENDMULTIPLEGUSSLIKEHORIZATION: {
          if ("layout/item_home_recommend_multiple_gusslike_horization_0".equals(tag)) {
            return new ItemHomeRecommendMultipleGusslikeHorizationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_recommend_multiple_gusslike_horization is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMERECOMMENDMULTIPLEGUSSLIKETITLE: {
          if ("layout/item_home_recommend_multiple_gusslike_title_0".equals(tag)) {
            return new ItemHomeRecommendMultipleGusslikeTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_recommend_multiple_gusslike_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMERECOMMENDMULTIPLEHOT: {
          if ("layout/item_home_recommend_multiple_hot_0".equals(tag)) {
            return new ItemHomeRecommendMultipleHotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_recommend_multiple_hot is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMERECOMMENDMULTIPLELISTITEMCATEGORY: {
          if ("layout/item_home_recommend_multiple_list_item_category_0".equals(tag)) {
            return new ItemHomeRecommendMultipleListItemCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_recommend_multiple_list_item_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMERECOMMENDMULTIPLELISTITEMGUSSLIKEHORIZATION: {
          if ("layout/item_home_recommend_multiple_list_item_gusslike_horization_0".equals(tag)) {
            return new ItemHomeRecommendMultipleListItemGusslikeHorizationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_recommend_multiple_list_item_gusslike_horization is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMERECOMMENDMULTIPLELISTITEMHOT: {
          if ("layout/item_home_recommend_multiple_list_item_hot_0".equals(tag)) {
            return new ItemHomeRecommendMultipleListItemHotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_recommend_multiple_list_item_hot is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMERECOMMENDMULTIPLELISTITEMMULTIPLE: {
          if ("layout/item_home_recommend_multiple_list_item_multiple_0".equals(tag)) {
            return new ItemHomeRecommendMultipleListItemMultipleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_recommend_multiple_list_item_multiple is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMERECOMMENDMULTIPLELISTITEMNEW: {
          if ("layout/item_home_recommend_multiple_list_item_new_0".equals(tag)) {
            return new ItemHomeRecommendMultipleListItemNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_recommend_multiple_list_item_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMERECOMMENDMULTIPLELISTITEMNOTITLE: {
          if ("layout/item_home_recommend_multiple_list_item_no_title_0".equals(tag)) {
            return new ItemHomeRecommendMultipleListItemNoTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_recommend_multiple_list_item_no_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMERECOMMENDMULTIPLEMULTIPLE: {
          if ("layout/item_home_recommend_multiple_multiple_0".equals(tag)) {
            return new ItemHomeRecommendMultipleMultipleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_recommend_multiple_multiple is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMERECOMMENDMULTIPLENEW: {
          if ("layout/item_home_recommend_multiple_new_0".equals(tag)) {
            return new ItemHomeRecommendMultipleNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_recommend_multiple_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMERECOMMENDMULTIPLESLIDE: {
          if ("layout/item_home_recommend_multiple_slide_0".equals(tag)) {
            return new ItemHomeRecommendMultipleSlideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_recommend_multiple_slide is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMESEARCHHOTSEARCH: {
          if ("layout/item_home_search_hot_search_0".equals(tag)) {
            return new ItemHomeSearchHotSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_search_hot_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOOKCHANNNELFILTER: {
          if ("layout/item_look_channnel_filter_0".equals(tag)) {
            return new ItemLookChannnelFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_look_channnel_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOOKCHANNNELFILTERCOMMON: {
          if ("layout/item_look_channnel_filter_common_0".equals(tag)) {
            return new ItemLookChannnelFilterCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_look_channnel_filter_common is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOOKCHANNNELSEARCHRESULT: {
          if ("layout/item_look_channnel_search_result_0".equals(tag)) {
            return new ItemLookChannnelSearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_look_channnel_search_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMINECOLLECTION: {
          if ("layout/item_mine_collection_0".equals(tag)) {
            return new ItemMineCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mine_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMINECOLLECTIONSPECIAL: {
          if ("layout/item_mine_collection_special_0".equals(tag)) {
            return new ItemMineCollectionSpecialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mine_collection_special is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMINEHISTORY: {
          if ("layout/item_mine_history_0".equals(tag)) {
            return new ItemMineHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mine_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOPLANDTVSETNUM: {
          if ("layout/item_pop_land_tv_set_num_0".equals(tag)) {
            return new ItemPopLandTvSetNumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pop_land_tv_set_num is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOPTVSETNUM: {
          if ("layout/item_pop_tv_set_num_0".equals(tag)) {
            return new ItemPopTvSetNumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pop_tv_set_num is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOPTVSETNUMCOLLECTION: {
          if ("layout/item_pop_tv_set_num_collection_0".equals(tag)) {
            return new ItemPopTvSetNumCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pop_tv_set_num_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOPTVSETNUMDOWNLOAD: {
          if ("layout/item_pop_tv_set_num_download_0".equals(tag)) {
            return new ItemPopTvSetNumDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pop_tv_set_num_download is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOPTVSHORTVIDEOLIST: {
          if ("layout/item_pop_tv_short_video_list_0".equals(tag)) {
            return new ItemPopTvShortVideoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pop_tv_short_video_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRANKCONTENTMULTIPLEFIRST: {
          if ("layout/item_rank_content_multiple_first_0".equals(tag)) {
            return new ItemRankContentMultipleFirstBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rank_content_multiple_first is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRANKCONTENTMULTIPLENEXT: {
          if ("layout/item_rank_content_multiple_next_0".equals(tag)) {
            return new ItemRankContentMultipleNextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rank_content_multiple_next is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHEXTENDLIST: {
          if ("layout/item_search_extend_list_0".equals(tag)) {
            return new ItemSearchExtendListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_extend_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHTVSETNUM: {
          if ("layout/item_search_tv_set_num_0".equals(tag)) {
            return new ItemSearchTvSetNumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_tv_set_num is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTORAGE: {
          if ("layout/item_selector_age_0".equals(tag)) {
            return new ItemSelectorAgeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_selector_age is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSIMPLARVIDEOSPECIAL: {
          if ("layout/item_simplar_video_special_0".equals(tag)) {
            return new ItemSimplarVideoSpecialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_simplar_video_special is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSMALLLISTCONTENT: {
          if ("layout/item_small_list_content_0".equals(tag)) {
            return new ItemSmallListContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_small_list_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPECIALCONTENT: {
          if ("layout/item_special_content_0".equals(tag)) {
            return new ItemSpecialContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_special_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPECIALDETAILNEWITEMRESULT: {
          if ("layout/item_special_detail_new_item_result_0".equals(tag)) {
            return new ItemSpecialDetailNewItemResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_special_detail_new_item_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPECIALDETAILRESULT: {
          if ("layout/item_special_detail_result_0".equals(tag)) {
            return new ItemSpecialDetailResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_special_detail_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEST: {
          if ("layout/item_test_0".equals(tag)) {
            return new ItemTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUPDATEHEAD: {
          if ("layout/item_update_head_0".equals(tag)) {
            return new ItemUpdateHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_update_head is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUPLOADVIDEO: {
          if ("layout/item_upload_video_0".equals(tag)) {
            return new ItemUploadVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_upload_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOCOMMITLIST: {
          if ("layout/item_video_commit_list_0".equals(tag)) {
            return new ItemVideoCommitListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_commit_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOMORELIST: {
          if ("layout/item_video_more_list_0".equals(tag)) {
            return new ItemVideoMoreListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_more_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOPLAYCOLLECTION: {
          if ("layout/item_video_play_collection_0".equals(tag)) {
            return new ItemVideoPlayCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_play_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOPLAYTVSETNUM: {
          if ("layout/item_video_play_tv_set_num_0".equals(tag)) {
            return new ItemVideoPlayTvSetNumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_play_tv_set_num is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOPLAYVARIETYSETNUM: {
          if ("layout/item_video_play_variety_set_num_0".equals(tag)) {
            return new ItemVideoPlayVarietySetNumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_play_variety_set_num is invalid. Received: " + tag);
        }
        // Last case, local number 148. Its tag prefix is still "layout/", although the resource
        // name starts with pop_layout, because the prefix comes from the resource type and the
        // name follows it.
        case  LAYOUT_POPLAYOUTVIDEOCOMMENTITEM: {
          if ("layout/pop_layout_video_comment_item_0".equals(tag)) {
            return new PopLayoutVideoCommentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_layout_video_comment_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the table lookup gave 0, that is, when layoutId is not one of this
    // module's 148 layouts. A null result lets the caller try another mapper, such as those
    // returned by collectDependencies.
    return null;
  }

  /**
   * Multi-root form, taking an array of root views. It applies the same id lookup and tag rule as
   * the single-view form but inspects only views[0]. Its switch has no cases, so every call that
   * gets past the checks returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below is never read from
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same table as the single-view form is used, so a foreign id again gives 0 and skips the
    // tag check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is read. A null first element with a known layout id would
      // fail here, whatever the other elements hold.
      final Object tag = views[0].getTag();
      // A recognised layout still requires a tag on the first root view. The RuntimeException is
      // thrown even though the switch below would not build anything.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No local number is listed, so every value passes through without a match and control goes
      // on to return null.
      switch(localizedLayoutId) {
      }
    }
    // The only normal exit. It is reached both for foreign ids and for ids known to this module.
    return null;
  }

  /**
   * Reverse lookup from a view's tag string to an R.layout id, the counterpart of the tag check in
   * getDataBinder. A tag taken from a bound root view, such as "layout/activity_main_0", gives
   * R.layout.activity_main, and passing that id back to getDataBinder with the same view selects
   * the case whose literal equals the tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0 at once. That also avoids calling HashMap.get with a null key, which
    // would simply miss, since no null key is ever stored.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys triggers that nested class's initialization,
    // so its 148-entry map is built lazily on the first getLayoutId call, not when this class
    // loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag makes get return null. The explicit check prevents a NullPointerException
    // from auto-unboxing null into the int return value and maps the miss to 0, the same "not
    // found" value used for a null tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable id to its name through InnerBrLookup. Ids 0 to 12 are known: 12 gives
   * "viewModel" and 0 gives "_all". SparseArray.get returns null for any other id, such as 13 or
   * -1, and that null is passed straight to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with getLayoutId, this first access initializes the nested InnerBrLookup class and fills
    // its table, so the 13 names are created only when a conversion is first requested.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // No fallback is applied, so callers must expect null for ids this module does not define.
    return tmpVal;
  }

  /**
   * Lists the mappers of the data binding base adapters and of three libraries whose binding
   * classes this module uses, so those layouts and variables can be resolved alongside this
   * module's own. A new list holding new mapper instances is built on every call, so callers may
   * change the list without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 4 equals the number of adds below, so the ArrayList never resizes.
    // Adding a fifth dependency would still work, because the list simply grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // Mapper of the androidx data binding base adapters, listed first. The mappers are added in a
    // fixed order: base adapters, then the mvvmhabit library, then the two
    // bindingcollectionadapter2 modules.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new me.goldze.mvvmhabit.DataBinderMapperImpl());
    // The core and the recyclerview artifact of bindingcollectionadapter2 each have their own
    // mapper, so both are listed for that library.
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table for binding variables used by convertBrIdToString. Keeping it in a
   * nested class delays building the table until it is first needed, because Java initializes a
   * class only on its first active use.
   */
  private static class InnerBrLookup {
    /**
     * A capacity of 13 matches the 13 entries. The keys are inserted in ascending order 0 to 12,
     * so each put appends to the end of SparseArray's sorted key array without shifting earlier
     * elements.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
      // Id 0 is reserved for "_all". Ids 1 to 12 hold the variable names in alphabetical order, so
      // a new variable name added between two others would shift the ids after it.
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "commentAdapter");
      sKeys.put(3, "currPosition");
      sKeys.put(4, "fileName");
      sKeys.put(5, "mAdapter");
      sKeys.put(6, "progress");
      sKeys.put(7, "status");
      sKeys.put(8, "toolbarViewModel");
      sKeys.put(9, "tvAndComicAdapter");
      sKeys.put(10, "typeAdapter");
      sKeys.put(11, "varietyAdapter");
      // The last and highest id, 12. Any id above it makes convertBrIdToString return null.
      sKeys.put(12, "viewModel");
    }
  }

  /**
   * Holds the tag-to-layout-id table used by getLayoutId. Like InnerBrLookup, it is filled in its
   * own static initializer on first access, so the strings are not created for callers that only
   * use getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested capacity of 148 up to a table of 256 buckets. With the default
     * load factor of 0.75 it resizes only past 192 entries, so the 148 puts below never trigger a
     * rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(148);

    static {
      // Each key is the exact tag string that getDataBinder accepts for that layout, and each
      // value is the same R.layout id that INTERNAL_LAYOUT_ID_LOOKUP takes as its key. This keeps
      // getLayoutId followed by getDataBinder consistent, and the two lists must be edited
      // together.
      sKeys.put("layout/acitivity_splash_0", R.layout.acitivity_splash);
      sKeys.put("layout/actionbar_back_0", R.layout.actionbar_back);
      sKeys.put("layout/activity_ad_splash_0", R.layout.activity_ad_splash);
      sKeys.put("layout/activity_agreement_0", R.layout.activity_agreement);
      sKeys.put("layout/activity_collection_0", R.layout.activity_collection);
      sKeys.put("layout/activity_collection_list_0", R.layout.activity_collection_list);
      sKeys.put("layout/activity_collection_special_0", R.layout.activity_collection_special);
      sKeys.put("layout/activity_download_0", R.layout.activity_download);
      sKeys.put("layout/activity_download_complete_second_0", R.layout.activity_download_complete_second);
      sKeys.put("layout/activity_download_video_0", R.layout.activity_download_video);
      sKeys.put("layout/activity_download_video_play_0", R.layout.activity_download_video_play);
      sKeys.put("layout/activity_edit_mine_0", R.layout.activity_edit_mine);
      sKeys.put("layout/activity_extension_record_0", R.layout.activity_extension_record);
      sKeys.put("layout/activity_extension_share_0", R.layout.activity_extension_share);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_feedback_record_0", R.layout.activity_feedback_record);
      sKeys.put("layout/activity_filings_0", R.layout.activity_filings);
      sKeys.put("layout/activity_history_0", R.layout.activity_history);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_main_small_video_0", R.layout.activity_main_small_video);
      sKeys.put("layout/activity_my_upload_video_0", R.layout.activity_my_upload_video);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_search_video_0", R.layout.activity_search_video);
      sKeys.put("layout/activity_second_ad_splash_0", R.layout.activity_second_ad_splash);
      sKeys.put("layout/activity_selector_age_0", R.layout.activity_selector_age);
      sKeys.put("layout/activity_selector_sex_0", R.layout.activity_selector_sex);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_share_0", R.layout.activity_share);
      sKeys.put("layout/activity_small_video_list_new_0", R.layout.activity_small_video_list_new);
      sKeys.put("layout/activity_special_detail_0", R.layout.activity_special_detail);
      sKeys.put("layout/activity_special_detail_new_0", R.layout.activity_special_detail_new);
      sKeys.put("layout/activity_splash_ad_set_0", R.layout.activity_splash_ad_set);
      sKeys.put("layout/activity_splash_ad_set_full_0", R.layout.activity_splash_ad_set_full);
      // The key is spelled "layout/activity_splash_c_s_j_0", with underscores between the letters,
      // exactly as in the CSJ case of getDataBinder. A key spelled without them would make
      // getLayoutId return 0 for tagged views.
      sKeys.put("layout/activity_splash_c_s_j_0", R.layout.activity_splash_c_s_j);
      sKeys.put("layout/activity_splash_common_c_s_j_0", R.layout.activity_splash_common_c_s_j);
      sKeys.put("layout/activity_splash_g_d_t_0", R.layout.activity_splash_g_d_t);
      sKeys.put("layout/activity_test_0", R.layout.activity_test);
      sKeys.put("layout/activity_update_head_0", R.layout.activity_update_head);
      sKeys.put("layout/activity_upload_video_0", R.layout.activity_upload_video);
      sKeys.put("layout/activity_video_more_list_0", R.layout.activity_video_more_list);
      sKeys.put("layout/activity_video_play_detail_0", R.layout.activity_video_play_detail);
      sKeys.put("layout/dialog_aderror_code_0", R.layout.dialog_aderror_code);
      sKeys.put("layout/dialog_cling_open_float_0", R.layout.dialog_cling_open_float);
      sKeys.put("layout/dialog_permission_application_0", R.layout.dialog_permission_application);
      sKeys.put("layout/dialog_permission_main_application_0", R.layout.dialog_permission_main_application);
      sKeys.put("layout/dialog_search_cache_clear_0", R.layout.dialog_search_cache_clear);
      sKeys.put("layout/dialog_search_history_clear_0", R.layout.dialog_search_history_clear);
      sKeys.put("layout/dialog_set_cache_delete_complete_0", R.layout.dialog_set_cache_delete_complete);
      sKeys.put("layout/dialog_setting_logout_0", R.layout.dialog_setting_logout);
      sKeys.put("layout/dialog_video_delete_0", R.layout.dialog_video_delete);
      sKeys.put("layout/fragment_category_0", R.layout.fragment_category);
      sKeys.put("layout/fragment_channel_0", R.layout.fragment_channel);
      sKeys.put("layout/fragment_channel_look_0", R.layout.fragment_channel_look);
      sKeys.put("layout/fragment_download_complete_0", R.layout.fragment_download_complete);
      sKeys.put("layout/fragment_extension_share_0", R.layout.fragment_extension_share);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_home_content_list_0", R.layout.fragment_home_content_list);
      sKeys.put("layout/fragment_home_content_multiple_list_0", R.layout.fragment_home_content_multiple_list);
      sKeys.put("layout/fragment_home_content_search_list_0", R.layout.fragment_home_content_search_list);
      sKeys.put("layout/fragment_home_recommend_multiple_list_0", R.layout.fragment_home_recommend_multiple_list);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_rank_0", R.layout.fragment_rank);
      sKeys.put("layout/fragment_rank_content_list_0", R.layout.fragment_rank_content_list);
      sKeys.put("layout/fragment_rank_new_0", R.layout.fragment_rank_new);
      sKeys.put("layout/fragment_small_video_0", R.layout.fragment_small_video);
      sKeys.put("layout/fragment_small_video_list_0", R.layout.fragment_small_video_list);
      sKeys.put("layout/fragment_small_video_mine_0", R.layout.fragment_small_video_mine);
      sKeys.put("layout/fragment_special_0", R.layout.fragment_special);
      sKeys.put("layout/item_channel_filter_type_0", R.layout.item_channel_filter_type);
      // The key keeps the triple n of item_channnel_filter, matching both the R field name and the
      // case literal, so lookups by the view's tag succeed.
      sKeys.put("layout/item_channnel_filter_0", R.layout.item_channnel_filter);
      sKeys.put("layout/item_channnel_filter_common_0", R.layout.item_channnel_filter_common);
      sKeys.put("layout/item_channnel_search_result_0", R.layout.item_channnel_search_result);
      sKeys.put("layout/item_comment_video_item_0", R.layout.item_comment_video_item);
      sKeys.put("layout/item_comment_video_second_item_0", R.layout.item_comment_video_second_item);
      sKeys.put("layout/item_download_complete_second_0", R.layout.item_download_complete_second);
      sKeys.put("layout/item_downnload_complete_video_0", R.layout.item_downnload_complete_video);
      sKeys.put("layout/item_downnloading_video_0", R.layout.item_downnloading_video);
      sKeys.put("layout/item_extension_record_0", R.layout.item_extension_record);
      sKeys.put("layout/item_feedback_record_0", R.layout.item_feedback_record);
      sKeys.put("layout/item_feedback_record_first_0", R.layout.item_feedback_record_first);
      sKeys.put("layout/item_feedback_type_0", R.layout.item_feedback_type);
      sKeys.put("layout/item_guss_video_0", R.layout.item_guss_video);
      sKeys.put("layout/item_home_content_list_0", R.layout.item_home_content_list);
      sKeys.put("layout/item_home_content_multiple_category_0", R.layout.item_home_content_multiple_category);
      sKeys.put("layout/item_home_content_multiple_category_list_0", R.layout.item_home_content_multiple_category_list);
      sKeys.put("layout/item_home_content_multiple_gallery_0", R.layout.item_home_content_multiple_gallery);
      sKeys.put("layout/item_home_content_multiple_hot_0", R.layout.item_home_content_multiple_hot);
      sKeys.put("layout/item_home_content_multiple_list_item_category_0", R.layout.item_home_content_multiple_list_item_category);
      sKeys.put("layout/item_home_content_multiple_list_item_category_list_0", R.layout.item_home_content_multiple_list_item_category_list);
      sKeys.put("layout/item_home_content_multiple_list_item_hot_0", R.layout.item_home_content_multiple_list_item_hot);
      sKeys.put("layout/item_home_content_multiple_list_item_new_0", R.layout.item_home_content_multiple_list_item_new);
      sKeys.put("layout/item_home_content_multiple_list_item_special_list_0", R.layout.item_home_content_multiple_list_item_special_list);
      sKeys.put("layout/item_home_content_multiple_new_0", R.layout.item_home_content_multiple_new);
      sKeys.put("layout/item_home_content_multiple_no_title_0", R.layout.item_home_content_multiple_no_title);
      sKeys.put("layout/item_home_content_multiple_slide_0", R.layout.item_home_content_multiple_slide);
      sKeys.put("layout/item_home_content_multiple_special_list_0", R.layout.item_home_content_multiple_special_list);
      sKeys.put("layout/item_home_content_search_comic_0", R.layout.item_home_content_search_comic);
      sKeys.put("layout/item_home_content_search_list_0", R.layout.item_home_content_search_list);
      sKeys.put("layout/item_home_content_search_movie_0", R.layout.item_home_content_search_movie);
      sKeys.put("layout/item_home_content_search_recommend_list_0", R.layout.item_home_content_search_recommend_list);
      sKeys.put("layout/item_home_content_search_tv_0", R.layout.item_home_content_search_tv);
      sKeys.put("layout/item_home_content_search_variety_0", R.layout.item_home_content_search_variety);
      sKeys.put("layout/item_home_recommend_multiple_category_0", R.layout.item_home_recommend_multiple_category);
      sKeys.put("layout/item_home_recommend_multiple_gusslike_0", R.layout.item_home_recommend_multiple_gusslike);
      sKeys.put("layout/item_home_recommend_multiple_gusslike_horization_0", R.layout.item_home_recommend_multiple_gusslike_horization);
      sKeys.put("layout/item_home_recommend_multiple_gusslike_title_0", R.layout.item_home_recommend_multiple_gusslike_title);
      sKeys.put("layout/item_home_recommend_multiple_hot_0", R.layout.item_home_recommend_multiple_hot);
      sKeys.put("layout/item_home_recommend_multiple_list_item_category_0", R.layout.item_home_recommend_multiple_list_item_category);
      sKeys.put("layout/item_home_recommend_multiple_list_item_gusslike_horization_0", R.layout.item_home_recommend_multiple_list_item_gusslike_horization);
      sKeys.put("layout/item_home_recommend_multiple_list_item_hot_0", R.layout.item_home_recommend_multiple_list_item_hot);
      sKeys.put("layout/item_home_recommend_multiple_list_item_multiple_0", R.layout.item_home_recommend_multiple_list_item_multiple);
      sKeys.put("layout/item_home_recommend_multiple_list_item_new_0", R.layout.item_home_recommend_multiple_list_item_new);
      sKeys.put("layout/item_home_recommend_multiple_list_item_no_title_0", R.layout.item_home_recommend_multiple_list_item_no_title);
      sKeys.put("layout/item_home_recommend_multiple_multiple_0", R.layout.item_home_recommend_multiple_multiple);
      sKeys.put("layout/item_home_recommend_multiple_new_0", R.layout.item_home_recommend_multiple_new);
      sKeys.put("layout/item_home_recommend_multiple_slide_0", R.layout.item_home_recommend_multiple_slide);
      sKeys.put("layout/item_home_search_hot_search_0", R.layout.item_home_search_hot_search);
      sKeys.put("layout/item_look_channnel_filter_0", R.layout.item_look_channnel_filter);
      sKeys.put("layout/item_look_channnel_filter_common_0", R.layout.item_look_channnel_filter_common);
      sKeys.put("layout/item_look_channnel_search_result_0", R.layout.item_look_channnel_search_result);
      sKeys.put("layout/item_mine_collection_0", R.layout.item_mine_collection);
      sKeys.put("layout/item_mine_collection_special_0", R.layout.item_mine_collection_special);
      sKeys.put("layout/item_mine_history_0", R.layout.item_mine_history);
      sKeys.put("layout/item_pop_land_tv_set_num_0", R.layout.item_pop_land_tv_set_num);
      sKeys.put("layout/item_pop_tv_set_num_0", R.layout.item_pop_tv_set_num);
      sKeys.put("layout/item_pop_tv_set_num_collection_0", R.layout.item_pop_tv_set_num_collection);
      sKeys.put("layout/item_pop_tv_set_num_download_0", R.layout.item_pop_tv_set_num_download);
      sKeys.put("layout/item_pop_tv_short_video_list_0", R.layout.item_pop_tv_short_video_list);
      sKeys.put("layout/item_rank_content_multiple_first_0", R.layout.item_rank_content_multiple_first);
      sKeys.put("layout/item_rank_content_multiple_next_0", R.layout.item_rank_content_multiple_next);
      sKeys.put("layout/item_search_extend_list_0", R.layout.item_search_extend_list);
      sKeys.put("layout/item_search_tv_set_num_0", R.layout.item_search_tv_set_num);
      sKeys.put("layout/item_selector_age_0", R.layout.item_selector_age);
      sKeys.put("layout/item_simplar_video_special_0", R.layout.item_simplar_video_special);
      sKeys.put("layout/item_small_list_content_0", R.layout.item_small_list_content);
      sKeys.put("layout/item_special_content_0", R.layout.item_special_content);
      sKeys.put("layout/item_special_detail_new_item_result_0", R.layout.item_special_detail_new_item_result);
      sKeys.put("layout/item_special_detail_result_0", R.layout.item_special_detail_result);
      sKeys.put("layout/item_test_0", R.layout.item_test);
      sKeys.put("layout/item_update_head_0", R.layout.item_update_head);
      sKeys.put("layout/item_upload_video_0", R.layout.item_upload_video);
      sKeys.put("layout/item_video_commit_list_0", R.layout.item_video_commit_list);
      sKeys.put("layout/item_video_more_list_0", R.layout.item_video_more_list);
      sKeys.put("layout/item_video_play_collection_0", R.layout.item_video_play_collection);
      sKeys.put("layout/item_video_play_tv_set_num_0", R.layout.item_video_play_tv_set_num);
      sKeys.put("layout/item_video_play_variety_set_num_0", R.layout.item_video_play_variety_set_num);
      // Final entry, bringing the map to 148 keys, one for each local layout number. A tag that is
      // not listed, including one with a different suffix than "_0", makes getLayoutId return 0.
      sKeys.put("layout/pop_layout_video_comment_item_0", R.layout.pop_layout_video_comment_item);
    }
  }
}
