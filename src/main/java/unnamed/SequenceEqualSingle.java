/*
 * Emits one Boolean that tells whether two observable sources produce equal sequences, comparing
 * items pairwise with a caller-supplied predicate. Each subscription gets an EqualCoordinator,
 * which serves as the downstream Disposable and owns two InnerObservers. Each inner observer
 * queues its source's items or terminal state and then calls drain. drain uses the coordinator's
 * AtomicInteger count as a work-in-progress guard so only one thread compares at a time, while v1
 * and v2 carry an unmatched head item across passes. The result is true only when both sources
 * complete with every item matched.
 */
package unnamed;

import io.reactivex.internal.queue.SpscLinkedArrayQueue;

import io.reactivex.ObservableSource;

import io.reactivex.exceptions.Exceptions;

import java.util.concurrent.atomic.AtomicInteger;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import io.reactivex.Observable;

public final class SequenceEqualSingle<T> extends Observable<Boolean> {
	public final ThrowingBiPredicate<? super T, ? super T> comparer;
	public final ObservableSource<? extends T> firstSource;
	public final int bufferSize;
	public final ObservableSource<? extends T> secondSource;

	public SequenceEqualSingle(ObservableSource<? extends T> firstSource, ObservableSource<? extends T> secondSource, ThrowingBiPredicate<? super T, ? super T> comparer, int bufferSize) {
		this.firstSource = firstSource;
		this.secondSource = secondSource;
		this.comparer = comparer;
		this.bufferSize = bufferSize;
	}

	@Override
	public void subscribeActual(Observer<? super Boolean> observer) {
		SequenceEqualSingle.EqualCoordinator<T> parent = new SequenceEqualSingle.EqualCoordinator<>(observer, this.bufferSize, this.firstSource, this.secondSource, this.comparer);
		// The coordinator is handed downstream before the sources are subscribed, so the observer
		// can dispose before any item arrives.
		observer.onSubscribe(parent);
		parent.subscribe();
	}

	public static final class EqualCoordinator<T> extends AtomicInteger implements Disposable {
		private static final long serialVersionUID = -6178010334400373240L;
		public final ThrowingBiPredicate<? super T, ? super T> comparer;
		public volatile boolean cancelled;
		public final DisposableArray resources;
		public final SequenceEqualSingle.InnerObserver<T>[] observers;
		public final Observer<? super Boolean> downstream;
		public T v1;
		public T v2;
		public final ObservableSource<? extends T> first;
		public final ObservableSource<? extends T> second;

		public EqualCoordinator(Observer<? super Boolean> actual, int bufferSize, ObservableSource<? extends T> first, ObservableSource<? extends T> second, ThrowingBiPredicate<? super T, ? super T> comparer) {
			this.downstream = actual;
			this.first = first;
			this.second = second;
			this.comparer = comparer;
			// Slot 0 follows the first source and slot 1 the second; the same index picks the
			// resource slot in setResource.
			this.observers = new SequenceEqualSingle.InnerObserver[2];
			this.observers[0] = new SequenceEqualSingle.InnerObserver<>(this, 0, bufferSize);
			this.observers[1] = new SequenceEqualSingle.InnerObserver<>(this, 1, bufferSize);
			this.resources = new DisposableArray(2);
		}

		public boolean setResource(Disposable d, int index) {
			return this.resources.replace(index, d);
		}

		public void subscribe() {
			SequenceEqualSingle.InnerObserver<T>[] as = this.observers;
			this.first.subscribe(as[0]);
			this.second.subscribe(as[1]);
		}

		public void dispose() {
			if (!this.cancelled) {
				this.cancelled = true;
				this.resources.dispose();
				// Queues are cleared here only when no drain is running. Otherwise the running
				// drain sees cancelled and clears them itself.
				if (this.getAndIncrement() == 0) {
					SequenceEqualSingle.InnerObserver<T>[] as = this.observers;
					as[0].queue.clear();
					as[1].queue.clear();
				}
			}
		}

		public boolean isDisposed() {
			return this.cancelled;
		}

