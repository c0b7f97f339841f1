package unnamed;
import io.reactivex.internal.util.NotificationLite;

/**
 * Represents a notification to an observer.
 * <p>
 * A notification can be one of:
 * <ul>
 *   <li>OnNext - contains an emitted item from the source observable</li>
 *   <li>OnError - contains an error that terminated the source observable</li>
 *   <li>OnComplete - a termination event with no additional information</li>
 * </ul>
 *
 * @param <T> the value type
 */
public final class Notification<T> {
    /** The single, immutable onComplete notification. */
    public static final Notification<Object>      COMPLETE  = new Notification<Object>(null);
    
    /**
     * Holds null for onComplete, a NotificationLite error wrapper for onError, and the raw item
     * otherwise; every is/get method below relies on this encoding.
     */
    public final Object value;
    
    /**
     * Stores the value as given; a null value reads as onComplete, so onNext items must go through
     * createOnNext.
     */
    public Notification(Object value) {
        this.value = value;
    }
    
    /**
     * Returns a complete notification.
     * @param <T> the value type
     * @return the shared complete notification
     */
    @SuppressWarnings("unchecked")
    public static <T> Notification<T> createOnComplete() {
        // Every call returns the same shared instance; it still equals any other notification
        // whose value is null.
        return (Notification<T>)COMPLETE;
    }
    
    /**
     * Constructs an error notification containing the given exception.
     * @param <T> the value type
     * @param e the error exception, not null
     * @return the new Notification instance with error content
     */
    public static <T> Notification<T> createOnError(Throwable e) {
        ValueUtils.checkNotNull(e, "error is null");
        return new Notification<T>(NotificationLite.error(e));
    }

    /**
     * Constructs a non-null value notification with the given value.
     * @param <T> the value type
     * @param value the value, not null
     * @return the new notification instance with the value content
     */
    public static <T> Notification<T> createOnNext(T value) {
        // Null is rejected because a null value would read as onComplete.
        ValueUtils.checkNotNull(value, "value is null");
        return new Notification<T>(value);
    }

    /**
     * Returns the contained exception in an error notification.
     * <p>
     * Call this only if isOnError() returns true.
     *
     * @return the contained exception
     */
    public Throwable getError() {
        Object o = value;
        if (NotificationLite.isError(o)) {
            return NotificationLite.getError(o);
        }
        // Non-error notifications yield null rather than throwing.
        return null;
    }

    /**
     * Returns true if this notification represents an onComplete event.
     *
     * @return true if an onComplete notification
     */
    public boolean isOnComplete() {
        return value == null;
    }

    /**
     * Gets the item contained in this notification.
     * <p>
     * Call this only if isOnNext() returns true.
     *
     * @return the item contained in this notification
     */
    public T getValue() {
        Object o = value;
        if (o != null && !NotificationLite.isError(o)) {
            return (T)value;
        }
        // Returns null for onComplete and onError notifications.
        return null;
    }

    /**
     * Returns true if this notification represents an onError event.
     *
     * @return true if an onError notification
     */
    public boolean isOnError() {
        return NotificationLite.isError(value);
    }

    /**
     * Returns true if this notification represents an onNext event.
     *
     * @return true if an onNext notification
     */
    public boolean isOnNext() {
        Object o = value;
        return o != null && !NotificationLite.isError(o);
    }
    
    @Override
    public boolean equals(Object other) {
        // Equality depends only on the stored value, compared through ValueUtils.equal.
        if (other instanceof Notification) {
            Notification<?> n = (Notification<?>)other;
            return ValueUtils.equal(value, n.value);
        }
        return false;
    }
    
    @Override
    public int hashCode() {
        Object o = value;
        // onComplete hashes to 0.
        return o != null ? o.hashCode() : 0;
    }
    
    @Override
    public String toString() {
        Object o = value;
        if (o == null) {
            return "OnCompleteNotification";
        }
        if (NotificationLite.isError(o)) {
            return "OnErrorNotification[" + NotificationLite.getError(o) + "]";
        }
        return "OnNextNotification[" + value + "]";
    }
}
