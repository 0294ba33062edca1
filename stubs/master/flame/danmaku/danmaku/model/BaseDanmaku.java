// Stands in for DanmakuFlameMaster's BaseDanmaku (one danmaku item) with its fields under their obfuscated names.
package master.flame.danmaku.danmaku.model;

public class BaseDanmaku {

    public static final int TYPE_SCROLL_RL = 1;
    public static final int TYPE_FIX_TOP = 5;

    public CharSequence OooO0OO_3;
    public int OooO0o;
    public float OooOO0O;
    public int OooOOO0;
    public byte OooOOO;
    public boolean OooOoO0;
    public Object OooO0o0;
    public long time;

    public void OooOoOO(long time) {
        this.time = time;
    }
}
