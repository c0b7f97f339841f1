/*
 * Sends Clearcut log requests through a Google Play services API client built from a context. send
 * wraps each request with the client's OooO0O0 value and submits it through OooO0Oo, which returns
 * a Status task.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.clearcut.zze;
import com.google.android.gms.common.api.Status;

public final class ClearcutLoggerClient extends com.google.android.gms.common.api.OooO0OO<Object> implements ClearcutLogSender {
    public ClearcutLoggerClient(@NonNull Context context) {
        super(context, com.google.android.gms.clearcut.OooO00o.OooOOOO_2, null, new NoOpMarker());
    }

    public static ClearcutLogSender create(@NonNull Context context) {
        return new ClearcutLoggerClient(context);
    }

    @Override
    public final Task2<Status> send(zze request) {
        return OooO0Oo(new com.google.android.gms.internal.clearcut.o00oOoo(request, OooO0O0()));
    }
}
