/*
 * Receives incoming binder calls for the clearcut logger callbacks interface named in the
 * constructor and turns each transaction code from 1 to 9 into a call on one of the abstract
 * callback methods from o00O00. Arguments are read from the parcel in the order the sender wrote
 * them, and the method reports whether it recognised the code.
 */
package com.google.android.gms.internal.clearcut;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.clearcut.zzc;
import com.google.android.gms.clearcut.zze;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;

import unnamed.ParcelUtils;

public abstract class o00O00O extends InterfaceStubBinder implements o00O00 {
    public o00O00O() {
        super("com.google.android.gms.clearcut.internal.IClearcutLoggerCallbacks");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1:
                OooOo0(ParcelUtils.readParcelable(data, Status.CREATOR));
                break;
            case 2:
                OooOo(ParcelUtils.readParcelable(data, Status.CREATOR));
                break;
            case 3:
                // The Status is read before the long; reading in another order would misparse the
                // parcel.
                OooOO0O(ParcelUtils.readParcelable(data, Status.CREATOR), data.readLong());
                break;
            case 4:
                OooOoo(ParcelUtils.readParcelable(data, Status.CREATOR));
                break;
            case 5:
                Oooo000(ParcelUtils.readParcelable(data, Status.CREATOR), data.readLong());
                break;
            case 6:
                // After the Status, reads a typed array whose elements are built by zze.CREATOR.
                OoooO00(ParcelUtils.readParcelable(data, Status.CREATOR), data.createTypedArray(zze.CREATOR));
                break;
            case 7:
                OooOO0o(ParcelUtils.readParcelable(data, DataHolder.CREATOR));
                break;
            case 8:
                OooOo00(ParcelUtils.readParcelable(data, Status.CREATOR), ParcelUtils.readParcelable(data, zzc.CREATOR));
                break;
            case 9:
                OooOooO(ParcelUtils.readParcelable(data, Status.CREATOR), ParcelUtils.readParcelable(data, zzc.CREATOR));
                break;
            default:
                // Unknown codes return false, so the call is reported as not handled here.
                return false;
        }
        return true;
    }
}
