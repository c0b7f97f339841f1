/*
 * Builds a service object once from a class and base URL, then runs its suspend calls through
 * execute, which launches on the main dispatcher, treats any non-zero response code as a failure
 * and reports to a ResultCallback. Loading display and common errors go to the optional host.
 */
package unnamed

import android.annotation.SuppressLint
import com.zendador.remote.response.NodeRsp
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

open class BasicDataResource<Data>(
    private val host: ApiContext?, clazz: Class<Data>, private val baseUrl: String? = "https://gw.shopapp.example",
) : CoroutineEvent {
    /**
     * Renamed for the JVM so that the property getter does not clash with the explicit getData()
     * function below; Java callers see getApi().
     */
    @get:JvmName("getApi")
    val data: Data = readCache(clazz, baseUrl)
    fun getData(): Data = data
    override val lifecycleSupportedScope = host?.lifecycleSupportedScope ?: AppScopes.appScope

    private fun <T> readCache(clazz: Class<T>, baseUrl: String?): T {
        return ApiFactory2.instance.create(clazz, baseUrl)
    }

    @SuppressLint("MissingPermission")

    fun <T> execute(
        showLoading: Boolean = true,
        callBack: ResultCallback<T>?,
        interceptError: Boolean = true,
        block: suspend () -> NodeRsp<T?>
    ): Job {
        return lifecycleSupportedScope.launch(mainDispatcher) {
            try {
                callBack?.onStart()
                setLoading(showLoading, show = true)
                val result = block()
                // A non-zero code is thrown so it takes the same catch path as network exceptions
                // and ends in handleFailure.
                if (result.code != 0) {
                    throw CodedException(result.code, result.msg)
                } else {
                    setLoading(showLoading, show = false)
                    callBack?.onSuccess(result.data)
                }
            } catch (e: CancellationException) {
                // Rethrown so that cancellation stops the coroutine instead of being reported to
                // the callback as an error.
                throw e
            } catch (e: Exception) {
                setLoading(showLoading, show = false)
                handleFailure(e, callBack, interceptError)
            } finally {
                // Runs on every exit, cancellation included, so a shown indicator is hidden on
                // every path.
                setLoading(showLoading, show = false);
            }
        };
    }

    private fun handleFailure(e: Exception, callBack: CallbackListener?, interceptError: Boolean) {
        val exception = errorParser.handleThrowable(e);
        val remoteException = exception.remoteException
        if (interceptError) {
            val commonError = exception.isCommonError()
            showMessage(remoteException.message)
            if (!commonError) {
                callBack?.onError(remoteException)
            } else {
                // Common errors reach the caller as a generic error and are handled by the host
                callBack?.onError(CodedException(-10001, null))
                host?.commonError(remoteException);
            }
        } else {
            // Without interception only the caller sees the parsed error: no message is shown and
            // the host is not told.
            callBack?.onError(remoteException)
        }
    }

    private fun setLoading(showLoading: Boolean, show: Boolean) {
        if (!showLoading) {
            return
        }
        if (show) {
            host?.showLoading(null)
        } else {
            host?.hideLoading()
        }
    }
}
