/*
 * Holds the toolbar state for the downloads page: the title and two independent edit toggles. Each
 * toggle pairs a mode flag with a label that reads "编辑" when off and "取消" when on. A toggle flips
 * its flag and label together, then fires its SingleLiveEvent.
 */
package com.norvezo.general.uicommon.mine;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.norvezo.general.data.AppRepository;
import com.norvezo.general.uicommon.toolbar.ToolbarViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class DownloadViewModel extends ToolbarViewModel<AppRepository> {
    public ObservableField<String> editLabel = new ObservableField<>("编辑");
    public ObservableField<String> batchEditLabel = new ObservableField<>("编辑");
    public ObservableField<Boolean> editVisible = new ObservableField<>(true);
    public ObservableField<Boolean> emptyVisible = new ObservableField<>(false);
    public ObservableBoolean editMode = new ObservableBoolean(false);
    public ObservableBoolean batchEditMode = new ObservableBoolean(false);
    /**
     * The events carry no data, so observers read editMode or batchEditMode to learn the new
     * state.
     */
    public SingleLiveEvent<Void> editModeEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> batchEditEvent = new SingleLiveEvent<>();
    public BindingCommand editCommand = new BindingCommand(() -> toggleEdit());
    public BindingCommand batchEditCommand = new BindingCommand(() -> toggleBatchEdit());

    public DownloadViewModel(@NonNull Application application, AppRepository repository) {
        super(application, repository);
        titleText.set("我的下载");
    }

    private void toggleEdit() {
        if (editMode.get()) {
            editLabel.set("编辑");
            editMode.set(false);
        } else {
            editLabel.set("取消");
            editMode.set(true);
        }
        // The event fires only after both the label and the flag are updated, so observers see a
        // consistent state.
        editModeEvent.call();
    }

    private void toggleBatchEdit() {
        if (batchEditMode.get()) {
            batchEditLabel.set("编辑");
            batchEditMode.set(false);
        } else {
            batchEditLabel.set("取消");
            batchEditMode.set(true);
        }
        batchEditEvent.call();
    }
}
