/*
 * Shrinks a splash ad view into a small floating window near a bottom corner, keeping the geometry
 * in one shared instance. attachSplashAd comes first: it stores the ad and view, the container's
 * size and the view's screen position, and recomputes the window size, which the ad may supply.
 * showClickEye moves the target into an animation container, scales and slides it to the corner,
 * and rehosts it in a window-sized FrameLayout added to the root container when the animation
 * ends. The inClickEye flag is only stored here for callers, and clearSplashAd drops the ad and
 * view.
 */
package com.norvezo.general.util.adcsj;

import android.animation.Animator;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.norvezo.general.player.util.PlayerUtils;

import me.goldze.mvvmhabit.base.BaseApplication;

public class SplashClickEye {

    /**
     * volatile, so the double-checked locking in getInstance cannot hand another thread a partly
     * built instance.
     */
    private static volatile SplashClickEye instance;
    private TTSplashAd splashAd;
    private View sourceView;
    // 记录原view在屏幕上的初始坐标：int[0]为view左上角到屏幕最左边的距离，int[1]左上角到最上边的距离
    private int[] sourceLocation = new int[2];
    // 原始页面容器宽高
    private int containerWidth;
    private int containerHeight;
    private boolean inClickEye = false;
    // view缩小后小窗的宽高
    private int clickEyeWidth;
    private int clickEyeHeight;
    // 小窗距屏幕侧边及底部的外边距
    private int clickEyeMarginX;
    private int clickEyeMarginY;
    // 缩小到小窗时，位于屏幕左边还是右边，1为右边，0左边
    private int alignRight;
    private int animDuration;

    public static SplashClickEye getInstance() {
        if (instance == null) {
            synchronized (SplashClickEye.class) {
                if (instance == null) {
                    instance = new SplashClickEye();
                }
            }
        }
        return instance;
    }

    /**
     * This runs before any ad is attached, so updateSizes takes the screen-based default size
     * here. The margins are 16 and 100 dp, the window aligns right, and setDuration receives 300
     * ms.
     */
    private SplashClickEye() {
        Application application = BaseApplication.getInstance();
        updateSizes(application);
        clickEyeMarginX = DensityUtils.dp2px(application, 16);
        clickEyeMarginY = DensityUtils.dp2px(application, 100);
        alignRight = 1;
        animDuration = 300;
    }

    private void updateSizes(Context context) {
        int widthPx = UiUtils.getScreenWidth(context);
        int heightPx = UiUtils.getScreenHeight(context);
        // 广告未提供小窗尺寸时，按屏幕短边的0.3倍作为宽度，高宽比16:9
        int maxSize = Math.min(widthPx, heightPx);
        // For example, on a 1080x2340 screen maxSize is 1080. The width is round(324.0) = 324 and
        // the height is round(324*16/9.0) = 576, so the window is taller than it is wide.
        if (splashAd == null || splashAd.getSplashClickEyeSizeToDp() == null) {
            clickEyeWidth = Math.round(maxSize * 0.3f);
            clickEyeHeight = Math.round(clickEyeWidth * 16 / 9.0F);
        } else {
            // An ad-supplied size is read as index 0 for width and index 1 for height, both in dp.
            clickEyeWidth = DensityUtils.dp2px(context, splashAd.getSplashClickEyeSizeToDp()[0]);
            clickEyeHeight = DensityUtils.dp2px(context, splashAd.getSplashClickEyeSizeToDp()[1]);
        }
    }

    public void setInClickEye(boolean inClickEye) {
        this.inClickEye = inClickEye;
    }

    public void clearSplashAd() {
        splashAd = null;
        sourceView = null;
    }

    public boolean isInClickEye() {
        return inClickEye;
    }

    /**
     * 传入开屏广告、需缩小的View及原页面容器
     */
    public void attachSplashAd(TTSplashAd splashAd, View sourceView, View container) {
        this.splashAd = splashAd;
        this.sourceView = sourceView;
        sourceView.getLocationOnScreen(sourceLocation);
        // showClickEye falls back to these when its animation container reports a width or height
        // of 0. A container that was not laid out when attachSplashAd ran records 0 here as well.
        containerWidth = container.getWidth();
        containerHeight = container.getHeight();
        // This is recomputed after splashAd is stored, so an ad-supplied window size replaces the
        // screen-based default.
        updateSizes(BaseApplication.getInstance());
    }

