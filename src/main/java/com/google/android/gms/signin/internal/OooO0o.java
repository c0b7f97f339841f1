package com.google.android.gms.signin.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;

import unnamed.ParcelHelper;

/**
 * Receives callbacks over binder; the descriptor must match the one used by the sending side.
 */
public abstract class OooO0o extends com.google.android.gms.internal.base.OooO00o implements OooO00o {
    public OooO0o() {
        super("com.google.android.gms.signin.internal.ISignInCallbacks");
    }

    @Override // com.google.android.gms.internal.base.OooO00o
    public final boolean Ooooo00(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Each code reads its arguments in the order the sender wrote them; codes 1, 2, 5 and
        // unknown codes fall through to return false.
        switch (code) {
            case 3:
                OoooOOO(ParcelHelper.readParcelable(data, ConnectionResult.CREATOR), ParcelHelper.readParcelable(data, zab.CREATOR));
                break;
            case 4:
                o000oOoO(ParcelHelper.readParcelable(data, Status.CREATOR));
                break;
            case 6:
                OoooOOo(ParcelHelper.readParcelable(data, Status.CREATOR));
                break;
            case 7:
                Oooo0(ParcelHelper.readParcelable(data, Status.CREATOR), ParcelHelper.readParcelable(data, GoogleSignInAccount.CREATOR));
                break;
            case 8:
                OooOoO(ParcelHelper.readParcelable(data, zam.CREATOR));
                break;
            case 9:
                OoooO(ParcelHelper.readParcelable(data, zag.CREATOR));
                break;
            default:
                return false;
        }
        // Written only for handled codes, so the caller sees a normal reply and no exception.
        reply.writeNoException();
        return true;
    }
}
