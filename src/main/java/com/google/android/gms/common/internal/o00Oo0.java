/*
 * Handler callback that does deferred upkeep on the owning o00O0O's map of connection records,
 * holding that map's lock for each step. Message 0 unbinds and removes a record once it has no
 * client connections left. Message 1 is the bind timeout, which fakes a disconnect for a record
 * still in state 3. Any other code returns false, so the message counts as unhandled.
 */
package com.google.android.gms.common.internal;

import android.content.ComponentName;
import android.os.Handler;
import android.os.Message;

public final class o00Oo0 implements Handler.Callback {
    public final o00O0O OooO0o0;

    public o00Oo0(o00O0O gmsClientSupervisor) {
        this.OooO0o0 = gmsClientSupervisor;
    }

    @Override
    public final boolean handleMessage(Message message) {
        switch (message.what) {
            case 0:
                // Drop records that no longer have any connections
                synchronized (o00O0O.OooO0o(this.OooO0o0)) {
                    zzm connectionKey = (zzm) message.obj;
                    o00Ooo serviceConnectionRecord = o00O0O.OooO0o(this.OooO0o0).get(connectionKey);
                    // A record that gained a client after this message was posted is kept.
                    if (serviceConnectionRecord != null && serviceConnectionRecord.OooO0oo()) {
                        // Unbinds only if the earlier bind call reported success.
                        if (serviceConnectionRecord.OooO0Oo()) {
                            serviceConnectionRecord.OooO0oO("GmsClientSupervisor");
                        }
                        o00O0O.OooO0o(this.OooO0o0).remove(connectionKey);
                    }
                }
                return true;
            case 1:
                // Binding timed out while still waiting for the service
                synchronized (o00O0O.OooO0o(this.OooO0o0)) {
                    zzm connectionKey2 = (zzm) message.obj;
                    o00Ooo serviceConnectionRecord2 = o00O0O.OooO0o(this.OooO0o0).get(connectionKey2);
                    // State 3 means the bind is still pending; if onServiceConnected already ran,
                    // the state is 1 and the timeout does nothing.
                    if (serviceConnectionRecord2 != null && serviceConnectionRecord2.OooO0o() == 3) {
                        String keyString = String.valueOf(connectionKey2);
                        new StringBuilder(keyString.length() + 47).append("Timeout waiting for ServiceConnection callback ").append(keyString);
                        new Exception();
                        ComponentName componentName = serviceConnectionRecord2.OooOO0();
                        // Falls back from the last known component to the key's zzb() value, and
                        // then to a placeholder whose class name is "unknown".
                        if (componentName == null) {
                            componentName = connectionKey2.zzb();
                        }
                        serviceConnectionRecord2.onServiceDisconnected(componentName == null ? new ComponentName(Preconditions.checkNotNull(connectionKey2.zza()), "unknown") : componentName);
                    }
                }
                return true;
            default:
                return false;
        }
    }

    public o00Oo0(o00O0O gmsClientSupervisor, Object marker) {
        this(gmsClientSupervisor);
    }
}
