/*
 * Sends weChat/bind through the bridge and records the map passed to success. It then hands a
 * SendAuth response to the WeChat callback activity, as the SDK would. Finally it waits for that
 * map to carry the returned code and the app id.
 */
package com.zendador.max.wxapi;

import static org.junit.Assert.assertEquals;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zendador.max.App;
import com.zendador.mobile.methodcall.RemoteCall;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;
import standin.AppStart;
import standin.Await;
import unnamed.MethodCallRequest;
import unnamed.RemoteCallDispatcher;
import unnamed.WeChatShareHelper;

/**
 * A page binds WeChat through the bridge the start registers ("weChat/bind"): the app asks
 * WeChat to authorise, and answers the page with the code WeChat hands back to its callback page.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = AppStart.SANDBOX) // under the app's own start
public class BindWechatTest {

  @Test
  public void pageBindsWechatThroughTheBridge() throws Exception {
    App app = AppStart.run(); // its Router task registers WeChatBindHandler
    // The answer comes after the dispatch returns, through the callback page, so it is kept in an
    // AtomicReference and polled with Await.
    AtomicReference<Map<String, ?>> answer = new AtomicReference<>();
    RemoteCallDispatcher.instance.dispatch(new MethodCallRequest(app, "weChat/bind", Collections.emptyMap()),
        new RemoteCall.Result() {
          @Override
          public void success(Map<String, ?> map) {
            answer.set(map);
          }

          // notImplemented and failure do nothing, so a refused bind shows only as the wait below
          // never being met.
          @Override
          public void notImplemented() {
          }

          @Override
          public void failure(RemoteCall.Error error) {
          }
        });
    // the served OpenSDK finds no WeChat app on this machine
    assertEquals("您还未安装微信客户端！", ShadowToast.getTextOfLatestToast());
    // what the OpenSDK hands the app's callback page when WeChat returns its authorisation
    SendAuth.Resp resp = new SendAuth.Resp();
    resp.code = "wx-bind-code";
    // The state is STATE_BIND, not the STATE_LOGIN the login test uses, so the response is taken
    // as the bind's.
    resp.state = WXEntryActivity.STATE_BIND;
    Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(resp);
    Await.until(() -> answer.get() != null);
    // The page receives the WeChat code itself under unionId, together with the app id of the
    // share helper.
    assertEquals("wx-bind-code", answer.get().get("unionId"));
    assertEquals(WeChatShareHelper.INSTANCE.getAppId(), answer.get().get("wxAppId"));
  }
}
