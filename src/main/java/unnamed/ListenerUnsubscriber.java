/*
 * Zero-argument function that removes one listener from the list it was subscribed to and returns
 * Unit. CopyOnWriteArrayList.remove drops only the first match, so a listener added twice needs
 * two calls, and calls after removal do nothing.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ListenerUnsubscriber extends Lambda<Unit> implements Function0<Unit> {
    public final CopyOnWriteArrayList<EventReporter3> list;
    public final EventReporter3 listener;

    public ListenerUnsubscriber(CopyOnWriteArrayList<EventReporter3> copyOnWriteArrayList, EventReporter3 event) {
        super(0);
        this.list = copyOnWriteArrayList;
        this.listener = event;
    }

    @Override
    public Unit invoke() {
        invoke_2();
        return Unit.INSTANCE;
    }

    public final void invoke_2() {
        this.list.remove(this.listener);
    }
}
