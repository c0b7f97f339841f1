/*
 * A one-shot latch usable as both Rx error consumer and completion action: either call releases
 * await(), and accept first stores the error.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public final class ErrorAwaiter extends CountDownLatch implements Consumer<Throwable>, Action {


    public ErrorAwaiter() {
        super(1);
    }

    /** The error, if any. */
    public Throwable error;

    @Override public void accept(Throwable e) {
        error = e;
        countDown();
    }

    @Override public void run() {
        countDown();
    }
}
