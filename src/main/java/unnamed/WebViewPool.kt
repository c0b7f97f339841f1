/*
 * Keeps pools of prebuilt AgWebview instances per type, each held by the factory registered for
 * that type. createWebView hands out a pooled view and rebinds its context, or builds a new one.
 * schedulePrecreate adds a main-thread idle handler that fills each pool up to its preloadCount.
 */
package unnamed

import android.content.Context
import android.content.MutableContextWrapper
import android.os.Looper
import android.os.MessageQueue
import android.util.SparseArray

import com.zendador.log.L
import com.zendador.mobile.webview.impl.AgWebview

object WebViewPool : WebViewFactoryProvider {
    private var idleHandlerScheduled = false
    private var factories = SparseArray<WebViewFactoryProvider.WebViewFactory>()

    override fun createWebView(type: Int, context: Context): AgWebview {
        val factory = factories.get(type)
            ?: throw IllegalArgumentException("type为$type" + "的webview factory没有设置")
        val list = factory.webViews
        // Takes the most recently pooled view and swaps its wrapper's base context to the
        // caller's. This needs every view to be built with a MutableContextWrapper, as both paths
        // here do.
        return if (list.size > 0) {
            val webview = list.removeAt(list.size - 1)
            (webview.context as MutableContextWrapper).baseContext = context
            webview
        } else {
            factory.factory.invoke(MutableContextWrapper(context))
        }
    }

    fun registerFactory(factory: WebViewFactoryProvider.WebViewFactory) {
        factories.put(factory.type, factory)
    }

    private class PrecreateIdleHandler(val context: Context) : MessageQueue.IdleHandler {
        override fun queueIdle(): Boolean {
            val size = factories.size()
            for (i in 0 until size) {
                val factory = factories.valueAt(i)
                if (factory.webViews.size < factory.preloadCount) {
                    L.i("WebViewPool", "IdleHandler预先创建Webview, type(${factory.type}), desc: (${factory.name})")
                    // Each idle pass creates at most one view, using the application context.
                    // Returning true keeps the handler active for later idle passes.
                    factory.webViews.add(factory.factory.invoke(MutableContextWrapper(context.applicationContext)))
                    break
                }
            }
            return true
        }
    }

    fun schedulePrecreate(context: Context) {
        check(Looper.getMainLooper() == Looper.myLooper())
        if (idleHandlerScheduled) {
            return
        }
        idleHandlerScheduled = true
        Looper.myQueue().addIdleHandler(PrecreateIdleHandler(context))
    }
}
