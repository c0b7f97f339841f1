/*
 * Shared ServiceConnection for one connection key that passes binding events on to every client
 * connection registered with it. OooO0OO starts a bind and posts a delayed timeout message.
 * onServiceConnected cancels that timeout, stores the binder and component, and notifies the
 * clients. onServiceDisconnected does the same with a null binder. OooO0oO cancels the timeout and
 * unbinds. The state field is 3 while binding, 1 when connected and 2 otherwise. Both callbacks
 * lock the owning o00O0O's record map.
 */
package com.google.android.gms.common.internal;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;


public final class o00Ooo implements ServiceConnection, zzr {
    public boolean OooO0oO;
    @Nullable
    public IBinder OooO0oo;
    public ComponentName OooOO0;
    public final o00O0O OooOO0O;
    public final zzm OooO;
    /**
     * Maps each client connection to the connection that gets the forwarded callbacks; an empty
     * map lets the handler release the record.
     */
    public final Map<ServiceConnection, ServiceConnection> OooO0o0 = new HashMap();
    public int OooO0o = 2;

    @Nullable
    public final IBinder OooO() {
        return this.OooO0oo;
    }

    public final void OooO00o(ServiceConnection serviceConnection, ServiceConnection serviceConnection2, String str) {
        // A duplicate key replaces the earlier value, so a client registered twice is notified
        // once.
        this.OooO0o0.put(serviceConnection, serviceConnection2);
    }

    public final void OooO0O0(ServiceConnection serviceConnection, String str) {
        this.OooO0o0.remove(serviceConnection);
    }

    public final void OooO0OO(String str) {
        // State 3 is set before binding so the timeout handler treats the record as still waiting.
        this.OooO0o = 3;
        this.OooO0oO = o00O0O.OooO(this.OooOO0O).OooO0OO(o00O0O.OooO0oo(this.OooOO0O), str, this.OooO.zzd(o00O0O.OooO0oo(this.OooOO0O)), this, this.OooO.zzc());
        if (this.OooO0oO) {
            // The message carries the key as its object, which is what the removeMessages calls
            // match on to cancel it.
            Message message = o00O0O.OooO0oO(this.OooOO0O).obtainMessage(1, this.OooO);
            o00O0O.OooO0oO(this.OooOO0O).sendMessageDelayed(message, o00O0O.OooOO0(this.OooOO0O));
            return;
        }
        // If the bind fails, the state returns to 2 and an unbind is still tried; an
        // IllegalArgumentException from that unbind is swallowed.
        this.OooO0o = 2;
        try {
            o00O0O.OooO(this.OooOO0O).OooO0O0(o00O0O.OooO0oo(this.OooOO0O), this);
        } catch (IllegalArgumentException e) {
        }
    }

    public final boolean OooO0Oo() {
        return this.OooO0oO;
    }

    public final int OooO0o() {
        return this.OooO0o;
    }

    public final boolean OooO0o0(ServiceConnection serviceConnection) {
        return this.OooO0o0.containsKey(serviceConnection);
    }

    public final boolean OooO0oo() {
        return this.OooO0o0.isEmpty();
    }

    public final ComponentName OooOO0() {
        return this.OooOO0;
    }

    public o00Ooo(o00O0O gmsClientSupervisor, zzm connectionKey) {
        this.OooOO0O = gmsClientSupervisor;
        this.OooO = connectionKey;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        synchronized (o00O0O.OooO0o(this.OooOO0O)) {
            o00O0O.OooO0oO(this.OooOO0O).removeMessages(1, this.OooO);
            this.OooO0oo = iBinder;
            this.OooOO0 = componentName;
            for (ServiceConnection onServiceConnected : this.OooO0o0.values()) {
                onServiceConnected.onServiceConnected(componentName, iBinder);
            }
            this.OooO0o = 1;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        synchronized (o00O0O.OooO0o(this.OooOO0O)) {
            o00O0O.OooO0oO(this.OooOO0O).removeMessages(1, this.OooO);
            this.OooO0oo = null;
            this.OooOO0 = componentName;
            for (ServiceConnection onServiceDisconnected : this.OooO0o0.values()) {
                onServiceDisconnected.onServiceDisconnected(componentName);
            }
            this.OooO0o = 2;
        }
    }

    public final void OooO0oO(String str) {
        o00O0O.OooO0oO(this.OooOO0O).removeMessages(1, this.OooO);
        o00O0O.OooO(this.OooOO0O).OooO0O0(o00O0O.OooO0oo(this.OooOO0O), this);
        this.OooO0oO = false;
        this.OooO0o = 2;
    }
}
