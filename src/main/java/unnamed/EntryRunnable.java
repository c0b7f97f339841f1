/*
 * Packs a map entry and an Event2 handler into a Runnable, so that EventBus3.dispatchToSubscriber
 * runs later on whatever thread executes it; create returns one typed as Runnable.
 */
package unnamed;

import java.util.Map;

public final class EntryRunnable implements Runnable {
    public final Map.Entry entry;
    public final Event2 handler;

    public EntryRunnable(Map.Entry entry, Event2 handler) {
        this.entry = entry;
        this.handler = handler;
    }

    public static Runnable create(Map.Entry entry, Event2 handler) {
        return new EntryRunnable(entry, handler);
    }

    @Override
    public void run() {
        EventBus3.dispatchToSubscriber(this.entry, this.handler);
    }
}
