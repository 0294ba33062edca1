/*
 * Holds the collection screen's toolbar state as five parallel sets, one per tab: an edit label, a
 * visibility flag, an editing flag, a one-shot event and a command. A bound command runs its
 * toggle. The toggle flips the editing flag, swaps the label between its two texts, then fires the
 * event that CollectionListActivity turns into a SelectionEvent. The constructor sets the toolbar
 * title.
 */
package com.norvezo.general.uicommon.mine.collection;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.norvezo.general.data.AppRepository;
import com.norvezo.general.uicommon.toolbar.ToolbarViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class CollectionListViewModel extends ToolbarViewModel<AppRepository> {

    //编辑
    public ObservableField<String> tvSeriesEditLabel = new ObservableField<>("编辑");
    public ObservableField<String> movieEditLabel = new ObservableField<>("编辑");
    public ObservableField<String> varietyEditLabel = new ObservableField<>("编辑");
    public ObservableField<String> animeEditLabel = new ObservableField<>("编辑");
    public ObservableField<String> specialEditLabel = new ObservableField<>("编辑");

    //视图可见性
    public ObservableField<Boolean> tvSeriesTabVisible = new ObservableField<>(true);
    /**
     * Set from the activity's page listener. The first flag starts true because the pager opens on
     * page 0.
     */
    public ObservableField<Boolean> movieTabVisible = new ObservableField<>(false);
    public ObservableField<Boolean> varietyTabVisible = new ObservableField<>(false);
    public ObservableField<Boolean> animeTabVisible = new ObservableField<>(false);
    public ObservableField<Boolean> specialTabVisible = new ObservableField<>(false);

    //是否编辑
    public ObservableBoolean tvSeriesEditing = new ObservableBoolean(false);
    /**
     * Passed into each SelectionEvent for this tab; a page reads its value to decide its edit
     * mode.
     */
    public ObservableBoolean movieEditing = new ObservableBoolean(false);
    public ObservableBoolean varietyEditing = new ObservableBoolean(false);
    public ObservableBoolean animeEditing = new ObservableBoolean(false);
    public ObservableBoolean specialEditing = new ObservableBoolean(false);

    //编辑事件
    public SingleLiveEvent<Void> tvSeriesEditEvent = new SingleLiveEvent<>();
    /**
     * The events carry no data; call() only signals the observers.
     */
    public SingleLiveEvent<Void> movieEditEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> varietyEditEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> animeEditEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> specialEditEvent = new SingleLiveEvent<>();

    //编辑
    public BindingCommand tvSeriesEditCommand = new BindingCommand(() -> {
        toggleTvSeriesEdit();
    });
    public BindingCommand movieEditCommand = new BindingCommand(() -> {
        toggleMovieEdit();
    });
    public BindingCommand varietyEditCommand = new BindingCommand(() -> {
        toggleVarietyEdit();
    });
    public BindingCommand animeEditCommand = new BindingCommand(() -> {
        toggleAnimeEdit();
    });
    public BindingCommand specialEditCommand = new BindingCommand(() -> {
        toggleSpecialEdit();
    });

    /**
     * Label and flag change before call(), so the activity's observer, and through it the page,
     * sees the new editing state. Example: false becomes true with the cancel label, and a second
     * tap returns to false with the edit label.
     */
    private void toggleTvSeriesEdit() {
        if (tvSeriesEditing.get()) {
            tvSeriesEditLabel.set("编辑");
            tvSeriesEditing.set(false);
        } else {
            tvSeriesEditLabel.set("取消");
            tvSeriesEditing.set(true);
        }
        tvSeriesEditEvent.call();
    }

    /**
     * Same toggle-then-signal order as toggleTvSeriesEdit, for the movie tab.
     */
    private void toggleMovieEdit() {
        if (movieEditing.get()) {
            movieEditLabel.set("编辑");
            movieEditing.set(false);
        } else {
            movieEditLabel.set("取消");
            movieEditing.set(true);
        }
        movieEditEvent.call();
    }

    /**
     * Same pattern again, as are the anime and special toggles below.
     */
    private void toggleVarietyEdit() {
        if (varietyEditing.get()) {
            varietyEditLabel.set("编辑");
            varietyEditing.set(false);
        } else {
            varietyEditLabel.set("取消");
            varietyEditing.set(true);
        }
        varietyEditEvent.call();
    }

    private void toggleAnimeEdit() {
        if (animeEditing.get()) {
            animeEditLabel.set("编辑");
            animeEditing.set(false);
        } else {
            animeEditLabel.set("取消");
            animeEditing.set(true);
        }
        animeEditEvent.call();
    }

    private void toggleSpecialEdit() {
        if (specialEditing.get()) {
            specialEditLabel.set("编辑");
            specialEditing.set(false);
        } else {
            specialEditLabel.set("取消");
            specialEditing.set(true);
        }
        specialEditEvent.call();
    }

    public CollectionListViewModel(@NonNull Application application, AppRepository repository) {
        super(application, repository);
        // titleText comes from ToolbarViewModel and is set only here.
        titleText.set("我的收藏");
    }

}
