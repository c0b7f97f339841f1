package unnamed

/**
 * Registers the bridge calls that report from the H5 and Flutter pages into the app's log and
 * crash reports (/exception, exception/widgetBuildError, log) at start (the Router task).
 */
object TrackingInitializer {
    fun register() {
        val dispatcher = RemoteCallDispatcher.instance
        dispatcher.registerSyncHandler(ExceptionRemoteCallHandler.INSTANCE, ExceptionRemoteCallHandler.INSTANCE.method())
        dispatcher.registerAsyncHandler(WidgetBuildErrorHandler.INSTANCE, WidgetBuildErrorHandler.INSTANCE.method())
        dispatcher.registerAsyncHandler(LogCallHandler.INSTANCE, LogCallHandler.INSTANCE.method())
    }
}
