/*
 * Base for a pending API call that runs against a client and turns remote failures into a failed
 * result. The constructor hands the client to BasePendingResult and checks the api. OooOOOO runs
 * the subclass's OooOOO0 and turns any RemoteException into a code-8 failure via OooOOo0. OooOOo0
 * builds and sets the failure result, then calls the OooOOO hook.
 */
package com.google.android.gms.common.api.internal;

import android.os.DeadObjectException;
import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.api.Status;

import unnamed.ApiResult;

public abstract class OooO0O0<R extends ApiResult, A extends com.google.android.gms.common.api.OooO00o.OooO0O0> extends
        BasePendingResult<R> {
    public OooO0O0(@RecentlyNonNull com.google.android.gms.common.api.OooO00o<?> api,
            @RecentlyNonNull com.google.android.gms.common.api.OooO0o apiClient) {
        super(com.google.android.gms.common.internal.Preconditions.checkNotNull(apiClient, "GoogleApiClient must not be null"));
        com.google.android.gms.common.internal.Preconditions.checkNotNull(api, "Api must not be null");
        // The return value of api.OooO0O0() is discarded.
        api.OooO0O0();
    }

    public final void OooOOOO(@RecentlyNonNull A client) throws DeadObjectException {
        try {
            this.OooOOO0(client);
        }
        catch(DeadObjectException deadObjectException) {
            this.OooOOOo(deadObjectException);
            throw deadObjectException;
        }
        catch(RemoteException remoteException) {
            this.OooOOOo(remoteException);
        }
    }

    public abstract void OooOOO0(@RecentlyNonNull A client) throws RemoteException;

    /**
     * Example: a message "boom" gives Status(8, "boom", null).
     */
    public final void OooOOOo(@NonNull RemoteException remoteException) {
        this.OooOOo0(new Status(8, remoteException.getLocalizedMessage(), null));
    }

    public final void OooOOo0(@RecentlyNonNull Status status) {
        // Throws when status.o0OOO0o() is true, so only failing statuses reach the result.
        com.google.android.gms.common.internal.Preconditions.checkArgument(!status.o0OOO0o(), "Failed result must not be success");
        R result = this.OooO0O0(status);
        this.OooO0o0(result);
        this.OooOOO(result);
    }

    /**
     * Hook called after the failure result is set; empty here.
     */
    public void OooOOO(@RecentlyNonNull R result) {
    }
}
