/*
 * A remote-call handler for the method "wechat/pay". It reads the payment fields from the call's
 * arguments, sends a payment request through WeChatShareHelper, and keeps the call's result
 * object. The result is answered later, when a PayCallback event reaches payCallback on the main
 * thread, with a map of success, error and errorCode. The stored result is then cleared. The
 * constructor registers the instance with AppEventBus, where the @Subscribe handler lives.
 */
package unnamed;

import com.zendador.log.Luke;
import com.zendador.max.wxapi.WXPayEntryActivity;
import com.zendador.mobile.methodcall.RemoteCall;
import com.zendador.mobile.methodcall.RemoteCalllHandler;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class WechatPayRouter implements RemoteCalllHandler {

    /**
     * Shared by onCall and payCallback, and holds one pending call at a time, so a new call
     * replaces an unanswered one.
     */
    public RemoteCall.Result pendingResult;

    public WechatPayRouter() {
        super();
        AppEventBus.INSTANCE.register(this);
    }

    @Override
    public String method() {
        return "wechat/pay";
    }

    @Override
    public void onCall(final RemoteCall call, RemoteCall.Result result) {
        // Stored before the arguments are checked.
        this.pendingResult = result;

        String partnerId = call.arguments().getString("partnerId", "");
        String prepayId = call.arguments().getString("prepayId", "");
        String nonceStr = call.arguments().getString("nonceStr", "");
        String timestamp = call.arguments().getString("timeStamp", "");
        String sign = call.arguments().getString("sign", "");
        // All five fields must be non-null and non-empty; the check is split over two ifs, and if
        // it fails nothing is sent.
        if (!(partnerId == null || partnerId.length() == 0 || prepayId == null || prepayId.length() == 0 || nonceStr == null)) {

            if (!(nonceStr.length() == 0 || timestamp == null || timestamp.length() == 0 || sign == null || sign.length() == 0)) {
                WeChatShareHelper.INSTANCE.sendPayRequest(partnerId, prepayId, nonceStr, timestamp, sign);
                Luke.info$default(Luke.INSTANCE, "WechatPayRouter", "微信支付", null, null, 12, null);
                return;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void payCallback(final WXPayEntryActivity.PayCallback payCallback) {
        Luke.info$default(Luke.INSTANCE, "WechatPayRouter", "微信支付回调函数：" + payCallback, null, null, 12, null);
        Map map = MapsKt.mapOf(TuplesKt.to("success", payCallback.getSuccess()),
                TuplesKt.to("error", payCallback.getErrorStr()),
                TuplesKt.to("errorCode", payCallback.getErrorCode()));
        if (pendingResult != null) {
            pendingResult.success(map);
        }
        // Cleared even when already null, so a repeated callback finds nothing to answer.
        pendingResult = null;
    }

    public final static class Companion {

        private Companion() {
            super();
        }
    }
}
