package com.zendador.max.msg.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.zendador.max.common.viewmodel.GuangBaseViewModel;
import com.zendador.max.msg.api.vo.MsgVO;
import com.zendador.max.msg.api.vo.NoticeListDTO;

import java.util.List;

import unnamed.CodedException;
import unnamed.MsgDataSource;
import unnamed.ResultCallback;
import unnamed.Storage;

/**
 * Holds state for the message home screen: a notice list with one message per type, the latest
 * notice, and customer-service settings saved to Storage.
 */
public final class MsgViewModel extends GuangBaseViewModel {

    /**
     * Static accessor that lets the anonymous callback read customerServiceUrl.
     */
    public static final String access$getCustomerServiceUrl$p(MsgViewModel msgViewModel) {
        return msgViewModel.customerServiceUrl;
    }

    /**
     * Fallback route stored when the server returns no customer-service target key. It is the same
     * string used in MsgSetViewModel$CustomerServiceCallback.
     */
    public final String customerServiceUrl = "agmax://common/webview?url=https%3A%2F%2Fhelp.example%2Fonline%2Fapp%2Findex%3Ftoken%3DYOUR_TOKEN%26from_biz%3Dexample%26from_scene%3Dexample%26from_ua%3Dexample_app&_aiguangneedlogin=0&showToolBar=1";
    public final MutableLiveData<NoticeListDTO> latestNotice = new MutableLiveData<>();
    public final MutableLiveData<List<NoticeListDTO>> noticeListData = new MutableLiveData<>();
    public MsgDataSource repository = new MsgDataSource(this);

    public final MutableLiveData<List<NoticeListDTO>> getNoticeListData() {
        return this.noticeListData;
    }

