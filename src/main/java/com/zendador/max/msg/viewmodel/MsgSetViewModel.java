package com.zendador.max.msg.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.zendador.max.common.viewmodel.GuangBaseViewModel;
import com.zendador.max.msg.api.vo.MsgPushReq;
import com.zendador.max.msg.api.vo.MsgSysDTO;

import unnamed.CodedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.MsgSetDataSource;
import unnamed.ResultCallback;

/**
 * Holds the notification settings screen state. The system config is exposed as LiveData, while
 * customer-service data goes straight to Storage.
 */
public final class MsgSetViewModel extends GuangBaseViewModel {

    // Companion instance, created when the class is loaded
    static {
        // Instantiates the nested ConstructorMarker once at class load. Nothing keeps the
        // instance.
        new ConstructorMarker(null);
    }

    public static final class ConstructorMarker {
        public ConstructorMarker() {
        }

        public ConstructorMarker(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public final MutableLiveData<MsgSysDTO> sysConfig = new MutableLiveData<>();
    public MsgSetDataSource repository = new MsgSetDataSource(this);

    public final MutableLiveData<MsgSysDTO> getSysConfig() {
        return this.sysConfig;
    }

    public final void loadSysConfig() {
        this.repository.queryPushConfig(new ResultCallback<MsgSysDTO>() {
            @Override
            public void onStart() {
                ResultCallback.DefaultImpls.onStart(this);
            }

            @Override
            public void onSuccess(MsgSysDTO data) {
                // Observers get the config as returned, and a null result is passed through.
                MsgSetViewModel.this.getSysConfig().setValue(data);
            }

            @Override
            public void onError(CodedException error) {
                ResultCallback.DefaultImpls.onError(this, error);
                // On failure, sysConfig is set to null so observers always get a value and can
                // leave a loading state.
                MsgSetViewModel.this.getSysConfig().setValue(null);
            }
        });
    }

    /**
     * Returns nothing to observers. The callback writes the result straight to Storage.
     */
    public final void loadCustomerConfig() {
        this.repository.getCustomService(new MsgSetViewModel$CustomerServiceCallback());
    }

    public final void savePushSetting(MsgPushReq value) {
        // The result is ignored because the callback's onSuccess is empty. Errors go only to the
        // default handler.
        this.repository.savePushConfig(value, new MsgSetViewModel$PushSwitchCallback());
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
