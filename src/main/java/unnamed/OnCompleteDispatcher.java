package unnamed;

import com.google.android.gms.tasks.Task;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Hands a completed task to its listener on the given executor.
 *
 * @param <TResult> the type of the completed task
 */
public final class OnCompleteDispatcher<TResult> implements OnCompleteListener<TResult> {

	/**
	 * The executor that runs the callback.
	 */
	@NonNull
	public final Executor executor;

	/**
	 * Guards listener; the GuardedBy name does not match this field's name.
	 */
	public final Object lock = new Object();

	@Nullable
	@GuardedBy("mLock")
	public OnSuccessListener<? super TResult> listener;

	/**
	 * Stores the <i>executor</i> and <i>listener</i> parameters.
	 *
	 * @param executor the executor that runs the callback
	 * @param listener the listener to notify
	 */
	public OnCompleteDispatcher(@NonNull Executor executor, @NonNull OnSuccessListener<? super TResult> listener) {
		this.executor = executor;
		this.listener = listener;
	}

	/**
	 * Static accessors that let the dispatched callback reach the lock and listener.
	 */
	public static Object getLock(OnCompleteDispatcher dispatcher) {
		return dispatcher.lock;
	}

	public static OnSuccessListener getListener(OnCompleteDispatcher dispatcher) {
		return dispatcher.listener;
	}

    /**
     * If the <i>task</i> is complete and a listener is still set, passes the
     * <i>task</i> to the executor for dispatch.
     *
     * @param task the completed task
     */
    @Override
    public final void onComplete(@NonNull Task<TResult> task) {
        // Incomplete tasks are ignored; no retry is queued.
        if (task.isComplete()) {
            // Only the null check is held under the lock; the listener may be cleared after it and
            // before the executor runs.
            synchronized (lock) {
                if (listener == null) {
                    return;
                }
            }
            // Dispatch runs on the executor, not on the thread that completed the task.
            executor.execute(new CallbackDispatcher(this, task));
        }
    }
}
