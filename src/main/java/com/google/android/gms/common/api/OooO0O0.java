/*
 * An exception that holds a connection result for each client key and builds its message from
 * them. The message starts with one of two sentences, depending on whether every result failed. It
 * then lists each API as name, then ": ", then result text.
 */
package com.google.android.gms.common.api;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.RecentlyNonNull;
import androidx.collection.ArrayMap;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;
import java.util.List;

import unnamed.ClientKey;

public class OooO0O0 extends Exception {
    private final ArrayMap<ClientKey<?>, ConnectionResult> zaa;

    public OooO0O0(@RecentlyNonNull ArrayMap<ClientKey<?>, ConnectionResult> connectionResults) {
        this.zaa = connectionResults;
    }

    @Override
    @NonNull
    public String getMessage() {
        boolean allUnavailable = true;
        List arrayList = new ArrayList();
        for (ClientKey<?> clientKey : this.zaa.keySet()) {
            // Throws if the map holds a null result for a key.
            ConnectionResult result = Preconditions.checkNotNull(this.zaa.get(clientKey));
            // Stays true only if no result succeeded, and an empty map leaves it true, giving
            // "None of the queried APIs are available. " with nothing after it.
            allUnavailable &= !result.isSuccess();
            String apiName = clientKey.getApiName();
            String resultText = String.valueOf(result);
            // The buffer is sized ahead: a name of 3 characters and a result text of 10 give 3 + 2
            // for ": " + 10 = 15.
            arrayList.add(new StringBuilder((String.valueOf(apiName).length() + 2) + resultText.length()).append(apiName).append(": ").append(resultText).toString());
        }
        StringBuilder stringBuilder = new StringBuilder();
        if (allUnavailable) {
            stringBuilder.append("None of the queried APIs are available. ");
        } else {
            stringBuilder.append("Some of the queried APIs are unavailable. ");
        }
        // Entries are joined by "; " in the map's key order.
        stringBuilder.append(TextUtils.join("; ", arrayList));
        return stringBuilder.toString();
    }
}
