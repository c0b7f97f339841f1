/*
 * Declares removing every cookie and setting one per host, with a callback that takes a Boolean
 * result.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Cookies of the web views: set one for a host, or remove them all.
 */
public interface CookieStore {
    void removeAll();

    void setCookie(String host, String value, Function1<? super Boolean, Unit> callback);
}
