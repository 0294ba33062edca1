/*
 * Wraps one saved video entry for a list row, deriving a type icon, a score and a subtitle from
 * the entry once, at construction. A tap either toggles selection in the parent's edit mode or,
 * outside it, opens the video detail through the parent. Selection is kept in step with the
 * parent's selectedItems and select-all label.
 */
package com.norvezo.general.uicommon.mine.collection;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;

import com.ddgu.mcooing.dky.R;
import com.norvezo.general.entity.VideoCollectionBeanEntry;
import com.norvezo.general.util.ClickUtils;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.StringUtils;

public class VideoCollectionItemViewModel extends ItemViewModel<CollectionViewModel> {
    /**
     * Left null when type_pid is not 1, 2, 3 or 4.
     */
    public Drawable icon;
    public ObservableField<Boolean> selected;
    public ObservableField<SpannableString> scoreText = new ObservableField<>();
    public ObservableField<String> subtitleText = new ObservableField<>();

    public BindingCommand clickCommand = new BindingCommand<>(this::toggleSelect);
    public BindingCommand openCommand = new BindingCommand<>(this::openDetail);

    public VideoCollectionBeanEntry entry;
    public CollectionViewModel parent;

    public VideoCollectionItemViewModel(@NonNull CollectionViewModel viewModel, VideoCollectionBeanEntry entry) {
        super(viewModel);
        //未使用的字段
        new ObservableField<>();
        // Every row starts unticked, including rows rebuilt by a reload, which creates new item
        // view models.
        selected = new ObservableField<>(false);
        this.entry = entry;
        this.parent = viewModel;
        //类型图标
        if (entry.getType_pid()==1) {//电影
            icon = ContextCompat.getDrawable(viewModel.getApplication(),R.drawable.ic_video_movie);
        } else if (entry.getType_pid()==2) {//电视剧
            icon = ContextCompat.getDrawable(viewModel.getApplication(),R.drawable.ic_video_tv);
        } else if(entry.getType_pid()==4){//动漫
            icon = ContextCompat.getDrawable(viewModel.getApplication(), R.drawable.ic_video_comic);
        } else if(entry.getType_pid() == 3){//综艺
            icon = ContextCompat.getDrawable(viewModel.getApplication(), R.drawable.ic_video_variety);
        }
        //评分、副标题
        if (entry.getType_pid() == 1) {//电影
            if(!StringUtils.isEmpty(entry.getVod_douban_score()))
                scoreText.set(ClickUtils.formatScore(entry.getVod_douban_score()));
        } else if (entry.getType_pid() == 2||entry.getType_pid() == 4) {//电视剧、动漫
            // An ended series shows its total, e.g. vod_total 24 gives "24集全"; otherwise
            // vod_serial 10 gives "更新至10集".
            if (entry.getVod_isend() == 1) {
                subtitleText.set(entry.getVod_total() + "集全");
            } else {
                subtitleText.set("更新至" + entry.getVod_serial() + "集");
            }
        } else{ //其他类型
            // Concatenating with an empty string turns a null title into the text "null".
            subtitleText.set(entry.getCollection_new_title()+"");
        }
    }

    /**
     * Has no effect outside edit mode. Selecting a row flips the parent label to deselect-all once
     * selectedItems matches items in size: with three rows, ticking the third makes both sizes 3.
     * Unticking any row always restores the select-all label.
     */
    private void toggleSelect() {
        if (parent.isEditMode.get()) {
            selected.set(!selected.get());
            if (selected.get()) {
                //选中此项，
                parent.selectedItems.add(this);
                //若全选，更改text为取消选中
                if (parent.items.size() == parent.selectedItems.size())
                    parent.selectAllText.set("取消全选");
            } else {
                //取消选中此项
                parent.selectedItems.remove(this);
                parent.selectAllText.set("全选");
            }
        }
    }

    /**
     * Does nothing in edit mode, so that a tap there only changes selection.
     */
    private void openDetail() {
        if (!parent.isEditMode.get()) {
            parent.openVideoDetail(entry.getId());
        }
    }
}
