/*
 * Base Binder that registers itself as the local interface for a descriptor. System transaction
 * codes go to Binder's own handling. User codes are checked for the interface token and then
 * passed to onCustomTransact, which subclasses override.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStub extends Binder implements IInterface {
    @Override // android.os.Binder, android.os.IBinder
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean handled;
        // Codes above the user range go to the base Binder; others must carry this interface's token
        if (code > 16777215) {
            handled = super.onTransact(code, data, reply, flags);
        } else {
            // enforceInterface reads the caller's token and throws SecurityException when it
            // differs from this descriptor, so a mismatched call never reaches onCustomTransact.
            data.enforceInterface(getInterfaceDescriptor());
            handled = false;
        }
        if (handled) {
            return true;
        }
        return onCustomTransact(code, data, reply, flags);
    }

    /**
     * Default returns false, meaning the transaction was not handled.
     */
    public boolean onCustomTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return false;
    }

    public BinderStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override // android.os.IInterface
    public IBinder asBinder() {
        return this;
    }
}
