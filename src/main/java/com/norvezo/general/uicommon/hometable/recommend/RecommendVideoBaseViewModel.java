/*
 * Declares the display fields shared by recommended video items, but initializes none of them and
 * passes null as the parent view model, so a layout bound to it sees null until a subclass assigns
 * them.
 */
package com.norvezo.general.uicommon.hometable.recommend;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;

import androidx.databinding.ObservableField;

import com.norvezo.general.entity.RecommandVideosEntity;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class RecommendVideoBaseViewModel extends ItemViewModel<HomeRecommendMultipleListViewModel> {

    public ObservableField<SpannableString> scoreText;
    public ObservableField<String> subtitle;
    public BindingCommand onClickCommand;
    public RecommandVideosEntity video;
    public Drawable icon;

    protected RecommendVideoBaseViewModel() {
        super(null);
    }
}
