/*
 * Call whose result goes to a TaskSource: success is set by the subclass's OooO, and failures
 * become setException. OooO0o runs OooO and routes each failure kind.
 */
package com.google.android.gms.common.api.internal;

import android.os.DeadObjectException;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;

import unnamed.StatusException;
import unnamed.TaskSource;

public abstract class Oooo0<T> extends OooO0o {
    public final TaskSource<T> OooO0O0;

    public Oooo0(int callType, TaskSource<T> task) {
        super(callType);
        this.OooO0O0 = task;
    }

    public abstract void OooO(OooO0OO.OooO00o<?> client) throws RemoteException;

    @Override
    public void OooO0O0(@NonNull Status status) {
        // The Status is wrapped in a StatusException so the task fails with an exception.
        this.OooO0O0.setException(new StatusException(status));
    }

    @Override
    public void OooO0OO(@NonNull Exception exception) {
        this.OooO0O0.setException(exception);
    }

    @Override
    public final void OooO0o(OooO0OO.OooO00o<?> client) throws DeadObjectException {
        try {
            this.OooO(client);
        }
        catch(DeadObjectException deadObjectException) {
            this.OooO0O0(OooO00o(deadObjectException));
            throw deadObjectException;
        }
        catch(RemoteException remoteException) {
            // Any other RemoteException only fails the task, also with code 19, and is not
            // rethrown.
            this.OooO0O0(OooO00o(remoteException));
        }
        catch(RuntimeException runtimeException) {
            this.OooO0OO(runtimeException);
        }
    }
}
