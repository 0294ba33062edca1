/*
 * Backs the list of saved topic collections and its edit mode. loadCollections fetches the
 * entries, wraps each one in a SpecialCollectionItemViewModel, and picks which of the rows, empty
 * or error screens to show. While edit mode is on, the item view models add themselves to and
 * remove themselves from selectedItems. selectAllText both labels the select-all button and
 * records which way the next toggle goes. Deleting removes the ticked rows from the list at once,
 * then sends their ids to the server, and on success deletes them from the local
 * SpecialCollectionDao.
 */
package com.norvezo.general.uicommon.mine.collection;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.ddgu.mcooing.dky.R;
import com.norvezo.general.data.AppRepository;
import com.norvezo.general.data.local.SpecialCollectionDao;
import com.norvezo.general.entity.SpecialMineCollectionEntry;
import com.norvezo.general.httpexception.HttpTransformers;
import com.norvezo.general.uicommon.channeltable.SpecialDetailNewActivity;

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

public class CollectionSpecialViewModel extends BaseViewModel<AppRepository> {
    //error  显示错误信息界面
    public ObservableBoolean showError = new ObservableBoolean(false);
    //loading  正在加载的界面
    public ObservableBoolean showLoading = new ObservableBoolean(true);
    //empty  空界面，显示无收藏
    public ObservableBoolean showEmpty = new ObservableBoolean(false);
    /**
     * Read by each item view model: while true a tap toggles that row's selection, while false a
     * tap opens the detail screen.
     */
    public ObservableBoolean isEditMode = new ObservableBoolean(false);

    /**
     * The label's value is also the toggle state: toggleSelectAll compares it with the select-all
     * text, so it must only ever hold one of the two strings used in this class and the item view
     * models.
     */
    public ObservableField<String> selectAllText = new ObservableField<>("全选");
    //选中的收藏id
    public List<String> selectedIds = new ArrayList<>();
    /**
     * Rows currently ticked, in the order they were ticked; toggleSelectAll checks contains before
     * adding, and an item's own toggle adds it on select and removes it on deselect.
     */
    public ObservableArrayList<SpecialCollectionItemViewModel> selectedItems = new ObservableArrayList<>();
    //All collection item view models
    public ObservableArrayList<SpecialCollectionItemViewModel> items = new ObservableArrayList<>();
    /**
     * Binds each row to item_mine_collection_special under binding variable id 12.
     */
    public ItemBinding<SpecialCollectionItemViewModel> itemBinding = ItemBinding.of(12, R.layout.item_mine_collection_special);

    public CollectionSpecialViewModel(@NonNull Application application, AppRepository repository) {
        super(application, repository);
    }

    public BindingCommand deleteCommand = new BindingCommand<>(() -> {
        //移除选中项
        removeSelected();
    });

    public BindingCommand selectAllCommand = new BindingCommand<>(this::toggleSelectAll);

    /**
     * Ticked rows leave the visible list before the server replies, and nothing here puts them
     * back if the request fails. A copy of selectedIds is passed, so the later clear of
     * selectedIds on the next call does not touch the request list. For example, with rows 5, 8
     * and 9 and only 8 ticked, items becomes 5, 9 and deleteCollections gets ["8"].
     */
    private void removeSelected() {
        selectedIds.clear();
        for (SpecialCollectionItemViewModel item : selectedItems) {
            items.remove(item);
            // The numeric entry id becomes a string by concatenating it with an empty string.
            selectedIds.add(item.entry.getId()+"");
        }
        deleteCollections(new ArrayList<>(selectedIds));
        selectedItems.clear();
        selectAllText.set("全选");
        // Edit mode is switched off only when every row is gone; otherwise it stays on for further
        // selection.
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
            for (SpecialCollectionItemViewModel item : items) {
                item.selected.set(true);
                if (!selectedItems.contains(item))
                    selectedItems.add(item);
            }
            selectAllText.set("取消全选");
        } else {
            for (SpecialCollectionItemViewModel item : items) {
                item.selected.set(false);
                selectedItems.clear();
            }
            selectAllText.set("全选");
        }
    }

    public BindingCommand reloadCommand = new BindingCommand<>(()->{
        retry();
    });

    private void retry() {
        loadCollections();
    }

    /**
     * The entry id goes to SpecialDetailNewActivity under the key id; the item view model calls
     * this only when edit mode is off.
     */
    public void openDetail(int id) {
        Bundle b = new Bundle();
        b.putInt("id",id);
        startActivity(SpecialDetailNewActivity.class,b);
    }

    /**
     * Requests the list with type 2, with threading and exception mapping applied by
     * HttpTransformers. An ok response with a non-empty result shows rows, an ok response with a
     * null or empty result shows the empty screen, and a failed response or a thrown error shows
     * the error screen. showLoading is only ever set false here, so a retry keeps the current
     * screen until the reply arrives.
     */
    public void loadCollections() {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("type",2);
        model.getMineCollectionSpecial(parameters)
                .compose(HttpTransformers::applySchedulers)
                .compose(HttpTransformers::handleException)
                .subscribe(new SingleObserver<BaseResponse<List<SpecialMineCollectionEntry>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<SpecialMineCollectionEntry>> response) {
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
                                    SpecialCollectionItemViewModel viewModel = new SpecialCollectionItemViewModel(CollectionSpecialViewModel.this,response.getResult().get(i));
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
                        // Network errors and errors mapped by handleException land here; from the
                        // error screen reloadCommand calls loadCollections again.
                        showEmpty.set(false);
                        showError.set(true);
                        showLoading.set(false);
                    }
                });
    }

    /**
     * Joins the ids with commas into the topic_ids parameter. ["3","7"] gives "3,7", and a single
     * id gives just that id with no comma.
     */
    public void deleteCollections(List<String> ids){
        String d = "";
        // The string is built from selectedIds, indexed over the length of ids; removeSelected
        // passes a copy of selectedIds, so in that call both hold the same values in the same
        // order.
        for (int i = 0; i < ids.size(); i++) {
            if (i == ids.size() - 1)
                d += (selectedIds.get(i));
            else
                d += (selectedIds.get(i)) + ",";
        }
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("topic_ids", d);
        model.requestHomeVideoDetailDelCollection(parameters)
                .compose(HttpTransformers::applySchedulers)
                .compose(HttpTransformers::handleException)
                .subscribe(new SingleObserver<BaseResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        // Each id is parsed back to an int, which relies on it being the decimal
                        // string built in removeSelected.
                        for(String s:ids) {
                            SpecialCollectionDao.getInstance().deleteById(Integer.parseInt(s));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }
}
