/*
 * A Runnable that, when run, passes the captured message and the receiver's context to the
 * receiver listener's onNotificationMessageClicked, so the click callback can be posted to any
 * thread.
 */
package unnamed;

public final class NotificationClickTask2 implements Runnable {
    public final PushReceiver receiver;
    public final UpsNotificationMessage message;

    public NotificationClickTask2(PushReceiver receiver, UpsNotificationMessage message) {
        this.receiver = receiver;
        this.message = message;
    }

    @Override
    public final void run() {
        PushReceiver pushReceiver = this.receiver;
        pushReceiver.listener.onNotificationMessageClicked(PushReceiver.getContext(pushReceiver), this.message);
    }
}
