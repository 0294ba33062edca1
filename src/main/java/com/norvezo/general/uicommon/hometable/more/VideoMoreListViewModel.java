/*
 * Loads the more-videos list for one module page by page and exposes it to the activity.
 * requestVideoList sends pn and topic_id to the repository and, on success, wraps each returned
 * video in a VideoMoreItemViewModel appended to videoItems. pageNum is the shared cursor: a
 * refresh resets it to 1 and each OK response advances it. The isEmpty, isError and isLoading
 * flags pick which state layout shows, and the single-live events tell the activity when to stop
 * its refresh or load-more animation, when no more data remains, and when to start a retry
 * refresh.
 */
package com.norvezo.general.uicommon.hometable.more;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import com.ddgu.mcooing.dky.R;
import com.norvezo.general.data.AppRepository;
import com.norvezo.general.entity.RecommandVideosEntity;
import com.norvezo.general.entity.VideoMoreEntry;
import com.norvezo.general.httpexception.HttpTransformers;
import com.norvezo.general.uicommon.toolbar.ToolbarViewModel;
import com.norvezo.general.util.ClickUtils;
import com.norvezo.general.util.JumpUtil;
import com.norvezo.general.util.RetryWithDelay;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.NetworkUtil;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * 更多推荐视频列表ViewModel
 */
public class VideoMoreListViewModel extends ToolbarViewModel<AppRepository> {
    //实时页数
    private int pageNum = 1;

    //数据加载状态
    //空布局
    public ObservableField<Boolean> isEmpty = new ObservableField<>(false);
    //错误布局
    public ObservableField<Boolean> isError = new ObservableField<>(false);
    //加载中布局
    public ObservableField<Boolean> isLoading = new ObservableField<>(true);

    //开始刷新
    public SingleLiveEvent<Void> startRefreshEvent = new SingleLiveEvent<>();
    //结束刷新
    public SingleLiveEvent<Void> finishRefreshEvent = new SingleLiveEvent<>();
    //所有数据加载完毕
    public SingleLiveEvent<Void> noMoreDataEvent = new SingleLiveEvent<>();
    //结束加载更多
    public SingleLiveEvent<Void> finishLoadMoreEvent = new SingleLiveEvent<>();

    //Adapter
    //所有视频列表
    public ObservableArrayList<VideoMoreItemViewModel> videoItems = new ObservableArrayList<>();
    /**
     * Each row uses item_video_more_list with variable id 12.
     */
    public ItemBinding<VideoMoreItemViewModel> itemBinding = ItemBinding.of(12, R.layout.item_video_more_list);
    //重新加载
    public BindingCommand retryCommand = new BindingCommand<>(this::onRetry);

    //重新加载
    private void onRetry() {
        //刷新数据
        if (!NetworkUtil.isNetworkAvailable(getApplication())) {
            // Without network the retry stops here and the error layout stays visible.
            ToastUtils.showShort("网络不可用，请检查网络");
            return;
        }
        // A fast repeated tap is ignored; otherwise the error layout gives way to the loading one
        // and the activity is asked to run requestVideoList(true, ...).
        if (!ClickUtils.isFastClick()) {
            isError.set(false);
            isLoading.set(true);
            startRefreshEvent.call();
        }

    }

    public VideoMoreListViewModel(@NonNull Application application, AppRepository repository) {
        super(application, repository);
    }

    //请求视频列表的数据
    public void requestVideoList(final boolean refresh, int moduleId) {
        if (refresh) {//刷新数据
            // Reset before the params are built so a refresh always asks for page 1.
            pageNum = 1;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("pn", pageNum);
        params.put("topic_id", moduleId);
        // retryWhen wraps only the raw request, so the scheduler and exception transforms are
        // applied once around the retried source.
        model.requestHomeModuleMoreVideoList(params).retryWhen(new RetryWithDelay()).compose(HttpTransformers::applySchedulers)
                .compose(HttpTransformers::handleException)
                .subscribe(new SingleObserver<BaseResponse<VideoMoreEntry>>() {
                               @Override
                               public void onSubscribe(Disposable d) {
                                   // The disposable is handed to addSubscribe so the base view
                                   // model tracks this request.
                                   addSubscribe(d);
                               }


                               @Override
                               public void onSuccess(BaseResponse<VideoMoreEntry> t) {
                                   // When isOk() is false, the list does not change and the page
                                   // does not advance; it is handled as onError handles a failure.
                                   if (t.isOk()) {
                                       if (refresh) {//刷新数据
                                           // Old rows are cleared only after an OK response
                                           // arrives, so a refresh that fails keeps the current
                                           // list.
                                           videoItems.clear();
                                           finishRefreshEvent.call();//刷新完成
                                       }
                                       // pageNum now names the next page to fetch; right after the
                                       // first page it is 2, which the empty check below relies
                                       // on.
                                       pageNum++;
                                       if (t.getResult() != null) {
                                           if (t.getResult().getVod_list() != null && t.getResult().getVod_list().size() > 0) {
                                               isLoading.set(false);
                                               isError.set(false);
                                               isEmpty.set(false);
                                               //获取到数据
                                               List<RecommandVideosEntity> videoList = t.getResult().getVod_list();
                                               for (RecommandVideosEntity item : videoList) {
                                                   VideoMoreItemViewModel itemViewModel = new VideoMoreItemViewModel(VideoMoreListViewModel.this, item);
                                                   videoItems.add(itemViewModel);
                                               }
                                           } else {
                                               // Example: a refresh sets pageNum to 1 and the
                                               // increment makes it 2, so an empty first page shows
                                               // the empty layout; an empty later page leaves
                                               // pageNum at 3 or more, keeps the existing rows and
                                               // only reports no more data.
                                               if (pageNum == 2) {
                                                   isLoading.set(false);
                                                   isError.set(false);
                                                   isEmpty.set(true);
                                               }
                                               //数据全部加载完毕
                                               if (pageNum >= 2) {
                                                   //没有更多数据了
                                                   noMoreDataEvent.call();
                                               }
                                           }
                                           // Sent on every OK response with a result, refreshes
                                           // included, after any no-more-data signal.
                                           finishLoadMoreEvent.call();//完成加载更多
                                       } else {
                                           // A null result shows the empty layout only when no
                                           // rows exist yet.
                                           isLoading.set(false);
                                           isEmpty.set(videoItems.isEmpty());
                                           finishLoadMoreEvent.call();
                                       }
                                   } else {
                                       // A non-OK response reuses onError with a null throwable,
                                       // which onError never reads.
                                       onError(null);
                                   }
                               }

                               @Override
                               public void onError(Throwable e) {
                                   // The error layout takes over from the other two; a failed
                                   // refresh and a failed load-more each end only their own
                                   // animation.
                                   isEmpty.set(false);
                                   isError.set(true);
                                   isLoading.set(false);
                                   if (refresh) {
                                       finishRefreshEvent.call();
                                   } else {
                                       finishLoadMoreEvent.call();
                                   }
                               }
                           }
                );
    }


    /**
     * Opens the detail page with the video id, -1 and the entity's is_selected value; fast
     * repeated taps are dropped.
     */
    public void onVideoClick(RecommandVideosEntity video) {
        if (!ClickUtils.isFastClick()) {
            JumpUtil.openVideoDetail(VideoMoreListViewModel.this, video.getId(), -1, video.getIs_selected());
        }
    }


}
