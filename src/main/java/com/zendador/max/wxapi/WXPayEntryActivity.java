/*
 * Receives WeChat payment results and republishes them on the app event bus. Creation and new
 * intents both initialise the shared API and pass the intent to handleIntent, which calls onResp.
 * For a pay-type response, onResp builds a PayCallback that is successful only when the error code
 * is 0 and the response is a PayResp, posts it, and finishes the activity.
 */
package com.zendador.max.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zendador.log.Luke;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.util.Objects;

import unnamed.AppEventBus;
import unnamed.WeChatShareHelper;

public final class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

  public static final WXPayEntryActivity.Companion Companion = new WXPayEntryActivity.Companion();

  /**
   * Requests are ignored and do not finish the activity.
   */
  @Override
  public void onReq(BaseReq req) {
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    WeChatShareHelper.INSTANCE.initWxApiIfNeeded(this.getApplication());
    IWXAPI wxApi = WeChatShareHelper.INSTANCE.getWxApi();
    wxApi.handleIntent(this.getIntent(), (IWXAPIEventHandler)this);

    super.onCreate(savedInstanceState);
  }

  @Override
  public void onNewIntent(Intent intent) {
    WeChatShareHelper.INSTANCE.initWxApiIfNeeded(this.getApplication());
    this.setIntent(intent);
    IWXAPI wxApi = WeChatShareHelper.INSTANCE.getWxApi();
    wxApi.handleIntent(intent, (IWXAPIEventHandler)this);

    super.onNewIntent(intent);
  }

  @Override
  public void onResp(BaseResp resp) {
    // The log shows the literal null when no response arrived.
    Luke.INSTANCE.debug("WXPayEntryActivity", "onPayFinish, errCode = " + (resp != null ? Integer.valueOf(resp.errCode) : null));
    if (resp != null) {
      // Only type 5 responses are reported. A null response or any other type posts nothing and
      // leaves the activity open.
      if (resp.getType() == 5) {
        if (resp.errCode == 0) {
          // Error code 0 alone is not enough; the response must also be a PayResp to count as a
          // success.
          if (resp instanceof PayResp) {
            PayResp payCallback = (PayResp) resp;
            this.callback(true, payCallback.errStr, payCallback.errCode);
          } else {
            this.callback(false, resp.errStr, resp.errCode);
          }
        } else {
          this.callback(false, resp.errStr, resp.errCode);
        }
      }
    }
  }

  /**
   * Bus subscribers receive the result before this activity closes.
   */
  public final void callback(boolean success, String errStr, int errCode) {
    AppEventBus.INSTANCE.post(new WXPayEntryActivity.PayCallback(success, errStr, errCode));
    this.finish();
  }

  /**
   * An immutable value posted on the bus. It compares by success flag, error text and error code,
   * so two separate events with the same result are equal.
   */
  public static final class PayCallback {
    public final boolean success;
    public final String errorStr;
    public final int errorCode;

    public PayCallback(boolean success, String errorStr, int errorCode) {
      this.success = success;
      this.errorStr = errorStr;
      this.errorCode = errorCode;
    }

    public final int getErrorCode() {
      return errorCode;
    }

    public final String getErrorStr() {
      return errorStr;
    }

    public final boolean getSuccess() {
      return success;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (!(o instanceof PayCallback)) {
        return false;
      }
      PayCallback other = (PayCallback) o;
      if (success != other.success) {
        return false;
      }
      // Objects.equals treats two null error strings as equal.
      if (!Objects.equals(errorStr, other.errorStr)) {
        return false;
      }
      return errorCode == other.errorCode;
    }

    @Override
    public int hashCode() {
      int result = (success ? 1 : 0) * 31;
      // Example: success true, errorStr null, errorCode 0 gives result 31, then (31 + 0) * 31 + 0
      // = 961.
      return (result + (errorStr == null ? 0 : errorStr.hashCode())) * 31 + errorCode;
    }

    @Override
    public String toString() {
      return "Callback(success=" + success + ", errorStr=" + errorStr + ", errorCode=" + errorCode + ")";
    }
  }

  public static final class Companion {
  }
}
