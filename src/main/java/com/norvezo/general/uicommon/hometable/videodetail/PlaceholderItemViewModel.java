/*
 * Item model with no parent view model and no values: the protected constructor passes null to
 * ItemViewModel and leaves contentText, replyClick and deleteClick null, so only this package or a
 * subclass can create one.
 */
package com.norvezo.general.uicommon.hometable.videodetail;

import android.text.Spanned;

import androidx.databinding.ObservableField;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class PlaceholderItemViewModel extends ItemViewModel<VideoPlayDetailViewModel> {
    public ObservableField<Spanned> contentText;
    public BindingCommand replyClick;
    public BindingCommand deleteClick;

    protected PlaceholderItemViewModel() {
        super(null);
    }
}
