/*
 * A volatile slot, null until set, so every thread sees the latest tracker.
 */
package unnamed

/** Holds the tracker that forwards SDK events to the app's tracking client (set by the UserTrack task). */
object EventTrackerRegistry {
    @Volatile
    var tracker: EventTracker? = null
}
