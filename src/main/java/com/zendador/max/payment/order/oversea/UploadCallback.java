/*
 * Receives the result of one ID-card image upload and routes it into OverseasViewModel. A returned
 * URL goes to the front or back LiveData depending on type. A failure is wrapped in an ErrorState
 * and posted on the view model's state LiveData.
 */
package com.zendador.max.payment.order.oversea;

import unnamed.CodedException;
import unnamed.ErrorState;
import unnamed.ResultCallback;

public final class UploadCallback implements ResultCallback<String> {

    public final OverseasViewModel viewModel;

    public final int type;

    public UploadCallback(int type, OverseasViewModel viewModel) {
        this.type = type;
        this.viewModel = viewModel;
    }

    @Override
    public void onError(CodedException error) {
        viewModel.getStateLiveData().postValue(new ErrorState(error));
    }

    @Override
    public void onSuccess(String s) {
        // With any type other than 1 or 2, the uploaded URL is dropped without error.
        if (type == 1) {
            viewModel.getFrontUrl().postValue(s);
        } else if (type == 2) {
            viewModel.getBackUrl().postValue(s);
        }
    }

    @Override
    public void onStart() {
        ResultCallback.DefaultImpls.onStart(this);
    }
}
