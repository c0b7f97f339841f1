/*
 * Routes each event to subscribers registered for its exact class, and each subscriber is paired
 * with the Executor that runs it. Until drainQueue is called, post only queues events. drainQueue
 * then swaps the queue out under the lock and re-posts each queued event, and from then on post
 * dispatches directly. The lock guards the map and the queue, but dispatch runs outside it.
 */
package unnamed;

import androidx.annotation.GuardedBy;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public class EventBus3 implements EventPublisher, EventSubscriber {
  @GuardedBy("this")
  public final Map<Class<?>, ConcurrentHashMap<EventSubscriberKey<Object>, Executor>>
      subscribersByType = new HashMap<>();
  // Events posted before drainQueue() are held here; null once drained.
  @GuardedBy("this")
  public Queue<Event2<?>> eventQueue = new ArrayDeque<>();

  public EventBus3(Executor executor) {
  }

  /**
   * Calls the subscriber key's handle with the event on the calling thread.
   */
  public static void dispatchToSubscriber(final Map.Entry entry, final Event2 event) {
    ((EventSubscriberKey) entry.getKey()).handle(event);
  }

  public void drainQueue() {
    Queue<Event2<?>> oldQueue = null;

    // Setting the field to null inside the lock makes any later call find null and return, so each
    // queued event is re-posted only once.
    synchronized (this) {
      if (this.eventQueue != null) {
        oldQueue = this.eventQueue;
        this.eventQueue = null;
      }
    }

    if (oldQueue == null) return;

    for (Event2<?> event2 : oldQueue) {
      post(event2);
    }
  }

  /**
   * The lookup uses the exact event class, and a class with no subscribers yields an empty set.
   * The entry set is a view of the concurrent map, so the caller can iterate it after the lock is
   * released.
   */
  public final synchronized Set<Map.Entry<EventSubscriberKey<Object>, Executor>> getSubscribers(
      Event2<?> event) {
    ConcurrentHashMap<EventSubscriberKey<Object>, Executor> subscribers =
        subscribersByType.get(event.getEventClass());

    return subscribers == null
        ? Collections.<Map.Entry<EventSubscriberKey<Object>, Executor>>emptySet()
        : subscribers.entrySet();
  }

  public void post(Event2<?> event) {
    Preconditions3.checkNotNull(event);

    synchronized (this) {
      Queue<Event2<?>> oldQueue = eventQueue;

      if (oldQueue != null) {
        oldQueue.add(event);
        return;
      }
    }

    // Each subscriber entry becomes one task, which is handed to that entry's own executor.
    for (final Map.Entry<EventSubscriberKey<Object>, Executor> subscriber : getSubscribers(event)) {
      subscriber.getValue().execute(EntryRunnable.create(subscriber, event));
    }
  }
}
