package unnamed

import android.content.Context
import android.net.Uri
import com.zendador.log.Luke
import com.zendador.mobile.methodcall.RemoteCall
import com.zendador.mobile.methodcall.RemoteCalllHandler
import com.zendador.mobile.methodcall.SyncRemoteCallHandler

class RemoteCallDispatcher2 : CallDispatcher {

    override fun dispatch(
        url: String,
        params: Map<String, Any?>?,
        res: RemoteCall.Result?,
        context: Context?
    ): Map<String, Any?>? {
        val uri = Uri.parse(url)
        // Handlers are keyed by scheme://host/path, without the query
        val link = StringBuilder()
        if (!uri.scheme.isNullOrEmpty()) {
            // A missing scheme or host is skipped, so a bare path like "/open" becomes the key
            // "/open" on its own.
            link.append(uri.scheme?.let { scheme -> scheme + "://" })
        }
        if (!uri.host.isNullOrEmpty()) {
            link.append(uri.host)
        }
        if (!uri.path.isNullOrEmpty()) {
            link.append(uri.path)
        }
        val method = link.toString()
        val args = mutableMapOf<String, Any?>()
        args.putAll(params ?: emptyMap())
        // Query parameters are added after params, so a query value replaces a param of the same
        // name.
        uri.queryParameterNames?.forEach {
            try {
                args.put(it, uri.getQueryParameter(it))
            } catch (e: Exception) {
                Luke.error(
                    "FlutterCallDispatcher",
                    "",
                    e
                )
            }
        }
        val handler = synchronized(handlers) {
            handlers.get(method)
        }
        return when {
            // SyncRemoteCallHandler is tested first, so a handler that implements both types is
            // dispatched synchronously.
            handler is SyncRemoteCallHandler -> {
                RemoteCallDispatcher.instance.dispatchSync(
                    handler,
                    MethodCallRequest(
                        context,
                        method,
                        args
                    ),
                    res
                )
            }
            handler is RemoteCalllHandler -> {
                RemoteCallDispatcher.instance.dispatchAsync(
                    handler,
                    MethodCallRequest(
                        context,
                        method,
                        args
                    ),
                    res
                )
            }
            else -> {
                // With no handler registered under the key, the request goes to the general
                // dispatch path with the same method and args.
                RemoteCallDispatcher.instance.dispatch(
                    MethodCallRequest(
                        context,
                        method,
                        args
                    ),
                    res
                )
            }
        }
    }

    /**
     * Keyed by method string; the only writes in this class are from registerHandler, which stores
     * RemoteCalllHandler instances.
     */
    private val handlers = HashMap<String, Any>()

    @JvmOverloads
    fun registerHandler(
        handler: RemoteCalllHandler,
        name: String = handler.method()
    ) {
        synchronized(handlers) {
            // A second registration under the same name throws instead of replacing the first,
            // whether the name is explicit or comes from handler.method().
            if (handlers.get(name) != null) {
                throw IllegalStateException("already had one handler for $name")
            }
            handlers[name] = handler
        }
    }

    companion object {

    }

}