    public interface ClickEyeCallback {
        void onStart(int animDuration);

        void onEnd();
    }

    /**
     * 显示并过渡到点睛小窗形式
     *
     * @param clickEyeTargetView     需要缩小的View
     * @param newSplashContainerView 动画期间承载该View的容器
     * @param rootContainer          最终放置小窗的容器
     * @param callback               动画开始和结束的回调
     * @return 承载小窗的FrameLayout，参数为空时返回null
     */
    public ViewGroup showClickEye(View clickEyeTargetView, ViewGroup newSplashContainerView, ViewGroup rootContainer, ClickEyeCallback callback) {
        if (clickEyeTargetView == null || rootContainer == null) {
            return null;
        }

        // 目标view在屏幕上的位置
        int[] targetLocation = new int[2];
        clickEyeTargetView.getLocationOnScreen(targetLocation);

        Context context = rootContainer.getContext();
        int targetWidth = clickEyeTargetView.getWidth();
        int targetHeight = clickEyeTargetView.getHeight();
        int fromWidth = newSplashContainerView.getWidth();
        int fromHeight = newSplashContainerView.getHeight();

        // 容器尚未测量时使用记录的原容器宽高
        fromWidth = fromWidth == 0 ? containerWidth : fromWidth;
        fromHeight = fromHeight == 0 ? containerHeight : fromHeight;
        // 缩放比：小窗宽高除以目标view的原宽高
        float toWHRatio = (float) clickEyeWidth / targetWidth;
        float toHHRatio = (float) clickEyeHeight / targetHeight;

        // 小窗最终位置
        float toX = alignRight == 0 ? clickEyeMarginX : fromWidth - clickEyeMarginX - clickEyeWidth;
        float toY = fromHeight - clickEyeMarginY - clickEyeHeight;

        // 将目标view移到新容器中执行动画
        PlayerUtils.removeFromParent(clickEyeTargetView);
        newSplashContainerView.addView(clickEyeTargetView, new FrameLayout.LayoutParams(targetWidth, targetHeight));

        // It is created now so it can be returned at once, but it stays empty and detached until
        // the animation ends.
        final FrameLayout target = new FrameLayout(context);
        // 以左上角为缩放原点
        clickEyeTargetView.setPivotX(0);
        clickEyeTargetView.setPivotY(0);

        // An OvershootInterpolator with tension 0 decelerates into the end point without going
        // past it.
        clickEyeTargetView.animate().scaleX(toWHRatio).scaleY(toHHRatio).x(toX).y(toY)
                .setInterpolator(new OvershootInterpolator(0))
                .setDuration(animDuration).setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        if (callback != null) {
                            callback.onStart(animDuration);
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The view is taken out of the animation container before it is rehosted.
                        // The reset below matters because the window FrameLayout already has the
                        // small size and the view fills it with -1, -1 (MATCH_PARENT), so keeping
                        // the 0.3 scale would shrink it a second time.
                        PlayerUtils.removeFromParent(clickEyeTargetView);
                        // 恢复view的缩放和位置
                        clickEyeTargetView.setScaleX(1f);
                        clickEyeTargetView.setScaleY(1f);
                        clickEyeTargetView.setX(0);
                        clickEyeTargetView.setY(0);

                        int[] containerLocation = new int[2];
                        // For example, a target originally at screen (0, 0) and a root at screen
                        // (0, 72), with toY 1464, give toY2 = 1464 - 72 + 0 = 1392.
                        rootContainer.getLocationOnScreen(containerLocation);
                        // 换算为相对rootContainer的坐标
                        float toX2 = toX - containerLocation[0] + targetLocation[0];
                        float toY2 = toY - containerLocation[1] + targetLocation[1];
                        // 把view放入小窗容器，再将小窗加入rootContainer
                        target.addView(clickEyeTargetView, -1, -1);
                        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(clickEyeWidth, clickEyeHeight);
                        rootContainer.addView(target, lp);
                        // The window is placed by translation, so its layout params carry only the
                        // window's width and height.
                        target.setTranslationX(toX2);
                        target.setTranslationY(toY2);
                        if (callback != null) {
                            callback.onEnd();
                        }
                    }

                    // A cancelled animation skips the rehosting and onEnd. The view stays in
                    // newSplashContainerView and the returned layout stays detached.
                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });

        // This is returned before the animation finishes. Callers that need it attached should
        // wait for onEnd.
        return target;
    }
}
