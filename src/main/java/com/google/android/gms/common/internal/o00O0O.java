/*
 * Shares one service binding among every client connection that uses the same config, counting
 * those connections in an o00Ooo record. zzb finds or creates the record under the map lock, adds
 * the connection and returns the record's OooO0Oo result. zzc removes the connection and, once the
 * record reports OooO0oo, posts message 0 carrying the config to a main-thread handler after
 * OooOO0O. A later zzb for that config cancels the pending message, so an unbind followed quickly
 * by a bind reuses the existing binding.
 */
package com.google.android.gms.common.internal;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

/**
 * Supervisor that shares one service binding (an o00Ooo record) per connection config among all
 * the client connections that ask for it. Its handler (o00Oo0) drops records that lost their last
 * connection and times out bindings that never called back.
 */
public final class o00O0O extends GmsClientSupervisor {
    /** Records by connection config; also the lock for every record change. */
    public final HashMap<zzm, o00Ooo> OooO0o = new HashMap<>();
    public final Context OooO0oo;
    public final Handler OooO0oO;
    public final com.google.android.gms.common.stats.OooO00o OooO;
    /** Delay before a record without connections is unbound. */
    public final long OooOO0O = 5000;
    /** How long a binding may wait for its first callback. */
    public final long OooOO0 = 300000;

    public o00O0O(Context context) {
        // Keeps the application context, so the supervisor does not hold on to the caller's
        // activity or service.
        this.OooO0oo = context.getApplicationContext();
        // The handler runs on the main looper, so delayed releases are handled on the main thread
        // whichever thread called zzc.
        this.OooO0oO = new Handler(Looper.getMainLooper(), new o00Oo0(this));
        this.OooO = com.google.android.gms.common.stats.OooO00o.OooO00o();
    }

    /**
     * These accessors hand out the fields themselves, so any code that changes the map must lock
     * on it as zzb and zzc do.
     */
    public static HashMap<zzm, o00Ooo> OooO0o(o00O0O supervisor) {
        return supervisor.OooO0o;
    }

    public static Context OooO0oo(o00O0O supervisor) {
        return supervisor.OooO0oo;
    }

    public static Handler OooO0oO(o00O0O supervisor) {
        return supervisor.OooO0oO;
    }

    public static com.google.android.gms.common.stats.OooO00o OooO(o00O0O supervisor) {
        return supervisor.OooO;
    }

    public static long OooOO0(o00O0O supervisor) {
        return supervisor.OooOO0;
    }

    /** Adds the connection to the config's record, binding the service when the record is new. */
    @Override
    protected final boolean zzb(zzm config, ServiceConnection connection, String tag) {
        // A null connection fails here, before the lock is taken.
        Preconditions.checkNotNull(connection, "ServiceConnection must not be null");
        synchronized (this.OooO0o) {
            o00Ooo record = this.OooO0o.get(config);
            if (record == null) {
                record = new o00Ooo(this, config);
                record.OooO00o(connection, connection, tag);
                // A new record calls OooO0OO with the caller's tag before it is put in the map.
                record.OooO0OO(tag);
                this.OooO0o.put(config, record);
            } else {
                // Cancels a release that zzc may have scheduled for this config, since the record
                // is getting a connection again; removal matches on what 0 and this config object.
                this.OooO0oO.removeMessages(0, config);
                // Adding a connection the record already holds throws, so each connection is
                // counted at most once.
                if (record.OooO0o0(connection)) {
                    throw new IllegalStateException("Trying to bind a GmsServiceConnection that was already connected before.  config=" + config);
                }
                record.OooO00o(connection, connection, tag);
                // The record's OooO0o state decides what happens. State 1 hands the record's
                // OooOO0 and OooO to the new connection's onServiceConnected at once. State 2
                // calls OooO0OO with the tag again. Any other state adds nothing more.
                switch (record.OooO0o()) {
                    case 1:
                        connection.onServiceConnected(record.OooOO0(), record.OooO());
                        break;
                    case 2:
                        record.OooO0OO(tag);
                        break;
                    default:
                        break;
                }
            }
            // OooO0Oo is read while still holding the lock, so no concurrent zzc can change the
            // record between adding the connection and building the result.
            return record.OooO0Oo();
        }
    }

    /** Removes the connection; a record left without connections is released after a delay. */
    @Override
    protected final void zzc(zzm config, ServiceConnection connection, String tag) {
        Preconditions.checkNotNull(connection, "ServiceConnection must not be null");
        synchronized (this.OooO0o) {
            o00Ooo record = this.OooO0o.get(config);
            if (record == null) {
                // Unbinding needs both a record for the config and the connection inside it;
                // either one missing throws.
                throw new IllegalStateException("Nonexistent connection status for service config: " + config);
            }
            if (!record.OooO0o0(connection)) {
                throw new IllegalStateException("Trying to unbind a GmsServiceConnection  that was not bound before.  config=" + config);
            }
            record.OooO0O0(connection, tag);
            if (record.OooO0oo()) {
                // The message carries the config so that removeMessages(0, config) in zzb cancels
                // exactly this release; with OooOO0O at 5000 the release runs about 5 seconds
                // later.
                this.OooO0oO.sendMessageDelayed(this.OooO0oO.obtainMessage(0, config), this.OooOO0O);
            }
        }
    }
}
