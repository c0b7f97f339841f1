/*
 * Push task whose onEvent schedules a PublishTask that carries this handler and the given context.
 */
package unnamed;

import android.content.Context;
import kotlinx.coroutines.scheduling.TaskContext;

public final class EventHandler extends PushTask {
    public EventHandler(TaskContext taskContext){
        super(taskContext);
    }

    @Override
    public final void onEvent(TaskContext taskContext){
       // The context must be a PushTaskContext, and any other TaskContext fails this cast with
       // ClassCastException.
       PushTaskContext pushTaskContext = (PushTaskContext) taskContext;
       TaskScheduler.schedule(new PublishTask(this,pushTaskContext));
    }

    public static Context getContext(EventHandler eventHandler) {
    return eventHandler.context;
  }
}
