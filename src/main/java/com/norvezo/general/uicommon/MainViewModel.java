/*
 * Backs the main screen. On creation it reads the saved watch history to decide whether a resume
 * card is shown and what it says. It exposes bound fields and click commands for that card, a
 * banner, a keyword toast and an exit prompt. Its three repository requests each apply the
 * HttpTransformers scheduler and exception steps and register their subscription with the view
 * model. Results reach the view through SingleLiveEvent fields or a toast.
 */
package com.norvezo.general.uicommon;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.norvezo.general.data.AppRepository;
import com.norvezo.general.data.local.VideoLookHistoryDao;
import com.norvezo.general.entity.RecommandVideosEntity;
import com.norvezo.general.entity.UrgeMoreEntry;
import com.norvezo.general.entity.VideoFreeEntry;
import com.norvezo.general.entity.table.VideoLookHistoryEntry;
import com.norvezo.general.httpexception.HttpTransformers;
import com.norvezo.general.util.AdReporter;
import com.norvezo.general.util.AppPreferences;
import com.norvezo.general.util.ClickStatUtil;
import com.norvezo.general.util.JumpUtil;
import com.norvezo.general.util.TimeUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.StringUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class MainViewModel extends BaseViewModel<AppRepository> {

    /**
     * Text of the resume card, set only when the constructor finds an unfinished first history
     * entry.
     */
    public ObservableField<String> lastWatchedText = new ObservableField<>("");
    public ObservableField<Boolean> hasHistory = new ObservableField<>(false);
    public ObservableField<Boolean> vipFlag = new ObservableField<>(false);
    public SingleLiveEvent<RecommandVideosEntity> recommendVideosEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<VideoFreeEntry> freeVideoEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> reloadEvent=new SingleLiveEvent<>();
    public ObservableField<Boolean> bannerVisible =new ObservableField<>(false);
    public ObservableField<String> searchText = new ObservableField<>("");
    public ObservableField<String> keyword = new ObservableField<>("");
    /**
     * Carries the keyword to the view when the keyword toast command fires; an empty keyword is
     * never sent.
     */
    public SingleLiveEvent<String> messageEvent = new SingleLiveEvent<>();
    /**
     * Gets true from confirmFinish and false from cancelFinish, posted with postValue so the value
     * can be delivered from any thread.
     */
    public SingleLiveEvent<Boolean> finishEvent = new SingleLiveEvent<>();
    public BindingCommand dismissCommand = new BindingCommand(() -> cancelFinish());
    public BindingCommand showCommand =  new BindingCommand(() -> confirmFinish());
    public BindingCommand closeHistoryCommand = new BindingCommand(() -> hideHistoryCard());
    public BindingCommand playHistoryCommand = new BindingCommand(() -> playLastHistory());
    public BindingCommand hideBannerCommand = new BindingCommand(()->hideBanner());
    public BindingCommand keywordToastCommand =new BindingCommand(()->showKeywordToast());
    /**
     * History list as the DAO returned it at construction; nothing in this class reloads it later.
     */
    public ArrayList<VideoLookHistoryEntry> historyList;


    public MainViewModel(@NonNull Application application, AppRepository repository) {
        super(application, repository);


        // The card logic uses only the first entry of this list.
        historyList = VideoLookHistoryDao.getInstance().queryHistory();
        if (historyList.size()>0) {
            hasHistory.set(true);
            lastHistory = historyList.get(0);
            long duration = lastHistory.getDuration();
            long position = lastHistory.getContentPosition();
            // The card stays visible only when more than one second remains. Duration 60000 with
            // position 30000 leaves 30000 ms and shows 上次观看 with the formatted position, while
            // position 59500 leaves 500 ms and hides the card.
            if (duration-position>1000) {
                String durationStr = TimeUtils.formatDuration(position);
                lastWatchedText.set("上次观看 " + lastHistory.getName() + "  " + durationStr);
            }else{
                hasHistory.set(false);
            }
        }else{
            hasHistory.set(false);
        }



    }

    private void cancelFinish() {
        finishEvent.postValue(false);
    }

    /**
     * Set by the constructor only when the history is not empty; playLastHistory reads its id and
     * selection flag from here.
     */
    private VideoLookHistoryEntry lastHistory;
    private  void playLastHistory() {
        JumpUtil.openVideoDetail(this, lastHistory.getId(),-1,lastHistory.getVideo_is_selected());
    }

    private void confirmFinish() {
        finishEvent.postValue(true);
    }

    private void hideHistoryCard() {
        hasHistory.set(false);
    }

    private void hideBanner(){
        bannerVisible.set(false);
    }

    private void showKeywordToast() {
        // Reads the keyword field at click time, so the text shown is whatever the field holds
        // then, not at construction.
        if (!StringUtils.isEmpty(keyword.get())) {
            messageEvent.setValue(keyword.get());
        }
    }


    /**
     * 验证激活vip
     */
    public void fetchActiveVip(final int code) {
        model.getActiveVip()
                .compose(HttpTransformers::applySchedulers)
                .compose(HttpTransformers::handleException)
                .subscribe(new SingleObserver<BaseResponse<UrgeMoreEntry>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Hands the subscription to the view model's subscription tracking, so it
                        // is disposed together with the view model.
                        addSubscribe(disposable);
                    }

                    @Override
                    public void onSuccess(BaseResponse<UrgeMoreEntry> response) {
                        if (response.isOk()) {
                            // Only callers passing 12 get the server message as a toast.
                            // refreshVipState below runs for every ok response, whatever the code.
                            // Non-ok responses and errors do nothing.
                            if (code==12) {
                                ToastUtils.showShort(response.getResult().getMsg());
                            }
                            AdReporter.refreshVipState();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {


                    }
                });
    }

    public void fetchFreeVideo(){
        model.getLookVideoFree()
                .compose(HttpTransformers::applySchedulers)
                .compose(HttpTransformers::handleException)
                .subscribe(new SingleObserver<BaseResponse<VideoFreeEntry>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscribe(disposable);
                    }

                    @Override
                    public void onSuccess(BaseResponse<VideoFreeEntry> response) {
                        // A successful response with no result is dropped, so the view gets no
                        // event rather than a null value.
                        if (response.isOk()&&response.getResult()!=null) {
                            freeVideoEvent.setValue(response.getResult());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    public void fetchVideoDetail(String id, String source, String site) {
        Map<String, Object> args = new HashMap<>();
        // Only the id goes into the request map, under the key vod_id.
        args.put("vod_id", id);
        model.getHomeVideoDetailListNewVerify(args)
                .compose(HttpTransformers::applySchedulers)
                .compose(HttpTransformers::handleException)
                .subscribe(new SingleObserver<BaseResponse<RecommandVideosEntity>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscribe(disposable);
                    }

                    @Override
                    public void onSuccess(BaseResponse<RecommandVideosEntity> response) {
                        if (response.isOk()&&response.getResult()!=null) {
                            // The click is recorded only once a detail with content has arrived,
                            // and before the view is notified.
                            ClickStatUtil.recordClick();
                            recommendVideosEvent.setValue(response.getResult());
                        }else{
                            // A non-ok or empty response stores detail load state 1 in
                            // AppPreferences, the same as a transport error below; the view
                            // receives no event in either case.
                            AppPreferences.setDetailLoadState(1);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        AppPreferences.setDetailLoadState(1);
                    }
                });
    }
}
