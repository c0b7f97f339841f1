/*
 * Wraps one AMapLocationClient behind a copy-on-write listener list: init builds it with
 * high-accuracy, address-returning options, addListener starts it, and each SDK callback goes
 * through onLocation to every listener. unregister tears the client down only when no one listens,
 * and a later addListener rebuilds it from the app context.
 */
package unnamed

import android.content.Context
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's one AMap location client. Listeners get every fix as an IGMapLocation (or the SDK's
 * error); the client locates only while someone listens, and a page that showed a map releases it
 * with unregister when it goes.
 */
object LocationClient {

    @JvmStatic
    val instance: LocationClient
        get() = this

    private val converter = AmapConverter()
    private val listeners = CopyOnWriteArrayList<LocationCallback<IGMapLocation>>()
    private var client: AMapLocationClient? = null

    /** The last good fix, or null before the first one. */
    var lastLocation: IGMapLocation? = null
        private set

    fun init(context: Context) {
        if (client != null) return
        // The application context keeps the client from holding on to an activity.
        client = AMapLocationClient(context.applicationContext).apply {
            setLocationOption(AMapLocationClientOption().apply {
                locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
                isNeedAddress = true
            })
            setLocationListener { onLocation(it) }
        }
        if (listeners.isNotEmpty()) client?.startLocation()
    }

    /** Sets the client up for a page that shows the map. */
    fun register(context: Context) = init(context)

    /** Stops and releases the client once no listener is left. */
    fun unregister() {
        if (listeners.isNotEmpty()) return
        client?.stopLocation()
        client?.onDestroy()
        client = null
    }

    fun addListener(listener: LocationCallback<IGMapLocation>) {
        listeners.addIfAbsent(listener)
        if (client == null) init(AppContextHolder.getContext())
        // startLocation runs on every add, including when the client is already locating.
        client?.startLocation()
    }

    fun removeListener(listener: LocationCallback<IGMapLocation>) {
        listeners.remove(listener)
        // Stopping keeps the client object; only unregister destroys it.
        if (listeners.isEmpty()) client?.stopLocation()
    }

    private fun onLocation(location: AMapLocation?) {
        if (location != null && location.errorCode == 0) {
            // A fix the converter cannot map is dropped: no listener is told and lastLocation
            // keeps its old value.
            val info = converter.toLocationInfo(location) ?: return
            lastLocation = info
            listeners.forEach { it.onSuccess(info) }
        } else {
            // A null location is reported as code -1 with no message.
            val error = LocationException(location?.errorCode ?: -1, location?.errorInfo)
            listeners.forEach { it.onFailure(error) }
        }
    }
}
