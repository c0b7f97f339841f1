/*
 * Emits every element of a fixed array to one observer and then completes, stopping early on
 * disposal or at the first null element. Each subscription gets its own ArrayDisposable, which
 * holds the read position and the fusion flag. It works in one of two modes. Either it pushes all
 * items itself through drain, or the downstream accepts synchronous fusion during onSubscribe and
 * pulls the items through poll.
 */
package unnamed;

import io.reactivex.Observable;

import io.reactivex.internal.observers.BasicQueueDisposable;
import io.reactivex.Observer;

public final class ArrayObservable<T> extends Observable<T> {
  public final T[] array;

  public ArrayObservable(T[] array) {
    this.array = array;
  }

  @Override
  public void subscribeActual(Observer<? super T> s) {
    ArrayDisposable<T> parent = new ArrayDisposable<>(s, array);
    // The downstream may call requestFusion inside onSubscribe, so fused must be checked only
    // after this call returns.
    s.onSubscribe(parent);

    // A fused downstream pulls values with poll itself, so pushing them here as well would deliver
    // each element twice.
    if (parent.fused) {
      return;
    }

    parent.drain();
  }

  /**
   * Per-subscriber state; index is a plain field because only one consumer, the fused downstream,
   * advances it.
   */
  public static final class ArrayDisposable<T> extends BasicQueueDisposable<T> {

    public final Observer<? super T> downstream;

    public final T[] array;

    public int index;

    public boolean fused;

    public volatile boolean disposed;

    public ArrayDisposable(Observer<? super T> actual, T[] array) {
      this.downstream = actual;
      this.array = array;
    }

    /**
     * Checks isDisposed before each element and again before onComplete, so a dispose during
     * onNext stops both further values and the terminal signal.
     */
    public void drain() {
      T[] arr = array;
      int f = arr.length;

      for (int i = 0; i < f && !isDisposed(); i++) {
        T e = arr[i];

        // A null element ends the stream with onError naming its position; for example, a null at
        // index 2 arrives after elements 0 and 1 were emitted.
        if (e == null) {
          downstream.onError(
              new NullPointerException("The element at index " + i + " is null"));
          return;
        }

        downstream.onNext(e);
      }

      if (!isDisposed()) {
        downstream.onComplete();
      }
    }

    @Override
    public int requestFusion(int mode) {
      // Only synchronous fusion is supported.
      if ((mode & 1) != 0) {
        fused = true;
        return 1;
      }
      return 0;
    }

    @Override
    public T poll() {
      int i = index;
      T[] a = array;
      // Returning null once index reaches the length is how synchronous fusion signals completion.
      if (i != a.length) {
        index = i + 1;
        return ValueUtils.checkNotNull(a[i], "The array element is null");
      }
      return null;
    }

    @Override
    public boolean isEmpty() {
      return index == array.length;
    }

    @Override
    public void clear() {
      // Jumping index to the end makes isEmpty true and poll return null without touching the
      // array.
      index = array.length;
    }

    @Override
    public void dispose() {
      disposed = true;
    }

    @Override
    public boolean isDisposed() {
      return disposed;
    }
  }
}
