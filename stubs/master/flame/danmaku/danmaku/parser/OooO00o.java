// Stands in for DanmakuFlameMaster's BaseDanmakuParser under its obfuscated name.
package master.flame.danmaku.danmaku.parser;

public abstract class OooO00o extends BaseDanmakuParser {
}
