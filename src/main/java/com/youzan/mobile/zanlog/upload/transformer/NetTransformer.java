/*
 * Transformer that unwraps NetResponse into its response payload. It subscribes on the io
 * scheduler and delivers results on the Android main thread.
 */
package com.youzan.mobile.zanlog.upload.transformer;

import com.youzan.mobile.zanlog.upload.response.NetResponse;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.Observable;
import rx.schedulers.Schedulers;

public class NetTransformer<T extends NetResponse<R>, R>
        implements Observable.Transformer<T, R> {

    /**
     * A non-null response counts as success; no other field of NetResponse is checked.
     */
    private boolean isSuccess(NetResponse netResponse) {
        return netResponse.response != null;
    }

    @Override
    public Observable<R> call(Observable<T> observable) {

        return observable.map(new Func1<T, R>() {
            @Override
            public R call(T netResponse) {
                if (!isSuccess(netResponse)) {
                    // Throwing inside map ends the stream, and the exception is delivered to
                    // onError.
                    throw new RuntimeException("服务器开了个小差");
                }
                return netResponse.response;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }
}
