/*
 * Backs the message home screen through MsgDataSource with three independent requests.
 * saveCustomerConfig stores the customer-service route and business logo in Storage the same way
 * MsgSetViewModel$CustomerServiceCallback does. loadNoticeList posts the per-type list into
 * noticeListData. loadLatestNotice posts a single notice into latestNotice. Start and errors go to
 * ResultCallback's defaults, and only loadLatestNotice also clears its LiveData on failure.
 */
package com.zendador.max.msg.viewmodel;

import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

import com.zendador.max.common.viewmodel.GuangBaseViewModel;
import com.zendador.max.component.Login;
import com.zendador.max.msg.api.vo.MsgVO;
import com.zendador.max.msg.api.vo.NoticeListDTO;
import com.zendador.mobile.component.Router;

import java.util.List;

import unnamed.CodedException;
import unnamed.MsgDataSource;
import unnamed.ResultCallback;
import unnamed.Storage;

public final class MsgViewModel extends GuangBaseViewModel {

    /**
     * Static read access to customerServiceUrl, used from the anonymous callback in
     * saveCustomerConfig.
     */
    public static final String access$getCustomerServiceUrl$p(MsgViewModel msgViewModel) {
        return msgViewModel.customerServiceUrl;
    }

    /**
     * Fallback route stored when the server returns no customer-service target key, with the
     * signed-in user's token put in for YOUR_TOKEN. It is the same string used in
     * MsgSetViewModel$CustomerServiceCallback.
     */
    public final String customerServiceUrl = "agmax://common/webview?url=https%3A%2F%2Fhelp.example%2Fonline%2Fapp%2Findex%3Ftoken%3DYOUR_TOKEN%26from_biz%3Dexample%26from_scene%3Dexample%26from_ua%3Dexample_app&_aiguangneedlogin=0&showToolBar=1";
    /**
     * Holds the last notice returned, or null after a failed loadLatestNotice.
     */
    public final MutableLiveData<NoticeListDTO> latestNotice = new MutableLiveData<>();
    /**
     * Replaced as a whole by each successful loadNoticeList; an error leaves the previous list in
     * place.
     */
    public final MutableLiveData<List<NoticeListDTO>> noticeListData = new MutableLiveData<>();
    public MsgDataSource repository = new MsgDataSource(this);

    public final MutableLiveData<List<NoticeListDTO>> getNoticeListData() {
        return this.noticeListData;
    }

    public final MutableLiveData<NoticeListDTO> getLatestNotice() {
        return this.latestNotice;
    }

    /**
     * Writes key_customService and key_businessLogo to Storage and posts nothing to LiveData, so
     * readers go to Storage for the result.
     */
    public final void saveCustomerConfig() {
        this.repository.getCustomerService(new ResultCallback<MsgVO>() {
            @Override
            public void onStart() {
                ResultCallback.DefaultImpls.onStart(this);
            }

            @Override
            public void onSuccess(MsgVO data) {
                String customerKey = data.getCustomerTargetKey();
                if (customerKey == null) {
                    // replace returns a new string, so the field keeps YOUR_TOKEN and later calls
                    // start again from the same template.
                    customerKey = MsgViewModel.access$getCustomerServiceUrl$p(MsgViewModel.this);
                    // the help centre takes the signed-in user's token (in the url the route carries, encoded twice)
                    Login login = Router.INSTANCE.getComponent(Login.class);
                    String token = login != null ? login.carmenToken() : null;
                    // A missing Login component or token gives an empty replacement, and every
                    // YOUR_TOKEN occurrence is swapped.
                    customerKey = customerKey.replace("YOUR_TOKEN", Uri.encode(Uri.encode(token == null ? "" : token)));
                }
                Storage.INSTANCE.put("key_customService", customerKey);
                String businessLogo = data.getBusinessLogo();
                // An absent logo is stored as an empty string rather than skipped, so an earlier
                // value is overwritten.
                if (businessLogo == null) {
                    businessLogo = "";
                }
                Storage.INSTANCE.put("key_businessLogo", businessLogo);
            }

            @Override
            public void onError(CodedException error) {
                ResultCallback.DefaultImpls.onError(this, error);
            }
        });
    }

    public final void loadNoticeList() {
        this.repository.getAllTypeNotificationListWithOneMsg(new ResultCallback<List<NoticeListDTO>>() {
            @Override
            public void onStart() {
                ResultCallback.DefaultImpls.onStart(this);
            }

            @Override
            public void onSuccess(List<NoticeListDTO> data) {
                MsgViewModel.this.getNoticeListData().setValue(data);
            }

            @Override
            public void onError(CodedException error) {
                ResultCallback.DefaultImpls.onError(this, error);
            }
        });
    }

    public final void loadLatestNotice() {
        this.repository.getTheLatestNotificationByPartType(new ResultCallback<NoticeListDTO>() {
            @Override
            public void onStart() {
                ResultCallback.DefaultImpls.onStart(this);
            }

            @Override
            public void onSuccess(NoticeListDTO data) {
                // A successful call may still post null if the data source passes null.
                MsgViewModel.this.getLatestNotice().setValue(data);
            }

            @Override
            public void onError(CodedException error) {
                ResultCallback.DefaultImpls.onError(this, error);
                // Posting null after the default error handling means observers are told of the
                // failure instead of keeping a stale notice.
                MsgViewModel.this.getLatestNotice().setValue(null);
            }
        });
    }
}
