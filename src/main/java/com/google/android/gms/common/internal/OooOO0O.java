/*
 * Callback interface with three methods, each taking a status code and then a Bundle, a binder, or
 * a zzi. The stub class unpacks incoming binder transactions by code and calls the matching
 * method.
 */
package com.google.android.gms.common.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.annotation.RecentlyNonNull;

import unnamed.BinderStub;
import unnamed.ParcelUtils2;

public interface OooOO0O extends IInterface {
    void OooOOo0(
            @RecentlyNonNull int statusCode,
            @RecentlyNonNull IBinder serviceBinder,
            @RecentlyNonNull Bundle resolution) throws RemoteException;

    void OooOo0o(int statusCode, IBinder serviceBinder, zzi response) throws RemoteException;

    void Oooo0oo(
            @RecentlyNonNull int statusCode,
            @RecentlyNonNull Bundle detailedStatus) throws RemoteException;

    abstract class OooO00o extends BinderStub implements OooOO0O {

        public OooO00o() {
            super("com.google.android.gms.common.internal.IGmsCallbacks");
        }

        /** Dispatches transactions 1 to 3 to the callback methods; other codes are not handled. */
        @Override
        public final boolean onCustomTransact(int actions, Parcel sourceParcel, Parcel resultParcel, int flags) throws RemoteException {
            // Each case reads the fields in a fixed order: the int, then the binder if there is
            // one, then the parcelable. The sender must write them in the same order, or the
            // values are misread.
            switch (actions) {
                case 1:
                    OooOOo0(sourceParcel.readInt(), sourceParcel.readStrongBinder(), ParcelUtils2.readParcelable(sourceParcel, Bundle.CREATOR));
                    break;
                case 2:
                    Oooo0oo(sourceParcel.readInt(), ParcelUtils2.readParcelable(sourceParcel, Bundle.CREATOR));
                    break;
                case 3:
                    OooOo0o(sourceParcel.readInt(), sourceParcel.readStrongBinder(), ParcelUtils2.readParcelable(sourceParcel, zzi.CREATOR));
                    break;
                default:
                    // Unknown codes are reported as unhandled, and nothing is written to the
                    // reply.
                    return false;
            }

            // A dispatched call writes the no-exception header, so the caller reading the reply
            // sees success.
            resultParcel.writeNoException();
            return true;
        }
    }
}
