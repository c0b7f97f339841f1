/*
 * Checks that outgoing HTTP from two paths ends at the local backend that Backend.start runs: the
 * token SDK's own client and the app's shared OkHttp client. The token call must return a
 * non-empty access token. An absolute URL on another host must come back with status 200, and its
 * final request must be addressed to 127.0.0.1.
 */
package com.youzan.mobile.networkhook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import com.youzan.mobile.token.TokenManager;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import standin.backend.Backend;
import unnamed.HttpClientProvider;

/** The setting max.backend points every host the app's clients call at the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HostSettingTest {

  @Test
  public void configCentreTokenAndAbsoluteUrlsReachTheStandIn() throws Exception {
    // The backend is started first so that both calls below have somewhere to land.
    Backend.start();
    // the config centre's token, from its own host through the SDK's client
    String token = TokenManager.getToken().blockingFirst().getAccessToken();
    assertFalse(token.isEmpty());
    // an absolute URL of the node APIs, through the app's shared client
    OkHttpClient client = HttpClientProvider.Companion.getClient();
    try (Response rsp = client.newCall(new Request.Builder().url("https://api.example/biz/notification/notification-unread-count").build()).execute()) {
      assertEquals(200, rsp.code());
      assertEquals("127.0.0.1", rsp.request().url().host());
    }
  }
}
