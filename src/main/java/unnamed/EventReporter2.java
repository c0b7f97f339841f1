package unnamed;

public final class EventReporter2 {
    public static final EventReporter2 INSTANCE = new EventReporter2();

    /**
     * Registers the two log handlers, the image-saving handler and the share-image handler on the
     * shared dispatcher. Mask 2 leaves the second argument at its default, and each call registers
     * them again.
     */
    public final void reportAppLaunch() {
        RemoteCallDispatcher e = RemoteCallDispatcher.instance;
        RemoteCallDispatcher.registerAsyncHandler$default(e, WidgetBuildErrorHandler.INSTANCE, (String) null, 2, (Object) null);
        RemoteCallDispatcher.registerAsyncHandler$default(e, LogCallHandler.INSTANCE, (String) null, 2, (Object) null);
        RemoteCallDispatcher.registerAsyncHandler$default(e, JsCallSaveImage.INSTANCE, (String) null, 2, (Object) null);
        RemoteCallDispatcher.registerSyncHandler$default(e, ShareImageHandler.INSTANCE, (String) null, 2, (Object) null);
    }

}
