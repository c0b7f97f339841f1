/*
 * Holds a failure raised in an EventBus subscriber: the thrown exception plus the event and
 * subscriber involved.
 */
package unnamed;

public final class SubscriberFailure {
    public final Throwable throwable;
    public final Object causingEvent;
    public final Object causingSubscriber;

    public SubscriberFailure(org.greenrobot.eventbus.EventBus bus, Throwable throwable, Object causingEvent, Object causingSubscriber) {
        this.throwable = throwable;
        this.causingEvent = causingEvent;
        this.causingSubscriber = causingSubscriber;
    }
}
