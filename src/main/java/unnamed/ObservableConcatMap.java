/*
 * Maps each upstream item to an inner source, subscribes to up to maxConcurrency of them at once,
 * and emits their items strictly in mapping order. ConcatMapSubscriber keeps upstream items in a
 * queue, and each InnerQueuedObserver buffers its own items. Every signal ends in drain, which
 * first subscribes new inners and then emits from the head inner until that inner finishes. The
 * subscriber is itself an AtomicInteger, used as a missed-work counter so that only one thread
 * runs drain at a time. errorMode decides when a collected error ends the sequence.
 */
package unnamed;

import io.reactivex.internal.functions.ObjectHelper;

import io.reactivex.internal.queue.SpscLinkedArrayQueue;

import io.reactivex.internal.util.AtomicThrowable;
import io.reactivex.internal.observers.InnerQueuedObserver;
import io.reactivex.internal.observers.InnerQueuedObserverSupport;
import io.reactivex.internal.fuseable.QueueDisposable;
import io.reactivex.internal.fuseable.SimpleQueue;

import io.reactivex.ObservableSource;

import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.exceptions.Exceptions;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicInteger;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.Observer;
import io.reactivex.internal.disposables.DisposableHelper;

/**
 * Concatenates the sources produced by the mapper for each item in the
 * upstream Observable into a single sequence
 * of items before emitting them to the downstream.
 * @param <T> the upstream item type
 * @param <R> the result item type
 */
