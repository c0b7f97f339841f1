/*
 * A single-use latch that lets a thread wait for an RxJava source to finish, then returns the
 * stored value or rethrows the stored error. onComplete releases the latch. Concrete subclasses
 * must supply onNext and onError, which this abstract class leaves out.
 */
package unnamed;

import io.reactivex.internal.util.BlockingHelper;

import io.reactivex.internal.util.ExceptionHelper;

import java.util.concurrent.CountDownLatch;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

public abstract class BlockingObserver<T> extends CountDownLatch implements Observer<T>, Disposable {
   public T value;
   public Throwable error;
   public Disposable upstream;
   public volatile boolean disposed;

   public BlockingObserver() {
      super(1);
   }

   public final T blockingGet() {
      // Waiting is skipped once the latch is open. verifyNonBlocking may refuse to block on a
      // thread that RxJava marks as non-blocking.
      if (this.getCount() != 0L) {
         try {
            BlockingHelper.verifyNonBlocking();
            this.await();
         } catch (InterruptedException ex) {
            // On interrupt, the upstream is disposed before the exception is rethrown, so the
            // source stops working for a caller that has given up.
            this.dispose();
            throw ExceptionHelper.wrapOrThrow(ex);
         }
      }

      Throwable ex = this.error;
      if (ex != null) {
         throw ExceptionHelper.wrapOrThrow(ex);
      } else {
         return this.value;
      }
   }

   @Override
   public final void dispose() {
      this.disposed = true;
      Disposable current = this.upstream;
      if (current != null) {
         current.dispose();
      }

   }

   @Override
   public final boolean isDisposed() {
      return this.disposed;
   }

   @Override
   public final void onComplete() {
      this.countDown();
   }

   @Override
   public final void onSubscribe(Disposable d) {
      this.upstream = d;
      // If dispose ran before the subscription arrived, the late upstream is cancelled at once.
      if (this.disposed) {
         d.dispose();
      }

   }
}
