/*
 * Deprecated base class that holds the older listener interfaces, each an empty extension of a
 * current callback type, and a Looper getter that subclasses must provide.
 */
package com.google.android.gms.common.api;

import android.os.Looper;

import androidx.annotation.RecentlyNonNull;

import java.util.Collections;
import java.util.WeakHashMap;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

@Deprecated
public abstract class OooO0o {
    static {
        // The weak-keyed set is built but not kept.
        Collections.newSetFromMap(new WeakHashMap());
    }

    @Deprecated
    public interface OooO00o extends ConnectionCallbacks {
    }

    @Deprecated
    public interface OooO0O0 extends OnConnectionFailedListener {
    }

    /**
     * The base version always throws UnsupportedOperationException, so only an override returns a
     * Looper.
     */
    @RecentlyNonNull
    public Looper OooO00o() {
        throw new UnsupportedOperationException();
    }
}
