/*
 * Backs the list of saved videos, filtered by a type_pid value, and its edit mode. loadCollections
 * fetches the entries, wraps each one in a VideoCollectionItemViewModel, and picks which of the
 * rows, empty or error screens to show. While edit mode is on, the item view models add themselves
 * to and remove themselves from selectedItems. selectAllText both labels the select-all button and
 * records which way the next toggle goes. Deleting removes the ticked rows from the list at once,
 * sends their ids as vod_ids, and deletes them from the local VideoCollectionDao only when the
 * server answers ok. Both requests register their disposables with the base view model.
 */
package com.norvezo.general.uicommon.mine.collection;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.ddgu.mcooing.dky.R;
import com.norvezo.general.data.AppRepository;
import com.norvezo.general.data.local.VideoCollectionDao;
import com.norvezo.general.entity.VideoCollectionBeanEntry;
import com.norvezo.general.httpexception.HttpTransformers;
import com.norvezo.general.util.ClickUtils;
import com.norvezo.general.util.JumpUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class CollectionViewModel extends BaseViewModel<AppRepository> {

    /**
     * Read only by retry; loadCollections uses its own argument and never writes this field, so
     * the caller has to set it to the same value for a retry to reload the same filter.
     */
    public int typePid = 0;

    //error  显示错误信息界面
    public ObservableBoolean showError = new ObservableBoolean(false);
    //loading  正在加载的界面
    public ObservableBoolean showLoading = new ObservableBoolean(true);
    //empty  空界面，显示无收藏
    public ObservableBoolean showEmpty = new ObservableBoolean(false);
    /**
     * Read by each item view model: while true a tap toggles that row's selection, while false a
     * tap opens the video detail.
     */
    public ObservableBoolean isEditMode = new ObservableBoolean(false);

    /**
     * The label's value is also the toggle state: toggleSelectAll compares it with the select-all
     * text, so it must only hold one of the two strings used in this class and the item view
     * models.
     */
    public ObservableField<String> selectAllText = new ObservableField<>("全选");
    //选中的收藏id
    public List<String> selectedIds = new ArrayList<>();
    /**
     * Rows currently ticked; toggleSelectAll checks contains before adding, and an item's own
     * toggle adds it on select and removes it on deselect.
     */
    public ObservableArrayList<VideoCollectionItemViewModel> selectedItems = new ObservableArrayList<>();
    //All collection video item view models
    public ObservableArrayList<VideoCollectionItemViewModel> items = new ObservableArrayList<>();
    /**
     * Binds each row to item_mine_collection under binding variable id 12.
     */
    public ItemBinding<VideoCollectionItemViewModel> itemBinding = ItemBinding.of(12, R.layout.item_mine_collection);

    public CollectionViewModel(@NonNull Application application, AppRepository repository) {
        super(application, repository);
    }

    public BindingCommand deleteCommand = new BindingCommand<>(() -> {
        //移除选中项
        removeSelected();
    });

    public BindingCommand selectAllCommand = new BindingCommand<>(this::toggleSelectAll);

    /**
     * Ticked rows leave the visible list before the server replies, and nothing here puts them
     * back if the request fails. For example, with rows 5, 8 and 9 and 8 and 9 ticked, items
     * becomes 5 and deleteCollections gets ["8","9"].
     */
    private void removeSelected() {
        selectedIds.clear();
        for (VideoCollectionItemViewModel item : selectedItems) {
            items.remove(item);
            selectedIds.add(item.entry.getId()+"");
        }
        selectedItems.clear();
        selectAllText.set("全选");
        // A copy is passed because selectedIds is cleared and refilled on the next removal while
        // this request may still be running.
        deleteCollections(new ArrayList<>(selectedIds));
        if (items.size() == 0)
            isEditMode.set(false);
    }

    /**
     * Branches on the current label. In the select-all state it ticks every row, adds any row not
     * already in selectedItems, and flips the label. In the other state it unticks every row,
     * empties selectedItems and restores the label.
     */
    private void toggleSelectAll() {
        if (selectAllText.get().equals("全选")) {
            for (VideoCollectionItemViewModel item : items) {
                item.selected.set(true);
                if (!selectedItems.contains(item))
                    selectedItems.add(item);
            }
            selectAllText.set("取消全选");
        } else {
            for (VideoCollectionItemViewModel item : items) {
                item.selected.set(false);
                selectedItems.clear();
            }
            selectAllText.set("全选");
        }
    }

    /**
     * Bound to the error screen; it reloads using the stored typePid rather than a fresh argument.
     */
    public BindingCommand retryCommand = new BindingCommand<>(()->{
        retry();
    });

    private void retry() {
        loadCollections(typePid);
    }

    /**
     * Forwards the entry id to JumpUtil along with fixed values -1 and 0; the item view model
     * calls this only when edit mode is off.
     */
    public void openVideoDetail(int id) {
        JumpUtil.openVideoDetail(this,id,-1, 0);
    }

    /**
     * Sends type 1 and the given type_pid, with threading and exception mapping applied by
     * HttpTransformers. An ok response with a non-empty result shows rows, an ok response with a
     * null or empty result shows the empty screen, and a failed response or a thrown error shows
     * the error screen.
     */
    public void loadCollections(int typePid) {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("type",1);
        parameters.put("type_pid",typePid);
        // The uvgl parameter is added only when ClickUtils reports channel type 18; otherwise the
        // request carries just type and type_pid.
        if(ClickUtils.getChannelType()== 18){
            parameters.put("uvgl", ClickUtils.getCgl());
        }
        model.getVideoCollection(parameters)
                .compose(HttpTransformers::applySchedulers)
                .compose(HttpTransformers::handleException)
                .subscribe(new SingleObserver<BaseResponse<List<VideoCollectionBeanEntry>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the disposable lets the base view model dispose the request
                        // along with its other subscriptions.
                        addSubscribe(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<VideoCollectionBeanEntry>> response) {
                        dismissDialog();
                        if (response.isOk()) {
                            if(response.getResult()!=null&&response.getResult().size()>0) {
                                showEmpty.set(false);
                                showError.set(false);
                                showLoading.set(false);
                                // Old rows are cleared first, so a reload replaces the list
                                // instead of appending to it.
                                items.clear();
                                for (int i = 0; i < response.getResult().size(); i++) {
                                    VideoCollectionItemViewModel viewModel = new VideoCollectionItemViewModel(CollectionViewModel.this,response.getResult().get(i));
                                    items.add(viewModel);
                                }
                            }else{
                                items.clear();
                                showEmpty.set(true);
                                showError.set(false);
                                showLoading.set(false);
                            }
                        } else {
                            showEmpty.set(false);
                            showError.set(true);
                            showLoading.set(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // showLoading is only ever set false in this method, so a retry keeps the
                        // current screen until the reply arrives.
                        showEmpty.set(false);
                        showError.set(true);
                        showLoading.set(false);
                    }
                });
    }

    /**
     * Joins the ids with commas into vod_ids. ["3","7"] gives "3,7", and a single id gives just
     * that id with no comma; an empty list gives an empty string.
     */
    public void deleteCollections(List<String> ids){
        String d = "";
        for (int i = 0; i < ids.size(); i++) {
            if (i == ids.size() - 1)
                d += (ids.get(i));
            else
                d += (ids.get(i)) + ",";
        }
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("vod_ids", d);
        model.requestDelCollectionVideo(parameters)
                .compose(HttpTransformers::applySchedulers)
                .compose(HttpTransformers::handleException)
                .subscribe(new SingleObserver<BaseResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscribe(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        // Local rows are deleted only when the server reports success, so a
                        // rejected delete leaves the local store as it was while the visible list
                        // has already dropped the rows.
                        if(response.isOk()) {
                            for(String s:ids){
                                // Each id is parsed back to an int, which relies on it being the
                                // decimal string built in removeSelected.
                                VideoCollectionDao.getInstance().delete(Integer.parseInt(s));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }
}
