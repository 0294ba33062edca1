/*
 * Loads the user's invited records from the repository and exposes them as a bindable list of row
 * view models plus empty and error flags. requestRecords shows a loading dialog, retries through
 * RetryWithDelay and applies the shared scheduler and exception transformers. It registers the
 * subscription with addSubscribe so it is tied to this view model. A successful response with
 * entries replaces the list, an ok response with no entries raises the empty flag, and a failure
 * raises the error flag. The refresh command reruns the same request.
 */
package com.norvezo.general.uicommon.mine.share;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import com.ddgu.mcooing.dky.R;
import com.norvezo.general.data.AppRepository;
import com.norvezo.general.entity.ExtensionRecordEntry;
import com.norvezo.general.httpexception.HttpTransformers;
import com.norvezo.general.uicommon.toolbar.ToolbarViewModel;
import com.norvezo.general.util.RetryWithDelay;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ExtensionRecordViewModel extends ToolbarViewModel<AppRepository> {
    public ObservableField<Boolean> errorVisible = new ObservableField<>(false);
    public ObservableField<Boolean> emptyVisible = new ObservableField<>(false);
    public ObservableArrayList<ExtensionRecordItemViewModel> items = new ObservableArrayList<>();
    /**
     * Each row is inflated from item_extension_record and bound through variable id 12, the same
     * id the activities return from getBindingVariable.
     */
    public ItemBinding<ExtensionRecordItemViewModel> itemBinding = ItemBinding.of(12, R.layout.item_extension_record);

    public BindingCommand refreshCommand = new BindingCommand(() -> refresh());

    private void refresh() {
        requestRecords();
    }

    public ExtensionRecordViewModel(@NonNull Application application, AppRepository repository) {
        super(application, repository);
        titleText.set("推广记录");
    }

    /**
     * Appends without clearing, so the caller must clear items first to avoid duplicate rows;
     * requestRecords does this on success.
     */
    public void addRecords(List<ExtensionRecordEntry.InvitedList> contents) {
        for (int i = 0; i < contents.size(); i++) {
            ExtensionRecordItemViewModel itemViewModel = new ExtensionRecordItemViewModel(this, contents.get(i));
            items.add(itemViewModel);
        }
    }

    public void requestRecords() {
        showDialog();
        model.getExtensionShareRecord()
                .retryWhen(new RetryWithDelay())
                .compose(HttpTransformers::applySchedulers)
                .compose(HttpTransformers::handleException)
                .subscribe(new SingleObserver<BaseResponse<ExtensionRecordEntry>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscribe(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<ExtensionRecordEntry> baseResponse) {
                        dismissDialog();
                        // A response that is not ok leaves the flags and the list as they were.
                        if (baseResponse.isOk()) {
                            if (baseResponse.getResult() != null) {
                                if (baseResponse.getResult().getInvited_list() != null && baseResponse.getResult().getInvited_list().size() > 0) {

                                    emptyVisible.set(false);
                                    errorVisible.set(false);

                                    // Clearing right before adding keeps a refresh from doubling
                                    // the rows; a second load returning 3 entries leaves 3 rows,
                                    // not 6.
                                    items.clear();
                                    addRecords(baseResponse.getResult().getInvited_list());
                                } else {
                                    // Only the flags change here; rows from an earlier successful
                                    // load stay in items.
                                    emptyVisible.set(true);
                                    errorVisible.set(false);
                                }
                            } else {
                                emptyVisible.set(true);
                                errorVisible.set(false);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();

                        // An error reaches this point only after RetryWithDelay stops retrying and
                        // the error passes through retryWhen.
                        emptyVisible.set(false);
                        errorVisible.set(true);

                    }
                });
    }
}
