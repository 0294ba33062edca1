/*
 * Item view model for one row of a download list: it copies a DownloadInfoEntry's status, percent,
 * rate and size into observable fields, and takes cover and title from the stored video whose
 * stream id equals the entry's resource. While the entry is downloading (status 2), an
 * IntervalTimer polls the local server's download_info endpoint every 2000 ms. Each response body
 * is stored in downloadListJson and parsed 500 ms later on the Handler by DownloadProgressPoller.
 * The download button either pauses through download_control type 4, or requests a collection from
 * the app repository and then resumes through download_control type 3 with the returned ck. After
 * any successful control request, polling stops and an ErrorEvent is posted over RxBus.
 */
package com.norvezo.general.uicommon.mine;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.google.gson.reflect.TypeToken;
import com.norvezo.general.app.AppApplication;
import com.norvezo.general.app.RepositoryProvider;
import com.norvezo.general.entity.DownloadInfoEntry;
import com.norvezo.general.entity.VideoBean;
import com.norvezo.general.entity.table.VideoDownloadEntity;
import com.norvezo.general.event.ErrorEvent;
import com.norvezo.general.httpexception.HttpTransformers;
import com.norvezo.general.util.IntervalTimer;
import com.norvezo.general.util.StorageUtils;
import com.norvezo.general.util.HttpUtils;
import com.norvezo.general.util.JsonUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.KLog;

import okhttp3.Response;

public class DownloadItemViewModel extends ItemViewModel<DownloadVideoViewModel> {
    public DownloadVideoViewModel videoViewModel;
    public DownloadInfoEntry entry;
    /**
     * Stored downloads searched once by the constructor to find matchedVideo, cover and title.
     */
    public List<VideoDownloadEntity> videos;
    //复选框状态
    public ObservableField<Boolean> selected=new ObservableField<>(false);
    /**
     * Started only by the constructor for a downloading entry. It is disposed after a control
     * request succeeds, when a poll returns an empty list, or when this resource reports status 4.
     */
    public IntervalTimer timer=new IntervalTimer();
    public Handler handler=new Handler();
    /**
     * Replaced on each parse with the full list from download_info; only entries whose resource
     * equals resourceId are applied to this row.
     */
    private List<DownloadInfoEntry> downloadInfos=new ArrayList<>();
    public DownloadProgressPoller progressPoller=new DownloadProgressPoller();
    /**
     * Stays null when no stored video matched, and then the download command has nothing to resume
     * with.
     */
    public VideoDownloadEntity matchedVideo;
    public ObservableField<String> coverUrl=new ObservableField<>("");
    public ObservableField<String> title=new ObservableField<>("");
    public ObservableField<String> statusText=new ObservableField<>("");

    public ObservableField<Integer> percent=new ObservableField<>();
    public ObservableField<String> rateText=new ObservableField<>("");
    public ObservableField<String> sizeText=new ObservableField<>("");
    /**
     * Codes as used here are 1 waiting, 2 downloading, 3 paused and 5 error; it stays 0 when the
     * entry had none of these.
     */
    public ObservableField<Integer> status=new ObservableField<>(0);
    /**
     * Cleared when a resume starts and set back once the collection request succeeds, is rejected
     * or errors, so repeated taps cannot start a second resume meanwhile.
     */
    public ObservableField<Boolean> buttonEnabled=new ObservableField<>(true);

    /**
     * Stays empty unless the entry was downloading at construction, so the poller matches nothing
     * for rows created in other states.
     */
    public String resourceId="";


    /**
     * Works only in edit mode: it toggles this row, keeps the parent's selectedItems in step, and
     * switches the select-all label once the selected count equals the size of downloadingItems;
     * any deselect resets the label.
     */
    public BindingCommand selectCommand=new BindingCommand(()->{
        //选中
        if(videoViewModel.editMode.get()){
            selected.set(!selected.get());
            if(selected.get()){
                videoViewModel.selectedItems.add(this);
                if(videoViewModel.downloadingItems.size()==videoViewModel.selectedItems.size()){
                    videoViewModel.selectAllText.set("取消全选");
                }
            }else{
                videoViewModel.selectedItems.remove(this);
                videoViewModel.selectAllText.set("全选");
            }
        }
    });

