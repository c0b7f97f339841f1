/*
 * Push task whose execute logs the app's package name and then deletes the stored push info
 * through the PushStore instance for appContext.
 */
package unnamed;

import kotlinx.coroutines.scheduling.TaskContext;

public final class ClearPushCacheTask extends PushTask {

    public ClearPushCacheTask(TaskContext context) {
        super(context);
    }

    @Override
    public final void execute(TaskContext context) {
        Logger2.trace("OnClearCacheTask", "delete push info " + appContext.getPackageName());
        PushStore.getInstance(appContext).deletePushInfo();
    }
}
