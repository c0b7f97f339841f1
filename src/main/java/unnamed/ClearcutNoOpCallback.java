/*
 * Every callback method throws UnsupportedOperationException. Only OooOo0 is not final, so it is
 * the one a subclass can override. The constructor that takes a ClearcutAccessor ignores it and
 * delegates to the no-argument constructor, so both build the same object and keep no state. Any
 * callback reaching an instance that has not overridden OooOo0 fails at run time.
 */
package unnamed;

import com.google.android.gms.clearcut.zzc;
import com.google.android.gms.clearcut.zze;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.internal.clearcut.o00O00O;

/**
 * Clearcut callback whose every callback method rejects the call.
 */
public class ClearcutNoOpCallback extends o00O00O {

    public ClearcutNoOpCallback() {}

    public ClearcutNoOpCallback(ClearcutAccessor accessor) {
        this();
    }

    /**
     * The one callback left open (as in the served zzg), for a subclass to take the status.
     */
    @Override
    public void OooOo0(Status status) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void OooOo(Status status) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void OooOoo(Status status) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void Oooo000(Status status, long value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void OoooO00(Status status, zze[] results) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void OooOo00(Status status, zzc result) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void OooOooO(Status status, zzc result) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void OooOO0O(Status status, long value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void OooOO0o(DataHolder dataHolder) {
        throw new UnsupportedOperationException();
    }
}
