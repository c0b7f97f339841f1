/*
 * Groups upstream items into collections of count items, starting a new collection every skip
 * items. When skip equals count, BufferExactSubscriber keeps a single buffer. Otherwise
 * BufferSkipSubscriber keeps a deque of open buffers, which allows overlapping windows (skip below
 * count) or gaps (skip above count). Each subscriber hands itself to downstream in onSubscribe and
 * forwards disposal to upstream. Buffers come from bufferSupplier, and a throw or null result from
 * it ends the stream with onError.
 */
package unnamed;

import io.reactivex.internal.functions.ObjectHelper;

import io.reactivex.ObservableSource;

import io.reactivex.internal.disposables.EmptyDisposable;

import io.reactivex.exceptions.Exceptions;


import java.util.ArrayDeque;
import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import io.reactivex.internal.disposables.DisposableHelper;

public final class FlowableBuffer<T, U extends Collection<? super T>>
    extends AbstractObservableWithUpstream<T, U> {
  public final int count;
  public final int skip;
  public final Callable<U> bufferSupplier;

  public FlowableBuffer(ObservableSource<T> source, int count, int skip, Callable<U> bufferSupplier) {
    super(source);
    this.count = count;
    this.skip = skip;
    this.bufferSupplier = bufferSupplier;
  }

  @Override
  public void subscribeActual(Observer<? super U> downstream) {
    // In the exact case, the first buffer is created before subscribing, so a supplier failure is
    // reported through EmptyDisposable and upstream is never subscribed.
    if (skip == count) {
      BufferExactSubscriber<T, U> bes = new BufferExactSubscriber<T, U>(downstream, count, bufferSupplier);
      if (bes.createBuffer()) {
        source.subscribe(bes);
      }
    } else {
      source.subscribe(new BufferSkipSubscriber<T, U>(downstream, count, skip, bufferSupplier));
    }
  }

  public static final class BufferExactSubscriber<T, U extends Collection<? super T>>
      implements Observer<T>, Disposable {
    public final Observer<? super U> downstream;
    public final int count;
    public final Callable<U> bufferSupplier;
    /**
     * Null after an error, after completion or after a failed supplier call; onNext and onComplete
     * do nothing while it is null.
     */
    public U buffer;
    public int size;
    public Disposable upstream;

    public BufferExactSubscriber(Observer<? super U> actual, int count, Callable<U> bufferSupplier) {
      this.downstream = actual;
      this.count = count;
      this.bufferSupplier = bufferSupplier;
    }

    public boolean createBuffer() {
      U b;
      try {
        b = ObjectHelper.requireNonNull(bufferSupplier.call(),
            "Empty buffer supplied");
      } catch (Throwable t) {
        Exceptions.throwIfFatal(t);
        buffer = null;
        // upstream is null only on the first call from subscribeActual. Later calls come from
        // onNext after onSubscribe, so upstream is disposed before the error is sent.
        if (upstream == null) {
          EmptyDisposable.error(t, downstream);
        } else {
          upstream.dispose();
          downstream.onError(t);
        }
        return false;
      }
      buffer = b;
      return true;
    }

    @Override
    public void dispose() {
      upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
      return upstream.isDisposed();
    }

    @Override
    public void onSubscribe(Disposable d) {
      if (DisposableHelper.validate(this.upstream, d)) {
        this.upstream = d;
        downstream.onSubscribe(this);
      }
    }

    @Override
    public void onNext(T t) {
      final U b = buffer;
      if (b != null) {
        b.add(t);

        // Emits once the buffer holds count items. For example, with count 3, items a, b and c
        // emit [a, b, c], and a fresh buffer starts at size 0.
        if (++size >= count) {
          downstream.onNext(b);

          size = 0;
          createBuffer();
        }
      }
    }

    @Override
    public void onError(Throwable t) {
      buffer = null;
      downstream.onError(t);
    }

    @Override
    public void onComplete() {
      // A partial buffer is emitted on completion only if it is non-empty. If the buffer is null
      // because the supplier failed, onComplete is not forwarded, since onError was already sent.
      U b = buffer;
      if (b != null) {
        buffer = null;
        if (!b.isEmpty()) {
          downstream.onNext(b);
        }
        downstream.onComplete();
      }
    }
  }

  public static final class BufferSkipSubscriber<T, U extends Collection<? super T>>
      extends AtomicBoolean
      implements Observer<T>, Disposable {

    private static final long serialVersionUID = -8223395059921494546L;

    public final Observer<? super U> downstream;
    public final int count;
    public final int skip;
    public final Callable<U> bufferSupplier;
    public final ArrayDeque<U> buffers;

    public Disposable upstream;

    /**
     * Counts the items seen. A new buffer opens whenever the value before incrementing is a
     * multiple of skip.
     */
    public long index;

    public BufferSkipSubscriber(Observer<? super U> actual, int count, int skip, Callable<U> bufferSupplier) {
      this.downstream = actual;
      this.count = count;
      this.skip = skip;
      this.bufferSupplier = bufferSupplier;
      this.buffers = new ArrayDeque<U>();
    }

    @Override
    public void dispose() {
      upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
      return upstream.isDisposed();
    }

    @Override
    public void onSubscribe(Disposable d) {
      if (DisposableHelper.validate(this.upstream, d)) {
        this.upstream = d;
        downstream.onSubscribe(this);
      }
    }

    @Override
    public void onNext(T t) {
      // With count 3 and skip 2, items 0, 2 and 4 open buffers, and item 2 completes [0, 1, 2]
      // while starting [2]. With count 2 and skip 4, items 2 and 3 fall into no buffer and are
      // dropped.
      if (index++ % skip == 0) {
        U b;

        try {
          b = ObjectHelper.requireNonNull(bufferSupplier.call(),
              "The bufferSupplier returned a null collection. Null values are generally not allowed in 2.x operators and sources.");
        } catch (Throwable e) {
          buffers.clear();
          upstream.dispose();
          downstream.onError(e);
          return;
        }

        buffers.offer(b);
      }

      Iterator<U> it = buffers.iterator();
      while (it.hasNext()) {
        U b = it.next();
        b.add(t);

        if (count <= b.size()) {
          // Buffers fill in the order they were opened, so the oldest reaches count first. It is
          // removed through the iterator so the deque can change during the loop.
          it.remove();

          downstream.onNext(b);
        }
      }
    }

    @Override
    public void onError(Throwable t) {
      buffers.clear();
      downstream.onError(t);
    }

    @Override
    public void onComplete() {
      // On completion, each still-open buffer is emitted oldest first. None is empty, because a
      // buffer receives the item that opened it.
      while (!buffers.isEmpty()) {
        downstream.onNext(buffers.poll());
      }

      downstream.onComplete();
    }
  }
}
