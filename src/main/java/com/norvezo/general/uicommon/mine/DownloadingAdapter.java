/*
 * An empty subclass of BindingRecyclerViewAdapter that adds no behaviour of its own.
 */
package com.norvezo.general.uicommon.mine;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public class DownloadingAdapter extends BindingRecyclerViewAdapter {
}
