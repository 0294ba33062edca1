/*
 * Runtime field annotation with a required name, plus type and length, which default to empty and
 * zero.
 */
package com.norvezo.general.data.local.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Column {
    String name();

    String type() default "";

    int length() default 0;
}
