/*
 * Startup task that installs StartupLogger on RemoteCallDispatcher and then registers routers,
 * handlers and listeners on a fixed series of singletons. It ends with the SDK registrations in
 * initSdks. The elapsed time of the registrations is measured with currentTimeMillis, but the
 * timing text is built and discarded.
 */
package unnamed;

import com.zendador.max.launcher.async.tasks.router.business.OrderRouter;

public final class StartupTask extends BaseTask {
    public final TaskConfig config;

    public StartupTask(TaskConfig config) {
        super(config);
        this.config = config;
    }

    /**
     * Called only from execute, as its last step, so these registrations run after all the ones
     * listed there.
     */
    public final void initSdks() {
        JsHandlerRegistrar.INSTANCE.registerHandlers();
        ImRouter.INSTANCE.register();
        EncryptRouter.INSTANCE.register();
        PluginRegistrar.INSTANCE.registerPlugins();
        WheelRouter.INSTANCE.register();
        GoodsDetailBridge.INSTANCE.registerHandlers();
        GoodsRouteRegistry.INSTANCE.registerHandlers();
        TrackingModule.INSTANCE.register();
        ConfigCallHandler.INSTANCE.registerHandler();
        EventReporter2.INSTANCE.reportAppLaunch();
        OrderRouter.INSTANCE.register();
    }

    @Override
    public void execute() {
        // The built message is discarded; its logging call was stripped from the build
        new StringBuilder().append(config.getName()).append('\n');
        // Installed before the start time is taken, so setting the logger is outside the measured
        // span.
        RemoteCallDispatcher.instance.setLogger(StartupLogger.INSTANCE);
        long start = System.currentTimeMillis();
        FlutterNavigationHandler.INSTANCE.register();
        GlobalLifecycleManager.INSTANCE.register();
        StartupTasks.INSTANCE.registerAll();
        EventRegistry.INSTANCE.registerListeners();
        LaunchRouter.INSTANCE.register();
        MinorPanelPresenter.INSTANCE.register();
        PermissionCheckHandler.INSTANCE.requestPermissions();
        DebugBridge.INSTANCE.registerHandlers();
        MediaPickerRouter.Companion.registerHandlers();
        AssetDetailIconService_Impl.INSTANCE.register();
        TrackingInitializer.INSTANCE.register();
        // initSdks runs inside the timed span, so its registrations count toward the elapsed time.
        initSdks();
        // For example, a start of 1000 and an end of 1250 would append 250, but the resulting
        // string is never used.
        new StringBuilder().append(config.getName()).append(":time:")
                .append(System.currentTimeMillis() - start).append('\n');
    }
}
