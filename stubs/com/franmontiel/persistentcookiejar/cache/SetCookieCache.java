package com.franmontiel.persistentcookiejar.cache;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;

/**
 * Stand-in (see com.franmontiel.persistentcookiejar.PersistentCookieJar): the cookies, a new one
 * replacing an old one of the same name, domain and path.
 */
public class SetCookieCache {
    private final List<Cookie> cookies = new ArrayList<>();

    public synchronized void addAll(List<Cookie> newCookies) {
        for (Cookie cookie : newCookies) {
            for (int i = cookies.size() - 1; i >= 0; i--) {
                Cookie old = cookies.get(i);
                // Matches on name, domain and path only; the library's cache also compares the
                // secure and host-only flags.
                if (old.name().equals(cookie.name()) && old.domain().equals(cookie.domain()) && old.path().equals(cookie.path())) {
                    cookies.remove(i);
                }
            }
            cookies.add(cookie);
        }
    }

    public synchronized List<Cookie> all() {
        return new ArrayList<>(cookies);
    }
}
