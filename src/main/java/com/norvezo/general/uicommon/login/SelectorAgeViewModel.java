/*
 * Manages the age picker's rows and the save request. loadAgeItems fills ageItems, either from the
 * cached list or from six built-in ranges, and each row handles its own single selection.
 * submitAge reads the selected row's key and sends it with the sex value to the repository's
 * edit-user-info call. On success it fires saveSuccessEvent, which the activity turns into
 * navigation to the main screen.
 */
package com.norvezo.general.uicommon.login;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.ddgu.mcooing.dky.R;
import com.norvezo.general.data.AppRepository;
import com.norvezo.general.entity.MineUserInfo;
import com.norvezo.general.entity.SelectorAgeEntry;
import com.norvezo.general.httpexception.HttpTransformers;
import com.norvezo.general.util.CacheUtils;
import com.norvezo.general.util.RetryWithDelay;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.StringUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class SelectorAgeViewModel extends BaseViewModel<AppRepository> {

    public SingleLiveEvent<Void> saveSuccessEvent = new SingleLiveEvent();
    public SingleLiveEvent<Void> submitEvent = new SingleLiveEvent();

    /**
     * The rows share this list and keep their index into it, so rows must be added in order and
     * never reordered.
     */
    public ObservableList<SelectorAgeItemViewModel> ageItems = new ObservableArrayList();
    /**
     * Every row uses the same item layout and the same binding variable id as the activity.
     */
    public ItemBinding<SelectorAgeItemViewModel> itemBinding = ItemBinding.of((itemBinding, position, item) -> {
        itemBinding.set(12, R.layout.item_selector_age);
    });

    public BindingCommand dismissCommand = new BindingCommand(() -> finishPage());

    /**
     * Fires the success event directly, so the activity navigates without any save request being
     * sent.
     */
    public BindingCommand confirmCommand = new BindingCommand(() -> emitSaveSuccess());

    public BindingCommand submitCommand = new BindingCommand(() -> emitSubmit());


    public SelectorAgeViewModel(@NonNull Application application, AppRepository repository) {
        super(application, repository);
    }


    private void finishPage(){

        finish();
    }

    private void emitSaveSuccess(){

        saveSuccessEvent.call();
    }

    private void emitSubmit(){
        submitEvent.call();
    }


    /**
     * The age argument is only a starting value: the loop overwrites it with the key of a selected
     * row. For example, if the third built-in row is selected, birthday is sent as "24-30". If
     * nothing is selected, age keeps the caller's value, which SelectorAgeActivity passes as "",
     * so the empty check stops the request.
     */
    public void submitAge(int sex, String age){
        // -1 means the activity had no usable sex value.
        if(sex == -1 ){
            ToastUtils.showShort("请返回先选择你感兴趣内容");
            return;
        }
        for(int i=0;i<ageItems.size();i++){
            if(ageItems.get(i).selected.get()){
                age = ageItems.get(i).entry.getK();
            }
        }
        if(StringUtils.isEmpty(age))
        {
            ToastUtils.showShort("请选择年龄");
            return;
        }

        showDialog();
        Map<String, Object> params = new HashMap<>();
        // sex is already mapped by the activity: 1 for the first choice, 0 for the second.
        params.put("sex", sex);
        params.put("birthday", age);
        model.getMineEditUserInfo(params)
                .retryWhen(new RetryWithDelay())
                .compose(HttpTransformers::applySchedulers)
                .compose(HttpTransformers::handleException)
                .subscribe(new SingleObserver<BaseResponse<MineUserInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(BaseResponse<MineUserInfo> response) {
                        dismissDialog();
                        // A non-ok response shows a failure message, and the page stays open.
                        if (response.isOk()) {
                            // The same event as confirmCommand; SelectorAgeActivity observes it to
                            // mark the step done and open the main screen.
                            saveSuccessEvent.call();
                        } else {
                            ToastUtils.showShort(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        // Errors that survive RetryWithDelay and the exception transformer end
                        // here with a generic save-failure toast.
                        ToastUtils.showShort("保存失败");
                    }
                });

    }

    /**
     * A non-empty cached list under "CACHE_AGE_LIST" gives one row per cached entry, in order.
     * Otherwise six fixed ranges are built. Rows are appended, so a second call would duplicate
     * the list.
     */
    public void loadAgeItems(){
        List<SelectorAgeEntry> weightList = CacheUtils.getList("CACHE_AGE_LIST", SelectorAgeEntry.class);

        int size = weightList.size();
        if(size>0){
            for(int i=0;i<weightList.size();i++){
                ageItems.add(new SelectorAgeItemViewModel(this,weightList.get(i), ageItems, i));
            }
        }
        else{
            // K is the value submitAge sends as birthday; V holds the readable label.
            for(int i=0;i<6;i++){
                SelectorAgeEntry entry = new SelectorAgeEntry();
                if(i==0){
                    entry.setK("0-17");
                    entry.setV("18岁以下");
                } else if(i==1){
                    entry.setK("18-23");
                    entry.setV("18-23岁");
                }else if(i==2){
                    entry.setK("24-30");
                    entry.setV("24-30岁");
                }else if(i==3){
                    entry.setK("31-40");
                    entry.setV("31-40岁");
                }else if(i==4){
                    entry.setK("41-50");
                    entry.setV("41-50岁");
                }else if(i==5){
                    entry.setK("51-150");
                    entry.setV("50岁以上");
                }
                ageItems.add(new SelectorAgeItemViewModel(this,entry, ageItems, i));
            }
        }
    }

}
