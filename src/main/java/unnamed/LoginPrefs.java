/*
 * Keeps two login values in one private SharedPreferences file: a first-login flag that defaults
 * to true, and a first-login page string that defaults to empty. Each accessor fetches the
 * preferences again from the application. Writes use apply, so they reach disk asynchronously,
 * while later reads see the new value at once.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

public final class LoginPrefs {
    public static final String PREFS_NAME = "javaClass";
    public static final LoginPrefs INSTANCE = new LoginPrefs();

    /**
     * Only a call that finds the page empty reports the event and stores "false". Every later call
     * then finds a non-empty value and does nothing.
     */
    public final void initFirstLoginPage() {
        if (TextUtils.isEmpty(getFirstLoginPage())) {
            Tracker.INSTANCE.report("first_login_page", null);
            setFirstLoginPage("false");
        }
    }

    public final boolean isFirstLogin() {
        return AppHolder.getApplication().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean("first_login", true);
    }

    public final String getFirstLoginPage() {
        return AppHolder.getApplication().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString("first_login_page", "");
    }

    public final void setFirstLogin(boolean firstLogin) {
        AppHolder.getApplication().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putBoolean("first_login", firstLogin).apply();
    }

    public final void setFirstLoginPage(String page) {
        AppHolder.getApplication().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString("first_login_page", page).apply();
    }
}
