/*
 * Holds a consumer index that can be read with volatile semantics and advanced only by
 * compare-and-swap through Unsafe, on top of the bounded buffer it extends.
 */
package unnamed;

import rx.internal.util.unsafe.UnsafeAccess;

public abstract class AbstractConsumerQueue<E> extends BoundedBuffer<E> {
	/**
	 * Raw field offset of consumerIndex, resolved once in the static block so the CAS below can
	 * address the field directly.
	 */
	public static final long consumerIndexOffset;
	private volatile long consumerIndex;

	static {
		consumerIndexOffset = UnsafeAccess.addressOf(AbstractConsumerQueue.class, "consumerIndex");
	}

	public AbstractConsumerQueue(int initialCapacity) {
		super(initialCapacity);
	}

	/**
	 * Atomically replaces the index only if it still equals currentIndex, returning false when
	 * another thread changed it first.
	 */
	public final boolean casConsumerIndex(long currentIndex, long newIndex) {
		return UnsafeAccess.UNSAFE.compareAndSwapLong(this, consumerIndexOffset, currentIndex, newIndex);
	}

	public final long getConsumerIndex() {
		return this.consumerIndex;
	}
}
