// Stands in for DanmakuFlameMaster's IDanmakuView (the danmaku renderer's view interface).
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public interface IDanmakuView {

    void setCallback(DrawHandler.Callback callback);

    void prepare(BaseDanmakuParser parser, DanmakuContext context);

    boolean isPrepared();

    void start();

    void pause();

    boolean isPaused();

    void resume();

    void toggle();

    void show();

    void OooO0O0();

    void release();

    void OooO00o(BaseDanmaku danmaku);

    void OooO0OO(long position);

    void OooOO0O(boolean enable);
}
