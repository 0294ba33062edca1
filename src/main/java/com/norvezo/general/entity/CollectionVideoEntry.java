/*
 * Holds a single topic id, which has a getter but is never assigned inside this class.
 */
package com.norvezo.general.entity;

public class CollectionVideoEntry {
    private int topic_id;

    public int getTopic_id() {
        return topic_id;
    }
}
