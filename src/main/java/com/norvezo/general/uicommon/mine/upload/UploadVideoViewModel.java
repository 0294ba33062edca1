/*
 * Loads one uploader's videos page by page from the repository and exposes them as a bound list of
 * UploadVideoItemViewModel rows, plus loading, error and empty flags. requestVideos sends the page
 * number and uploadUserId. On success it replaces or extends items, then uses single-shot events
 * to tell the activity to stop its refresh or load-more spinner or to mark the end of the list.
 * pageNumber is state shared between successive calls: a refresh resets it to 1 and each ok
 * response advances it by one.
 */
package com.norvezo.general.uicommon.mine.upload;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.ddgu.mcooing.dky.R;
import com.norvezo.general.data.AppRepository;
import com.norvezo.general.entity.RecommandVideosEntity;
import com.norvezo.general.event.ValueEvent;
import com.norvezo.general.httpexception.HttpTransformers;
import com.norvezo.general.util.ClickUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.NetworkUtil;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class UploadVideoViewModel extends BaseViewModel<AppRepository> {

    /**
     * The activity sets this before the first request, and the query sends it as upload_user_id.
     */
    public int uploadUserId;
    public ObservableField<String> nickName = new ObservableField<>();
    public ObservableField<String> headUrl = new ObservableField<>();
    /**
     * Starts true so the loading view shows until the first response or failure arrives.
     */
    public ObservableField<Boolean> showLoading = new ObservableField<>(true);
    public ObservableField<Boolean> showErrorView = new ObservableField<>(false);
    public ObservableField<Boolean> showEmptyView = new ObservableField<>(false);

    public UploadVideoViewModel(@NonNull Application application, AppRepository repository) {
        super(application, repository);
    }

    // 请求页码
    private int pageNumber = 1;

    /**
     * 禁用上拉加载事件
     */
    public SingleLiveEvent<Void> disableLoadMoreEvent = new SingleLiveEvent<>();
    /**
     * 列表刷新事件
     */
    public SingleLiveEvent<Void> refreshListEvent = new SingleLiveEvent<>();
    /**
     * 没有更多数据事件
     */
    public SingleLiveEvent<Void> noMoreDataEvent = new SingleLiveEvent<>();
    /**
     * 数据请求完毕的回调
     */
    public SingleLiveEvent<Void> requestDoneEvent = new SingleLiveEvent<>();


    // item的ViewModel
    public ObservableList<UploadVideoItemViewModel> items = new ObservableArrayList<>();
    // 设置Item布局
    public ItemBinding<UploadVideoItemViewModel> itemBinding =
            ItemBinding.of((binding, position, item) -> binding.set(12, R.layout.item_upload_video));

    /**
     * Runs finish(), which closes the screen; it does not request data.
     */
    public BindingCommand refreshCommand = new BindingCommand<Void>(() -> {
        onRefresh();
    });
    private void onRefresh() {
        finish();
    }

    /**
     * 重新加载第一页
     */
    public BindingCommand loadMoreCommand = new BindingCommand<Void>(() -> {
        onLoadMore();
    });
    /**
     * Despite its name, this reloads page 1. Without network the message goes to ToastUtils.showShort
     * and nothing is requested. A fast repeat click is ignored.
     */
    private void onLoadMore() {
        if (!NetworkUtil.isNetworkAvailable(getApplication())) {
            ToastUtils.showShort("网络不可用，请检查网络");
            return;
        }
        if (!ClickUtils.isFastClick()) {
            // Hides any earlier error view and shows the loading view before page 1 is requested
            // again.
            showErrorView.set(false);
            showLoading.set(true);
            requestVideos(true);
        }
    }

    /* 发送视频 id 事件 */
    public void postDeleteEvent(int uploadId) {
        // Posts a ValueEvent carrying the id, then calls finish(); nothing is removed from items
        // here.
        RxBus.getDefault().post(new ValueEvent(uploadId));

        finish();
    }

    /**
     * 添加多个条目
     */
    public void addItems(List<RecommandVideosEntity> list) {
        // Each entity gets its own row view model, which keeps a reference to this view model for
        // its click. Rows are only appended here, so replacing the list relies on the clear in
        // requestVideos.
        for (int i = 0; i < list.size(); i++) {
            UploadVideoItemViewModel itemViewModel = new UploadVideoItemViewModel(this, list.get(i));
            items.add(itemViewModel);
        }
    }

    public void requestVideos(boolean isRefresh) {
        if (isRefresh) {
            pageNumber = 1;
        }
        Map<String, Object> maps = new HashMap<>();
        // pn is the current page: 1 after a refresh, then 2, 3 and so on after each ok response.
        maps.put("pn", pageNumber);
        maps.put("upload_user_id", uploadUserId);
        model.getSearchVideoList(maps)
                .compose(HttpTransformers::applySchedulers)
                .compose(HttpTransformers::handleException)
                .subscribe(new SingleObserver<BaseResponse<List<RecommandVideosEntity>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Passed to addSubscribe, so the view model tracks this request.
                        addSubscribe(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<RecommandVideosEntity>> model) {
                        if (model.isOk()) {
                            if (isRefresh) {
                                // Old rows are cleared only after a refresh succeeds, so a failed
                                // refresh leaves the previous list in place beneath the error
                                // view.
                                items.clear();
                                // 通知刷新成功
                                refreshListEvent.call();
                            }
                            // The page counter advances even when the returned list is empty.
                            pageNumber++;
                            if (model.getResult() != null && model.getResult().size() > 0) {
                                // 添加更多数据
                                showLoading.set(false);
                                showErrorView.set(false);
                                showEmptyView.set(false);
                                addItems(model.getResult());
                            } else {
                                // pageNumber is 2 here only when the page just requested was page
                                // 1, so the empty view appears only for a first page with no
                                // videos. Example: a refresh sends pn 1 and gets nothing, so
                                // pageNumber becomes 2 and the empty view shows. A later empty pn
                                // 3 only ends loading.
                                if (pageNumber == 2) {
                                    showLoading.set(false);
                                    showErrorView.set(false);
                                    showEmptyView.set(true);
                                }
                                // pageNumber starts at 1 and is only reset to 1 or incremented, so
                                // after the increment it is at least 2 and any empty page fires
                                // noMoreDataEvent.
                                if (pageNumber >= 2) {
                                    // 通知没有更多数据
                                    noMoreDataEvent.call();
                                }
                            }

                            // A response that is not ok is handled as onError handles a failure.
                            requestDoneEvent.call();
                        } else {
                            // The null passed in is never read by onError.
                            onError(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // requestDoneEvent fires here as well, so the load-more footer stops on
                        // failure. The error view is shown even when rows from earlier pages are
                        // still in items.
                        requestDoneEvent.call();
                        showLoading.set(false);
                        showErrorView.set(true);
                        showEmptyView.set(false);
                    }
                });
    }
}