    public final MutableLiveData<NoticeListDTO> getLatestNotice() {
        return this.latestNotice;
    }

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
                    customerKey = MsgViewModel.access$getCustomerServiceUrl$p(MsgViewModel.this);
                }
                // Uses the same Storage keys as MsgSetViewModel$CustomerServiceCallback, so
                // whichever call finishes last wins.
                Storage.INSTANCE.put("key_customService", customerKey);
                String businessLogo = data.getBusinessLogo();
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
                MsgViewModel.this.getLatestNotice().setValue(data);
            }

            @Override
            public void onError(CodedException error) {
                ResultCallback.DefaultImpls.onError(this, error);
                // Clears latestNotice on failure so the view falls back to its empty state instead
                // of showing an old notice.
                MsgViewModel.this.getLatestNotice().setValue(null);
            }
        });
    }

    public <T> kotlinx.coroutines.Deferred<T> asyncLifecycle(kotlin.jvm.functions.Function2<? super kotlinx.coroutines.CoroutineScope, ? super kotlin.coroutines.Continuation<? super T>, ? extends Object> cb) {
        return unnamed.CoroutineEvent.DefaultImpls.asyncLifecycle(this, cb);
    }

    public <T> kotlinx.coroutines.Deferred<T> asyncGlobal(kotlin.jvm.functions.Function2<? super kotlinx.coroutines.CoroutineScope, ? super kotlin.coroutines.Continuation<? super T>, ? extends Object> cb) {
        return unnamed.CoroutineEvent.DefaultImpls.asyncGlobal(this, cb);
    }

    public <T> kotlinx.coroutines.Deferred<T> asyncLifecycleIo(kotlin.jvm.functions.Function2<? super kotlinx.coroutines.CoroutineScope, ? super kotlin.coroutines.Continuation<? super T>, ? extends Object> cb) {
        return unnamed.CoroutineEvent.DefaultImpls.asyncLifecycleIo(this, cb);
    }

    public <T> kotlinx.coroutines.Deferred<T> asyncGlobalIo(kotlin.jvm.functions.Function2<? super kotlinx.coroutines.CoroutineScope, ? super kotlin.coroutines.Continuation<? super T>, ? extends Object> cb) {
        return unnamed.CoroutineEvent.DefaultImpls.asyncGlobalIo(this, cb);
    }

    public <T> kotlinx.coroutines.Deferred<T> asyncLifecycleMain(kotlin.jvm.functions.Function2<? super kotlinx.coroutines.CoroutineScope, ? super kotlin.coroutines.Continuation<? super T>, ? extends Object> cb) {
        return unnamed.CoroutineEvent.DefaultImpls.asyncLifecycleMain(this, cb);
    }

    public <T> kotlinx.coroutines.Deferred<T> asyncGlobalMain(kotlin.jvm.functions.Function2<? super kotlinx.coroutines.CoroutineScope, ? super kotlin.coroutines.Continuation<? super T>, ? extends Object> cb) {
        return unnamed.CoroutineEvent.DefaultImpls.asyncGlobalMain(this, cb);
    }

    public kotlinx.coroutines.Job launchLifecycle(kotlin.jvm.functions.Function2<? super kotlinx.coroutines.CoroutineScope, ? super kotlin.coroutines.Continuation<? super kotlin.Unit>, ? extends Object> cb) {
        return unnamed.CoroutineEvent.DefaultImpls.launchLifecycle(this, cb);
    }

    public kotlinx.coroutines.Job launchGlobal(kotlin.jvm.functions.Function2<? super kotlinx.coroutines.CoroutineScope, ? super kotlin.coroutines.Continuation<? super kotlin.Unit>, ? extends Object> cb) {
        return unnamed.CoroutineEvent.DefaultImpls.launchGlobal(this, cb);
    }

    public kotlinx.coroutines.Job launchLifecycleIo(kotlin.jvm.functions.Function2<? super kotlinx.coroutines.CoroutineScope, ? super kotlin.coroutines.Continuation<? super kotlin.Unit>, ? extends Object> cb) {
        return unnamed.CoroutineEvent.DefaultImpls.launchLifecycleIo(this, cb);
    }

    public kotlinx.coroutines.Job launchGlobalIo(kotlin.jvm.functions.Function2<? super kotlinx.coroutines.CoroutineScope, ? super kotlin.coroutines.Continuation<? super kotlin.Unit>, ? extends Object> cb) {
        return unnamed.CoroutineEvent.DefaultImpls.launchGlobalIo(this, cb);
    }

    public kotlinx.coroutines.Job launchLifecycleMain(kotlin.jvm.functions.Function2<? super kotlinx.coroutines.CoroutineScope, ? super kotlin.coroutines.Continuation<? super kotlin.Unit>, ? extends Object> cb) {
        return unnamed.CoroutineEvent.DefaultImpls.launchLifecycleMain(this, cb);
    }

    public kotlinx.coroutines.Job launchGlobalMain(kotlin.jvm.functions.Function2<? super kotlinx.coroutines.CoroutineScope, ? super kotlin.coroutines.Continuation<? super kotlin.Unit>, ? extends Object> cb) {
        return unnamed.CoroutineEvent.DefaultImpls.launchGlobalMain(this, cb);
    }

    public Object withCPU(kotlin.jvm.functions.Function2<? super kotlinx.coroutines.CoroutineScope, ? super kotlin.coroutines.Continuation<? super kotlin.Unit>, ? extends Object> cb, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return unnamed.CoroutineEvent.DefaultImpls.withCPU(this, cb, continuation);
    }

    public Object withIO(kotlin.jvm.functions.Function2<? super kotlinx.coroutines.CoroutineScope, ? super kotlin.coroutines.Continuation<? super kotlin.Unit>, ? extends Object> cb, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return unnamed.CoroutineEvent.DefaultImpls.withIO(this, cb, continuation);
    }

    public Object withMain(kotlin.jvm.functions.Function2<? super kotlinx.coroutines.CoroutineScope, ? super kotlin.coroutines.Continuation<? super kotlin.Unit>, ? extends Object> cb, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return unnamed.CoroutineEvent.DefaultImpls.withMain(this, cb, continuation);
    }
}
