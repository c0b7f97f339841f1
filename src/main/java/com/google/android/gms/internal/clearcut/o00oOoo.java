/*
 * Wraps one logging request as an API call. When it runs against a client, it fills the empty
 * payload byte fields of the inner message from the request's two optional producers. It then
 * serializes that message into the request's byte field and passes the request to the service
 * proxy, together with a callback built on this call. A RuntimeException while building the
 * payload ends the call with status code 10 before the service is reached.
 */
package com.google.android.gms.internal.clearcut;

import android.os.RemoteException;

import com.google.android.gms.clearcut.zze;
import com.google.android.gms.common.api.Status;

import unnamed.ApiResult;
import unnamed.ClearcutClient;
import unnamed.LogEventCallback;

public final class o00oOoo extends com.google.android.gms.common.api.internal.OooO0O0 {
    public final zze OooOOO;

    public o00oOoo(zze request, com.google.android.gms.common.api.OooO0o looperHolder) {
        super(com.google.android.gms.clearcut.OooO00o.OooOOOO_2, looperHolder);
        this.OooOOO = request;
    }

    @Override
    public final ApiResult OooO0O0(Status status) {
        // Results of this call are represented by the status itself.
        return status;
    }

    // Fills in the request's missing payloads, serializes it and hands it to the service.
    @Override
    public final void OooOOO0(com.google.android.gms.common.api.OooO00o.OooO0O0 anyClient) throws RemoteException {
        com.google.android.gms.common.internal.OooO0O0 concreteClient = (ClearcutClient) anyClient;
        LogEventCallback callback = new LogEventCallback(this);
        try {
            zze request = this.OooOOO;
            if (request.OooOOO != null) {
                o00O000 logRequestMessage = request.OooOOO0;
                // Only an empty array is filled, so a payload already set on the message is kept
                // and the producer is not called.
                if (logRequestMessage.OooOOOO.length == 0) {
                    logRequestMessage.OooOOOO = request.OooOOO.zza();
                }
            }
            if (request.OooOOOO != null) {
                o00O000 logRequestMessage = request.OooOOO0;
                if (logRequestMessage.OooOo0O.length == 0) {
                    logRequestMessage.OooOo0O = request.OooOOOO.zza();
                }
            }
            o000O00 liteMessage = request.OooOOO0;
            int size = liteMessage.OooO0OO();
            // The buffer is sized exactly from the message's computed size and written from offset
            // 0.
            byte[] bytes = new byte[size];
            o000O00.OooO0O0(liteMessage, bytes, 0, size);
            request.OooO0o = bytes;
        } catch (RuntimeException unused) {
            // building the payload failed
            OooOOo0(new Status(10, "MessageProducer"));
            // Returning here keeps the request from reaching the service once the failure status
            // has been reported.
            return;
        }
        ((oOO00O) concreteClient.OooOo()).OooOOO(callback, this.OooOOO);
    }
}
