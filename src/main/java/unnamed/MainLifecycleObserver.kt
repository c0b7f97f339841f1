/*
 * Handles activity lifecycle events. On create it turns tracking on, starts a background fetch of
 * the launch ad, opens any "adPage" target carried in the intent extras, and adds
 * TargetKeyInterceptor to Navigator2. On resume it attaches the activity to the router's
 * ComponentLifecycle, if the router provides one. The ad fetch runs in the activity's
 * lifecycleScope, so it stops when that activity is destroyed, and it stores its result in the
 * shared LaunchAdCache.
 */
package unnamed

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.zendador.log.L
import com.zendador.max.homepage.tab.vo.LaunchAd
import com.zendador.mobile.component.Router
import com.zendador.remote.response.NodeRsp
import kotlinx.coroutines.launch
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class MainLifecycleObserver : LifecycleObserverHolder.LifecycleListener {

    override fun onLifecycleEvent(activity: Activity, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                TrackingSwitch.instance.setTrackingEnabled(true)

                // 初始化运营后台开屏广告数据
                loadLaunchAd(activity as? AppCompatActivity)

                activity.intent?.extras?.getString("adPage")?.let {
                    Navigator2.navigate(activity, it)
                }
                registerLaunchAdListener()
            }
            Lifecycle.Event.ON_RESUME -> {
                Router.getComponent(ComponentLifecycle::class.java)?.attachActivity(activity)
            }
            else -> {
            }
        }
    }

    private fun loadLaunchAd(activity: AppCompatActivity?) {
        // If the activity is not an AppCompatActivity, the argument is null, no fetch starts, and
        // the cached ad status stays as it was.
        activity?.lifecycleScope?.launch(SharedInstances.secondValue) {
            try {
                // 后台接口拉开屏广告数据
                val service = ApiFactory2.create(HomeApiService::class.java)
                // Passes the continuation straight to the callback-style getLauncherAd, so this
                // coroutine suspends until the service replies.
                val rspData = suspendCoroutineUninterceptedOrReturn<NodeRsp<LaunchAd>> { service.getLauncherAd(it) }.data
                // 开屏广告接口为空则关闭开屏广告展示功能
                if (rspData == null) {
                    LaunchAdCache.instance.setAdStatus(LaunchAdCache.AdStatus.CLOSE.status)
                    return@launch
                }
                // 数据变化时才缓存入库
                val cachedData = LaunchAdCache.instance.launchAd
                // A blank or unchanged image URI skips the save and keeps the cached ad, but the
                // status is still set to OPEN below.
                if (!rspData.imageUri.isNullOrBlank() && rspData.imageUri != cachedData?.imageUri) {
                    LaunchAdCache.instance.saveLaunchAd(rspData)
                }
                // 打开开屏广告
                LaunchAdCache.instance.setAdStatus(LaunchAdCache.AdStatus.OPEN.status)
            } catch (e: Exception) {
                // A failure leaves the stored ad status unchanged.
                L.e("MainOperatorManager", "-initLaunchAdData".plus(e.message), e)
            }
        }
    }

    private fun registerLaunchAdListener() {
        Navigator2.addInterceptor(TargetKeyInterceptor)
    }
}
