/*
 * Three string constants, each value identical to its constant name.
 */
package com.norvezo.general.data.local.annotation;

public class RelationsType {
    public static final String one2one = "one2one";
    public static final String one2many = "one2many";
    public static final String many2many = "many2many";
}
