// Stands in for DanmakuFlameMaster's DanmakuFactory: makes danmaku items.
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.OooO0o;

public class DanmakuFactory {

    public OooO0o OooO0O0(int type) {
        return new OooO0o();
    }
}
