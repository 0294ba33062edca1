/*
 * String constants whose values equal their own names, compared as ordinary strings rather than
 * enum values.
 */
package com.norvezo.general.data.local.annotation;

public class ActionType {
    public static final String insert = "insert";
    public static final String update = "update";
    public static final String delete = "delete";
    public static final String query = "query";
    public static final String query_insert = "query_insert";
}
