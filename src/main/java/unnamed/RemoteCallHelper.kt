/*
 * Runs a suspending batch of remote calls in a coroutine, tied to the caller's activity lifecycle
 * when one resolves and otherwise to an app-wide scope. launchRequest unwraps each NodeRsp in the
 * returned map into plain data and hands it to success. Errors are toasted and passed to failure,
 * and the loading callbacks bracket the whole call.
 */
package unnamed

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.zendador.remote.response.NodeRsp
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 当你需要在有context情况下启动协程时则用这个函数 如在activity或fragment中
 *
 */
object RemoteCallHelper {

    // 预创建服务实例
    private val apiService: ShareApi2 = createService(ShareApi2::class.java)

    fun launchRequest(
        context: Context?,
        cb: suspend () ->Map<String, NodeRsp<*>>,
        showLoading: () -> Unit = EmptyNoArgCallback,
        hideLoading: () -> Unit = EmptyHideCallback,
        success: (Map<String, Any?>) -> Unit = EmptySuccessCallback,
        failure: (Exception) -> Unit = EmptyFailureCallback
    ) {

        resolveLifecycleScope(context).launch(SharedInstances.getThirdValue()) {
            try {
                showLoading()
                val result = cb.invoke()
                val data = mutableMapOf<String, Any?>()
                for ((k, v) in result) {
                    // One nonzero code aborts the whole batch, so success gets every key or
                    // nothing; codes {a:0, b:5} throw CodedException(5, ...) and a's data is
                    // dropped.
                    if (v.code == 0) {
                        data[k] = v.data
                    } else {
                        throw CodedException(v.code, v.msg)
                    }
                }
                success.invoke(data)
            } catch (e: CancellationException) {
                // Rethrown so that cancellation, such as the lifecycle scope ending, stops the
                // coroutine without a toast or a failure call.
                throw e
            } catch (e: Exception) {
                val apiError = ApiErrorHandler.INSTANCE.handleThrowable(e)
                ToastUtils.show(apiError.remoteException.message)
                failure.invoke(e)
            } finally {
                // Runs after success, failure or cancellation alike, so each showLoading is paired
                // with hideLoading.
                hideLoading.invoke()
            }
        }
    }

    /**
     * 创建指定接口的服务实例
     */
    fun <T> createService(clz: Class<T>): T {
        return ApiFactory2.create(clz, "https://gw.example")
    }

    fun resolveLifecycleScope(context: Context?): CoroutineScope {
        // A null context, or one that does not resolve to an AppCompatActivity, falls back to the
        // app scope.
        val activity = context?.let { ContextUtils.findActivity(it) }
        return if (activity is AppCompatActivity) {
            activity.lifecycleScope
        } else {
            AppScopes.appScope
        }
    }

    fun getApiService(): ShareApi2 {
        return apiService
    }

    private object EmptyNoArgCallback : Function0<Unit> {
        override fun invoke() = Unit
    }

    private object EmptyHideCallback : () -> Unit {
        override fun invoke() = Unit
    }

    private object EmptySuccessCallback : (Map<String, Any?>) -> Unit {
        override fun invoke(p1: Map<String, Any?>) = Unit
    }

    private object EmptyFailureCallback : (Exception) -> Unit {
        override fun invoke(p1: Exception) = Unit
    }

}
