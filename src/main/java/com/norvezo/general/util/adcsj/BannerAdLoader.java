/*
 * Keeps the container handed to loadInto in the public container field. The constructor, reset,
 * show and setListener do not act on their arguments, so loadInto only records the container.
 */
package com.norvezo.general.util.adcsj;

import android.content.Context;
import android.widget.FrameLayout;

import com.norvezo.general.entity.AdInfoDetailEntry;

public class BannerAdLoader {
    public FrameLayout container;

    public BannerAdLoader(Context context, boolean autoRemove) {

    }

    // 加载广告到指定容器
    public void loadInto(FrameLayout container, AdInfoDetailEntry AdBean) {
        this.container = container;
        reset();
    }

    private void reset() {

    }

    public void show() {

    }

    public void setListener(AdEventListener adEventListener) {

    }
}
