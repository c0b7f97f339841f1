/*
 * post copies the delegates while holding the lock of FlutterEngineManager.containers, then sends
 * outside that lock. Delegates added or removed during a post therefore do not change that round,
 * and a slow send does not hold the lock.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Native-to-Flutter events: an event posted here goes, by name, to the Flutter pages of every
 * container that is alive, through its engine's page channel. Nothing is sent while no container
 * is attached.
 */
public final class FlutterEventBus {
    public static final FlutterEventBus INSTANCE = new FlutterEventBus();

    /**
     * target is the page tag the event is meant for; null leaves the choice to the Flutter side.
     */
    public void post(String name, Map<Object, ? extends Object> data, String target) {
        List<EngineDelegate> delegates;
        synchronized (FlutterEngineManager.containers) {
            delegates = new ArrayList<>(FlutterEngineManager.containers.delegates.values());
        }
        for (EngineDelegate delegate : delegates) {
            delegate.methodCallHandler.sendEvent(name, data, target, null);
        }
    }
}
