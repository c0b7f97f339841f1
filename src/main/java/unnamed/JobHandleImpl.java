/*
 * Coroutine job node that attaches to a parent Flow on construction and records, once, whether
 * some job up its parent chain is enabled. isEnabled returns that recorded answer and isTerminal
 * is always true.
 */
package unnamed;

public class JobHandleImpl extends CoroutineExceptions implements JobHandle {
    public final boolean hasMatchingAncestor;

    public JobHandleImpl(Flow handle) {
        super(true);
        attachParent(handle);
        // Computed once and kept in a final field, so later changes to the ancestors' enabled
        // state are not seen.
        this.hasMatchingAncestor = checkAncestors();
    }

    // Walks up the parent chain and reports whether any ancestor is enabled.
    public final boolean checkAncestors() {
        ParentHandle parentHandle = getParentHandle();
        HandleNode parent;
        CoroutineExceptions node;
        if (parentHandle instanceof ChainNode) {
            parent = (ChainNode) parentHandle;
        } else {
            parent = null;
        }
        if (parent == null || (node = parent.getJob()) == null) {
            return false;
        }
        // Checks each job from the parent upward; e.g. a disabled parent under an enabled
        // grandparent yields true, while the first handle that is not a ChainNode or has no job
        // ends the walk with false.
        do {
            if (node.isEnabled()) {
                return true;
            }
            ParentHandle nodeHandle = node.getParentHandle();
            HandleNode next;
            if (nodeHandle instanceof ChainNode) {
                next = (ChainNode) nodeHandle;
            } else {
                next = null;
            }
            if (next == null) {
                return false;
            }
            node = next.getJob();
        } while (node != null);
        return false;
    }

    @Override
    public boolean isEnabled() {
        return this.hasMatchingAncestor;
    }

    @Override
    public boolean isTerminal() {
        return true;
    }
}
