/*
 * Weak reference to a throwable that hashes and compares by the throwable's identity, so
 * hash-based collections can key on it without keeping it alive.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class ThrowableRef extends WeakReference<Throwable> {
    public final int identityHash;

    public ThrowableRef(Throwable throwable, ReferenceQueue<Throwable> referenceQueue) {
        super(throwable, referenceQueue);
        // Captured now so that hashCode stays the same after the referent is cleared.
        this.identityHash = System.identityHashCode(throwable);
    }

    @Override
    public final boolean equals(Object other) {
        ThrowableRef throwableRef;
        if (other == null || other.getClass() != ThrowableRef.class) {
            return false;
        }
        if (this == other) {
            return true;
        }
        return this.identityHash == (throwableRef = (ThrowableRef) other).identityHash && get() == throwableRef.get();
    }

    @Override
    public final int hashCode() {
        return this.identityHash;
    }
}
