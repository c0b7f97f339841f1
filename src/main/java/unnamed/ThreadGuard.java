/*
 * Closeable that claims an OwnerThreadHolder for the current thread on construction and gives it
 * up on close(), so it fits try-with-resources.
 */
package unnamed;

import java.io.Closeable;

/**
 * 持有期间记录所属线程，同一时刻只允许一个线程进入，关闭时清除
 */
public final class ThreadGuard implements Closeable {
    @Override
    public final void close() {
        // The owner reference is cleared before OwnerThreadHolder.release is called.
        OwnerThreadHolder.ownerRef(owner).set(null);
        OwnerThreadHolder.release(owner);
    }

    public final OwnerThreadHolder owner;

    /**
     * The owner slot is set atomically; if another thread already holds it, checkState throws
     * IllegalStateException. The token is not kept.
     */
    public ThreadGuard(OwnerThreadHolder owner, ReleaseToken token) {
        this.owner = owner;

        // 仅限一次进入
        com.google.android.gms.common.internal.Preconditions.checkState(OwnerThreadHolder.ownerRef(owner).getAndSet(Thread.currentThread()) == null);
    }

}
