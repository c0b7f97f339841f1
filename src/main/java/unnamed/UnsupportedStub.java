/*
 * Satisfies MessageSchema with all three methods throwing NoSuchMethodError, so none of them ever
 * returns.
 */
package unnamed;

public final class UnsupportedStub implements MessageSchema {
    @Override
    public final int getEventCount() {
        throw new NoSuchMethodError();
    }

    @Override
    public final boolean isEnabled() {
        throw new NoSuchMethodError();
    }

    @Override
    public final com.google.android.gms.internal.clearcut.zzdo getClientInfo() {
        throw new NoSuchMethodError();
    }
}
