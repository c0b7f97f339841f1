/*
 * Backs the message-settings screen through MsgSetDataSource. loadSysConfig posts the push
 * configuration into sysConfig. loadCustomerConfig stores customer-service data in Storage through
 * MsgSetViewModel$CustomerServiceCallback. savePushSetting sends a MsgPushReq whose result
 * MsgSetViewModel$PushSwitchCallback ignores. Only loadSysConfig feeds LiveData.
 */
package com.zendador.max.msg.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.zendador.max.common.viewmodel.GuangBaseViewModel;
import com.zendador.max.msg.api.vo.MsgPushReq;
import com.zendador.max.msg.api.vo.MsgSysDTO;

import unnamed.CodedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.MsgSetDataSource;
import unnamed.ResultCallback;

public final class MsgSetViewModel extends GuangBaseViewModel {

    // Companion instance, created when the class is loaded
    static {
        new ConstructorMarker(null);
    }

    /**
     * Has no fields or methods; the constructor taking a DefaultConstructorMarker just delegates
     * to the no-argument one.
     */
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
                MsgSetViewModel.this.getSysConfig().setValue(data);
            }

            @Override
            public void onError(CodedException error) {
                ResultCallback.DefaultImpls.onError(this, error);
                // After the default error handling, sysConfig is set to null so observers get an
                // update on failure as well as on success.
                MsgSetViewModel.this.getSysConfig().setValue(null);
            }
        });
    }

    public final void loadCustomerConfig() {
        // A new callback is made for each call, and it writes to Storage rather than to this view
        // model.
        this.repository.getCustomService(new MsgSetViewModel$CustomerServiceCallback());
    }

    public final void savePushSetting(MsgPushReq value) {
        // The save result is not reflected in sysConfig, so callers reload with loadSysConfig to
        // see the stored state.
        this.repository.savePushConfig(value, new MsgSetViewModel$PushSwitchCallback());
    }
}
