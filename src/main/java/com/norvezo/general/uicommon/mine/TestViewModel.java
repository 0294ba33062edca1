package com.norvezo.general.uicommon.mine;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;

import com.ddgu.mcooing.dky.R;
import com.norvezo.general.data.AppRepository;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class TestViewModel extends BaseViewModel<AppRepository> {
    //List layout
    public ObservableArrayList<TestItemViewModel> items = new ObservableArrayList<>();
    public ItemBinding<TestItemViewModel> itemBinding = ItemBinding.of(12, R.layout.item_test);
    public TestViewModel(@NonNull Application application, AppRepository model) {
        super(application, model);
    }

    /**
     * Items are built from list only while items is empty. Once items exist, list is ignored:
     * items 0 and 1 get a fixed URL and the adapter is refreshed. An empty list leaves items
     * empty, so the next call builds again.
     */
    public void loadImages(List<String> list, DownloadingAdapter adapter) {
        if(items.size() > 0){
            for(int i=0;i<items.size();i++){
                if(i ==0 || i ==1){
                    items.get(i).url = "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1598354866545&di=ee753e2e49e357112f85e5a5b426d72b&imgtype=0&src=http%3A%2F%2Fa1.att.hudong.com%2F05%2F00%2F01300000194285122188000535877.jpg";
                }
            }

            adapter.notifyDataSetChanged();
        }else {
            for(String item : list){
                TestItemViewModel viewModel = new TestItemViewModel(this,item);
                items.add(viewModel);
            }
        }

    }

}
