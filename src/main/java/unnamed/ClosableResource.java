/*
 * Resource that reports its own closing to an owner, using a shared lock to guard its closed
 * state. closeWithCallback throws if the resource is already closed, and otherwise runs the
 * callback before closing.
 */
package unnamed;

import java.io.Closeable;

public class ClosableResource implements Closeable {

    public ResourceOwner owner;
    public Object lock;
    public Runnable onCloseCallback;
    public boolean closed;

    public void closeWithCallback() {
        synchronized (lock) {
            checkNotClosed();
            onCloseCallback.run();
            close();
        }
    }

    public final void checkNotClosed() {
        if (closed) {
            throw new IllegalStateException("Object already closed");
        }
    }

    @Override
    public void close() {
        synchronized (lock) {
            // A repeated close returns here, so the owner is notified at most once.
            if (closed) {
                return;
            }
            closed = true;
            // Tell the owner this resource is gone before dropping references.
            owner.onResourceClosed(this);
            owner = null;
            onCloseCallback = null;
        }
    }
}
