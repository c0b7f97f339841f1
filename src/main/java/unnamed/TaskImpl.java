/*
 * A once-only result holder: a value or an exception is stored under a lock, and the listeners
 * registered so far are then called outside it. Registration checks completion under the same
 * lock, so a listener either joins the list before completion or is called directly afterwards
 * with the stored outcome. Success and failure listeners are kept apart, and only the list
 * matching the outcome runs.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The task behind {@link TaskSource2} and {@link Tasks}: completed once, by trySetResult or
 * trySetException; listeners added before that run on the completing thread, later ones at once.
 */
public final class TaskImpl<TResult> extends DeferredResult<TResult> {
    public final Object lock = new Object();
    public final List<OnSuccessListener<TResult>> successListeners = new ArrayList<>();
    public final List<ErrorCallback2> failureListeners = new ArrayList<>();
    /**
     * Set once and never cleared; it guards both setters and decides whether new listeners are
     * queued or called at once.
     */
    public boolean complete;
    public TResult result;
    /**
     * Null on success; isSuccessful and the add methods treat a null exception as success.
     */
    public Exception exception;

    public final boolean trySetResult(TResult value) {
        synchronized (lock) {
            // Only the first call to trySetResult or trySetException wins; later calls return
            // false and leave the stored outcome alone.
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
        }
        // Iterating without the lock holds because, once complete is set, no add method appends to
        // these lists again; listeners run on the completing thread without blocking other
        // threads.
        for (OnSuccessListener<TResult> listener : successListeners) {
            listener.onSuccess(value);
        }
        return true;
    }

    public final boolean trySetException(Exception exc) {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            exception = exc;
        }
        for (ErrorCallback2 listener : failureListeners) {
            listener.onError(exc);
        }
        return true;
    }

    @Override
    public DeferredResult<TResult> addOnSuccessListener(OnSuccessListener<TResult> listener) {
        synchronized (lock) {
            if (!complete) {
                successListeners.add(listener);
                return this;
            }
        }
        // After completion the outcome fields no longer change, so they are read without the lock;
        // a failed task ignores a late success listener.
        if (exception == null) {
            listener.onSuccess(result);
        }
        return this;
    }

    @Override
    public DeferredResult<TResult> addOnFailureListener(ErrorCallback2 listener) {
        synchronized (lock) {
            if (!complete) {
                failureListeners.add(listener);
                return this;
            }
        }
        // A task that succeeded ignores a late failure listener.
        if (exception != null) {
            listener.onError(exception);
        }
        return this;
    }

    @Override
    public DeferredResult<TResult> addOnCanceledListener(OnSuccessListener<TResult> listener) {
        // Nothing cancels this task, so the listener is never called.
        return this;
    }

    @Override
    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    @Override
    public boolean isCanceled() {
        return false;
    }

    @Override
    public TResult getResult() {
        synchronized (lock) {
            // Reading an unfinished task throws IllegalStateException, and a failure is rethrown
            // wrapped in a RuntimeException rather than as the stored exception.
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (exception != null) {
                throw new RuntimeException(exception);
            }
            return result;
        }
    }

    @Override
    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    @Override
    public boolean isSuccessful() {
        synchronized (lock) {
            // Needs completion as well as no exception, so an unfinished task reads as
            // unsuccessful.
            return complete && exception == null;
        }
    }
}
