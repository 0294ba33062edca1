/*
 * A video controller that leaves its behaviour to BaseVideoController. Its three constructors
 * forward to the matching super constructors. Its overrides return layout id 0, return false from
 * showNetWarning so no network warning is reported, and run only the base view setup.
 */
package com.norvezo.general.player.controller;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.norvezo.general.exo.dkPlayer.controller.BaseVideoController;

import io.reactivex.annotations.Nullable;

/**
 * 仿抖音控制器
 */

public class TikTokController extends BaseVideoController {

    public TikTokController(@NonNull Context context) {
        super(context);
    }

    public TikTokController(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TikTokController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public boolean showNetWarning() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
    }
}
