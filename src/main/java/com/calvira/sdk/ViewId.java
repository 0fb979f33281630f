/*
 * Declares an annotation that applies only to fields and is kept at runtime, so reflection can
 * read its id name.
 */
package com.calvira.sdk;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a view field that ResourceHelper.injectViews fills with the view of this id name.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ViewId {
    String value();
}
