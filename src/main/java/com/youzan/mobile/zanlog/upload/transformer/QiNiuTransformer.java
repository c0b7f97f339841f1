/*
 * Transformer that unwraps QiNiuResponse into its data, using the same error handling and threads
 * as NetTransformer.
 */
package com.youzan.mobile.zanlog.upload.transformer;

import com.youzan.mobile.zanlog.upload.response.QiNiuResponse;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.Observable;
import rx.schedulers.Schedulers;

public class QiNiuTransformer<T extends QiNiuResponse<R>, R>
        implements Observable.Transformer<T, R> {

    /**
     * Only code 0 counts as success; any other code turns into a RuntimeException in call.
     */
    private boolean isSuccess(T netResponse) {
        return netResponse.getCode() == 0;
    }

    @Override
    public Observable<R> call(Observable<T> observable) {

        return observable.map(new Func1<T, R>() {
            @Override
            public R call(T netResponse) {
                if (!isSuccess(netResponse)) {
                    throw new RuntimeException("服务器开了个小差");
                }
                // getData is returned as it is, even when it is null.
                return netResponse.getData();
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }
}
