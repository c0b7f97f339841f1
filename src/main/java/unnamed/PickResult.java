/*
 * Holds a parent HeapGraph and three insertion-ordered string sets for ordered, blocked and
 * pending names; the sets start empty and stay mutable through their getters, and only
 * orderedNames is exposed with its LinkedHashSet type.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

public final class PickResult {
  public final HeapGraph parent;
  public final LinkedHashSet<String> orderedNames;
  public final Set<String> blockedNames;
  public final Set<String> pendingNames;

  public PickResult(HeapGraph heapGraph) {
    this.parent = heapGraph;
    this.orderedNames = new LinkedHashSet<>();
    this.blockedNames = new LinkedHashSet<>();
    this.pendingNames = new LinkedHashSet<>();
  }

  public final HeapGraph getParent() {
    return this.parent;
  }

  public final LinkedHashSet<String> getOrderedNames() {
    return this.orderedNames;
  }

  public final Set<String> getBlockedNames() {
    return this.blockedNames;
  }

  public final Set<String> getPendingNames() {
    return this.pendingNames;
  }
}
