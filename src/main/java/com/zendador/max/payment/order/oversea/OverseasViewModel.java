/*
 * Backs an ID-card form in the overseas order flow. Front and back image URLs live in two LiveData
 * fields, and two flags decide whether those images are required. uploadImage sends a file to the
 * repository with an UploadCallback, which posts the returned URL to frontUrl for type 1 or to
 * backUrl for type 2. submitOrder binds the identity through the repository and publishes the
 * ErrorString half of the result on orderResult. isFormValid reads the current URL values, so a
 * URL that has been posted but not yet applied does not count yet.
 */
package com.zendador.max.payment.order.oversea;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.zendador.max.common.livedata.NoStickyLiveData;
import com.zendador.max.common.viewmodel.GuangBaseViewModel;

import java.io.File;
import java.util.List;

import unnamed.CodedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.OverseasDataSource;
import unnamed.Pair2;
import unnamed.ResultCallback;

public final class OverseasViewModel extends GuangBaseViewModel {
    public final MutableLiveData<String> frontUrl = new MutableLiveData<>();
    public final MutableLiveData<String> backUrl = new MutableLiveData<>();

    public boolean needIdCard;
    public boolean idCardEnabled = true; // 如果是true走身份证校验的逻辑默认打开

    public final void setNeedIdCard(boolean needIdCard) {
        this.needIdCard = needIdCard;
    }

    public final void setIdCardEnabled(boolean idCardEnabled) {
        this.idCardEnabled = idCardEnabled;
    }

    /**
     * The repository receives this view model, so its work is tied to this instance.
     */
    public OverseasDataSource repository = new OverseasDataSource(this);

    public final NoStickyLiveData<OverseasDataSource.ErrorString> orderResult = new NoStickyLiveData<>();

    static {
        new Companion(null);
    }

    /**
     * Type 1 means front and type 2 means back; any other value is silently ignored. postValue
     * applies the value later on the main thread, so getValue right after this call may still
     * return the old URL.
     */
    public final void postUploadUrl(int type, String path) {
        if (type == 1) {
            frontUrl.postValue(path);
        } else if (type == 2) {
            backUrl.postValue(path);
        }
    }

    /**
     * Posts an empty string rather than null. isFormValid uses TextUtils.isEmpty, so both count as
     * missing.
     */
    public final void clearUploadUrl(int type) {
        if (type == 1) {
            frontUrl.postValue("");
        } else if (type == 2) {
            backUrl.postValue("");
        }
    }

    public final void uploadImage(int type, File file) {
        repository.uploadImage(file, new UploadCallback(type, this));
    }

    /**
     * Only the success path is handled here. Errors and start events fall through to the
     * ResultCallback default implementations, so a failed bind posts nothing to orderResult.
     */
    public final void submitOrder(String name, String idCard, String order, List<ItemInfo> itemInfos) {
        repository.bindIdCard(name, idCard, order, itemInfos, new ResultCallback<Pair2<OverseasDataSource.BindIdentityStatus, OverseasDataSource.ErrorString>>() {
            @Override
            public void onError(CodedException error) {
                ResultCallback.DefaultImpls.onError(this, error);
            }

            @Override
            public void onSuccess(Pair2<OverseasDataSource.BindIdentityStatus, OverseasDataSource.ErrorString> result) {
                // Only the second element of the pair is posted; the BindIdentityStatus in the
                // first element is not read here.
                OverseasViewModel.this.getOrderResult().postValue(result.getSecond());
            }

            @Override
            public void onStart() {
                ResultCallback.DefaultImpls.onStart(this);
            }
        });
    }

    /**
     * Images are required only when needIdCard and idCardEnabled are both true; in every other
     * case the form passes. Example: with both flags true, frontUrl "a.jpg" and backUrl "" gives
     * false; with needIdCard false and both URLs empty, it gives true.
     */
    public final boolean isFormValid() {
        if (needIdCard && idCardEnabled) {
            if (needIdCard && !idCardEnabled) {
                return false;
            } else if (TextUtils.isEmpty(frontUrl.getValue())) {
                return false;
            } else if (TextUtils.isEmpty(backUrl.getValue())) {
                return false;
            }
        }
        return true;
    }

    public final NoStickyLiveData<OverseasDataSource.ErrorString> getOrderResult() {
        return this.orderResult;
    }

    public final MutableLiveData<String> getBackUrl() {
        return this.backUrl;
    }

    public final MutableLiveData<String> getFrontUrl() {
        return this.frontUrl;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
