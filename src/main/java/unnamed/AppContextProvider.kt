/*
 * Returns the Application given to init under three names, and falls back to
 * AppHolder.getApplication() until init runs.
 */
package unnamed

import android.app.Application
import android.content.Context

/**
 * The Application the login SDK runs in, handed over by LoginManager2.init. Until then the app's
 * own holder answers.
 */
object AppContextProvider {
    private var application: Application? = null

    fun init(application: Application) {
        this.application = application
    }

    fun application(): Application = application ?: AppHolder.getApplication()

    fun getContext(): Context = application()

    fun get(): Context = application()
}
