/*
 * Backs the special page of the collection pager: it loads its list once in initData and follows
 * the host's edit toggles through RxBus. Unlike CollectionActivity, it subscribes unconditionally
 * and filters inside the handler, because the host adds it last, at position 4.
 */
package com.norvezo.general.uicommon.mine.collection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.ddgu.mcooing.dky.R;
import com.norvezo.general.app.RepositoryProvider;
import com.norvezo.general.databinding.ActivityCollectionSpecialBinding;
import com.norvezo.general.event.SelectionEvent;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.bus.RxBus;

/**
 * The fifth pager page, at position 4, for the special list, on its own layout.
 */
public class CollectionSpecialFragment extends BaseFragment<ActivityCollectionSpecialBinding, CollectionSpecialViewModel> {

    /**
     * Events for any other position return early. Edit mode is on only with at least one item and
     * a true flag: items.size() 3 with the flag true turns it on, and 0 items turns it off
     * whatever the flag says.
     */
    private void updateSelectAllForType4(SelectionEvent selectionEvent) throws Exception {
        if (selectionEvent.position != 4) {
            return;
        }
        if (viewModel.items.size() > 0 && selectionEvent.selected.get()) {
            viewModel.isEditMode.set(true);
        } else {
            viewModel.isEditMode.set(false);
        }
    }

    public static CollectionSpecialFragment newInstance(int resourceType) {
        CollectionSpecialFragment actor = new CollectionSpecialFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("resourceType", resourceType);
        actor.setArguments(bundle);
        return actor;
    }

    @Override
    public int initVariableId() {
        return 12;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.activity_collection_special;
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.loadCollections();
    }

    @Override
    public CollectionSpecialViewModel initViewModel() {
        return new CollectionSpecialViewModel(BaseApplication.getInstance(), RepositoryProvider.getAppRepository());
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        addSubscribe(RxBus.getDefault().toObservable(SelectionEvent.class).subscribe(selectionEvent -> {
            updateSelectAllForType4(selectionEvent);
        }));
    }

}
