package unnamed;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.WorkerThread;

/**
 * A task that produces a result of type {@code T} from an input of type {@code S}.
 */
public abstract class SyncOperation<T, S extends TaskInput> extends ManagedTask {

    /**
     * Runs the task for the given input on a worker thread.
     *
     * @param input the input to process
     * @return the result for the given input
     * @throws CodedException If there is an error.
     */
    @RecentlyNonNull
    @WorkerThread
    public abstract T execute(@RecentlyNonNull final S input) throws CodedException;
}
