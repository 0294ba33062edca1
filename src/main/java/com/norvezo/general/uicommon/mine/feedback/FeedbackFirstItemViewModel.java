/*
 * Holds the record screen's view model as a list item with no data of its own, tagged with the
 * given item type.
 */
package com.norvezo.general.uicommon.mine.feedback;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.MultiItemViewModel;

public class FeedbackFirstItemViewModel extends MultiItemViewModel<FeedbackRecordViewModel> {

    public FeedbackFirstItemViewModel(@NonNull final FeedbackRecordViewModel viewModel,String type) {

        super(viewModel);
        multiType = type;
    }

}
