/*
 * Exposes session cookies and the app version through static methods that all delegate to one
 * shared SessionCookies instance. cookieHeaderFor reads session ids from the Login component
 * returned by the Router and wraps each non-empty id in a domain, name and value map from
 * cookieEntry. It keeps the maps whose domain fits the requested host and joins them with
 * CookieFormatter into one Cookie header string.
 */
package com.zendador.max.launcher.ffi;

import androidx.annotation.Keep;

import com.zendador.max.component.Login;
import com.zendador.mobile.component.Router;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import unnamed.AppContextHolder;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.collections.MapsKt;
import kotlin.TuplesKt;

/** 提供底层 FFI 能力 */
@Keep
public final class FFI {
    public static final SessionCookies Companion = new SessionCookies(null);

    /** 获取会话 cookie */
    public static final String cookies(String domain) {
        return Companion.cookieHeaderFor(domain);
    }

    public static final Map<Object, Object> createCookieMap$GuangMaxLauncher_release(
            String domain, String name, String value) {
        return Companion.cookieEntry(domain, name, value);
    }

    public static final String version() {
        return Companion.libraryVersion();
    }

    public static final class SessionCookies {
        public SessionCookies() {}

        /**
         * Builds a Cookie header value for the given domain. Each non-empty session value is
         * offered under two domains. Only entries whose stored domain equals the argument, or is
         * a parent domain of it, are kept.
         */
        public final String cookieHeaderFor(String domain) {
            // A null component makes every id below null, so no entries are added and the method
            // returns an empty string.
            Login loginComponent = Router.INSTANCE.getComponent(Login.class);
            // This is also the value returned when filtering or joining throws, since the catch
            // below swallows the exception.
            String result = "";
            ArrayList sessionCookies = new ArrayList<>();
            String sid = loginComponent == null ? null : loginComponent.guangSessionId();
            if (!(sid == null || sid.length() == 0)) {
                // Each id is added once per parent domain, so for a given host at most one copy of
                // each name survives the filter below.
                sessionCookies.add(cookieEntry("zendador.com", "guangSid", sid));
                sessionCookies.add(cookieEntry("youzan.com", "guangSid", sid));
            }
            String yzSid = loginComponent == null ? null : loginComponent.yzClientSessionId();
            if (!(yzSid == null || yzSid.length() == 0)) {
                sessionCookies.add(cookieEntry("zendador.com", "sid", yzSid));
                sessionCookies.add(cookieEntry("youzan.com", "sid", yzSid));
                sessionCookies.add(cookieEntry("zendador.com", "KDTSESSIONID", yzSid));
                sessionCookies.add(cookieEntry("youzan.com", "KDTSESSIONID", yzSid));
                sessionCookies.add(cookieEntry("zendador.com", "sessionId", yzSid));
                sessionCookies.add(cookieEntry("youzan.com", "sessionId", yzSid));
            }
            String carmenToken = loginComponent == null ? null : loginComponent.carmenToken();
            if (!(carmenToken == null || carmenToken.length() == 0)) {
                sessionCookies.add(cookieEntry("zendador.com", "carmenToken", carmenToken));
                sessionCookies.add(cookieEntry("youzan.com", "carmenToken", carmenToken));
            }
            try {
                Collection cookies =
                        new ArrayList<>();
                Iterator iterator = sessionCookies.iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    // Every entry comes from cookieEntry, so the cast holds and the domain is a
                    // String.
                    Object dom = ((Map<Object, Object>) next).get("domain");
                    String string = dom instanceof String ? (String) dom : null;
                    // The host must equal the stored domain or be a subdomain of it.
                    if (string != null && (domain.equals(string) || domain.endsWith("." + string))) {
                        cookies.add(next);
                    }
                }

                // A limit of -1 turns off truncation, so the "..." marker is never added, and the
                // output looks like "guangSid=a; sid=b".
                result =
                        CollectionsKt.joinToString(cookies, "; ", "", "", -1, "...", CookieFormatter.INSTANCE);
            } catch (Exception ignored) {}
            return result;
        }

        /**
         * The filter above and CookieFormatter read these same keys (domain, name and value), so
         * renaming one breaks both.
         */
        public final Map<Object, Object> cookieEntry(String domain, String name, String value) {
            return MapsKt.mapOf(TuplesKt.to("domain", domain), TuplesKt.to("name", name), TuplesKt.to("value", value));
        }

        public final void loadLibrary() {
            System.loadLibrary("gfl_ffi");
        }

        public final String libraryVersion() {
            return AppContextHolder.INSTANCE.getVersionName();
        }

        public SessionCookies(DefaultConstructorMarker marker) {
            this();
        }
    }
}