public final class ObservableConcatMap<T, R> extends
AbstractObservableWithUpstream<T, R> {

	public final Function<? super T, ? extends ObservableSource<? extends R>> mapper;
	/**
	 * IMMEDIATE ends the stream at the first check after an error, BOUNDARY ends it when no inner
	 * is current, and any other value ends it only once upstream is done and no inner remains.
	 */
	public final FlushTiming errorMode;
	/**
	 * Capacity hint for the upstream queue when fusion is not used; it is also passed to every
	 * InnerQueuedObserver.
	 */
	public final int prefetch;
	/**
	 * drain subscribes new inners only while activeCount differs from this value, so for a
	 * positive value at most this many inners are live.
	 */
	public final int maxConcurrency;
	
	public ObservableConcatMap(ObservableSource<T> source,
			Function<? super T, ? extends ObservableSource<? extends R>> mapper,
					FlushTiming errorMode,
					int maxConcurrency, int prefetch) {
		super(source);
		this.mapper = mapper;
		this.errorMode = errorMode;
		this.maxConcurrency = maxConcurrency;
		this.prefetch = prefetch;
	}

	@Override
	public void subscribeActual(Observer<? super R> s) {
		source.subscribe(new ConcatMapSubscriber<T, R>(s, mapper, maxConcurrency, prefetch, errorMode));
	}
	
	public static final class ConcatMapSubscriber<T, R> extends AtomicInteger
	implements Observer<T>, Disposable, InnerQueuedObserverSupport<R> {
		private static final long serialVersionUID = 8080567949447303262L;

		public final Observer<? super R> downstream;
		public final Function<? super T, ? extends ObservableSource<? extends R>> mapper;
		public final int maxConcurrency;
		public final int prefetch;
		public final FlushTiming errorMode;

		/**
		 * Collects errors from upstream, the inners and the mapper; once terminate has handed the
		 * error downstream, addThrowable returns false and later errors go to RxJavaPlugins.
		 */
		public final AtomicThrowable error;

		public SimpleQueue<T> queue;

		public Disposable upstream;

		/**
		 * Inners that are subscribed but not yet current, in the order their upstream items were
		 * mapped.
		 */
		public final ArrayDeque<InnerQueuedObserver<R>> observers;

		/**
		 * Counts inners that are subscribed and not yet finished, including current; only drain
		 * reads or writes it, so it needs no atomics.
		 */
		public int activeCount;

		public volatile boolean done;

		/**
		 * The inner whose items are being emitted; null between inners.
		 */
		public InnerQueuedObserver<R> current;

		public volatile boolean cancelled;

		/**
		 * The fusion mode upstream granted: 0 none, 1 synchronous, 2 asynchronous.
		 */
		public int sourceMode;

		public ConcatMapSubscriber(Observer<? super R> actual, Function<? super T, ? extends ObservableSource<? extends R>> mapper, int maxConcurrency, int prefetch, FlushTiming errorMode) {
			this.downstream = actual;
			this.mapper = mapper;
			this.maxConcurrency = maxConcurrency;
			this.prefetch = prefetch;
			this.errorMode = errorMode;
			this.error = new AtomicThrowable();
			this.observers = new ArrayDeque<InnerQueuedObserver<R>>();
		}

		@Override
		public void onSubscribe(Disposable d) {
			if (DisposableHelper.validate(this.upstream, d)) {
				this.upstream = d;
				if (d instanceof QueueDisposable) {
					@SuppressWarnings("unchecked")
					QueueDisposable<T> qd = (QueueDisposable<T>)d;

					// A request of 3 asks for either synchronous or asynchronous fusion.
					int m = qd.requestFusion(3);

					// Synchronous fusion: the queue already holds every item, so the source counts
					// as done and drain can run at once.
					if (m == 1) {
						sourceMode = m;
						queue = qd;
						done = true;

						downstream.onSubscribe(this);

						drain();
						return;
					}

					// Asynchronous fusion: upstream fills the queue itself and calls onNext only
					// to trigger drain.
					if (m == 2) {
						sourceMode = m;
						queue = qd;
						downstream.onSubscribe(this);

						return;
					}
				}

				queue = new SpscLinkedArrayQueue<T>(prefetch);

				downstream.onSubscribe(this);
			}
		}

		@Override
		public void onNext(T t) {
			// In fused mode the item is already in the queue, so only non-fused items are offered
			// here.
			if (sourceMode == 0) {
				queue.offer(t);
            }
			drain();
		}

		@Override
		public void onError(Throwable t) {
			if (error.addThrowable(t)) {
				done = true;
				drain();
			} else {
				RxJavaPlugins.onError(t);
			}
		}

		@Override
		public void onComplete() {
			done = true;
			drain();
		}

		@Override
		public void innerNext(InnerQueuedObserver<R> inner, R item) {
			inner.queue().offer(item);
			drain();
		}

		@Override
		public void innerError(InnerQueuedObserver<R> inner, Throwable e) {
			if (error.addThrowable(e)) {
				// IMMEDIATE stops further upstream items at once; the other modes let upstream
				// keep running.
				if (errorMode == FlushTiming.IMMEDIATE) {
					upstream.dispose();
				}
				// Marking the inner done lets drain drop it once its queue is empty, which frees
				// its slot.
				inner.setDone();
				drain();
			} else {
				RxJavaPlugins.onError(e);
			}
		}

		@Override
		public void innerComplete(InnerQueuedObserver<R> inner) {
			inner.setDone();
			drain();
		}

		@Override
		public void drain() {
			// Only the call that moves the counter up from 0 runs the loop; concurrent calls only
			// increment it, which makes the running loop take another pass.
			if (getAndIncrement() != 0) {
				return;
			}

			int missed = 1;
			final SimpleQueue<T> queue = this.queue;
			final ArrayDeque<InnerQueuedObserver<R>> observers = this.observers;
			final Observer<? super R> downstream = this.downstream;
			final FlushTiming errorMode = this.errorMode;

			outer:
			for (;;) {

				int inActive = activeCount;

				// subscribe to new inner sources up to the concurrency limit
				while (inActive != maxConcurrency) {
					if (cancelled) {
						queue.clear();
						disposeObservers();
						return;
					}

					if (errorMode == FlushTiming.IMMEDIATE) {
						Throwable ex = error.get();
						if (ex != null) {
							queue.clear();
							disposeObservers();
							downstream.onError(error.terminate());
							return;
						}
					}

					ObservableSource<? extends R> o;

					try {
						T t = queue.poll();

						if (t == null) {
							break;
						}

						o = ObjectHelper.requireNonNull(mapper.apply(t), "The mapper returned a null ObservableSource");
					} catch (Throwable ex) {
						Exceptions.throwIfFatal(ex);
						upstream.dispose();
						queue.clear();
						disposeObservers();
						error.addThrowable(ex);
						downstream.onError(error.terminate());
						return;
					}

					InnerQueuedObserver<R> inner = new InnerQueuedObserver<R>(this, prefetch);
					// The inner is queued before subscribing so disposeObservers can reach it even
					// if the stream is cancelled during a synchronous subscribe; any drain call
					// made from inside subscribe only bumps the counter.
					observers.offer(inner);

					o.subscribe(inner);

					++inActive;
				}

				activeCount = inActive;

				if (cancelled) {
					queue.clear();
					disposeObservers();
					return;
				}

				if (errorMode == FlushTiming.IMMEDIATE) {
					Throwable ex = error.get();
					if (ex != null) {
						queue.clear();
						disposeObservers();
						downstream.onError(error.terminate());
						return;
					}
				}

				InnerQueuedObserver<R> innerSubscriber = current;

				if (innerSubscriber == null) {
					if (errorMode == FlushTiming.BOUNDARY) {
						Throwable ex = error.get();
						if (ex != null) {
							queue.clear();
							disposeObservers();
							downstream.onError(error.terminate());
							return;
						}
					}

					boolean d = done;
					innerSubscriber = observers.poll();
					boolean empty = innerSubscriber == null;

					// Upstream is done and no inner is waiting, so nothing more can arrive: emit
					// the collected error if there is one, otherwise complete.
					if (d && empty) {
						Throwable ex = error.get();
						if (ex != null) {
							queue.clear();
							disposeObservers();
                            downstream.onError(error.terminate());
                        } else {
                            downstream.onComplete();
                        }
						return;
					}

					if (!empty) {
						current = innerSubscriber;
					}
				}

				// emit the items of the current inner source in order
				if (innerSubscriber != null) {
					SimpleQueue<R> q = innerSubscriber.queue();

					boolean d;
					boolean empty;

					R v;

					for (;;) {
						if (cancelled) {
							queue.clear();
							disposeObservers();
							return;
						}

						// isDone is read before polling, so an empty poll after it returned true
						// means the inner really has no more items.
						d = innerSubscriber.isDone();

						if (errorMode == FlushTiming.IMMEDIATE) {
							Throwable ex = error.get();
							if (ex != null) {
								queue.clear();
								disposeObservers();
                                downstream.onError(error.terminate());
                                return;
							}
						}

						try {
							v = q.poll();
						} catch (Throwable e) {
							Exceptions.throwIfFatal(e);
							error.addThrowable(e);
							current = null;
							// Frees one slot: with maxConcurrency 2 and two inners live, finishing
							// the current one sets activeCount to 1, and the next outer pass
							// subscribes one more inner.
							activeCount = inActive - 1;
							continue outer;
						}
						empty = v == null;

						if (d && empty) {
							current = null;
							activeCount = inActive - 1;
							continue outer;
						}

						// The current inner has no item yet but is not done, so emitting stops
						// until its next signal calls drain.
						if (empty) {
							break;
						}

						downstream.onNext(v);
					}
				}

				// Subtracts the passes already done; a nonzero result means more signals arrived,
				// so the loop runs again.
				missed = addAndGet(-missed);
				if (missed == 0) {
					break;
				}
			}

		}

		void disposeObservers() {
			InnerQueuedObserver<R> inner = current;
			if (inner != null) {
				inner.dispose();
			}
			while ((inner = observers.poll()) != null) {
				inner.dispose();
			}
		}

		/**
		 * Cleans up only when no drain is running; otherwise the running drain sees cancelled and
		 * clears at its next check. The loop repeats while signals arrive in the meantime.
		 */
		public void clearAndDisposeAll() {
			if (getAndIncrement() == 0) {
				do {
					queue.clear();
					disposeObservers();
				} while (decrementAndGet() != 0);
			}
		}

		@Override
		public void dispose() {
			if (cancelled) {
				return;
			}

			cancelled = true;
			// Upstream is stopped first so that no new items arrive while the queue is cleared.
			upstream.dispose();

			clearAndDisposeAll();
		}

		@Override
		public boolean isDisposed() {
			return cancelled;
		}
	}
}
