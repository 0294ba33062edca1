// Stands in for DanmakuFlameMaster's BaseDanmaku under its obfuscated name.
package master.flame.danmaku.danmaku.model;

public class OooO0o extends BaseDanmaku {
}
