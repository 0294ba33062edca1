// Stands in for DanmakuFlameMaster's Danmakus (a danmaku list) under its obfuscated name.
package master.flame.danmaku.danmaku.model.android;

import java.util.ArrayList;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.OooOo;

public class OooO extends ArrayList<BaseDanmaku> implements OooOo {
}
