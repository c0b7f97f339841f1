/*
 * Inner observer that forwards each of its signals to a parent ResultObserver, passing itself
 * along. Its upstream Disposable lives in its own AtomicReference. On subscription it either
 * adopts a fusable source as its queue or creates a queue of its own, and the parent reads queue
 * and done through the getters.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.fuseable.SimpleQueue;
import io.reactivex.internal.util.QueueDrainHelper;

public final class InnerSubscriber<T> extends AtomicReference<Disposable>
        implements Observer<T>, Disposable {

    private static final long serialVersionUID = -5417183359794346637L;
    public final ResultObserver<T> parent;
    public final int prefetch;
    /**
     * Volatile because it is set during subscription and read by the parent through isDone.
     */
    public volatile boolean done;
    public SimpleQueue<T> queue;
    public int fusionMode;

    public InnerSubscriber(ResultObserver<T> parent, int prefetch) {
        this.parent = parent;
        this.prefetch = prefetch;
    }

    public boolean isDone() {
        return done;
    }

    public SimpleQueue<T> getQueue() {
        return queue;
    }

    public void setDone() {
        done = true;
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return DisposableHelper.isDisposed(get());
    }

    @Override
    public void onComplete() {
        // Completion is reported through parent.onSubscribe2 with this observer, the same call
        // that synchronous fusion makes.
        parent.onSubscribe2(this);
    }

    @Override
    public void onError(Throwable t) {
        parent.onFailure(this, t);
    }

    @Override
    public void onNext(T t) {
        // Without fusion the item goes to parent.onItem. In a fused mode the value is not passed
        // on, and only parent.onComplete2 is called.
        if (fusionMode == 0) {
            parent.onItem(this, t);
        } else {
            parent.onComplete2();
        }
    }

    @Override
    public void onSubscribe(Disposable s) {
        // setOnce accepts only the first Disposable; if it refuses a later one, this method does
        // nothing further.
        if (DisposableHelper.setOnce(this, s)) {
            if (s instanceof TypedSource) {
                TypedSource<T> qd = (TypedSource<T>) s;

                // Modes 1 and 2 are handled below; any other answer falls through to a queue of
                // its own.
                int m = qd.requestFusion(3);
                // mode 1: the fused queue already holds everything
                if (m == 1) {
                    fusionMode = m;
                    queue = qd;
                    done = true;
                    parent.onSubscribe2(this);
                    return;
                }
                // In mode 2 the source becomes the queue, but done stays false and the parent is
                // not told yet.
                if (m == 2) {
                    fusionMode = m;
                    queue = qd;

                    return;
                }
            }

            // A negative capacity hint makes the helper build an unbounded queue that grows in
            // chunks of prefetch.
            queue = QueueDrainHelper.createQueue(-prefetch);
        }
    }
}