    public BindingCommand noOpCommand=new BindingCommand(()->{

    });

    /**
     * Does nothing when the local server port is 0 or less, or while the list is in edit mode.
     */
    public BindingCommand downloadCommand=new BindingCommand(()->{
        //暂停、开始下载
        if(AppApplication.port>0&&!videoViewModel.editMode.get()) {
            // Waiting or downloading pauses with type=4. Any other status, including 0 and 5,
            // resumes when a stored video matched.
            if(status.get() == 2||status.get()==1) {
                statusText.set("暂停中");
                status.set(3);
                entry.setDownload_status(3);
                percent.set(percent.get());
                // Status and entry are switched to paused before the request returns, so a failed
                // request still leaves the row showing paused.
                sendControl("http://127.0.0.1:" + AppApplication.port + "/download_control?resource=" + entry.getResource() + "&type=4",4);

            }else if(matchedVideo!=null){
                statusText.set("下载中");
                status.set(2);
                entry.setDownload_status(2);
                buttonEnabled.set(false);
                // Resuming takes two steps: fetch the collection for the matched video, then send
                // a type=3 control carrying its ck.
                downloadVideo(matchedVideo.getVod_token(),matchedVideo.getCur_time(),matchedVideo.getId(),matchedVideo.getCollection_id());
            }
        }
    });

    public DownloadItemViewModel(@NonNull DownloadVideoViewModel viewModel, DownloadInfoEntry entry, List<VideoDownloadEntity> videos,boolean isSelected) {
        super(viewModel);
        videoViewModel=viewModel;
        this.entry=entry;
        this.videos=videos;

        // A status outside 1, 2, 3 and 5 leaves status at 0 and statusText empty.
        if(entry.getDownload_status()==2){
            status.set(2);
            statusText.set("下载中");
        }else if(entry.getDownload_status()==3){
            status.set(3);
            statusText.set("暂停中");
        }else if(entry.getDownload_status()==1){
            status.set(1);
            statusText.set("等待中...");
        }else if(entry.getDownload_status()==5){
            status.set(5);
            statusText.set("下载错误,点击重试");
        }
        percent.set(entry.getDownload_percent());
        rateText.set(StorageUtils.formatSize(entry.getDownload_rate())+"/s");
        sizeText.set(StorageUtils.formatSize(entry.getDownload_size()));

        // The loop has no break, so if several videos share the stream id, the last one wins.
        for(int i=0;i<videos.size();i++){
            if(entry.getResource().equals(videos.get(i).getStreamid())){
                matchedVideo=videos.get(i);
                coverUrl.set(videos.get(i).getCoverUrl());
                title.set(videos.get(i).getComplete_name());
            }
        }
        if(entry.getDownload_status()==2){
            resourceId=entry.getResource();
            // The tick value passed in is ignored by onTimerTick; each tick only issues a new
            // request.
            timer.startTicker(2000L,(v)->{
                onTimerTick(v);
            });
        }
    }

    private void onTimerTick(long millisUsFromNow){

        // The port is read again on every tick, and the whole download list is requested rather
        // than this resource alone.
        String url="http://127.0.0.1:"+AppApplication.port+"/control?msg=download_info";
        fetchDownloadInfo(url);
    }

