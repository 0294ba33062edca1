/*
 * A BindingRecyclerViewAdapter for the special list. Its onBindBinding override only defers to the
 * base class, so rows bind exactly as the library adapter binds them.
 */
package com.norvezo.general.uicommon.channeltable;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public class SpecialFragmentAdapter extends BindingRecyclerViewAdapter {

    @Override
    public void onBindBinding(ViewDataBinding binding, int variableId, @LayoutRes int layoutRes, int position, Object item) {
        super.onBindBinding(binding, variableId, layoutRes, position, item);

    }
}
