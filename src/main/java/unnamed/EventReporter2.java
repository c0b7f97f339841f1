package unnamed;

public final class EventReporter2 {
    public static final EventReporter2 INSTANCE = new EventReporter2();

    /**
     * Registers three loggers and the share-image handler on the shared dispatcher. Mask 2 leaves
     * the second argument at its default, and each call registers them again.
     */
    public final void reportAppLaunch() {
        RemoteCallDispatcher e = RemoteCallDispatcher.instance;
        RemoteCallDispatcher.setLogger$default(e, DefaultLogger.INSTANCE, (EventReceiver5) null, 2, (Object) null);
        RemoteCallDispatcher.setLogger$default(e, ConsoleLogger.INSTANCE, (EventReceiver5) null, 2, (Object) null);
        RemoteCallDispatcher.setLogger$default(e, RemoteLogger.INSTANCE, (EventReceiver5) null, 2, (Object) null);
        RemoteCallDispatcher.registerAsyncHandler$default(e, ShareImageHandler.INSTANCE, (String) null, 2, (Object) null);
    }

}