    /**
     * After a successful request this waits 500 ms, then stops polling, drops any queued progress
     * parse and sends an ErrorEvent through RxBus.
     */
    public void sendControl(String url, int requestCode){
        KLog.e("wangyi","下载url："+url);
        HttpUtils.get(url, new HttpUtils.HttpCallback() {
            @Override
            public void onResponse(Response response) {
                KLog.e("wangyi","成功");
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        timer.dispose();
                        // Removing progressPoller drops a parse still queued by fetchDownloadInfo,
                        // so an older response cannot update this row after the command.
                        handler.removeCallbacks(progressPoller);
                        RxBus.getDefault().post(new ErrorEvent());
                    }
                },500);

            }
            @Override
            public void onFailure(IOException e) {
                // Failures are only logged; the row keeps whatever state the command set before
                // the request.
                KLog.e("wangyi", "get失败："+e.toString());

            }
        });
    }

    // Parses the latest download_info response and updates this item's progress
    class DownloadProgressPoller implements Runnable{

        @Override
        public void run() {
            // Reads the latest body stored by fetchDownloadInfo; if it is not valid JSON for
            // DownloadInfoEntry, this parse is skipped and polling continues.
            boolean isJson= JsonUtils.isValidJson(downloadListJson,DownloadInfoEntry.class);
            if(isJson){
                Type type=new TypeToken<List<DownloadInfoEntry>>(){}.getType();
                downloadInfos=JsonUtils.fromJson(downloadListJson,type);
                if(downloadInfos.size()>0){


                    for(int i=0;i<downloadInfos.size();i++){

                        // Status 2 for this resource refreshes size, percent and rate; status 5
                        // switches the row to error but leaves the timer running.
                        if(downloadInfos.get(i).getDownload_status()==2&&downloadInfos.get(i).getResource().equals(resourceId)){
                            sizeText.set(StorageUtils.formatSize(downloadInfos.get(i).getDownload_size()));
                            percent.set(downloadInfos.get(i).getDownload_percent());
                            rateText.set(StorageUtils.formatSize(downloadInfos.get(i).getDownload_rate())+"/s");

                        }else if(downloadInfos.get(i).getDownload_status()==5&&downloadInfos.get(i).getResource().equals(resourceId)){
                            status.set(5);
                            statusText.set("下载错误,点击重试");
                        }

                        if(downloadInfos.get(i).getResource().equals(resourceId)){

                            // Status 4 for this resource ends polling and notifies listeners
                            // through an ErrorEvent.
                            if(downloadInfos.get(i).getDownload_status()==4){
                                timer.dispose();
                                RxBus.getDefault().post(new ErrorEvent());

                            }
                        }

                    }
                }else{
                    // An empty list means the server reports no downloads, so polling stops.
                    timer.dispose();
                }
            }
        }
    }

    /**
     * Written in the response callback and read by progressPoller; only the most recent body is
     * kept.
     */
    private String downloadListJson;
    public void fetchDownloadInfo(String url){
        HttpUtils.get(url, new HttpUtils.HttpCallback() {
            @Override
            public void onResponse(Response response) {
                try {
                    downloadListJson=response.body().string();
                    if(handler!=null){
                        // Removing before reposting merges bursts: if two responses arrive within
                        // 500 ms, only one parse runs, and it reads the newer body.
                        handler.removeCallbacks(progressPoller);
                        handler.postDelayed(progressPoller,500);
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(IOException e) {
                KLog.e("wangyi", "get失败："+e.toString());

            }
        });
    }

    /**
     * Only the video's token, time, id and collection id carry data; the other fields are sent as
     * empty strings.
     */
    public void requestVideoCollection(String vodToken,String curTime, int vodId, int collectionId){
        Map<String, Object> postDataMap = new HashMap<>();
        postDataMap.put("vod_token", vodToken);
        postDataMap.put("cur_time", curTime);
        postDataMap.put("vod_id", vodId);
        postDataMap.put("collection_id", collectionId);
        postDataMap.put("session_id", "");
        postDataMap.put("sig", "");
        postDataMap.put("nc_token", "");
        postDataMap.put("phone", "");
        postDataMap.put("code", "");

        // Responses pass through applySchedulers and handleException before reaching the observer,
        // and every outcome re-enables the button.
        RepositoryProvider.getAppRepository()
                .getHomeVideoCollection(postDataMap)
                .compose(HttpTransformers::applySchedulers)
                .compose(HttpTransformers::handleException)
                .subscribe(new SingleObserver<BaseResponse<VideoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }


                    @Override
                    public void onSuccess(BaseResponse<VideoBean> baseResponse) {
                        if(baseResponse.isOk()&&baseResponse.getResult()!=null) {
                            buttonEnabled.set(true);
                            sendControl("http://127.0.0.1:" + AppApplication.port + "/download_control?resource=" + entry.getResource() + "&type=3&ck=" + baseResponse.getResult().getCk(), 2);

                        }else{
                            buttonEnabled.set(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        buttonEnabled.set(true);
                    }
                });
    }

    /**
     * Only forwards to requestVideoCollection with the same arguments.
     */
    public void downloadVideo(String vodToken,String curTime, int vodId, int collectionId){
        requestVideoCollection(vodToken,curTime,vodId,collectionId);
    }
}
