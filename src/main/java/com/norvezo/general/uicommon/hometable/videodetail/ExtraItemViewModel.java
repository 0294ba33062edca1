/*
 * Represents one selectable extra in the detail screen: it shows extra_name and forwards a tap to
 * VideoPlayDetailViewModel.selectExtra.
 */
package com.norvezo.general.uicommon.hometable.videodetail;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.norvezo.general.entity.ExtraListEntry;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class ExtraItemViewModel extends ItemViewModel<VideoPlayDetailViewModel> {
    public ObservableField<String> nameText = new ObservableField<>();
    /**
     * Starts false and is not changed in this class.
     */
    public ObservableField<Boolean> selected = new ObservableField<>(false);
    public ExtraListEntry extra;

    public ExtraItemViewModel(@NonNull VideoPlayDetailViewModel viewModel, ExtraListEntry extra,int position) {
        super(viewModel);
        this.extra = extra;
        nameText.set(extra.getExtra_name());
    }

    public BindingCommand clickCommand = new BindingCommand(() -> onExtraClick());

    private void onExtraClick() {
        // Uses the entry's own position, not the constructor's position argument, which is not
        // kept.
        viewModel.selectExtra(extra.getPosition());
    }
}