		public void cancelAndClear(SpscLinkedArrayQueue<T> q1, SpscLinkedArrayQueue<T> q2) {
			this.cancelled = true;
			q1.clear();
			q2.clear();
		}

		public void drain() {
			if (this.getAndIncrement() == 0) {
				SequenceEqualSingle.InnerObserver<T>[] as = this.observers;
				SequenceEqualSingle.InnerObserver<T> s1 = as[0];
				SpscLinkedArrayQueue<T> q1 = s1.queue;
				SequenceEqualSingle.InnerObserver<T> s2 = as[1];
				SpscLinkedArrayQueue<T> q2 = s2.queue;
				// missed counts the drain requests this pass has seen. Subtracting it at the end
				// exits only when no new request arrived in the meantime.
				int missed = 1;

				while (true) {
					boolean e1;
					boolean e2;
					do {
						if (this.cancelled) {
							q1.clear();
							q2.clear();
							return;
						}

						boolean d1 = s1.done;
						if (d1) {
							Throwable ex = s1.error;
							if (ex != null) {
								this.cancelAndClear(q1, q2);
								this.downstream.onError(ex);
								return;
							}
						}

						boolean d2 = s2.done;
						if (d2) {
							Throwable ex = s2.error;
							if (ex != null) {
								this.cancelAndClear(q1, q2);
								this.downstream.onError(ex);
								return;
							}
						}

						// A head item taken earlier is kept until the other side has one to
						// compare it with.
						if (this.v1 == null) {
							this.v1 = q1.poll();
						}

						e1 = this.v1 == null;
						if (this.v2 == null) {
							this.v2 = q2.poll();
						}

						e2 = this.v2 == null;
						if (d1 && d2 && e1 && e2) {
							this.downstream.onNext(true);
							this.downstream.onComplete();
							return;
						}

						// One side has run out while the other still holds an item. For first = 1,
						// 2 and second = 1, both completing: after the 1s match, v1 = 2 and v2
						// stays null, so the result is false.
						if (d1 && d2 && e1 != e2) {
							this.cancelAndClear(q1, q2);
							this.downstream.onNext(false);
							this.downstream.onComplete();
							return;
						}

						if (!e1 && !e2) {
							boolean c;
							try {
								c = this.comparer.test(this.v1, this.v2);
							} catch (Throwable ex) {
								// Fatal errors are rethrown. Any other failure of the predicate
								// ends the stream with that error.
								Exceptions.throwIfFatal(ex);
								this.cancelAndClear(q1, q2);
								this.downstream.onError(ex);
								return;
							}

							if (!c) {
								this.cancelAndClear(q1, q2);
								this.downstream.onNext(false);
								this.downstream.onComplete();
								return;
							}

							this.v1 = null;
							this.v2 = null;
						}
					} while (!e1 && !e2);

					missed = this.addAndGet(-missed);
					if (missed == 0) {
						return;
					}
				}
			}
		}
	}

	public static final class InnerObserver<T> implements Observer<T> {
		public final SequenceEqualSingle.EqualCoordinator<T> parent;
		public final int index;
		public final SpscLinkedArrayQueue<T> queue;
		public Throwable error;
		public volatile boolean done;

		public InnerObserver(SequenceEqualSingle.EqualCoordinator<T> parent, int index, int bufferSize) {
			this.parent = parent;
			this.index = index;
			this.queue = new SpscLinkedArrayQueue<>(bufferSize);
		}

		public void onSubscribe(Disposable d) {
			this.parent.setResource(d, this.index);
		}

		public void onNext(T t) {
			// Items are queued first and matched in drain, which runs on whichever thread wins the
			// work-in-progress guard.
			this.queue.offer(t);
			this.parent.drain();
		}

		public void onError(Throwable t) {
			// The error is written before the volatile done flag, so a drain that reads done as
			// true also sees the error.
			this.error = t;
			this.done = true;
			this.parent.drain();
		}

		public void onComplete() {
			this.done = true;
			this.parent.drain();
		}
	}
}
