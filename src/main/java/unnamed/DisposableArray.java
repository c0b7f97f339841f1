package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

/**
 * Array-based utility, fixed size set storage of Disposables that can
 * be atomically disposed.
 * <p>
 * The set can be disposed exactly once and it will dispose
 * all contained Disposables.
 */
public final class DisposableArray extends AtomicReferenceArray<Disposable> implements Disposable {

	private static final long serialVersionUID = 2746389416410565408L;

	/**
	 * Capacity must be at least 1, because dispose and isDisposed use slot 0 as the disposed flag.
	 */
	public DisposableArray(int capacity) {
		super(capacity);
	}

	/**
	 * Replaces the Disposable in the set at the given index and disposes the previous one.
	 * <p>
	 * If this set has been disposed, the new disposable is disposed as well.
	 * @param index the index
	 * @param newDisposable the new disposable, not null
	 * @return true if replaced, false if the entire set is disposed
	 */
	public boolean replace(int index, Disposable newDisposable) {
		// Retries when another thread changed the slot between get and compareAndSet; the old
		// disposable is disposed only after the swap succeeds.
		for (;;) {
			Disposable current = get(index);
			if (current == DisposableHelper.DISPOSED) {
				newDisposable.dispose();
				return false;
			}
			if (compareAndSet(index, current, newDisposable)) {
				if (current != null) {
					current.dispose();
				}
				return true;
			}
		}
	}
	
	@Override
	public void dispose() {
		if (get(0) != DisposableHelper.DISPOSED) {
			int s = length();
			for (int i = 0; i < s; i++) {
				Disposable d = get(i);
				if (d != DisposableHelper.DISPOSED) {
					// getAndSet ensures each disposable is disposed once, even if replace races on
					// the same slot.
					d = getAndSet(i, DisposableHelper.DISPOSED);
					if (d != DisposableHelper.DISPOSED && d != null) {
						d.dispose();
					}
				}
			}
		}
	}
	
	@Override
	public boolean isDisposed() {
		return get(0) == DisposableHelper.DISPOSED;
	}
}
