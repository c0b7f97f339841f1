package unnamed;

import com.google.android.gms.tasks.Task;

/**
 * Interface for handling completion of an asynchronous {@link Task}.
 *
 */
public interface OnCompleteListener2<TResult> {

    /**
     * Called when the asynchronous {@link Task} completes.
     *
     * @param task the completed Task.
     */
    void onComplete(Task<TResult> task);

}
