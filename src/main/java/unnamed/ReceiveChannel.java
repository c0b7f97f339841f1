/*
 * Receiving side of a channel: it can be cancelled with a cause, iterated asynchronously, or
 * registered as a select clause with a coroutine continuation.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import kotlinx.coroutines.channels.ChannelResult;
import kotlin.coroutines.Continuation;

public interface ReceiveChannel<E> {
    void cancel(CancellationException cause);

    AsyncIterator<E> iterator();

    Object registerSelectClause(Continuation<? super ChannelResult<? extends E>> continuation);
}
