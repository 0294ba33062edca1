// Stands in for DanmakuFlameMaster's DanmakuTimer: the renderer's clock.
package master.flame.danmaku.danmaku.model;

public class DanmakuTimer {

    public long currMillisecond;
}
