/*
 * One source entry with an int type, a name, a zname, a URL and a header_json string. Type, zname
 * and url have setters and can be rewritten after the object exists; name and header_json cannot.
 */
package com.norvezo.general.entity;

public class M3U8JsonEntry {
    private int type;
    private String name;
    private String zname;
    private String url;
    /**
     * Kept as raw text; nothing in this class parses it.
     */
    private String header_json;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getZname() {
        return zname;
    }

    public void setZname(String zname) {
        this.zname = zname;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getHeader_json() {
        return header_json;
    }
}
