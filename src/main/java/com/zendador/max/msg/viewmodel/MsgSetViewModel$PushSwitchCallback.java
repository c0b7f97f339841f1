/*
 * Callback for saving the push setting: a successful save does nothing here, and start and errors
 * use ResultCallback's default handling.
 */
package com.zendador.max.msg.viewmodel;

import unnamed.CodedException;
import unnamed.ResultCallback;

public final class MsgSetViewModel$PushSwitchCallback implements ResultCallback<Boolean> {
    @Override
    public void onStart() {
        ResultCallback.DefaultImpls.onStart(this);
    }

    @Override
    public void onSuccess(Boolean data) {
    }

    @Override
    public void onError(CodedException error) {
        ResultCallback.DefaultImpls.onError(this, error);
    }
}
