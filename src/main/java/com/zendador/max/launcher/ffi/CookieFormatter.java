/*
 * Formats one cookie map as "name=value" text, the per-item transform FFI uses when joining cookie
 * maps into a header; a missing key prints as "null".
 */
package com.zendador.max.launcher.ffi;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CookieFormatter extends Lambda<CharSequence>
        implements Function1<Map<Object, ? extends Object>, CharSequence> {
    public static final CookieFormatter INSTANCE = new CookieFormatter();

    public CookieFormatter() {
        super(1);
    }

    @Override
    public final CharSequence invoke(Map<Object, ? extends Object> map) {
        Object name;
        name = map.get("name");
        return "" + name + "=" + map.get("value");
    }
}
