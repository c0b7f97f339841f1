/*
 * Runs events on the event bus's executor: onResult wraps the target and event in a pending post,
 * enqueues it and schedules this runnable, and each run polls one post and has the bus invoke its
 * subscriber.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.PendingPostQueue;

/**
 * Posts events in background.
 */
public class BackgroundPoster implements Runnable, Poster {
    
    public final PendingPostQueue queue;
    public final EventBus eventBus;
    
    public BackgroundPoster(EventBus eventBus) {
        this.eventBus = eventBus;
        queue = new PendingPostQueue();
    }
    
    @Override
    public void onResult(KeyedTarget target, Object event) {
        PendingPost pendingPost = PendingPost.obtain(target, event);
        queue.enqueue(pendingPost);
        eventBus.getExecutorService().execute(this);
    }
    
    @Override
    public void run() {
        PendingPost pendingPost = queue.poll();
        if (pendingPost == null) {
            // Each enqueue schedules exactly one run, so a run should always find a post; an empty
            // queue is treated as an error.
            throw new IllegalStateException("No pending post available");
        }
        eventBus.invokeSubscriber(pendingPost);
    }
    
}
