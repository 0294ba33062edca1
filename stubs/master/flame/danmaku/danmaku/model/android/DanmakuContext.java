// Stands in for DanmakuFlameMaster's DanmakuContext: the settings the danmaku view draws with.
package master.flame.danmaku.danmaku.model.android;

import java.util.HashMap;
import java.util.Map;

public class DanmakuContext {

    public final DanmakuFactory OooOOoo = new DanmakuFactory();
    public float strokeWidth;
    public boolean duplicateMerging = true;
    public float scrollSpeedFactor = 1f;
    public float scaleTextSize = 1f;
    public int margin;
    public final Map<Integer, Integer> maximumLines = new HashMap<>();
    public final Map<Integer, Boolean> preventOverlapping = new HashMap<>();

    public static DanmakuContext create() {
        return new DanmakuContext();
    }

    /**
     * Only style 2, the stroke style, is kept here, as a stroke width. Any other style, such as
     * shadow or projection, leaves the text plain, unlike DanmakuFlameMaster, which draws those
     * styles.
     */
    public DanmakuContext setDanmakuStyle(int style, float value) {
        strokeWidth = style == 2 ? value : 0;
        return this;
    }

    public DanmakuContext OoooOO0(boolean enabled) {
        duplicateMerging = enabled;
        return this;
    }

    public DanmakuContext OoooOo0(float factor) {
        scrollSpeedFactor = factor;
        return this;
    }

    public DanmakuContext OoooOOo(float scale) {
        scaleTextSize = scale;
        return this;
    }

    public DanmakuContext setMaximumLines(Map<Integer, Integer> lines) {
        maximumLines.putAll(lines);
        return this;
    }

    public DanmakuContext preventOverlapping(Map<Integer, Boolean> prevent) {
        preventOverlapping.putAll(prevent);
        return this;
    }

    public DanmakuContext OoooO00(int margin) {
        this.margin = margin;
        return this;
    }
}
