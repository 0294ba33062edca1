/*
 * Adds nothing to BindingRecyclerViewAdapter, so it binds rows exactly as the library adapter
 * does.
 */
package com.norvezo.general.uicommon.channeltable;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public class TypeChannelAdapter extends BindingRecyclerViewAdapter  {
}
