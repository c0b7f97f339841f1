/*
 * Chooses a channel implementation from a requested capacity and overflow mode. A second entry
 * point first resets chosen arguments to their defaults using a bit mask, then calls the first.
 * Capacity is either a real size or one of the sentinel values listed below.
 */
package unnamed;

import kotlinx.coroutines.channels.AbstractChannel;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ConflatedChannel;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.channels.LinkedListChannel;
import kotlinx.coroutines.channels.RendezvousChannel;
import kotlin.Unit;

public final class ChannelKt {

    public static final <E> Channel<E> createChannel(int capacity, OverflowMode onBufferOverflow, Function1<? super E, Unit> onUndeliveredElement) {
        AbstractChannel channel;
        // 0: rendezvous, -1: conflated, Integer.MAX_VALUE: unlimited, -2: buffered
        if (capacity == 0) {
            if (onBufferOverflow == OverflowMode.SUSPEND) {
                channel = new RendezvousChannel<E>(onUndeliveredElement);
            } else {
                // Zero capacity with any mode other than SUSPEND becomes a buffered channel of
                // size 1, and that mode applies to its one slot.
                channel = new BufferedChannel<E>(1, onBufferOverflow, onUndeliveredElement);
            }
        } else {
            if (capacity == -1) {
                if (!(onBufferOverflow == OverflowMode.SUSPEND)) {
                    // A conflated channel keeps only the latest element, so any mode other than
                    // SUSPEND is rejected with IllegalArgumentException.
                    throw new IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow".toString());
                }

                channel = new ConflatedChannel<E>(onUndeliveredElement);
            } else if (capacity == Integer.MAX_VALUE) {
                channel = new LinkedListChannel<E>(onUndeliveredElement);
            } else if (onBufferOverflow == OverflowMode.SUSPEND) {
                // With SUSPEND, -2 asks the factory for its default capacity, and any other size,
                // for example 64, is used as given.
                channel = new BufferedChannel<E>(capacity == -2 ? Channel.factory.defaultCapacity() : capacity, onBufferOverflow, onUndeliveredElement);
            } else {
                // One slot with DROP_OLDEST behaves like a conflated channel, so it reuses that
                // class. Capacity 1 with any other dropping mode still becomes a BufferedChannel.
                if (capacity == 1 && onBufferOverflow == OverflowMode.DROP_OLDEST) {
                    channel = new ConflatedChannel<E>(onUndeliveredElement);
                } else {
                    // Under a dropping mode, -2 becomes a single slot rather than the factory
                    // default.
                    channel = new BufferedChannel<E>(capacity == -2 ? 1 : capacity, onBufferOverflow, onUndeliveredElement);
                }
            }
        }
        return channel;
    }

    public static Channel createChannelWithDefaults(int capacity, OverflowMode onBufferOverflow, Function1 onUndeliveredElement, int mask, Object marker) {
        // Each set bit restores one default: 1 sets capacity 0, 2 sets SUSPEND, and 4 clears the
        // undelivered callback. For example, mask 5 keeps only the given overflow mode.
        if ((mask & 1) != 0) {
            capacity = 0;
        }

        if ((mask & 2) != 0) {
            onBufferOverflow = OverflowMode.SUSPEND;
        }

        if ((mask & 4) != 0) {
            onUndeliveredElement = null;
        }

        return createChannel(capacity, onBufferOverflow, onUndeliveredElement);
    }
}
