package com.norvezo.general.widgets.cardbanner.adapter;

import android.view.View;
import android.view.ViewGroup;

/**
 * Supplies the banner's cards: getCount of them, each created once per holder and bound to a
 * position in 0..getCount()-1.
 */
public abstract class BannerAdapter {

    public abstract int getCount();

    public abstract View onCreateView(ViewGroup parent);

    public abstract void onBindView(View view, int position);
}
