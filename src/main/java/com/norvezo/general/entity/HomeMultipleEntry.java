/*
 * One home module with an id, a name, an int type, a jump channel id and a list of BlockListEntry
 * blocks. Each block holds banners and RecommandVideosEntity videos.
 */
package com.norvezo.general.entity;

import java.util.List;

public class HomeMultipleEntry {
    private int module_id;
    private String module_name;
    private int type;
    private int jump_channel_id;
    private List<BlockListEntry> block_list;

    public int getModule_id() {
        return module_id;
    }

    public String getModule_name() {
        return module_name;
    }

    public int getType() {
        return type;
    }

    public int getJump_channel_id() {
        return jump_channel_id;
    }

    public List<BlockListEntry> getBlock_list() {
        return block_list;
    }
}
