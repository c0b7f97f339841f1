package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * A send-only interface to a channel.
 */
public interface SendChannel<E> {
	/**
	 * Registers a handler that is invoked with the close cause.
	 */
	void invokeOnClose(Function1<? super Throwable, Unit> handler);

	/**
	 * Sends the specified element, suspending through the given continuation.
	 */
	Object onSend(E e, Continuation<? super Unit> continuation);

	Object trySend(E e);

	/**
	 * Closes this channel with an optional cause.
	 */
	boolean close(Throwable cause);

	boolean isClosedForSend();

	/**
	 * Adds the element to this channel if possible and reports whether it was accepted.
	 */
	boolean offer(E element);

	final class Defaults {
		/**
		 * Applies the default argument for close: mask bit 1 means no cause was passed, so null is
		 * used.
		 */
		public static boolean closeDefault(SendChannel channel, Throwable cause, int mask, Object superMarker) {
			// A non-null marker signals a super call, which cannot take default arguments here.
			if (superMarker != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: close");
			} else {
				if ((mask & 1) != 0) {
					cause = (Throwable) null;
				}

				return channel.close(cause);
			}
		}

		/**
		 * Returns true when trySend succeeds, false when it fails without an exception, and
		 * rethrows any close exception after recovery.
		 */
		public static <E> boolean sendOrThrow(SendChannel<? super E> channel, E element) {
			boolean sent;
			attempt:
			{
				try {
					Object result = channel.trySend(element);
					if (ChannelResult.isSuccess(result)) {
						sent = true;
						break attempt;
					}
					Throwable failure = ChannelResult.exceptionOrNull(result);
					if (failure != null) {
						throw ExceptionRecovery.recover(failure);
					}
					sent = false;

				} catch (Throwable t) {
					throw sneakyThrow(t);
				}
			}
			return sent;

		}

		/**
		 * Throws any Throwable unchecked; the return type only lets callers write throw.
		 */
		private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
			throw (T) t;
		}
	}
}
