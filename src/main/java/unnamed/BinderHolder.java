/*
 * Wraps a given IBinder so it can be passed where an IInterface is expected; asBinder returns it
 * unchanged.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public class BinderHolder implements IInterface {
    public final IBinder binder;

    public BinderHolder(IBinder binder, String token) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return this.binder;
    }
}
