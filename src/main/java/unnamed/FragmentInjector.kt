/*
 * inject(page) must run before the first draw for a time to be logged. The start time is stored
 * per page object and removed at the first pre-draw, and no line is logged when none was stored.
 * Both maps are guarded by this object's lock.
 */
package unnamed

import android.os.SystemClock
import android.view.View
import android.view.ViewTreeObserver
import com.zendador.log.L

/**
 * Measures how long configured pages take to show: a page (activity or fragment, by class name)
 * is timed from its creation to the first draw of its content view.
 */
object FragmentInjector {
    private const val TAG = "PageMeasure"
    private val pages = mutableMapOf<String, PageConfig>()
    private val startTimes = mutableMapOf<Any, Long>()

    /** Sets the pages to measure, keyed by class name. */
    fun inject(pages: Map<String, PageConfig>) {
        synchronized(this) {
            // Adds to or replaces earlier entries; pages are never removed.
            this.pages.putAll(pages)
        }
    }

    /** Called when a page is created; starts its clock when the page is measured. */
    fun inject(page: Any) {
        synchronized(this) {
            if (pages.containsKey(page.javaClass.name)) {
                // Keyed by the page instance, so two open pages of one class keep separate clocks;
                // a page injected twice before drawing keeps the later time.
                startTimes[page] = SystemClock.uptimeMillis()
            }
        }
    }

    /** Returns view as it is; for a measured page it logs the time to the view's first draw. */
    fun wrapContentView(view: View, page: Any): View {
        val config = synchronized(this) { pages[page.javaClass.name] } ?: return view
        view.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // Removed on the first call, so only the first draw is timed.
                view.viewTreeObserver.removeOnPreDrawListener(this)
                // Locks FragmentInjector itself, since a plain this here would be the listener;
                // removing the time also stops holding the page.
                val start = synchronized(this@FragmentInjector) { startTimes.remove(page) }
                if (start != null) {
                    L.i(TAG, "${config.name} first draw ${SystemClock.uptimeMillis() - start}ms, apis ${config.apis.map { it.url }}")
                }
                // Returning true lets the draw go ahead.
                return true
            }
        })
        return view
    }
}
