/*
 * A field annotation kept at run time, so reflection can read the name of the view to put in that
 * field.
 */
package com.calvira.sdk;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Another name of {@link ViewId}: ResourceHelper.injectViews reads all three.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface InjectView {
    /**
     * The view's resource id name in the inflated layout, such as "webView", which is resolved by
     * name at run time.
     */
    String value();
}
