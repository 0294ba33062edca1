package com.norvezo.general.entity;

public class FeedbackTypeEntry {
    private boolean flag;

    public boolean isFlag() {
        return flag;
    }
}
