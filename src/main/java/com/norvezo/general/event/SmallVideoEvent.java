/*
 * Serializable holder for an int code, a message string and a list of ShortVideoNewListEntry. Each
 * field starts at 0 or null and changes only through its setter. The message is stored in the
 * field msg but read and written through getMessage and setMessage.
 */
package com.norvezo.general.event;

import com.norvezo.general.entity.ShortVideoNewListEntry;

import java.io.Serializable;
import java.util.List;

/**
 * 短视频列表事件
 */
public class SmallVideoEvent implements Serializable {
    private int code;

    private String msg;

    private List<ShortVideoNewListEntry> result;


    public int getCode() {
        return code;
    }


    public String getMessage() {
        return msg;
    }


    public List<ShortVideoNewListEntry> getResult() {
        return result;
    }


    public void setCode(int code) {
        this.code = code;
    }


    public void setMessage(String message) {
        this.msg = message;
    }


    public void setResult(List<ShortVideoNewListEntry> result) {
        this.result = result;
    }
}
