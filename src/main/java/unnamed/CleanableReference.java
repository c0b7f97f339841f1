/*
 * Pairs a phantom reference with a cleanup Runnable and a shared set of pending references; clean
 * runs the action at most once.
 */
package unnamed;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

/**
 * A phantom reference to an object registered with {@link ReferenceCleaner}; cleaning it runs the
 * object's cleanup action once, whether called directly or after the object became unreachable.
 */
public final class CleanableReference extends PhantomReference<Object> implements ReferenceCleaner.CleanupAction {
    /**
     * Holds this reference while its action is still pending; whichever call removes it from the
     * set claims the action.
     */
    public final Set<CleanableReference> references;
    public final Runnable action;

    public CleanableReference(Object referent, ReferenceQueue<Object> queue, Set<CleanableReference> references, Runnable action, Object unused) {
        super(referent, queue);
        this.references = references;
        this.action = action;
    }

    @Override
    public final void clean() {
        // Only the call that removes the reference from the set runs the action.
        if (this.references.remove(this)) {
            // clear releases the referent for collection before the action runs.
            clear();
            this.action.run();
        }
    }
}
