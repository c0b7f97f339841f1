/*
 * Receiving side of the sign-in callbacks, registered under the callbacks descriptor. Each known
 * transaction code has its parcelables unparcelled and passed to the matching abstract OooO00o
 * method, which subclasses such as OooO0O0 implement.
 */
package com.google.android.gms.signin.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;

import unnamed.BinderStub;
import unnamed.ParcelUtils2;

public abstract class OooO0o extends BinderStub implements OooO00o {
    public OooO0o() {
        super("com.google.android.gms.signin.internal.ISignInCallbacks");
    }

    @Override // unnamed.BinderStub
    public final boolean onCustomTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 3:
                OoooOOO(ParcelUtils2.readParcelable(data, ConnectionResult.CREATOR), ParcelUtils2.readParcelable(data, zaa.CREATOR));
                break;
            case 4:
                o000oOoO(ParcelUtils2.readParcelable(data, Status.CREATOR));
                break;
            case 6:
                OoooOOo(ParcelUtils2.readParcelable(data, Status.CREATOR));
                break;
            case 7:
                Oooo0(ParcelUtils2.readParcelable(data, Status.CREATOR), ParcelUtils2.readParcelable(data, GoogleSignInAccount.CREATOR));
                break;
            case 8:
                OooOoO(ParcelUtils2.readParcelable(data, zak.CREATOR));
                break;
            case 9:
                OoooO(ParcelUtils2.readParcelable(data, zag.CREATOR));
                break;
            default:
                // An unrecognised code returns false and writes nothing to the reply.
                return false;
        }
        // This line is reached only when a handler returns normally. If a handler throws, the
        // exception propagates before the no-exception marker is written.
        reply.writeNoException();
        return true;
    }
}
