/*
 * Starts with an empty cache, where the library's jar first loads the persisted cookies, and skips
 * expired cookies rather than removing them from cache and persistor as the library does.
 */
package com.franmontiel.persistentcookiejar;

import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Stand-in for PersistentCookieJar (JitPack only, no registry serves it): a cookie jar that keeps
 * the cookies in its cache for the life of the process and hands the persistor each new cookie.
 * Expired cookies are dropped when read.
 */
public class PersistentCookieJar implements CookieJar {
    private final SetCookieCache cache;
    private final SharedPrefsCookiePersistor persistor;

    public PersistentCookieJar(SetCookieCache cache, SharedPrefsCookiePersistor persistor) {
        this.cache = cache;
        this.persistor = persistor;
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        cache.addAll(cookies);
        persistor.saveAll(cookies);
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> valid = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Cookie cookie : cache.all()) {
            if (cookie.expiresAt() >= now && cookie.matches(url)) {
                valid.add(cookie);
            }
        }
        return valid;
    }
}
