/*
 * Turns remote call outcomes into UI results. unwrap hands back the payload of a successful
 * response, or throws its code and message as an exception. handleError shows a failure's message
 * as a toast and then runs a follow-up callback.
 */
package com.zendador.mobile.login.viewmodel;

import androidx.annotation.UiThread;

import com.zendador.remote.response.NodeRsp;

import unnamed.CodedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ToastUtils3;

public final class ResponseHandler {
    public static final ResponseHandler INSTANCE  = new ResponseHandler();

    @UiThread
    public static void handleError(Exception exception, Function0<Unit> block) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        Intrinsics.checkNotNullParameter(block, "block");
        ToastUtils3 toastUtils = ToastUtils3.instance;
        String message = exception.getMessage();
        if (message == null) {
            // A null exception message becomes empty toast text instead of failing the call.
            message = "";
        }
        ToastUtils3.showMessageDefault(toastUtils, message, null, 2, null);
        block.invoke();
    }

    public static <T> T unwrap(NodeRsp<T> response) throws CodedException {
        Intrinsics.checkNotNullParameter(response, "response");
        // Code 0 is the only success value; any other code, negative included, is thrown together
        // with the response's message.
        if (response.getCode() != 0) {
            throw new CodedException(response.getCode(), response.getMsg());
        }
        return response.getData();
    }
}
