/*
 * Builds the display state for one video row in the search results from a RecommandVideosEntity.
 * The constructor fills the observable fields once: a highlighted title, director and actor text,
 * a type label, area and year, an icon and an episode status line. A row click goes through
 * itemClickCommand to onItemClick, which hands the entity to the parent
 * HomeContentSearchListViewModel through its videoClickEvent. itemList and itemBinding describe
 * the episode entries and their item layout, but the constructor does not fill itemList.
 */
package com.norvezo.general.uicommon.hometable.videosearch;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.viewpager.widget.ViewPager;

import com.ddgu.mcooing.dky.R;
import com.norvezo.general.entity.RecommandVideosEntity;
import com.norvezo.general.util.ClickUtils;

import me.goldze.mvvmhabit.base.MultiItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.StringUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

@SuppressWarnings("WeakerAccess")
public class SearchVideoItemViewModel extends MultiItemViewModel<HomeContentSearchListViewModel> {

    /**
     * Only stored here; highlighting uses the separate rKey argument instead.
     */
    public String searchKeyword;
    public RecommandVideosEntity videoEntity;
    public ObservableField<SpannableString> titleText=new ObservableField<>();
    /**
     * The default "电视剧" stays for any type_pid other than 31, because the 2 branch sets the same
     * value.
     */
    public ObservableField<String> typeLabel=new ObservableField<>("电视剧");
    public ObservableField<SpannableString> directorText=new ObservableField<>();
    public ObservableField<String> areaYearText=new ObservableField<>("");
    public ObservableField<String> remarkText=new ObservableField<>("");
    public ObservableField<SpannableString> actorText=new ObservableField<>();
    public ObservableField<String> episodeStatus = new ObservableField<>();//更新至..集或者全..集；
    /**
     * Stays null when icon_type is neither 1 nor 2, so the layout must allow a missing icon.
     */
    public Drawable iconDrawable;
    public ObservableField<ViewPager> viewPager = new ObservableField<>();

    //集数列表
    public ObservableList<SearchEpisodeItemViewModel> itemList = new ObservableArrayList<>();
    //12：条目布局中的绑定变量id
    public ItemBinding<SearchEpisodeItemViewModel> itemBinding = ItemBinding.of((binder, position, item) -> binder.set(12, R.layout.item_search_tv_set_num));

    /**
     * Defers to onItemClick, which casts the generic viewModel back to
     * HomeContentSearchListViewModel to reach videoClickEvent.
     */
    public BindingCommand itemClickCommand=new BindingCommand(()->{
        onItemClick();
    });



    /**
     * key is only kept in searchKeyword; rKey is the term passed to ClickUtils.highlightKeyword
     * for the title, director and actor lines.
     */
    public SearchVideoItemViewModel(@NonNull HomeContentSearchListViewModel viewModel, RecommandVideosEntity item, String key, String rKey){
        super(viewModel);
        searchKeyword=key;
        videoEntity=item;
        titleText.set(ClickUtils.highlightKeyword(item.getVod_name(),rKey));

        if(item.getType_pid()==2){
            //电视剧
            typeLabel.set("电视剧");
        } else if(item.getType_pid()==31){
            //短剧
            typeLabel.set("短剧");
        }

        // The "导演：" prefix is highlighted together with the name; an empty director falls back to
        // a plain, unhighlighted "导演：未知".
        if(!StringUtils.isEmpty(item.getVod_director())){
            directorText.set(ClickUtils.highlightKeyword("导演：" + item.getVod_director(),rKey));
        }else{
            directorText.set(new SpannableString("导演：未知"));
        }

        // No empty checks here: area "大陆" and year 2020 give "大陆 · 2020", and an empty area gives
        // " · 2020".
        areaYearText.set(item.getVod_area()+" · "+item.getVod_year());

        if(!StringUtils.isEmpty(item.getVod_actor())){
            actorText.set(ClickUtils.highlightKeyword("主演：" + item.getVod_actor(),rKey));
        }else{
            actorText.set(new SpannableString("主演：未知"));
        }

        if(item.getIcon_type()==1){
            iconDrawable = ContextCompat.getDrawable(viewModel.getApplication(), R.drawable.ic_video_hot_play);
        }else if(item.getIcon_type()==2){
            iconDrawable = ContextCompat.getDrawable(viewModel.getApplication(), R.drawable.ic_video_high_score);
        }


        // vod_isend 1 uses the total, e.g. 40 gives "40集全"; any other value uses the serial, e.g.
        // 12 gives "更新至12集".
        if(item.getVod_isend()==1){
            episodeStatus.set(item.getVod_total()+"集全");
        }else{
            episodeStatus.set("更新至"+item.getVod_serial()+"集");
        }
    }

    /**
     * 列表元素被点击
     */
    private void onItemClick() {
        ((HomeContentSearchListViewModel)viewModel).videoClickEvent.setValue(videoEntity);
    }


}
