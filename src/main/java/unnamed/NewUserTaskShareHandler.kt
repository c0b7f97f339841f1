/*
 * Reacts only to goods shares. For each user it asks the backend at most until one success whether
 * the share counts. A confirmed share stores a per-user flag, so later shares skip the request,
 * and posts a shareComplete JsEvent.
 */
package unnamed

import com.zendador.max.common.webview.event.JsEvent
import com.zendador.max.component.Login
import com.zendador.max.share.bean.ShareKind
import com.zendador.max.share.bean.ShareParams
import com.zendador.max.share.manager.ShareChannel
import com.zendador.mobile.component.Router
import kotlinx.coroutines.launch

object NewUserTaskShareHandler : ShareListener {

    private val serviceLazy = lazy { ApiFactory.create<ShareApi>() }
    private val service: ShareApi get() = serviceLazy.value
    private val userTaskStore = CacheManager.cache

    override fun onShare(channel: ShareChannel, params: ShareParams?) {
        if (params?.shareType == ShareKind.GOODS) {
            shareNewUserTaskGoods()
        }
    }

    private fun shareNewUserTaskGoods() {
        // With no login component or user id, the key prefix is empty, so all such users share one
        // flag.
        val userId = Router.getComponent(Login::class.java)?.guangUserId ?: ""
        if (!userTaskStore.getBoolean("${userId}_new_user_task_share", false)) {
            AppCoroutineScopes.appScope.launch {
                try {
                    val rsp = service.checkShareGoods(100105L)
                    // The flag is only set on a true reply, so a false reply or a failure means
                    // the next goods share checks again.
                    if (rsp.data) {
                        userTaskStore.putBoolean("${userId}_new_user_task_share", true)
                        val shareCompleteEvent = JsEvent("shareComplete")
                        JsEventBus.post(shareCompleteEvent)
                    }
                } catch (exception: Exception) {
                }
            }
        }
    }
}
