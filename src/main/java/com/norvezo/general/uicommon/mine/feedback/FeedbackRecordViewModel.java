/*
 * Drives the feedback-record screen. loadRecords fetches records through the repository, and the
 * response picks which of three mutually exclusive states is shown: list, empty or error. On a
 * non-empty result, addRecordItems rebuilds items as a header followed by one row per entry.
 * itemBinding then maps each item's type string to its layout. Each row view model gets this
 * instance, so a hashtag click in a reply arrives through topicClickEvent for the view to observe.
 */
package com.norvezo.general.uicommon.mine.feedback;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.ddgu.mcooing.dky.R;
import com.norvezo.general.data.AppRepository;
import com.norvezo.general.entity.FeedbackRecordEntry;
import com.norvezo.general.event.FeedbackStateEvent;
import com.norvezo.general.httpexception.HttpTransformers;
import com.norvezo.general.uicommon.toolbar.ToolbarViewModel;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.goldze.mvvmhabit.base.MultiItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class FeedbackRecordViewModel extends ToolbarViewModel<AppRepository> {

    public ObservableField<Boolean> showError = new ObservableField<>(false);
    public ObservableField<Boolean> showEmpty = new ObservableField<>(false);
    public ObservableField<Boolean> showList = new ObservableField<>(false);

    public SingleLiveEvent<String> topicClickEvent = new SingleLiveEvent<>();
    public ObservableList<MultiItemViewModel> items = new ObservableArrayList<>();
    public ItemBinding<MultiItemViewModel> itemBinding = ItemBinding.of(new OnItemBind<MultiItemViewModel>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, MultiItemViewModel item) {
            // Types are compared as the strings the item constructors set, so a new row type needs
            // its own branch here.
            String type = String.valueOf(item.getItemType());
            // 12 is the binding variable id of the item view model
            if (type.equals("TYPE_FEEDBACK_FIRST")) {
                itemBinding.set(12, R.layout.item_feedback_record_first);
            } else if (type.equals("TYPE_FEEDBACK_NEXT")) {
                itemBinding.set(12, R.layout.item_feedback_record);
            }
        }
    });

    public FeedbackRecordViewModel(@NonNull Application application, AppRepository model) {
        super(application, model);
        titleText.set("反馈记录");
    }

    /**
     * Refresh reruns loadRecords, which replaces the list on success.
     */
    public BindingCommand refreshCommand = new BindingCommand(() -> {
        onRefresh();
    });

    private void onRefresh() {
        loadRecords();
    }

    public BindingCommand retryCommand = new BindingCommand(() -> {
        onRetry();
    });


    /**
     * Retry does not reload; it closes the screen.
     */
    private void onRetry() {
        finish();
    }


    /**
     * Adds one header item, then one item per entry, with the entry's index as its position. items
     * is cleared here, so each successful load replaces what is already in the list.
     */
    public void addRecordItems(List<FeedbackRecordEntry> entries) {
        // Items are collected in a local list first, so items gets one clear and one addAll rather
        // than a change per row.
        List<MultiItemViewModel> List = new ArrayList<>();
        List.add(new FeedbackFirstItemViewModel(this,"TYPE_FEEDBACK_FIRST"));
        for (int index = 0; index < entries.size(); index++) {
            // Passing the loop index as position lets only the first record row hide its divider.
            FeedbackRecordItemViewModel item = new FeedbackRecordItemViewModel(this, entries.get(index), "TYPE_FEEDBACK_NEXT", index);
            List.add(item);
        }
        items.clear();
        items.addAll(List);
    }


    public void loadRecords() {
        // A sticky FeedbackStateEvent(false) is posted before each load, so subscribers that
        // register later still receive it.
        me.goldze.mvvmhabit.bus.RxBus.getDefault().postSticky(new FeedbackStateEvent(false));

        showDialog();
        // The request carries an empty parameter map.
        HashMap map = new HashMap();
        model.getFeedBackRecord(map)
                .compose(HttpTransformers::handleException)
                .compose(HttpTransformers::applySchedulers)
                .subscribe(new SingleObserver<BaseResponse<List<FeedbackRecordEntry>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the disposable ties the request to the view model's
                        // subscriptions.
                        addSubscribe(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<FeedbackRecordEntry>> response) {
                        dismissDialog();
                        // A response that is not ok dismisses the dialog but leaves all three
                        // state flags and the list as they were.
                        if (response.isOk()) {
                            // A null or empty result counts as empty; showEmpty is set and the old
                            // items are left in place.
                            if (response.getResult() != null && response.getResult().size() > 0) {

                                showEmpty.set(false);
                                showError.set(false);
                                showList.set(true);
                                addRecordItems(response.getResult());
                            } else {

                                showEmpty.set(true);
                                showError.set(false);
                                showList.set(false);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error in the chain shows the error state, including errors raised by
                        // handleException.
                        dismissDialog();
                        showEmpty.set(false);
                        showError.set(true);
                        showList.set(false);

                    }
                });
    }
}
