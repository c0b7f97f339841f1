/*
 * Static helpers that stand in for optional BinaryMessenger operations and take the messenger as
 * an explicit argument. Only two calls reach the messenger: queue creation with default options,
 * and handler registration without a task queue. Every other helper throws
 * UnsupportedOperationException for any input.
 */
package unnamed;

import androidx.annotation.UiThread;

import io.flutter.plugin.common.BinaryMessenger;

/**
 * Fallback implementations of the optional {@link BinaryMessenger} methods.
 */
public final class BinaryMessengerUtils {

    @UiThread
    public static BinaryMessenger.TaskQueue makeBackgroundTaskQueue(BinaryMessenger binaryMessenger) {
        // Fresh default options, so this overload behaves like the messenger's own two-argument
        // call with nothing customised.
        BinaryMessenger.TaskQueueOptions taskQueueOptions = new BinaryMessenger.TaskQueueOptions();
        return binaryMessenger.makeBackgroundTaskQueue(taskQueueOptions);
    }

    @UiThread
    public static void setMessageHandler(BinaryMessenger binaryMessenger, String channel, BinaryMessenger.BinaryMessageHandler binaryMessageHandler, BinaryMessenger.TaskQueue taskQueue) {
        // Only a null queue is accepted, so the handler is always registered through the plain
        // two-argument call.
        if (taskQueue != null) {
            throw new UnsupportedOperationException("setMessageHandler called with nonnull taskQueue is not supported.");
        }
        binaryMessenger.setMessageHandler(channel, binaryMessageHandler);
    }

    public static void disableBufferingIncomingMessages(BinaryMessenger binaryMessenger) {
        throw new UnsupportedOperationException("disableBufferingIncomingMessages not implemented.");
    }

    public static void enableBufferingIncomingMessages(BinaryMessenger binaryMessenger) {
        throw new UnsupportedOperationException("enableBufferingIncomingMessages not implemented.");
    }

    /**
     * Throws for every argument, so callers that need custom queue options cannot use this helper.
     */
    @UiThread
    public static BinaryMessenger.TaskQueue makeBackgroundTaskQueue(BinaryMessenger binaryMessenger, BinaryMessenger.TaskQueueOptions taskQueueOptions) {
        throw new UnsupportedOperationException("makeBackgroundTaskQueue not implemented.");
    }
}
