/*
 * Records, for each object id, the id of its immediate dominator in a LongLongMap, with 0 ending
 * every chain as the root. updateDominator narrows an object's dominator to the nearest id shared
 * by its old and new dominator chains. computeDepthCounts visits every entry once and credits each
 * object's size and a count to every requested id on its chain. During that pass it re-points
 * chain entries past unrequested ids, and it calls release on the map once all entries are
 * visited.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class DominatorTree {
    public final LongLongMap dominators;

    public DominatorTree(int expectedSize) {
        this.dominators = new LongLongMap(expectedSize);
    }

    public static final LongLongMap getGraph(DominatorTree dominatorTree) {
        return dominatorTree.dominators;
    }

    // Keeps the closest common dominator of the known and the new parent.
    public final boolean updateDominator(long objectId, long parentId) {
        int slot = this.dominators.findSlot(objectId);
        boolean found = slot != -1;
        // A first sighting, or a link from the root (parentId 0), simply overwrites the entry with
        // parentId.
        if (found && parentId != 0L) {
            long currentDominator = this.dominators.getSlotValue(slot);
            // An object already dominated by 0 stays at 0, since no common ancestor is closer than
            // the root.
            if (currentDominator != 0L) {
                LongHashSet lineage = new LongHashSet(0, 1, null);
                long ancestorId = currentDominator;
                while (ancestorId != 0L) {
                    lineage.add(ancestorId);
                    slot = this.dominators.findSlot(ancestorId);
                    if (slot != -1) {
                        ancestorId = this.dominators.getSlotValue(slot);
                        continue;
                    }
                    // Every id on a chain must have its own entry; a gap aborts the update with
                    // this exception.
                    String message = "Did not find dominator for " + ancestorId + " when going through the dominator chain for " + currentDominator + ": " + lineage;
                    throw new IllegalStateException(message.toString());
                }
                // Climbs from the new parent to the first id that is also on the old chain, or to
                // 0. Example: old chain A→B→0 and parent C with C→B gives lineage {A,B}; C is not
                // in it but its dominator B is, so B is stored.
                ancestorId = parentId;
                while (ancestorId != 0L && !lineage.contains(ancestorId)) {
                    slot = this.dominators.findSlot(ancestorId);
                    if (slot != -1) {
                        ancestorId = this.dominators.getSlotValue(slot);
                        continue;
                    }
                    String message = "Did not find dominator for " + ancestorId + " when going through the dominator chain for " + parentId;
                    throw new IllegalStateException(message.toString());
                }
                this.dominators.put(objectId, ancestorId);
            }
        } else {
            this.dominators.put(objectId, parentId);
        }
        return found;
    }

    // For each requested id: (summed size of everything it dominates, number of dominated objects).
    public final Map<Long, Pair2<Integer, Integer>> computeDepthCounts(Set<Long> set, Function1<? super Long, Integer> sizeFunction) {
        // Every requested id starts at size 0 and count 0, so key presence alone marks an id as
        // requested.
        LinkedHashMap<Long, Pair2<Integer, Integer>> sizeAndCounts = new LinkedHashMap<>();
        for (Object next : set) {
            sizeAndCounts.put(((Number) next).longValue(), new Pair2<>(0, 0));
        }
        this.dominators.forEach(new LongLongMap.EntryVisitor() {

            @Override
            public void visit(long objectId, long dominatorId) {
                // -1 means the size is not yet computed, so sizeFunction runs at most once per
                // visited entry.
                int size = -1;
                Pair2<Integer, Integer> current = sizeAndCounts.get(objectId);
                // A requested id counts itself, adding its own size and one object.
                if (current != null) {
                    int total = ((Number) current.getFirst()).intValue();
                    int count = ((Number) current.getSecond()).intValue();
                    size = ((Number) sizeFunction.invoke(objectId)).intValue();
                    sizeAndCounts.put(objectId, new Pair2<>(size + total, count + 1));
                }
                if (dominatorId == 0L) {
                    return;
                }
                // Holds the unrequested ids passed on the way up until a requested ancestor or the
                // root is reached.
                List lineage = CollectionsKt.mutableListOf(new Long[]{objectId});
                long ancestorId = dominatorId;
                do {
                    // Reaching the root re-points the pending ids to 0, since no requested id
                    // dominates them.
                    if (ancestorId == 0L) {
                        Iterator iterator = lineage.iterator();
                        while (iterator.hasNext()) {
                            long pendingId = ((Number) iterator.next()).longValue();
                            DominatorTree.getGraph(DominatorTree.this).put(pendingId, 0L);
                        }
                        return;
                    }
                    // Pending ids are re-pointed straight to this requested ancestor, and the walk
                    // goes on so higher requested ids are credited too. Example: X→A→B→0 with only
                    // B requested makes X and A point to B and adds size(X) to B.
                    if (sizeAndCounts.containsKey(ancestorId)) {
                        Iterator iterator = lineage.iterator();
                        while (iterator.hasNext()) {
                            long pendingId = ((Number) iterator.next()).longValue();
                            DominatorTree.getGraph(DominatorTree.this).put(pendingId, ancestorId);
                        }
                        if (size == -1) {
                            size = ((Number) sizeFunction.invoke(objectId)).intValue();
                        }
                        Pair2 ancestor = MapsKt.getValue(sizeAndCounts, ancestorId);
                        int total = ((Number) ancestor.getFirst()).intValue();
                        int count = ((Number) ancestor.getSecond()).intValue();
                        sizeAndCounts.put(ancestorId, new Pair2<>(size + total, count + 1));
                        lineage.clear();
                    } else {
                        lineage.add(ancestorId);
                    }
                    ancestorId = DominatorTree.getGraph(DominatorTree.this).get(ancestorId);
                } while (true);
            }
        });
        this.dominators.release();
        return sizeAndCounts;
    }
}
