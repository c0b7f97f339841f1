/*
 * Callback for the customer-service lookup that, on success, stores the customer-service route
 * under key_customService and the business logo under key_businessLogo in Storage. When the server
 * sends no route, a fixed webview route is used with the signed-in user's token put in place of
 * YOUR_TOKEN; a missing logo is stored as an empty string. Start and errors use ResultCallback's
 * defaults and store nothing.
 */
package com.zendador.max.msg.viewmodel;

import android.net.Uri;

import com.zendador.max.component.Login;
import com.zendador.max.msg.api.vo.MsgVO;
import com.zendador.mobile.component.Router;

import unnamed.CodedException;
import unnamed.ResultCallback;
import unnamed.Storage;

public final class MsgSetViewModel$CustomerServiceCallback implements ResultCallback<MsgVO> {
    @Override
    public void onError(CodedException error) {
        ResultCallback.DefaultImpls.onError(this, error);
    }

    @Override
    public void onStart() {
        ResultCallback.DefaultImpls.onStart(this);
    }

    @Override
    public void onSuccess(MsgVO data) {
        String customerKey = data.getCustomerTargetKey();
        if (customerKey == null) {
            customerKey = "agmax://common/webview?url=https%3A%2F%2Fhelp.example%2Fonline%2Fapp%2Findex%3Ftoken%3DYOUR_TOKEN%26from_biz%3Dexample%26from_scene%3Dexample%26from_ua%3Dexample_app&_aiguangneedlogin=0&showToolBar=1";
            // the help centre takes the signed-in user's token (in the url the route carries, encoded twice)
            Login login = Router.INSTANCE.getComponent(Login.class);
            String token = login != null ? login.carmenToken() : null;
            // With no Login component or no token, an empty string replaces YOUR_TOKEN; replace
            // swaps every occurrence, not only the first.
            customerKey = customerKey.replace("YOUR_TOKEN", Uri.encode(Uri.encode(token == null ? "" : token)));
        }
        Storage.INSTANCE.put("key_customService", customerKey);
        String businessLogo = data.getBusinessLogo();
        if (businessLogo == null) {
            businessLogo = "";
        }
        // Both keys are written on every success, so an earlier logo is overwritten even by an
        // empty one.
        Storage.INSTANCE.put("key_businessLogo", businessLogo);
    }
}
