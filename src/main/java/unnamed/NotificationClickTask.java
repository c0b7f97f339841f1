/*
 * Runnable that reports a clicked notification message to the dispatcher's listener, together with
 * the dispatcher's context, on whichever thread runs it.
 */
package unnamed;

public final class NotificationClickTask implements Runnable {

    public final NotificationDispatcher handler;
    public final NotificationMessage message;

    public NotificationClickTask(NotificationDispatcher handler, NotificationMessage message) {
        this.handler = handler;
        this.message = message;
    }

    @Override
    public final void run() {
        handler.listener.onNotificationMessageClicked(NotificationDispatcher.getContext(handler), message);
    }

}
