// Stands in for DanmakuFlameMaster's IDanmakuView under its obfuscated name.
package master.flame.danmaku.controller;

public interface OooOO0 extends IDanmakuView {
}
