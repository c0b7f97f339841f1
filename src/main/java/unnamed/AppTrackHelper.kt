/*
 * Reports two tracking events to the backend: a one-time activation event and a login-success
 * event. Each public entry point first asks Tracer for the OAID and reports only in its callback.
 * The report methods then launch on the app scope, build a map of OAID, platform and channel, and
 * log the outcome of the API call. Activation also sends the event through TrackingClient. It then
 * writes a cache flag that stops later launches from reporting again.
 */
package unnamed

import com.zendador.log.Luke
import com.zendador.max.common.utils.track.DcTrackParams
import kotlinx.coroutines.launch

object AppTrackHelper {

    /**
     * Lazy, so the API proxy is created on the first report rather than when the object is first
     * touched.
     */
    private val trackApiLazy: Lazy<TrackApi> = lazy {
        ApiFactory2.instance.create(TrackApi::class.java)
    }

    private val trackApi: TrackApi
        get() = trackApiLazy.value

    /**
     * 活跃上报
     */
    fun reportActivation() {
        AppScopes.appScope.launch(SharedInstances.getSecondValue()) {
            val channel = ChannelNameProvider.INSTANCE.getChannel(AppHolder.getApplication())
            val trackParamsMap = HashMap<String, String>().apply {
                // A null OAID is sent as an empty string, and g_udid and oaid always carry the
                // same value.
                put("g_udid", Tracer.INSTANCE.oaid ?: "")
                put("oaid", Tracer.INSTANCE.oaid ?: "")
                put("platform", "1")
                put("channel", channel)
            }
            TrackingClient.INSTANCE.trackCustom("first_start", trackParamsMap, "")
            // the request gets its own copy of the parameters
            val requestParamsMap = HashMap<String, String>().apply {
                put("g_udid", Tracer.INSTANCE.oaid ?: "")
                put("oaid", Tracer.INSTANCE.oaid ?: "")
                put("platform", "1")
                put("channel", channel)
            }
            // runCatching keeps a failing request from escaping the coroutine; failures are only
            // logged, never rethrown or retried here.
            runCatching {
                trackApi.track(DcTrackParams("first_start", requestParamsMap))
            }.onFailure {
                Luke.info("AppTrackHelper", "", it)
            }.onSuccess {
                Luke.info("AppTrackHelper", "activation report success: ${it.data}")
            }
            // Written after the request whether it succeeded or failed, so from then on
            // reportFirstStartIfNeeded finds a non-empty value and never reports activation again.
            CacheManager.instance.cache.putString("first_start", "false")
        }
    }

    /**
     * 登录成功上报
     */
    fun reportLoginSuccess() {
        AppScopes.appScope.launch(SharedInstances.getSecondValue()) {
            val channel = ChannelNameProvider.INSTANCE.getChannel(AppHolder.getApplication())
            val trackParamsMap = HashMap<String, String>().apply {
                put("g_udid", Tracer.INSTANCE.oaid ?: "")
                put("oaid", Tracer.INSTANCE.oaid ?: "")
                put("platform", "1")
                put("channel", channel)
            }
            runCatching {
                trackApi.track(DcTrackParams("LoginSuccess", trackParamsMap))
            }.onFailure {
                Luke.info("AppTrackHelper", "", it)
            }.onSuccess {
                Luke.info("AppTrackHelper", "loginSuccess report success: ${it.data}")
            }
        }
    }

    fun reportFirstStartIfNeeded() {
        val cache = CacheManager.instance.cache
        val firstStart = cache.getString("first_start")
        // A null or empty flag means activation has not been recorded yet; any stored value,
        // including "false", skips the report.
        if (firstStart.isNullOrEmpty()) {
            Tracer.INSTANCE.requestOaid { reportActivation() }
        }
    }

    fun trackLoginSuccess() {
        Tracer.INSTANCE.requestOaid {
            reportLoginSuccess()
        }
    }
}
