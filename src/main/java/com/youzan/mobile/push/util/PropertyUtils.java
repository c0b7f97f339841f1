/*
 * Reaches the hidden android.os.SystemProperties class through reflection to read and write system
 * properties. A static initializer resolves the get and set methods once; if lookup fails they
 * stay null, and both wrappers then only log instead of throwing.
 */
package com.youzan.mobile.push.util;

import com.youzan.mobile.push.ZanPushLogger;

import java.lang.reflect.Method;

public class PropertyUtils {
    private static volatile Method set = null;
    private static volatile Method get = null;

    static {
        Class<?> SystemProperties;
        try {
            // Any failure here, such as the class being absent, is printed and leaves the
            // not-yet-resolved Method fields null.
            SystemProperties = Class.forName("android.os.SystemProperties");
            set = SystemProperties.getDeclaredMethod("set",
                    String.class, String.class);
            get = SystemProperties.getDeclaredMethod("get",
                    String.class, String.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String get(String key, String defaultValue) {
        // Falls back to defaultValue when the method is missing or the reflective call throws, so
        // callers get defaultValue rather than an exception.
        String value = defaultValue;
        try {
            if (get != null) {
                value = (String) get.invoke(null, key, defaultValue);
            } else {
                ZanPushLogger.INSTANCE.appendlog("SystemProperties get method is null");
            }
        } catch (Exception e) {
            ZanPushLogger.INSTANCE.appendlog("SystemProperties get exception");
        }
        return value;
    }

    public static void set(String key, String value) {
        try {
            if (set != null) {
                // The method is static, so the receiver is null; any failure is logged and
                // swallowed.
                set.invoke(null, key, value);
            } else {
                ZanPushLogger.INSTANCE.appendlog("SystemProperties set method is null");
            }
        } catch (Exception e) {
            ZanPushLogger.INSTANCE.appendlog("SystemProperties set exception");
        }
    }
}
