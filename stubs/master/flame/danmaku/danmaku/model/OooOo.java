// Stands in for DanmakuFlameMaster's IDanmakus (the danmaku a parser hands over) under its obfuscated name.
package master.flame.danmaku.danmaku.model;

public interface OooOo extends Iterable<BaseDanmaku> {
}
