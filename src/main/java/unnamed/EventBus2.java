/*
 * Keeps one static concurrent map from event name to listener list. subscribe appends a listener
 * and returns a function that removes it again, and publish reports the name and map to that
 * name's listeners.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class EventBus2 {

    public static final ConcurrentHashMap<String, CopyOnWriteArrayList<EventReporter3>> listeners = new ConcurrentHashMap<>();

    public static final EventBus2 INSTANCE = new EventBus2();

    public final Function0<Unit> subscribe(String event, EventReporter3 eventReporter3) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        Intrinsics.checkParameterIsNotNull(eventReporter3, "listener");
        ConcurrentMap concurrentMap = listeners;
        Object eventListeners = concurrentMap.get(event);
        // If two threads both miss here, putIfAbsent keeps only the first list and both threads
        // use it, so no listener is lost to a discarded list.
        if (eventListeners == null) {
            eventListeners = new CopyOnWriteArrayList();
            Object putIfAbsent = concurrentMap.putIfAbsent(event, eventListeners);
            if (putIfAbsent != null) {
                eventListeners = putIfAbsent;
            }
        }
        CopyOnWriteArrayList list = (CopyOnWriteArrayList) eventListeners;
        list.add(eventReporter3);
        return new ListenerUnsubscriber(list, eventReporter3);
    }

    public final void publish(String eventName, Map<Object, ? extends Object> map, Function1<? super EventReporter3, Boolean> function1) {
        Intrinsics.checkParameterIsNotNull(eventName, "eventName");
        CopyOnWriteArrayList copyOnWriteArrayList = listeners.get(eventName);
        if (copyOnWriteArrayList != null) {
            // The copy-on-write iterator walks a snapshot, so listeners added or removed during
            // publish do not disturb this loop.
            Iterator it = copyOnWriteArrayList.iterator();
            while (it.hasNext()) {
                EventReporter3 eventReporter3 = (EventReporter3) it.next();
                // function1 works as an exclusion test: a listener is skipped when it returns
                // true, and a null function lets every listener be notified.
                if (function1 == null || !function1.invoke(eventReporter3).booleanValue()) {
                    eventReporter3.report(eventName, map);
                }
            }
        }
    }
}
