package com.zendador.max.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.zendador.mobile.login.LoginJobs;
import com.zendador.mobile.login.ui.LoginByPwdActivity;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import standin.AppStart;
import standin.Await;
import org.robolectric.shadows.ShadowToast;

/** Job 10: binding WeChat to the logged-in account, with the code WeChat returns. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = AppStart.SANDBOX) // under the app's own start
public class BindWechatTest {

  @Test
  public void bindWechatToTheAccount() throws Exception {
    LoginJobs.start();
    LoginJobs.login(LoginJobs.newMobile());
    LoginByPwdActivity page = LoginJobs.open("agmax://login/pwd", LoginByPwdActivity.class);
    boolean[] bound = new boolean[1];
    new BindWechatHelper(page).register(() -> {
      bound[0] = true;
      return Unit.INSTANCE;
    });
    assertEquals("您还未安装微信客户端！", ShadowToast.getTextOfLatestToast());
    // what WXEntryActivity hands on when WeChat returns its authorisation code
    LocalBroadcastManager.getInstance(page).sendBroadcast(new Intent("WX_BIND").putExtra("WX_BIND_CODE", "wx-bind-code"));
    Await.until(() -> bound[0]);
  }
}
