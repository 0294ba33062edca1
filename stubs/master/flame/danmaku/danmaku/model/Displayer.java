// Stands in for DanmakuFlameMaster's Displayer: the screen density the danmaku are drawn for.
package master.flame.danmaku.danmaku.model;

public class Displayer {

    private final float density;

    public Displayer(float density) {
        this.density = density;
    }

    public float OooO() {
        return density;
    }
}
