/*
 * Kept at runtime so ZanPermissions can find marked methods by reflection and compare value with
 * the request code; methods that take parameters are ignored.
 */
package com.youzan.mobile.zanpermissions;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a no-argument method to run once every permission of the request with this code is
 * granted.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AfterPermissionGranted {
    int value();
}
