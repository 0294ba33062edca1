/*
 * Loads avatar image URLs from the repository and exposes them as UpdateHeadItemViewModel rows,
 * each built with the current headUrl. The confirm command posts the value of a checked row as a
 * TextEvent on RxBus and finishes the screen. The refresh command only fires refreshEvent, and the
 * activity answers it by calling loadHeadImages again. showEmpty and the progress dialog track the
 * outcome of each request.
 */
package com.norvezo.general.uicommon.mine;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.ddgu.mcooing.dky.R;
import com.norvezo.general.data.AppRepository;
import com.norvezo.general.event.TextEvent;
import com.norvezo.general.httpexception.HttpTransformers;
import com.norvezo.general.uicommon.toolbar.ToolbarViewModel;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class UpdateHeadViewModel extends ToolbarViewModel<AppRepository> {
    public ObservableField<Boolean> showEmpty = new ObservableField<>(false);
    /**
     * Carries no data and only signals the activity to reload.
     */
    public SingleLiveEvent<Void> refreshEvent = new SingleLiveEvent<>();
    public ObservableList<UpdateHeadItemViewModel> headImages = new ObservableArrayList<>();
    /**
     * Every row uses variable id 12 and item_update_head, whatever its position.
     */
    public ItemBinding<UpdateHeadItemViewModel> itemBinding = ItemBinding.of((binding, position, item) -> binding.set(12, R.layout.item_update_head));
    public BindingCommand confirmCommand = new BindingCommand(() -> {
        sendSelectedHead();
    });
    public BindingCommand refreshCommand = new BindingCommand(() -> {
        fireRefresh();
    });
    /**
     * 构造方法
     */
    public UpdateHeadViewModel(@NonNull Application application, AppRepository repository) {
        super(application, repository);
        titleText.set("修改头像");
    }

    private void sendSelectedHead() {
        // The loop does not stop at the first match, so every checked row posts its value and
        // calls finish. With nothing checked, no event is posted and the screen stays open.
        for(UpdateHeadItemViewModel itemViewModel : headImages){
            if(itemViewModel.checked.get()){
                RxBus.getDefault()
                        .post(new TextEvent(itemViewModel.value));
                finish();
            }
        }
    }

    private void fireRefresh() {
        refreshEvent.call();
    }

    public void loadHeadImages(String headUrl) {
        // The dialog is shown before the request, and each observer path dismisses it.
        showDialog();
        model.getHeadImageInfo()
                .compose(HttpTransformers::applySchedulers)
                .compose(HttpTransformers::handleException)
                .subscribe(new SingleObserver<BaseResponse<List<String>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is registered through addSubscribe, so the view model
                        // tracks it.
                        addSubscribe(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<String>> response) {
                        if (response.isOk()) {
                            // Only a non-empty result replaces the rows, and headImages is cleared
                            // first so a reload does not duplicate them. A null or empty result, a
                            // non-ok response or an error keeps the old rows and sets showEmpty.
                            if(response.getResult() != null && response.getResult().size() > 0){
                                dismissDialog();
                                headImages.clear();
                                showEmpty.set(false);
                                for(int i=0;i<response.getResult().size();i++) {
                                    // Each row gets the URL at index i plus the current headUrl,
                                    // so three URLs give three rows in response order.
                                    UpdateHeadItemViewModel homeInfoItemViewModel = new UpdateHeadItemViewModel(UpdateHeadViewModel.this, response.getResult().get(i),headUrl);
                                    headImages.add(homeInfoItemViewModel);
                                }
                            }else {
                                dismissDialog();
                                showEmpty.set(true);
                            }

                        } else {
                            dismissDialog();
                            showEmpty.set(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        showEmpty.set(true);
                    }
                });
    }
}
