/*
 * Remote-call handler for the "launchWeixin" method: it opens the WeChat app when WeChat is
 * installed and the "pages" argument is "home", replying with success; otherwise it shows a toast
 * and fails the call with an error code.
 */
package unnamed;

import com.zendador.mobile.methodcall.RemoteCall;
import com.zendador.mobile.methodcall.RemoteCalllHandler;
import kotlin.jvm.internal.Intrinsics;

public final class LaunchWeixinHandler implements RemoteCalllHandler {
    public static final LaunchWeixinHandler INSTANCE;

    static {
        LaunchWeixinHandler launchWeixinHandler = new LaunchWeixinHandler();
        INSTANCE = launchWeixinHandler;
    }

    @Override // com.zendador.mobile.methodcall.RemoteCalllHandler
    public String method() {
        return "launchWeixin";
    }

    @Override // com.zendador.mobile.methodcall.RemoteCalllHandler
    public void onCall(RemoteCall call, RemoteCall.Result result) {
        // Code -201 means WeChat is missing; this check runs first, so no argument is read in that
        // case.
        if (!WeChatShareHelper.INSTANCE.isWeChatInstalled()) {
            ToastUtils.show(MessageIds.weChatNotInstalledToast);
            result.failure(new RemoteCall.Error(-201, DensityUtils.getString(MessageIds.weChatNotInstalledError), null));
            return;
        }
        String pages = call.arguments().getString("pages", "");
        // A missing or null pages argument counts as "", which falls to the -202 unsupported-page
        // branch; only the exact string "home" succeeds.
        if (Intrinsics.areEqual(pages != null ? pages : "", "home")) {
            WeChatShareHelper.INSTANCE.openWeChatApp();
            result.success(RemoteResult.INSTANCE.create());
        } else {
            ToastUtils.show(MessageIds.unsupportedPageToast);
            result.failure(new RemoteCall.Error(-202, DensityUtils.getString(MessageIds.unsupportedPageError), null));
        }
    }
}
