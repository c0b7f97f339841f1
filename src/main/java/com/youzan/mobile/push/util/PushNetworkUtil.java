/*
 * Checks whether the device can reach the internet in two stages. First, the ConnectivityManager
 * must report an active network that is connected or connecting. Then a real HTTP GET must get a
 * response. The result is a single Boolean emitted by an Observable, which then completes. One
 * shared OkHttpClient and one prebuilt request serve every probe.
 */
package com.youzan.mobile.push.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Observable;
import com.youzan.mobile.networkhook.OkHttpHooker;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class PushNetworkUtil {

    public static final PushNetworkUtil INSTANCE = new PushNetworkUtil();

    // Hooked like the app's other clients, so the setting max.backend keeps the probe on this machine.
    private static final OkHttpClient okHttpClient = OkHttpHooker.hook(new OkHttpClient.Builder()).build();

    /**
     * OkHttp Request objects are immutable, so one instance serves every probe.
     */
    private static final Request request = new Request.Builder().url("http://www.baidu.com").get().build();

    private PushNetworkUtil() {
    }

    // When the device reports a connection, a real request decides whether the network is usable.
    public final Observable<Boolean> networkAvailable(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Object systemService = context.getSystemService(Context.CONNECTIVITY_SERVICE);
        ConnectivityManager manager = (systemService instanceof ConnectivityManager) ? (ConnectivityManager) systemService : null;
        if (manager == null) {
            // Without a connectivity service no network can be confirmed, so false is emitted at
            // once.
            return Observable.just(false);
        }
        NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();
        boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
        if (isConnected) {
            // The request is sent only on subscription, and each subscriber triggers its own
            // request; results arrive on OkHttp's callback thread, not the caller's.
            return Observable.create(emitter -> {
                Intrinsics.checkNotNullParameter(emitter, "emitter");
                okHttpClient.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Any IOException, such as a DNS failure or a timeout, counts as no
                        // network.
                        emitter.onNext(false);
                        emitter.onComplete();
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        // The response body is not read, only closed.
                        response.close();
                        // OkHttp calls onResponse for every HTTP status, so a 404 or 500 still
                        // reports true: reaching a server is what counts.
                        emitter.onNext(true);
                        emitter.onComplete();
                    }
                });
            });
        } else {
            return Observable.just(Boolean.FALSE);
        }
    }
}
