/*
 * Declares the binding for a screen with a loading ImageView and a SmartRefreshLayout, typed
 * against RankContentListViewModel. A subclass constructor passes in both views once, and they are
 * never reassigned. The view model is kept in a protected field that the subclass sets and binds
 * from.
 */
package com.norvezo.general.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.norvezo.general.uicommon.ranklistcontent.RankContentListViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentRankContentListBinding extends ViewDataBinding {

    @NonNull
    public final ImageView loadingImage;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @Bindable
    protected RankContentListViewModel mViewModel;

    /**
     * The local field count is passed straight to the base class and sets how many observables the
     * subclass may register.
     */
    protected FragmentRankContentListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView loadingImage
        , SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingImage = loadingImage;
        this.refreshLayout = refreshLayout;
    }
}
