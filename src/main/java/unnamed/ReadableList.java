/*
 * Combines a coroutine scope with a send channel of E, adding no members.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.SendChannel;

public interface ReadableList<E> extends CoroutineScope, SendChannel<E> {
}
