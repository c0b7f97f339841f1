/*
 * Applies the shared SchedulerTransformer to streams of Retrofit responses whose body type R is a
 * NodeRsp of T, and leaves the items themselves unchanged.
 */
package com.youzan.mobile.push.util;

import com.youzan.mobile.push.remote.dto.NodeRsp;
import com.youzan.mobile.remote.rx2.transformer.SchedulerTransformer;

import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

public final class RemoteNodeTransformer<R extends NodeRsp<T>, T> implements ObservableTransformer<Response<R>, Response<R>> {

    @Override
    public Observable<Response<R>> apply(Observable<Response<R>> upstream) {
        Intrinsics.checkNotNullParameter(upstream, "upstream");
        // The item type is preserved, so callers keep the full Response, including status and
        // headers.
        return upstream.compose(new SchedulerTransformer<>());
    }
}
