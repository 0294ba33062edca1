/*
 * Base type for a rank layout binding. It exposes four RelativeLayout and TextView pairs and a
 * ViewPager as public final fields, set once in the constructor, plus the @Bindable RankViewModel
 * that a subclass fills. No observable or binding logic lives here; the subclass decides which
 * tagged view goes to each constructor parameter.
 */
package com.norvezo.general.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.norvezo.general.uicommon.ranklistcontent.RankViewModel;

public abstract class FragmentRankBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout rlComic;

    @NonNull
    public final RelativeLayout rlMovie;

    @NonNull
    public final RelativeLayout rlTv;

    @NonNull
    public final RelativeLayout rlVariety;

    @NonNull
    public final TextView tvComic;

    @NonNull
    public final TextView tvMovie;

    @NonNull
    public final TextView tvTv;

    @NonNull
    public final TextView tvVariety;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Written only by the subclass's setViewModel and read during its binding pass.
     */
    @Bindable
    protected RankViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass may register; the shown
     * subclass passes 0.
     */
    protected FragmentRankBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout rlComic
        , RelativeLayout rlMovie
        , RelativeLayout rlTv
        , RelativeLayout rlVariety
        , TextView tvComic
        , TextView tvMovie
        , TextView tvTv
        , TextView tvVariety
        , ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlComic = rlComic;
        this.rlMovie = rlMovie;
        this.rlTv = rlTv;
        this.rlVariety = rlVariety;
        this.tvComic = tvComic;
        this.tvMovie = tvMovie;
        this.tvTv = tvTv;
        this.tvVariety = tvVariety;
        this.viewPager = viewPager;
    }
}
