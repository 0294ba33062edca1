/*
 * Abstract binding base that exposes the avatar ImageView and holds the MineSmallVideoViewModel
 * that a subclass binds; its constructor passes the binding component, root and local field count
 * on to ViewDataBinding.
 */
package com.norvezo.general.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.norvezo.general.uicommon.smallvideocontent.MineSmallVideoViewModel;

public abstract class FragmentSmallVideoMineBinding extends ViewDataBinding {

    @NonNull
    public final ImageView avatarImage;

    @Bindable
    protected MineSmallVideoViewModel mViewModel;

    protected FragmentSmallVideoMineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView avatarImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
    }
}
