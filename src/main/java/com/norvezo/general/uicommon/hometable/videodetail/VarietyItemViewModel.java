/*
 * Shows one VideoBean as a variety entry with its collection label and a title. A tap passes the
 * bean's public position field to VideoPlayDetailViewModel.selectVariety.
 */
package com.norvezo.general.uicommon.hometable.videodetail;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.norvezo.general.entity.VideoBean;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.StringUtils;

public class VarietyItemViewModel extends ItemViewModel<VideoPlayDetailViewModel> {
    public VideoBean variety;
    public ObservableField<String> collectionText = new ObservableField<>("");
    public ObservableField<String> titleText = new ObservableField<>("");
    public ObservableField<Boolean> checked = new ObservableField<>(false);

    public VarietyItemViewModel(@NonNull VideoPlayDetailViewModel viewModel, VideoBean variety,int position,String from) {
        super(viewModel);
        this.variety = variety;
        // Concatenating with "" turns the collection value into text, so 5 gives "5". A null
        // object would become "null".
        collectionText.set(""+variety.getCollection());
        // title_desc is preferred. title is used only when StringUtils.isEmpty is true for title_desc.
        if (StringUtils.isEmpty(variety.getTitle_desc())){
            titleText.set(variety.getTitle());
        }else {
            titleText.set(variety.getTitle_desc());
        }
    }

    public BindingCommand clickCommand = new BindingCommand(() -> onVarietyClick());

    private void onVarietyClick() {
        // Reads the bean's public position field directly; the constructor's position and from
        // arguments play no part here.
        viewModel.selectVariety(variety.position);
    }
}
