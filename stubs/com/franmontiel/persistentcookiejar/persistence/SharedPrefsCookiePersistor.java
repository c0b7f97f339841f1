package com.franmontiel.persistentcookiejar.persistence;

import android.content.SharedPreferences;

import java.util.List;

import okhttp3.Cookie;

/**
 * Stand-in (see com.franmontiel.persistentcookiejar.PersistentCookieJar): writes each persistent
 * cookie to the preferences under its name, domain and path. Nothing is read back, so cookies do
 * not outlive the process.
 */
public class SharedPrefsCookiePersistor {
    private final SharedPreferences preferences;

    public SharedPrefsCookiePersistor(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void saveAll(List<Cookie> cookies) {
        SharedPreferences.Editor editor = preferences.edit();
        for (Cookie cookie : cookies) {
            if (cookie.persistent()) {
                // The library keys by scheme, domain, path and name and stores an encoded
                // serialized cookie, not toString().
                editor.putString(cookie.name() + "|" + cookie.domain() + cookie.path(), cookie.toString());
            }
        }
        editor.apply();
    }
}
