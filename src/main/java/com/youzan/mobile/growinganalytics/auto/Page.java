/*
 * Read at run time by AutoTrackHelper.pageOf, which prefers an ITrackPage name and uses the
 * class's simple name when this annotation is absent.
 */
package com.youzan.mobile.growinganalytics.auto;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the page of an activity or fragment for automatic page tracking.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Page {
    String name();
}
