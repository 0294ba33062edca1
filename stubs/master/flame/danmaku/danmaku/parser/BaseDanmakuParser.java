// Stands in for DanmakuFlameMaster's BaseDanmakuParser: hands the view its first danmaku and the displayer.
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.Displayer;
import master.flame.danmaku.danmaku.model.OooOo;

public abstract class BaseDanmakuParser {

    private Displayer displayer;

    protected abstract OooOo OooO0o0();

    public Displayer OooO0O0() {
        return displayer;
    }

    public OooOo load(Displayer displayer) {
        this.displayer = displayer;
        return OooO0o0();
    }
}
