/*
 * Flies a small image along a quadratic curve from the centre of one view to near the top of
 * another, inside a RelativeLayout, then removes it and fires a callback. Callers chain
 * setStartView, setEndView and setImageResId, then call fly. Each call adds its own ImageView,
 * while the shared position buffer is refilled on every frame.
 */
package com.norvezo.general.util;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * 飞入动画
 */
public class FlyToViewAnimator {
    private View startView;
    private View endView;
    private Context context;
    /**
     * Reused output buffer for getPosTan, holding x and y in layout coordinates.
     */
    private float[] position = new float[2];
    private int imageResId;
    private RelativeLayout layout;

    public FlyToViewAnimator(Context context, RelativeLayout layout) {
        this.context = context;
        this.layout = layout;
    }

    public void fly(final FlyEndListener listener) {
        // Validation comes before any view is added, so a failed call leaves the layout untouched.
        if (startView == null || endView == null || context == null) {
            throw new NullPointerException("=====FlyAnim空指针异常============");
        }

        final ImageView flyView = new ImageView(context);
        flyView.setImageResource(imageResId);
        // A 30 by 30 pixel image with no layout rules starts at the layout's top-left, so the
        // translations below act as layout coordinates.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(30, 30);
        layout.addView(flyView, layoutParams);

        int[] layoutLoc = new int[2];
        layout.getLocationInWindow(layoutLoc);

        int[] startLoc = new int[2];
        startView.getLocationInWindow(startLoc);

        int[] endLoc = new int[2];
        endView.getLocationInWindow(endLoc);

        // Window positions become layout-relative by subtracting the layout's origin. For example,
        // a start at (100,400), a layout at (0,100) and a 60x40 start view give startX 130 and
        // startY 320. The halves use integer division.
        float startX = startLoc[0] - layoutLoc[0] + startView.getWidth() / 2;
        float startY = startLoc[1] - layoutLoc[1] + startView.getHeight() / 2;

        // The target is one fifth of the way across the end view, at its top edge, not its centre.
        float endX = endLoc[0] - layoutLoc[0] + endView.getWidth() / 5;
        float endY = endLoc[1] - layoutLoc[1];

        // The control point is at the horizontal midpoint and at the start's height, so the curve
        // leaves the start horizontally.
        Path path = new Path();
        path.moveTo(startX, startY);
        // 使用二次贝塞尔曲线
        path.quadTo((startX + endX) / 2, startY, endX, endY);

        final PathMeasure pathMeasure = new PathMeasure(path, false);

        // 属性动画实现（从0到贝塞尔曲线的长度之间进行插值计算，获取中间过程的距离值）
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, pathMeasure.getLength());
        // The flight lasts 500 ms whatever the path length, so longer paths move faster.
        valueAnimator.setDuration(500);
        // 匀速线性插值器
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // 当插值计算进行时，获取中间的每个值，
                // 这里这个值是中间过程中的曲线长度（下面根据这个值来得出中间点的坐标值）
                float value = (Float) animation.getAnimatedValue();

                // 获取当前点坐标封装到position
                // boolean getPosTan(float distance, float[] pos, float[] tan) ：
                // 传入一个距离distance(0<=distance<=getLength())，然后会计算当前距离的坐标点和切线，pos会自动填充上坐标。
                // position此时就是中间距离点的坐标值
                pathMeasure.getPosTan(value, position, null);

                // 飞行图片的坐标设置为该中间点的坐标
                flyView.setTranslationX(position[0]);
                flyView.setTranslationY(position[1]);
            }

        });
        valueAnimator.start();

        // 动画结束后移除飞行图片并回调
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Removing the view here keeps repeated fly calls from piling up images in the
                // layout.
                layout.removeView(flyView);
                if (listener != null) {
                    listener.onFlyEnd();
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
    }

    public FlyToViewAnimator setStartView(View startView) {
        this.startView = startView;
        return this;
    }

    public FlyToViewAnimator setImageResId(int imageResId) {
        this.imageResId = imageResId;
        return this;
    }

    public FlyToViewAnimator setEndView(View endView) {
        this.endView = endView;
        return this;
    }

    public interface FlyEndListener {

        void onFlyEnd();
    }
}
