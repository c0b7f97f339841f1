/*
 * Starts each HTTP call as its own NetworkCallTask on the shared AsyncTask thread pool and keeps
 * the set of calls in flight. The set changes only through onCallStarted and onCallFinished, the
 * listener methods this manager passes to each task, and through close, which cancels every
 * tracked call.
 */
package unnamed;

import android.os.AsyncTask;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.RejectedExecutionException;

public class NetworkCallManager implements HttpClient, NetworkCallTask.TaskListener {

    /**
     * Guarded by this object's monitor: every method that reads or changes it is synchronized.
     */
    public final Set<NetworkCallTask> activeCalls = new HashSet<>();
    public final boolean debugMode;

    public NetworkCallManager(boolean debugMode) {
        this.debugMode = debugMode;
    }

    @Override
    public synchronized void onCallStarted(NetworkCallTask task) {
        activeCalls.add(task);
    }

    @Override
    public synchronized void onCallFinished(NetworkCallTask task) {
        activeCalls.remove(task);
    }

    @Override
    public CallHandle startCall(String url, String method, Map<String, String> headers, HttpClient.CallTemplate callTemplate, HttpCallback httpCallback) {

        // Create task.
        NetworkCallTask task = new NetworkCallTask(url, method, headers, callTemplate, httpCallback, this, debugMode);

        // Execute it.
        try {
            // If the pool refuses the task, the RejectedExecutionException is caught and the
            // failure is posted to MainThreadExecutor for httpCallback rather than reported from
            // inside startCall.
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (RejectedExecutionException e) {

            // Report the rejection to the callback.
            MainThreadExecutor.post(new Runnable() {

                @Override
                public void run() {
                    httpCallback.onFailure(e);
                }
            });
        }

        // Return an opaque call handle.
        return new CallHandle() {
        };
    }

    @Override
    public void reset() {
    }

    @Override
    public synchronized void close() {
        if (activeCalls.size() > 0) {
            AppCenterLog.debug("AppCenter", "Cancelling " + activeCalls.size() + " network call(s).");
            for (NetworkCallTask activeCall : activeCalls) {
                // cancel(true) lets the worker thread be interrupted. The set is cleared after the
                // loop, because removing from a HashSet while iterating over it throws
                // ConcurrentModificationException.
                activeCall.cancel(true);
            }
            activeCalls.clear();
        }
    }
}
