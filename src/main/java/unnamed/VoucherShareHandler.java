/*
 * Handles the remote call "share/voucher" by opening a share dialog for a coupon. It reads the
 * coupon's ids, names and types from the call arguments and builds mini-program ShareParams for a
 * voucher share over WeChat, Moment and Save. For coupon types 2 and 3 it replaces them with a
 * voucher-with-goods variant. The dialog is created on the calling activity's fragment manager
 * with a callback that does nothing.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.zendador.max.share.bean.H5proxyObj;
import com.zendador.max.share.bean.H5proxyParams;
import com.zendador.max.share.bean.H5proxyVoucherObj;
import com.zendador.max.share.bean.ShareKind;
import com.zendador.max.share.bean.ShareParams;
import com.zendador.max.share.manager.ShareChannel;
import com.zendador.mobile.methodcall.RemoteCall;
import com.zendador.mobile.methodcall.RemoteCalllHandler;

import java.util.ArrayList;
import java.util.HashMap;
import kotlin.collections.CollectionsKt;

public final class VoucherShareHandler implements RemoteCalllHandler {

    public static final VoucherShareHandler INSTANCE = new VoucherShareHandler();

    @Override
    public String method() {
        return "share/voucher";
    }

    @Override
    public void onCall(RemoteCall call, RemoteCall.Result result) {
        Context context = call.arguments().getContext();
        FragmentActivity activity;
        // Any context that is not a FragmentActivity, including null, leaves activity null, and
        // the call ends without a dialog.
        if (context instanceof FragmentActivity) {
            activity = (FragmentActivity) context;
        } else {
            activity = null;
        }

        if (activity != null) {
            // Missing arguments fall back to empty strings and zeros, so an absent activityId
            // becomes the text "0" below.
            String alias = call.arguments().getString("alias", "");
            long activityId = call.arguments().getLong("activityId", 0L);
            long goodsId = call.arguments().getLong("goodsId", 0L);
            String sourceKdtId = call.arguments().getString("sourceKdtId", "");
            String supplierId = call.arguments().getString("supplierId", "");
            String pageName = call.arguments().getString("pageName", "");
            int couponType = call.arguments().getInt("couponType", 0);
            int goodsType = call.arguments().getInt("goodsType", 0);
            ShareChannel[] channels = new ShareChannel[]{ShareChannel.WECHAT, ShareChannel.MOMENT, ShareChannel.SAVE};
            ArrayList channelList = CollectionsKt.arrayListOf(channels);
            ShareKind kind = ShareKind.Voucher;
            String activityIdText = String.valueOf(activityId);
            H5proxyVoucherObj voucherObj = new H5proxyVoucherObj(activityIdText, "app", 0, 1, "appCoupon");
            H5proxyParams proxyParams = new H5proxyParams(null, null, null, null, voucherObj, null);
            int shareTextRes = StringRes.voucherShareText;
            String shareText = DensityUtils.getString(shareTextRes);
            // The voucher-only params carry an empty tracking map and no extra text; only
            // activityId, as text, goes into the proxy params through H5proxyVoucherObj.
            ShareParams shareParams = new ShareParams(kind, ShareType.MINI_PROGRAM.getShareType(), channelList, null, true, Boolean.FALSE, false, proxyParams, new java.util.HashMap<>(), "", null, shareText, null, "", "", "", true, null);

            // Coupon types 2 and 3 share the voucher together with goods
            if (couponType == 2 || couponType == 3) {
                // The voucher-only params are discarded and rebuilt here; the channel list is
                // recreated with the same three channels rather than reused.
                channels = new ShareChannel[]{ShareChannel.WECHAT, ShareChannel.MOMENT, ShareChannel.SAVE};
                channelList = CollectionsKt.arrayListOf(channels);
                ShareKind goodsKind = ShareKind.Voucher_Goods;
                String goodsShareText = DensityUtils.getString(shareTextRes);
                String goodsExtraText = DensityUtils.getString(StringRes.voucherGoodsShareText);
                String aliasText;
                // Maps a null alias to an empty string before it goes into H5proxyObj.
                if (alias == null) {
                    aliasText = "";
                } else {
                    aliasText = alias;
                }

                Long goodsIdValue = goodsId;
                Integer goodsTypeValue = goodsType;
                Long activityIdValue = activityId;
                H5proxyObj goodsObj = new H5proxyObj(supplierId, aliasText, sourceKdtId, goodsIdValue, "app", 0, 1, "appCoupon", null, goodsTypeValue, activityIdValue);
                H5proxyParams goodsProxyParams = new H5proxyParams(null, null, null, null, null, goodsObj);
                // For couponType 3, activityId 42 and an empty pageName, the tracking map holds
                // page_name "", goodsRangeType "3" and activityId "42".
                HashMap trackParams = kotlin.collections.MapsKt.hashMapOf(kotlin.TuplesKt.to("page_name", pageName != null ? pageName : ""), kotlin.TuplesKt.to("goodsRangeType", String.valueOf(couponType)), kotlin.TuplesKt.to("activityId", String.valueOf(activityId)));
                // Unlike the voucher-only params, this version carries the goods proxy object, the
                // tracking map and a second text from voucherGoodsShareText.
                shareParams = new ShareParams(goodsKind, ShareType.MINI_PROGRAM.getShareType(), channelList, null, true, false, false, goodsProxyParams, trackParams, "", null, goodsShareText, null, "", "", goodsExtraText, true, null);
            }

            // The callback ignores which channel was picked, so nothing is reported back after
            // sharing.
            new ShareBuilder(activity).withShareParams(shareParams).withCallback(new VoucherShareCallback()).createDialog(activity.getSupportFragmentManager());
        }

    }
}
