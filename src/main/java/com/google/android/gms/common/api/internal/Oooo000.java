/*
 * Adapts an OooO0O0 pending call to the OooOo queue interface. Running calls OooOOOO with the
 * client's OooOOoo() object. Failures, given as a Status or an exception, are forwarded to the
 * pending call's OooOOo0. Tracking registers the pending call itself.
 */
package com.google.android.gms.common.api.internal;

import android.os.DeadObjectException;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;

import unnamed.ApiResult;
import unnamed.PendingCallTracker;

public final class Oooo000<A extends OooO0O0<? extends ApiResult, com.google.android.gms.common.api.OooO00o.OooO0O0>>
        extends OooOo {

    public final A OooO0O0;

    public Oooo000(int level, A call) {
        super(level);
        // A null call makes checkNotNull throw, so OooO0O0 is never null afterwards.
        this.OooO0O0 = (A) com.google.android.gms.common.internal.Preconditions.checkNotNull(call, "Null methods are not runnable.");
    }

    @Override
    public final void OooO0O0(@NonNull Status status) {
        A pendingCall = this.OooO0O0;
        try {
            // An IllegalStateException from OooOOo0 is swallowed here, so it does not reach
            // whoever reported the failure.
            pendingCall.OooOOo0(status);
        } catch (IllegalStateException illegalStateException) {
        }
    }

    @Override
    public final void OooO0OO(@NonNull Exception exception) {
        String className = exception.getClass().getSimpleName();
        String msg = exception.getLocalizedMessage();
        // The builder is presized to the name length, plus 2 for ": ", plus the message length.
        // Example: IllegalArgumentException("bad") has capacity 24+2+3=29 and gives Status(10,
        // "IllegalArgumentException: bad").
        Status status = new Status(10, new StringBuilder(className.length() + 2 + String.valueOf(msg).length())
                .append(className).append(": ").append(msg).toString());
        A pendingCall = this.OooO0O0;
        try {
            pendingCall.OooOOo0(status);
        } catch (IllegalStateException illegalStateException) {
        }
    }

    @Override
    public final void OooO0Oo(@NonNull PendingCallTracker tracker, boolean z) {
        // The tracker receives the pending call, not this wrapper.
        tracker.track(this.OooO0O0, z);
    }

    @Override
    public final void OooO0o(OooO0OO.OooO00o<?> client) throws DeadObjectException {
        A pendingCall = this.OooO0O0;
        try {
            // A DeadObjectException from OooOOOO passes through, since it is not a
            // RuntimeException; runtime failures become a code-10 failure instead.
            pendingCall.OooOOOO(client.OooOOoo());
        } catch (RuntimeException runtimeException) {
            this.OooO0OO(runtimeException);
        }
    }
}
