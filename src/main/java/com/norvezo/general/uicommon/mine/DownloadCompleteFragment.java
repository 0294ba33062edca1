/*
 * Lists completed downloads on the second page of the download screen. It subscribes to two RxBus
 * streams through addSubscribe: DownloadListEvent hands a fresh download list to the view model,
 * and SelectionEvent copies the selection flag into hasItems only when the event names page 1.
 */
package com.norvezo.general.uicommon.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.ddgu.mcooing.dky.R;
import com.norvezo.general.app.RepositoryProvider;
import com.norvezo.general.databinding.FragmentDownloadCompleteBinding;
import com.norvezo.general.event.DownloadListEvent;
import com.norvezo.general.event.SelectionEvent;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.bus.RxBus;

public class DownloadCompleteFragment extends BaseFragment<FragmentDownloadCompleteBinding, DownloadCompleteViewModel> {
    /**
     * Stores the flag under "resourceType" in the arguments; nothing in this class reads it back.
     */
    public static DownloadCompleteFragment newInstance(int flag) {
        DownloadCompleteFragment fragment = new DownloadCompleteFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("resourceType",flag);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void onRemoveEvent(DownloadListEvent event) throws Exception{
        viewModel.loadItems(event.downloads);
    }

    private void onPageChangeEvent(SelectionEvent event)throws Exception{
        // Position 1 is this fragment's slot in the download screen's pager, so events posted
        // while the first page is showing are ignored.
        if (event.position == 1){
            viewModel.hasItems.set(event.selected.get());
        }
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        addSubscribe(RxBus.getDefault().toObservable(DownloadListEvent.class).subscribe(
                this::onRemoveEvent
        ));
        addSubscribe(RxBus.getDefault().toObservable(SelectionEvent.class).subscribe(
                this::onPageChangeEvent
        ));
    }

    @Override
    public DownloadCompleteViewModel initViewModel() {
        return new DownloadCompleteViewModel(BaseApplication.getInstance(), RepositoryProvider.getAppRepository());
    }

    @Override
    public int initVariableId() {
        return 12;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_download_complete;
    }
}
