/*
 * A process-wide on/off flag. There is one instance, made by the companion, and any thread can set
 * or read it.
 */
package unnamed

/**
 * Whether the home page is up: set when MainActivity is created and cleared when it is destroyed;
 * the launcher then opens a deep link directly instead of behind the home page.
 */
class TrackingSwitch private constructor() {
    /**
     * Volatile, so a value set on one thread is seen by reads on any other thread without locking.
     */
    @Volatile
    private var trackingEnabled = false

    fun isTrackingEnabled(): Boolean = trackingEnabled

    fun setTrackingEnabled(enabled: Boolean) {
        trackingEnabled = enabled
    }

    companion object {
        @JvmStatic
        val instance = TrackingSwitch()
    }
}
