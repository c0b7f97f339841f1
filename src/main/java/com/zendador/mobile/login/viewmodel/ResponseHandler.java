package com.zendador.mobile.login.viewmodel;

import androidx.annotation.UiThread;

import com.zendador.remote.response.NodeRsp;

import unnamed.CodedException;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ResultProducer;
import unnamed.ToastUtils3;
import unnamed.UnitValue;

/**
 * Stateless helper shared through INSTANCE; turns NodeRsp results into data or a CodedException
 * and shows errors as a toast.
 */
public final class ResponseHandler {
    public static final ResponseHandler INSTANCE  = new ResponseHandler();

    @UiThread
    public final void handleError(Exception exception, ResultProducer<UnitValue> block) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        Intrinsics.checkNotNullParameter(block, "block");
        ToastUtils3 toastUtils = ToastUtils3.INSTANCE;
        String message = exception.getMessage();
        // A null message becomes the empty string so the toast call never receives null.
        if (message == null) {
            message = "";
        }
        ToastUtils3.showToast$default(toastUtils, message, null, 2, null);
        // The block runs after the toast is requested, so any recovery step follows the
        // user-visible message.
        block.invoke();
    }

    public final <T> T unwrap(NodeRsp<T> response) throws CodedException {
        Intrinsics.checkNotNullParameter(response, "response");
        // Any code other than 0 counts as failure; its code and msg are carried in the
        // CodedException.
        if (response.getCode() != 0) {
            throw new CodedException(response.getCode(), response.getMsg());
        }
        // On success the data is returned as is and may be null.
        return response.getData();
    }
}
