/*
 * Receives WeChat SDK callbacks for this app. On both creation and a new intent, the activity
 * makes sure the shared API exists and passes the intent to handleIntent, which calls back onReq
 * or onResp. onReq turns a message request into a deep link or a move home. onResp maps the error
 * code to toast text and then routes by response type: auth results are rebroadcast by state,
 * share results are toasted and posted on the event bus. Every handled path ends by finishing the
 * activity.
 */
package com.zendador.max.wxapi;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import unnamed.AppContextHolder;
import unnamed.AppEventBus;
import unnamed.EventMessage;
import unnamed.Navigator2;
import kotlin.text.StringsKt;
import unnamed.ToastUtils;
import unnamed.WeChatShareHelper;

public final class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

  /**
   * The methods below compare and send the same strings as literals rather than using these
   * constants, so any change must be made in both places.
   */
  public static final String LOGIN_ACTION = "WX_LOGIN";
  public static final String LOGIN_ACTION_CODE = "WX_LOGIN_CODE";
  public static final String BIND_ACTION = "WX_BIND";
  public static final String BIND_ACTION_CODE = "WX_BIND_CODE";
  public static final String WEAPP_PAY = "weappWXPay";
  public static final String STATE_LOGIN = "com.zendador.max.base.share";
  public static final String STATE_BIND = "com.zendador.max.base.bind";
  public static final WXEntryActivity.Companion Companion = new WXEntryActivity.Companion();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The API must be initialised before getWxApi. handleIntent runs before super.onCreate, so the
    // callbacks, and any finish they call, happen during this method.
    WeChatShareHelper.INSTANCE.initWxApiIfNeeded(this.getApplication());
    IWXAPI wxApi = WeChatShareHelper.INSTANCE.getWxApi();
    wxApi.handleIntent(this.getIntent(), (IWXAPIEventHandler)this);

    super.onCreate(savedInstanceState);
  }

  @Override
  public void onNewIntent(Intent intent) {
    WeChatShareHelper.INSTANCE.initWxApiIfNeeded(this.getApplication());
    // Replacing the stored intent makes getIntent return the newest one.
    this.setIntent(intent);
    IWXAPI wxApi = WeChatShareHelper.INSTANCE.getWxApi();
    wxApi.handleIntent(intent, (IWXAPIEventHandler)this);

    super.onNewIntent(intent);
  }

  @Override
  public void onReq(BaseReq baseReq) {
    if (baseReq instanceof ShowMessageFromWX.Req) {
      ShowMessageFromWX.Req showReq = (ShowMessageFromWX.Req)baseReq;
      // Only requests of type 4 are acted on; any other request leaves the activity open.
      if (showReq.getType() == 4) {
        String message = showReq.message.messageExt;
        // The check is case-sensitive. A pay marker in the extra message closes the activity
        // without navigating anywhere.
        if (message != null && StringsKt.contains(message, "weappWXPay", false)) {
          this.finish();
          return;
        }

        // A usable extra message is opened as a deep link in the launcher, otherwise go home.
        if (!(message == null || message.length() == 0) && !"undefined".equals(message) && !"null".equals(message)) {
          Intent intent = new Intent();
          // Targets the launcher activity by class name inside this app's own package, passing the
          // message as the intent data.
          intent.setComponent(new ComponentName(AppContextHolder.getContext().getPackageName(),
                  AppContextHolder.getContext().getPackageName() + ".launcher.LauncherActivity"));
          intent.setData(Uri.parse(message));
          // NEW_TASK is set because this activity finishes right after starting the launcher.
          intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          this.startActivity(intent);
        } else {
          Navigator2.navigate$default(Navigator2.INSTANCE, this, "agmax://main/home", null, 0, 0, 0, 0, 124, null);
        }

        this.finish();
      }
    }
  }

  @Override
  public void onResp(BaseResp baseResp) {
    // Only the -4 and -2 codes get text. Every other code, including 0, leaves tips empty, so the
    // default branch and share responses show an empty toast.
    String tips = "";
    int errCode = baseResp.errCode;
    switch(errCode) {
      case -4:
        tips = "请求被拒绝";
        break;
      case -2:
        tips = "操作取消";
    }

    // Type 1 goes to the auth handler, type 2 to the share handler, and type 19 is ignored; any
    // other type only shows the tip.
    switch(baseResp.getType()) {
      case 1:
        this.onAuthResp(baseResp);
        break;
      case 2:
        this.onShareResp(baseResp, tips);
        break;
      default:
        ToastUtils.show(tips);
        break;
      case 19:
        // Mini program launch result; nothing is done with it.
        WXLaunchMiniProgram.Resp resp = (WXLaunchMiniProgram.Resp) baseResp;
        break;
    }

    // Finishes after every response, whatever its type or error code.
    this.finish();
  }

  private final void onShareResp(BaseResp resp, String tips) {
    ToastUtils.show(tips);
    // Posts event 20 carrying the same tip text that was toasted.
    EventMessage message = new EventMessage(20, tips);
    AppEventBus.INSTANCE.post(message);
  }

  private final void onAuthResp(BaseResp respLogin) {
    // A code is forwarded only for a successful SendAuth response. The state picks the login or
    // bind broadcast, a bind also posts event 32 with the code, and any other state drops the
    // code.
    if (respLogin.errCode == 0) {
      if (respLogin instanceof SendAuth.Resp) {
        SendAuth.Resp resp = (SendAuth.Resp) respLogin;
        String code = resp.code;
        String state = resp.state;
        if ("com.zendador.max.base.share".equals(state)) {
          Intent intent = new Intent("WX_LOGIN");
          intent.putExtra("WX_LOGIN_CODE", code);
          LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        } else if ("com.zendador.max.base.bind".equals(state)) {
          Intent intent = new Intent("WX_BIND");
          intent.putExtra("WX_BIND_CODE", code);
          LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
          AppEventBus.INSTANCE.post(new EventMessage(32, code));
        }
      }
    }

  }

  public static final class Companion {
  }
}
