/*
 * Bound service that answers every transaction by echoing back the caller's first int, then the
 * string stored under "openudid" in its private preferences, or null when that key is absent.
 */
package com.youzan.mobile.logger.Device;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

public class OpenUDID_service extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return new Binder() {
            @Override
            public boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                SharedPreferences sharedPreferences = OpenUDID_service.this.getSharedPreferences("openudid_prefs",Context.MODE_PRIVATE);
                // The reply is written as the int first and then the string, so readers must
                // unpack it in that order.
                reply.writeInt(data.readInt());
                reply.writeString(sharedPreferences.getString("openudid", null));
                return true;
            }
        };
    }
}
