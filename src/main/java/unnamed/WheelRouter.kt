/*
 * Adds CalendarHandler's singleton to the shared dispatcher as an asynchronous handler, keyed by
 * its own method name.
 */
package unnamed

/**
 * Registers the picker widgets' bridge calls (uikit/calendar) on the shared dispatcher at start
 * (the Router task).
 */
object WheelRouter {
    fun register() {
        RemoteCallDispatcher.instance.registerAsyncHandler(CalendarHandler.INSTANCE, CalendarHandler.INSTANCE.method())
    }
}
