/*
 * Holds the toolbar's observable title, right-hand text and that text's visibility for data
 * binding, and wires its two click commands: back calls finish, the right text calls onRightClick.
 * Subclasses set the fields and override onRightClick.
 */
package com.norvezo.general.uicommon.toolbar;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.base.BaseModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * Base of the screens with the back/title/right-text toolbar (layout actionbar_back).
 */
public class ToolbarViewModel<M extends BaseModel> extends BaseViewModel<M> {
    public ObservableField<String> titleText = new ObservableField<>("");
    public ObservableField<String> rightText = new ObservableField<>("");
    /**
     * Starts false, so the right text stays hidden until a subclass sets it true.
     */
    public ObservableBoolean rightTextVisible = new ObservableBoolean(false);

    public BindingCommand backOnClick = new BindingCommand(() -> finish());
    public BindingCommand rightTextOnClick = new BindingCommand(() -> onRightClick());

    public ToolbarViewModel(@NonNull Application application, M model) {
        super(application, model);
    }

    /**
     * Tap on the right-hand toolbar text.
     */
    protected void onRightClick() {
    }
}
