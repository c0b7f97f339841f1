/*
 * Runs store requests as StoreTask instances on the shared StoreExecutors.storeExecutor pool and
 * keeps a static list of AsyncTasks. addTask is the only method here that adds to that list.
 */
package unnamed;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

public class AsyncTaskStore {
    public static List<AsyncTask> tasks = new ArrayList<>();

    public static StoreTask createAndExecute(StoreRequest storeRequest, UpdateObserver updateObserver) {
        StoreTask storeTask = new StoreTask(storeRequest, updateObserver);
        executeTask(storeTask, storeRequest);
        return storeTask;
    }

    public static List<AsyncTask> getTasks() {
        return tasks;
    }

    /**
     * Walks the list from the end, so removing an index leaves the positions still to be checked
     * unchanged.
     */
    public static void addTask(AsyncTask task) {
        // drop finished or cancelled tasks before adding the new one
        for (int size = tasks.size() - 1; size >= 0; size--) {
            AsyncTask task2 = tasks.get(size);
            if (task2.getStatus() == AsyncTask.Status.FINISHED || task2.isCancelled()) {
                tasks.remove(size);
            }
        }
        tasks.add(task);
    }

    /**
     * Logs the pool's active count and task count before handing the task to that pool.
     */
    public static void executeTask(StoreTask storeTask, StoreRequest storeRequest) {
        ThreadPoolExecutor storeExecutor = StoreExecutors.storeExecutor;
        StoreLogger.debug("StoreAgent", "executeTask, ActiveCount:" + storeExecutor.getActiveCount() + ", TaskCount:" + storeExecutor.getTaskCount());
        storeTask.execute(storeExecutor);
    }
}
