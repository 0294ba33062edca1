/*
 * Holds one channel's filter options: an id and a name, plus three lists of FilterItem for class,
 * area and year.
 */
package com.norvezo.general.entity;

import java.util.List;

public class ChannnelFilterEntry {
    private int id;
    private String name;
    private List<FilterItem> class_list;
    private List<FilterItem> area_list;
    private List<FilterItem> year_list;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<FilterItem> getClass_list() {
        return class_list;
    }

    public List<FilterItem> getArea_list() {
        return area_list;
    }

    public List<FilterItem> getYear_list() {
        return year_list;
    }

    /**
     * One item type serves all three lists. The getters return the stored list itself, not a copy,
     * so edits by a caller change this object.
     */
    public static class FilterItem {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
