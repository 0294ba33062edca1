/*
 * Shows one SpecialListEnntry with a count line and hands the whole entry to
 * VideoPlayDetailViewModel.openSpecial when tapped.
 */
package com.norvezo.general.uicommon.hometable.videodetail;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.norvezo.general.entity.SpecialListEnntry;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class SpecialItemViewModel extends ItemViewModel<VideoPlayDetailViewModel> {
    public SpecialListEnntry special;
    public ObservableField<String> countText = new ObservableField<>();

    public SpecialItemViewModel(@NonNull VideoPlayDetailViewModel viewModel,SpecialListEnntry special) {
        super(viewModel);
        this.special = special;
        // vod_num 12 gives "共12部". The text is built once, so later changes to the entry are not
        // reflected.
        countText.set("共"+special.getVod_num()+"部");
    }
    public BindingCommand clickCommand = new BindingCommand(() -> onSpecialClick());

    private void onSpecialClick() {
        viewModel.openSpecial(special);
    }
}
