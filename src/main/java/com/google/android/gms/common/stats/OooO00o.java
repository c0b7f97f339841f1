/*
 * Tracks service bindings made through one shared instance, which OooO00o() creates lazily with
 * double-checked locking on the volatile field and the lock object. OooO0Oo records each non-zzr
 * connection in the map before binding and removes it again if binding fails. OooO0O0 unbinds and
 * always removes the entry, while zzr connections or ones without an entry are unbound directly.
 */
package com.google.android.gms.common.stats;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.zzr;

import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nullable;

import unnamed.PackageUtils;

public class OooO00o {
    @Nullable
    public static volatile OooO00o OooO0OO = null;
    public static final Object OooO0O0 = new Object();

    /**
     * Each key maps to itself, since entries are added only by putIfAbsent(connection,
     * connection); a present key marks a binding made through OooO0Oo that has not yet been
     * undone.
     */
    public ConcurrentHashMap<ServiceConnection, ServiceConnection> OooO00o = new ConcurrentHashMap<>();

    @RecentlyNonNull
    public static OooO00o OooO00o() {
        if (OooO0OO == null) {
            synchronized (OooO0O0) {
                // The value is checked again under the lock, so two threads that both saw null
                // create only one instance.
                if (OooO0OO == null) {
                    OooO0OO = new OooO00o();
                }
            }
        }
        return Preconditions.checkNotNull(OooO0OO);
    }

    /**
     * Returns false for zzr connections (the supervisor's own), whose bindings are never recorded in the map.
     */
    public static boolean OooO0o0(ServiceConnection connection) {
        return !(connection instanceof zzr);
    }

    @SuppressLint("UntrackedBindService")
    public void OooO0O0(@RecentlyNonNull Context context, @RecentlyNonNull ServiceConnection connection) {
        // Connections without an entry are unbound directly, and IllegalArgumentException or
        // IllegalStateException from unbindService is ignored.
        if (!OooO0o0(connection) || !OooO00o.containsKey(connection)) {
            try {
                context.unbindService(connection);
            } catch (IllegalArgumentException | IllegalStateException unused) {
            }
            return;
        }
        try {
            ServiceConnection originalConnection = OooO00o.get(connection);
            try {
                context.unbindService(originalConnection);
            } catch (RuntimeException e) {
                // Only those same two exception types are swallowed here; any other
                // RuntimeException propagates, though the finally block still removes the entry.
                if (!(e instanceof IllegalArgumentException) && !(e instanceof IllegalStateException)) {
                    throw e;
                }
            }
        } finally {
            OooO00o.remove(connection);
        }
    }

    @RecentlyNonNull
    public final boolean OooO0OO(@RecentlyNonNull Context context, @RecentlyNonNull String tag,
            @RecentlyNonNull Intent intent, @RecentlyNonNull ServiceConnection connection,
            @RecentlyNonNull int flags) {
        return OooO0Oo(context, tag, intent, connection, flags, true);
    }

    @SuppressLint("UntrackedBindService")
    public final boolean OooO0Oo(Context context, String tag, Intent intent,
            ServiceConnection connection, int flags, boolean isInternal) {
        boolean exempt;
        ComponentName componentName = intent.getComponent();
        if (componentName != null) {
            // When PackageUtils.isSystemApp is true for the target package, the method returns
            // false without calling bindService; an intent with no explicit component always goes
            // on to bind.
            exempt = PackageUtils.isSystemApp(context, componentName.getPackageName());
        } else {
            exempt = false;
        }
        if (exempt) {
            return false;
        }
        if (OooO0o0(connection)) {
            // putIfAbsent keeps any existing entry for an equal key rather than replacing it.
            ServiceConnection originalConnection = OooO00o.putIfAbsent(connection, connection);
            if (originalConnection != null && connection != originalConnection) {
                // The message is formatted but never logged.
                String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.",
                        connection, tag, intent.getAction());
            }
            // bound stays false if bindService throws or returns false, so the finally block
            // removes the entry in both cases; remove(key, value) removes it only while it still
            // maps to this connection.
            boolean bound = false;
            try {
                boolean result = context.bindService(intent, connection, flags);
                bound = result;
                return result;
            } finally {
                if (!bound) {
                    OooO00o.remove(connection, connection);
                }
            }
        } else {
            return context.bindService(intent, connection, flags);
        }
    }
}
