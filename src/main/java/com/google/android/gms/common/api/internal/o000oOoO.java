/*
 * Call of type 4 that completes a Boolean task. It looks up its ListenerKey in the client's
 * OooOoO() registration map. When no registration exists for the key, OooO completes the task with
 * false, and OooO0oO and OooO0oo return null and false.
 */
package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.Feature;

import unnamed.ListenerKey;
import unnamed.ListenerRegistration;
import unnamed.PendingCallTracker;
import unnamed.TaskSource;

public final class o000oOoO extends Oooo0<Boolean> {

    public final ListenerKey<?> OooO0OO;

    public o000oOoO(ListenerKey<?> listenerKey, TaskSource<Boolean> taskSource) {
        // Call type 4 is passed to OooOo.
        super(4, taskSource);
        this.OooO0OO = listenerKey;
    }

    @Override
    public final void OooO0Oo(@NonNull PendingCallTracker tracker, boolean z) {
    }

    @Override
    public final void OooO(OooO0OO.OooO00o<?> client) throws RemoteException {
        // remove both looks up and clears the entry in one step.
        ListenerRegistration registration = (ListenerRegistration) client.OooOoO().remove(this.OooO0OO);
        if (registration != null) {
            client.OooOOoo();
            throw null;
        }
        // With no registration for the key, the task completes with false.
        this.OooO0O0.setResult(Boolean.FALSE);
    }

    @Override
    @Nullable
    public final Feature[] OooO0oO(OooO0OO.OooO00o<?> client) {
        ListenerRegistration registration = (ListenerRegistration) client.OooOoO().get(this.OooO0OO);
        if (registration != null) {
            throw null;
        }
        // Null means no Feature list is required for this client.
        return null;
    }

    @Override
    public final boolean OooO0oo(OooO0OO.OooO00o<?> client) {
        ListenerRegistration registration = (ListenerRegistration) client.OooOoO().get(this.OooO0OO);
        if (registration != null) {
            throw null;
        }
        // With no registration for the key, the check reports false.
        return false;
    }
}
