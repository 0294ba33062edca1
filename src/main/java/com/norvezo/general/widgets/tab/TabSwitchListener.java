package com.norvezo.general.widgets.tab;

import me.goldze.mvvmhabit.base.BaseFragment;

/**
 * A page that a tab bar can show or hide.
 */
public interface TabSwitchListener {
    BaseFragment getFragment();
}
