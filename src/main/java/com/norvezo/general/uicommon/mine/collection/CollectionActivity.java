/*
 * Backs one page of the collection pager. It loads the collection for the type code in its
 * arguments and turns SelectionEvent posts from the host activity into edit mode on its ViewModel.
 * newInstance stores the type code in the arguments. initData then reads it into the ViewModel and
 * starts loading, and initViewObservable uses it to pick which pager position this page listens
 * for. Each update method reacts only to its own position, so of the four typed pages only the one
 * at that position changes.
 */
package com.norvezo.general.uicommon.mine.collection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.ddgu.mcooing.dky.R;
import com.norvezo.general.app.RepositoryProvider;
import com.norvezo.general.databinding.ActivityCollectionBinding;
import com.norvezo.general.event.SelectionEvent;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.bus.RxBus;

public class CollectionActivity extends BaseFragment<ActivityCollectionBinding, CollectionViewModel> {

    /**
     * Type code from the arguments. The host uses 1 to 4, and the code decides both what is loaded
     * and which pager position this page answers.
     */
    private int resourceType;

    /**
     * Ignores events for every position but 2. Edit mode turns on only when the list has at least
     * one item and the event's flag reads true. An empty list keeps it off even while the host is
     * editing: items.size() 0 with selected true gives false.
     */
    private void updateSelectAllForType2(SelectionEvent selectionEvent) throws Exception {
        if (selectionEvent.position != 2) {
            return;
        }
        if (viewModel.items.size() > 0 && selectionEvent.selected.get()) {
            viewModel.isEditMode.set(true);
        } else {
            viewModel.isEditMode.set(false);
        }
    }

    private void updateSelectAllForType0(SelectionEvent selectionEvent) throws Exception {
        if (selectionEvent.position != 0) {
            return;
        }
        if (viewModel.items.size() > 0 && selectionEvent.selected.get()) {
            viewModel.isEditMode.set(true);
        } else {
            viewModel.isEditMode.set(false);
        }
    }

    private void updateSelectAllForType1(SelectionEvent selectionEvent) throws Exception {
        if (selectionEvent.position != 1) {
            return;
        }
        if (viewModel.items.size() > 0 && selectionEvent.selected.get()) {
            viewModel.isEditMode.set(true);
        } else {
            viewModel.isEditMode.set(false);
        }
    }

    private void updateSelectAllForType3(SelectionEvent selectionEvent) throws Exception {
        if (selectionEvent.position != 3) {
            return;
        }
        if (viewModel.items.size() > 0 && selectionEvent.selected.get()) {
            viewModel.isEditMode.set(true);
        } else {
            viewModel.isEditMode.set(false);
        }
    }

    public static CollectionActivity newInstance(int resourceType) {
        CollectionActivity actor = new CollectionActivity();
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
        return R.layout.activity_collection;
    }

    @Override
    public void initData() {
        super.initData();
        // A missing argument reads as 0. No branch in initViewObservable matches 0, so such a page never
        // subscribes.
        this.resourceType = getArguments().getInt("resourceType", 0);
        // initViewObservable branches on resourceType, so the field must be set here first.
        viewModel.typePid = this.resourceType;
        viewModel.loadCollections(this.resourceType);
    }

    @Override
    public CollectionViewModel initViewModel() {
        return new CollectionViewModel(BaseApplication.getInstance(), RepositoryProvider.getAppRepository());
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The pairs 2→0, 1→1, 3→2 and 4→3 match the order in which CollectionListActivity adds
        // these pages, so each page listens for the position it sits at. Change both places
        // together.
        if (resourceType == 2) {
            addSubscribe(RxBus.getDefault().toObservable(SelectionEvent.class).subscribe(selectionEvent -> {
                updateSelectAllForType0(selectionEvent);
            }));
        } else if (resourceType == 1) {
            addSubscribe(RxBus.getDefault().toObservable(SelectionEvent.class).subscribe(selectionEvent -> {
                updateSelectAllForType1(selectionEvent);
            }));
        } else if (resourceType == 3) {
            addSubscribe(RxBus.getDefault().toObservable(SelectionEvent.class).subscribe(selectionEvent -> {
                updateSelectAllForType2(selectionEvent);
            }));
        } else if (resourceType == 4) {
            addSubscribe(RxBus.getDefault().toObservable(SelectionEvent.class).subscribe(selectionEvent -> {
                updateSelectAllForType3(selectionEvent);
            }));
        }
    }

}
