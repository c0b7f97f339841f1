/*
 * Holds a collection of error callbacks that can veto an event. Callbacks are added with
 * addOnError, and runOnErrorTasks asks each in turn whether the event should be sent. The
 * no-argument constructor backs the callbacks with an empty ConcurrentLinkedQueue. Equality, hash
 * and text form depend only on that collection.
 */
package unnamed;

import com.zendador.mobile.bugsnag.Event;

import java.util.Collection;
import java.util.concurrent.ConcurrentLinkedQueue;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EventDispatcher {

    public final Collection<ErrorCallback> onErrorTasks;

    public EventDispatcher(Collection<ErrorCallback> onErrorTasks) {
        Intrinsics.checkNotNullParameter(onErrorTasks, "onErrorTasks");
        this.onErrorTasks = onErrorTasks;
    }

    public void addOnError(final ErrorCallback onError) {
        Intrinsics.checkNotNullParameter(onError, "onError");
        onErrorTasks.add(onError);
    }

    /**
     * Returns false as soon as one callback's shouldSend returns false, skipping the rest. It
     * returns true when the collection is empty or no callback says no. A callback that throws is
     * logged through logger and counts as a yes, so the loop goes on to the next one.
     */
    public final boolean runOnErrorTasks(
            final Event event,
            final ConfigSettings logger) {

        Intrinsics.checkNotNullParameter(event, "event");

        Intrinsics.checkNotNullParameter(logger, "logger");

        if (onErrorTasks.isEmpty()) {
            return true;
        }

        for (ErrorCallback onError : onErrorTasks) {
            try {
                if (!onError.shouldSend(event)) {
                    return false;
                }
            } catch (Throwable throwable) {
                logger.log("runOnErrorTasks threw an Exception", throwable);
            }
        }

        return true;
    }

    // Default-argument constructor: bit 0 of the mask selects an empty queue
    public EventDispatcher(Collection<ErrorCallback> onErrorTasks, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? new ConcurrentLinkedQueue<ErrorCallback>() : onErrorTasks);
    }

    public EventDispatcher() {
        // Passes mask 1, so the null collection is swapped for a new empty queue before the
        // not-null check runs.
        this(null, 1, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EventDispatcher)) {
            return false;
        }
        EventDispatcher dispatcher = (EventDispatcher) other;
        if (!Intrinsics.areEqual(onErrorTasks, dispatcher.onErrorTasks)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return onErrorTasks.hashCode();
    }

    @Override
    public String toString() {
        return "CallbackState(onErrorTasks=" + onErrorTasks + ")";
    }
}
