/*
 * Represents a coroutine job state that has no listener list and carries only an active flag.
 * toString prints Empty{Active} or Empty{New} depending on that flag.
 */
package unnamed;

import kotlinx.coroutines.Incomplete;
import kotlinx.coroutines.NodeList;

public final class EmptyState implements Incomplete {
    public final boolean active;

    @Override // unnamed.ValueWrapper
    public NodeList getList() {
        return null;
    }

    public EmptyState(boolean z) {
        this.active = z;
    }

    @Override // unnamed.ValueWrapper
    public boolean isActive() {
        return this.active;
    }

    @Override
    public String toString() {
        return "Empty{" + (isActive() ? "Active" : "New") + '}';
    }
}
