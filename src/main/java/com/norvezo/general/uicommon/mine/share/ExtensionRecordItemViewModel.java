/*
 * Wraps one invited user record as observable fields for a list row, copying avatar, nickname and
 * creation time once in the constructor, so later changes to the record object do not reach the
 * row.
 */
package com.norvezo.general.uicommon.mine.share;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.norvezo.general.entity.ExtensionRecordEntry;

import me.goldze.mvvmhabit.base.ItemViewModel;

public class ExtensionRecordItemViewModel extends ItemViewModel<ExtensionRecordViewModel> {
    public ObservableField<String> headImage = new ObservableField<>();
    public ObservableField<String> nickname = new ObservableField<>();
    public ObservableField<String> registerTime = new ObservableField<>();

    public ExtensionRecordItemViewModel(@NonNull ExtensionRecordViewModel viewModel, ExtensionRecordEntry.InvitedList record) {
        super(viewModel);
        headImage.set(record.getHead_img());
        nickname.set(record.getNickname());
        // The creation time is stored after a fixed registration-time label, so this field holds
        // display text rather than the raw value.
        registerTime.set("注册时间：" + record.getCreate_at());
    }
}
