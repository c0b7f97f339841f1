/*
 * Handles URLs that carry a redirectCode query parameter. It shows a loading indicator and asks
 * DecryptApi to decrypt the code within the activity's lifecycle scope. It then navigates to the
 * returned targetKey, or to the original URL if there is none. It returns false and does nothing
 * when the parameter is missing or the context has no AppCompatActivity.
 */
package unnamed

import android.content.Context
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.zendador.max.common.scan.Decrypt
import com.zendador.remote.response.NodeRsp
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

object TargetKeyInterceptor : Interceptor {
    private val api: DecryptApi by lazy { ApiFactory2.instance.create(DecryptApi::class.java) }

    override fun handle(context: Context, url: String): Boolean {
        val redirectCode = Uri.parse(url).getQueryParameter("redirectCode") ?: return false

        val activity = ContextUtils.getActivity(context) as? AppCompatActivity ?: return false
        Loading.show(context)
        activity.lifecycleScope.launch(SharedInstances.secondValue) {
            var resp: NodeRsp<Decrypt>? = null
            try {
                // The coroutine's continuation is passed straight to decrypt. A thrown exception
                // leaves resp null.
                resp = suspendCoroutineUninterceptedOrReturn { api.decrypt(redirectCode, it) }
            } catch (e: Exception) {
                // a failed request falls back to the original url
            }

            var targetKey: String? = null
            // Only response code 0 counts as success. Any other code, or a null response, leaves
            // targetKey null, so navigation uses the original URL.
            if (resp?.code == 0) {
                targetKey = resp.data.targetKey
            }

            withContext(SharedInstances.getThirdValue()) {
                Loading.hide(context)
                if (targetKey.isNullOrEmpty()) {
                    context.let { Navigator2.instance.navigate(it, url) }
                } else {
                    context.let { Navigator2.instance.navigate(it, targetKey!!) }
                }
            }
        }
        return true
    }

}
