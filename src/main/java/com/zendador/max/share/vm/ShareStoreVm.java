/*
 * ViewModel for sharing a store; both query methods hand the caller's callback straight to a
 * ShareRepository built with this view model, one for the shop share QR code and one for invite
 * poster material.
 */
package com.zendador.max.share.vm;

import com.zendador.max.common.viewmodel.GuangBaseViewModel;
import com.zendador.max.share.bean.InviteObj;
import com.zendador.max.share.bean.QrCodeObj;

import unnamed.ResultCallback;
import unnamed.ShareRepository;

/**
 * 店铺分享VM
 */
public final class ShareStoreVm extends GuangBaseViewModel {

    public ShareRepository dataLoader = new ShareRepository(this);

    /**
     * 请求码
     */
    public final void queryQrCode(final ResultCallback<QrCodeObj> callback) {
        dataLoader.getShopShareQrCode(callback);
    }

    /**
     * 请求邀请信息
     */
    public final void queryInvite(final ResultCallback<InviteObj> callback) {
        dataLoader.getPosterMaterial(callback);
    }

}
