/*
 * Loads one topic's detail by id and exposes it for data binding. loadDetail fills the cover URL,
 * title and description and adds one item view model per video. loading, showError and showEmpty
 * decide which view is visible. Item view models call back into onVideoClick to open a video's
 * detail page. The back command only fires finishEvent, while the retry command finishes through
 * the base view model.
 */
package com.norvezo.general.uicommon.channeltable;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.ddgu.mcooing.dky.R;
import com.norvezo.general.data.AppRepository;
import com.norvezo.general.entity.RecommandVideosEntity;
import com.norvezo.general.entity.SpecialDetailEntry;
import com.norvezo.general.httpexception.HttpTransformers;
import com.norvezo.general.util.ClickUtils;
import com.norvezo.general.util.JumpUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class SpecialDetailViewModel extends BaseViewModel<AppRepository> {

    /**
     * loading starts true and every response turns it off. After that, either showError or the
     * content shows, with showEmpty set when no videos came back.
     */
    public ObservableField<Boolean> showError;
    public ObservableField<Boolean> loading;
    public ObservableField<Boolean> showEmpty;

    /**
     * These start as empty strings rather than null, so reading them before a load returns gives
     * "".
     */
    public ObservableField<String> coverUrl;
    public ObservableField<String> description;
    public ObservableField<String> title;

    /**
     * The back command fires this instead of finishing directly.
     */
    public SingleLiveEvent<Void> finishEvent;
    public ObservableList<SpecialDetailVideoItemViewModel> items;
    public ItemBinding<SpecialDetailVideoItemViewModel> itemBinding;

    public BindingCommand backCommand;
    public BindingCommand retryCommand;

    public SpecialDetailViewModel(@NonNull Application application, AppRepository model) {
        super(application, model);
        showError = new ObservableField<>(false);
        loading = new ObservableField<>(true);
        showEmpty = new ObservableField<>(false);
        coverUrl = new ObservableField<>("");
        description = new ObservableField<>("");
        title = new ObservableField<>("");
        finishEvent = new SingleLiveEvent<>();
        items = new ObservableArrayList<>();
        // 12 is the data binding variable id of the item view model
        itemBinding = ItemBinding.of((binding, position, item) -> {
            binding.set(12, R.layout.item_special_detail_result);
        });
        backCommand = new BindingCommand(() -> {
            onBackClick();
        });
        retryCommand = new BindingCommand(() -> {
            onRetry();
        });
    }

    private void onBackClick() {
        finishEvent.call();
    }

    /**
     * Retry closes the screen through the base finish() and doesn't call loadDetail again.
     */
    private void onRetry() {
        this.finish();
    }

    /**
     * There is no paging here; the whole video list arrives in one response. items is only
     * appended to, and nothing clears it before the new entries are added.
     */
    public void loadDetail(int id) {
        Map map = new HashMap<>();
        map.put("id", id);

        model.getSpecialDetail(map).compose(HttpTransformers::applySchedulers).compose(HttpTransformers::handleException)
                .subscribe(new SingleObserver<BaseResponse<SpecialDetailEntry>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscribe(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<SpecialDetailEntry> responseResult) {
                        // A response that is not ok shows the error view, as onError does.
                        if (responseResult.isOk()) {
                            loading.set(false);
                            showError.set(false);
                            coverUrl.set(responseResult.getResult().getProjectCoverUrl());
                            title.set(responseResult.getResult().getProjectTitle());
                            description.set(responseResult.getResult().getProjectDesc());
                            // A null or empty video list shows the empty view; the header fields
                            // are still filled above.
                            if (responseResult.getResult().getVideoList() != null && responseResult.getResult().getVideoList().size() > 0) {
                                SpecialDetailVideoItemViewModel itemViewModel;
                                RecommandVideosEntity item;

                                for (int i = 0; i < responseResult.getResult().getVideoList().size(); i++) {
                                    item = responseResult.getResult().getVideoList().get(i);
                                    itemViewModel = new SpecialDetailVideoItemViewModel(SpecialDetailViewModel.this, item);
                                    items.add(itemViewModel);
                                }
                            } else {
                                showEmpty.set(true);
                            }
                        } else {
                            showEmpty.set(false);
                            loading.set(false);
                            showError.set(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Hides the empty view and the loading view so that only the error view
                        // remains.
                        showEmpty.set(false);
                        loading.set(false);
                        showError.set(true);
                    }
                });
    }

    public void onVideoClick(RecommandVideosEntity entity) {
        // Quick repeated taps are dropped, so one tap opens a video's detail page only once.
        if (!ClickUtils.isFastClick()) {
            JumpUtil.openVideoDetail(this, entity.getId(), -1, entity.getIs_selected());
        }
    }
}
