/*
 * One method copies a session id into a web core's cookie store for a context.
 */
package unnamed

import android.content.Context

/**
 * The X5 web core's side of the session: puts the session cookie into the core's cookie store.
 */
interface X5Provider {
    fun syncCookie(context: Context, sessionId: String?)
}
