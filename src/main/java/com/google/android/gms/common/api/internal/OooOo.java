/*
 * Base for queued calls that carry a fixed int call type. Subclasses run themselves against a
 * client, register with a tracker, and fail through either an exception or a Status. The two
 * static helpers turn a RemoteException into a code-19 Status.
 */
package com.google.android.gms.common.api.internal;

import android.os.DeadObjectException;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;

import unnamed.PendingCallTracker;

public abstract class OooOo {
    /**
     * Set once by the subclass; o000oOoO passes 4.
     */
    public final int OooO00o;

    public OooOo(int callType) {
        this.OooO00o = callType;
    }

    /**
     * Example: a RemoteException with message "x" gives Status(19, "RemoteException: x"); a null
     * message becomes the text "null".
     */
    public static Status OooO00o(RemoteException remoteException) {
        String simpleName = remoteException.getClass().getSimpleName();
        String localizedMessage = remoteException.getLocalizedMessage();
        return new Status(19, simpleName + ": " + localizedMessage);
    }

    /**
     * Same output as OooO00o for the same exception.
     */
    public static Status OooO0o0(RemoteException remoteException) {
        String simpleName = remoteException.getClass().getSimpleName();
        String localizedMessage = remoteException.getLocalizedMessage();
        return new Status(19, simpleName + ": " + localizedMessage);
    }

    public abstract void OooO0o(OooO0OO.OooO00o<?> client) throws DeadObjectException;

    public abstract void OooO0Oo(@NonNull PendingCallTracker tracker, boolean z);

    public abstract void OooO0OO(@NonNull Exception exception);

    public abstract void OooO0O0(@NonNull Status status);
}
