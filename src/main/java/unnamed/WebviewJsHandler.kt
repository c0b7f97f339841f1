/*
 * Registers under the method name "webview" and answers every call with notImplemented, whatever
 * the call holds.
 */
package unnamed

import com.zendador.mobile.methodcall.RemoteCall
import com.zendador.mobile.methodcall.RemoteCalllHandler
import com.zendador.mobile.webview.impl.AgWebview

/**
 * The JS method "webview" of a page, for calls about the page's own web view. The actions it
 * served are not in the tree, so every call answers "not implemented".
 */
class WebviewJsHandler(private val webview: AgWebview) : RemoteCalllHandler {
    override fun method(): String = "webview"

    override fun onCall(call: RemoteCall, result: RemoteCall.Result) {
        result.notImplemented()
    }
}
