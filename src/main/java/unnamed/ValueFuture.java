/*
 * A single-assignment value that callers can wait on or observe. The latch opens once complete
 * stores the first result, and later complete calls are ignored. Callbacks registered before
 * completion are queued and run together on the main-thread executor afterwards. Callbacks
 * registered after completion are posted one at a time. get blocks the calling thread until a
 * value exists.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class ValueFuture<T> implements ValueHolder<T> {
    public final CountDownLatch readyLatch = new CountDownLatch(1);
    public T value;
    public Collection<Consumer<T>> callbacks;

    @Override
    public synchronized void setCallback(final Consumer<T> consumer) {
        // setCallback and complete share the monitor, so a consumer cannot be queued after
        // complete has already scheduled the queued list.
        if (isReady()) {
            MainExecutors.mainThreadExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    consumer.accept(value);
                }
            });
        } else {
            if (callbacks == null) {
                callbacks = new LinkedList<Consumer<T>>();
            }
            callbacks.add(consumer);
        }
    }

    public boolean isReady() {
        // A zero timeout makes this a non-blocking check, and an interrupt simply retries it.
        for (;;) {
            try {
                return readyLatch.await(0, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                continue;
            }
        }
    }

    public synchronized void complete(final T result) {
        if (isReady()) {
            return;
        }

        value = result;
        readyLatch.countDown();

        if (callbacks != null) {
            MainExecutors.mainThreadExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    for (Consumer<T> consumer : callbacks) {
                        consumer.accept(result);
                    }

                    callbacks = null;
                }
            });
        }
    }

    @Override
    public T get() {
        for (;;) {
            try {
                // An interrupt does not end the wait; the loop awaits again until complete runs.
                readyLatch.await();
            } catch (InterruptedException e) {
                continue;
            }

            return value;
        }
    }
}
