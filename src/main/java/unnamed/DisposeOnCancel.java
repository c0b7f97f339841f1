/*
 * Disposes the wrapped Disposable2 when it is called as a cancellation handler. invoke casts its
 * argument to Throwable, passes it to onCancel, which ignores it, and returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class DisposeOnCancel extends AbstractDelegate {
    public final Disposable2 handle;

    public DisposeOnCancel(Disposable2 disposable2) {
        this.handle = disposable2;
    }

    @Override // unnamed.AbstractDelegate
    public void onCancel(Throwable th) {
        this.handle.dispose();
    }

    @Override
    public Object invoke(Object obj) {
        onCancel((Throwable) obj);
        return Unit.INSTANCE;
    }

    @Override
    public String toString() {
        return "DisposeOnCancel[" + this.handle + "]";
    }
}
