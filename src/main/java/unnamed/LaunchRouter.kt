package unnamed

/**
 * Registers the app-level bridge calls (app/jumpSetting, app/uploadLog, app/cacheSize,
 * app/privacy, app/device, more/scancode, upgrade) on the shared dispatcher at start (the Router task).
 */
object LaunchRouter {
    fun register() {
        val dispatcher = RemoteCallDispatcher.instance
        dispatcher.registerSyncHandler(OpenAppSettingsHandler.INSTANCE, OpenAppSettingsHandler.INSTANCE.method())
        dispatcher.registerSyncHandler(UploadLogHandler.INSTANCE, UploadLogHandler.INSTANCE.method())
        dispatcher.registerAsyncHandler(CacheSizeHandler, CacheSizeHandler.method())
        dispatcher.registerAsyncHandler(PrivacyPermissionHandler.INSTANCE, PrivacyPermissionHandler.INSTANCE.method())
        dispatcher.registerSyncHandler(DeviceInfoHandler.INSTANCE, DeviceInfoHandler.INSTANCE.method())
        dispatcher.registerAsyncHandler(ScanCodeCall.INSTANCE, ScanCodeCall.INSTANCE.method())
        dispatcher.registerSyncHandler(UpgradeCallHandler.INSTANCE, UpgradeCallHandler.INSTANCE.method())
    }
}
