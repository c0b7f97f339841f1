/*
 * Wraps the WeChat open SDK in a singleton. A static initializer creates and registers one IWXAPI
 * for the application context, and every login, share, mini program and pay request is sent
 * through it. The login, open, launch and image share actions first check that the client is
 * installed and show a toast otherwise. Share methods build a WXMediaMessage, attach a JPEG
 * thumbnail shrunk by compressToLimit, tag it with a time-based transaction and send it to the
 * scene passed in. Shared state lives in the static wxApi and appContext fields.
 */
package unnamed;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;

import com.zendador.max.utils.file.AgFileProvider;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class WeChatShareHelper {

  /**
   * Written by setWxApi; read through getWxApi, which throws while it is still null.
   */
  public static IWXAPI wxApi;
  /**
   * Assigned only in initWxApi, before the API is created; initWxApiIfNeeded acts only while it is
   * null.
   */
  public static Application appContext;
  public static final WeChatShareHelper INSTANCE = new WeChatShareHelper();

  static {
    // Runs once when the class loads. INSTANCE is declared earlier, so it is already assigned
    // here. Any exception during setup is swallowed, leaving wxApi null.
    WeChatShareHelper helper = INSTANCE;
    helper.initWxApi();
  }

  public final String getAppId() {
    return "YOUR_WECHAT_APP_ID";
  }

  /**
   * Scene values for a chat and for the timeline; pass one as the scene argument of the share
   * methods.
   */
  public int getSessionScene() {
    return SendMessageToWX.Req.WXSceneSession;
  }

  public int getTimelineScene() {
    return SendMessageToWX.Req.WXSceneTimeline;
  }

  public void initWxApi() {
    try {
      // appContext is stored before the API is created, so it stays set even if createWXAPI or
      // registerApp then throws.
      Application context = AppContextHolder.getContext();
      WeChatShareHelper.appContext = context;
      setWxApi(WXAPIFactory.createWXAPI(context, this.getAppId(), true));
      getWxApi().registerApp(this.getAppId());
    } catch (Exception e) {
      // initialization failures are ignored
    }
  }

  /**
   * When wxApi was never set, Kotlin's Intrinsics throws UninitializedPropertyAccessException
   * naming wxApi instead of returning null.
   */
  public final IWXAPI getWxApi() {
    IWXAPI api = wxApi;
    if (api == null) {
      Intrinsics.throwUninitializedPropertyAccessException("wxApi");
    }

    return api;
  }

  public final void setWxApi(IWXAPI iwxApi) {
    wxApi = iwxApi;
  }

  /**
   * Creates and registers the API with the given application only while appContext is null, that
   * is when initWxApi got no context.
   */
  public final void initWxApiIfNeeded(Application context) {
    if (appContext == null) {
      setWxApi(WXAPIFactory.createWXAPI(context, this.getAppId(), true));
      getWxApi().registerApp(this.getAppId());
    }
  }

  public final boolean isWeChatInstalled() {
    return getWxApi().isWXAppInstalled();
  }

  public final void authorizeLogin() {
    if (!getWxApi().isWXAppInstalled()) {
      ToastUtils.show("您还未安装微信客户端！");
    } else {
      // Login and share authorization send the same scope and differ only in the state value, so
      // the two requests can be told apart.
      SendAuth.Req req = new SendAuth.Req();
      req.scope = "snsapi_userinfo";
      req.state = "com.zendador.max.base.bind";
      getWxApi().sendReq(req);
    }
  }

  public final void authorizeShare() {
    if (!getWxApi().isWXAppInstalled()) {
      ToastUtils.show("您还未安装微信客户端！");
    } else {
      SendAuth.Req req = new SendAuth.Req();
      req.scope = "snsapi_userinfo";
      req.state = "com.zendador.max.base.share";
      getWxApi().sendReq(req);
    }
  }

  public boolean isWeChatAvailable() {
    return getWxApi().isWXAppInstalled();
  }

  public final void launchMiniProgram(String path, String userName, String appId) {
    if (!this.isWeChatAvailable()) {
      ToastUtils.show("您还未安装微信客户端！");
    } else {
      // without a user name the configured default mini program is used
      if (userName == null || userName.length() == 0) {
        // Looked up under the remote config key wXminiAppId.
        userName = RemoteConfigReader.INSTANCE.getString(ConfigScope.INSTANCE,
            null, "wXminiAppId", "YOUR_MINI_PROGRAM_ID", 1, null);
      }

      WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
      req.userName = userName;
      req.path = path;
      req.miniprogramType = getMiniProgramType();
      getWxApi().sendReq(req);
    }
  }

  public final void openWeChatApp() {
    if (!getWxApi().isWXAppInstalled()) {
      ToastUtils.show("您还未安装微信客户端！");
    } else {
      getWxApi().openWXApp();
    }
  }

  public final int getMiniProgramType() {
    // Returns 2 when the cached boolean wechat_mini_program_preview is true, and 0 when it is
    // false or missing; both mini program paths put this into miniprogramType.
    return CacheManager.INSTANCE.getCache().getBoolean("wechat_mini_program_preview", false) ? 2 : 0;
  }

  public final String generateTransaction(String type) {
    // Current time in milliseconds followed by the type, e.g. 1000 and "img" give "1000img".
    return System.currentTimeMillis() + type;
  }

  // re-encodes as JPEG, lowering the quality by 5 until the data fits into limitBytes
  public final byte[] compressToLimit(Bitmap bitmap, int quality, int limitBytes) {
    // The first pass always encodes at quality 100; the quality argument is used only from the
    // second pass on. Example with limit 32768 and quality 95: a 50000-byte first result is
    // re-encoded at 95, and quality drops to 90. If that gives 40000 bytes, the next pass encodes
    // at 90; a 30000-byte result ends the loop.
    ByteArrayOutputStream baos = new ByteArrayOutputStream(bitmap.getByteCount());
    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

    try {
      while (baos.size() > limitBytes) {
        baos.close();
        baos = new ByteArrayOutputStream(bitmap.getByteCount());
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        quality -= 5;
      }

      // ByteArrayOutputStream.close leaves its contents intact, so toByteArray below still returns
      // the last encoding, also after an exception.
      baos.close();
    } catch (Exception e) {
      e.printStackTrace();
    }

    return baos.toByteArray();
  }

  // bit 2 of mask selects the default quality 95, bit 4 the default limit 131072
  public static byte[] compressToLimitDefaults(WeChatShareHelper helper,
      Bitmap bitmap, int quality, int limitBytes, int mask, Object unused) {
    // Every caller here passes mask 2, so its quality of 0 becomes 95 while its own limit is kept.
    if ((mask & 2) != 0) {
      quality = 95;
    }

    if ((mask & 4) != 0) {
      limitBytes = 131072;
    }

    return helper.compressToLimit(bitmap, quality, limitBytes);
  }

  public boolean shareImageFile(String imagePath, int scene) {
    if (!isWeChatAvailable()) {
      ToastUtils.show("您还未安装微信客户端！");
    } else {
      String sharePath = imagePath;
      // on supported versions WeChat reads the image through a content uri granted to it
      if (isShareSupported()) {
        Uri uri = AgFileProvider.Companion.buildUri(new File(imagePath));
        Application context = AppContextHolder.getContext();
        // Read permission on the content uri is granted to the com.tencent.mm package so it can
        // open the file.
        context.grantUriPermission("com.tencent.mm", uri,
            Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Only this branch replaces the path; otherwise imagePath is sent unchanged.
        sharePath = uri.toString();
      }
      WXImageObject imageObject = new WXImageObject();
      imageObject.imagePath = sharePath;
      WXMediaMessage msg = new WXMediaMessage();
      msg.mediaObject = (WXMediaMessage.IMediaObject) imageObject;
      // The thumbnail always comes from the original file, scaled to 150 by 150 and re-encoded
      // until it is no larger than 32768 bytes.
      Bitmap bmp = BitmapFactory.decodeFile(imagePath);
      Bitmap scale = Bitmap.createScaledBitmap(bmp, 150, 150, true);
      msg.thumbData = compressToLimitDefaults(this, scale, 0, 32768, 2, null);
      SendMessageToWX.Req req = new SendMessageToWX.Req();
      req.transaction = this.generateTransaction("img");
      req.message = msg;
      req.scene = scene;
      return this.getWxApi().sendReq(req);
    }
    return false;
  }

  public boolean shareBitmap(Bitmap bitmap, int scene) {
    if (!isWeChatAvailable()) {
      ToastUtils.show("您还未安装微信客户端！");
    } else {
      // A recycled bitmap cannot be copied, so nothing is sent and the method returns false.
      if (bitmap.isRecycled()) {
        return false;
      }
      // The immutable ARGB_8888 copy is both shared and thumbnailed, leaving the caller's bitmap
      // untouched.
      Bitmap bmp = bitmap.copy(Bitmap.Config.ARGB_8888, false);
      WXImageObject imageObject = new WXImageObject(bmp);
      WXMediaMessage msg = new WXMediaMessage();
      msg.mediaObject = (WXMediaMessage.IMediaObject) imageObject;
      Bitmap scale = Bitmap.createScaledBitmap(bmp, 150, 150, true);
      msg.thumbData = compressToLimitDefaults(this, scale, 0, 32768, 2, null);
      SendMessageToWX.Req req = new SendMessageToWX.Req();
      req.transaction = this.generateTransaction("img");
      req.message = msg;
      req.scene = scene;
      return this.getWxApi().sendReq(req);
    }
    return false;
  }

  public boolean shareWebpage(Bitmap thumbBitmap, int scene, String title,
      String description, String url, int width, int height) {
    if (thumbBitmap.isRecycled()) {
      return false;
    }
    // The whole RGB_565 copy is compressed without scaling, toward a 65536-byte limit starting
    // from quality 95.
    Bitmap bmp = thumbBitmap.copy(Bitmap.Config.RGB_565, false);
    WXWebpageObject webpage = new WXWebpageObject();
    webpage.webpageUrl = url;
    WXMediaMessage msg = new WXMediaMessage(webpage);
    msg.title = title;
    msg.description = description;
    msg.thumbData = compressToLimitDefaults(this, bmp, 0, 65536, 2, null);
    SendMessageToWX.Req req = new SendMessageToWX.Req();
    req.transaction = this.generateTransaction("webpage");
    req.message = msg;
    req.scene = scene;
    return this.getWxApi().sendReq(req);
  }

  public boolean shareMiniProgram(Bitmap thumbBitmap, int scene, String title, String path,
      int width, int height, String appId) {
    if (thumbBitmap.isRecycled()) {
      return false;
    }
    Bitmap bmp = thumbBitmap.copy(Bitmap.Config.RGB_565, false);
    // Falls back to the same wXminiAppId config value as launchMiniProgram when no app id is
    // given.
    if (appId == null || appId.length() == 0) {
      appId = RemoteConfigReader.INSTANCE.getString(ConfigScope.INSTANCE,
          null, "wXminiAppId", "YOUR_MINI_PROGRAM_ID", 1, null);
    }

    WXMiniProgramObject miniProgramObject = new WXMiniProgramObject();
    miniProgramObject.userName = appId;
    miniProgramObject.miniprogramType = getMiniProgramType();
    miniProgramObject.webpageUrl = "http://www.shop.example";
    miniProgramObject.path = path;
    WXMediaMessage msg = new WXMediaMessage(miniProgramObject);
    msg.title = title;
    // This thumbnail may reach 131072 bytes, against 65536 for web pages and 32768 for images.
    msg.thumbData = compressToLimitDefaults(this, bmp, 0, 131072, 2, null);
    SendMessageToWX.Req req = new SendMessageToWX.Req();
    req.transaction = this.generateTransaction("miniProgram");
    req.message = msg;
    req.scene = scene;
    return this.getWxApi().sendReq(req);
  }

  public final void sendPayRequest(String partnerId, String prepayId,
      String nonceStr, String timeStamp, String sign) {
    // Only appId and packageValue are filled in here; the other signing fields come from the
    // caller unchanged.
    PayReq payReq = new PayReq();
    payReq.appId = getAppId();
    payReq.partnerId = partnerId;
    payReq.prepayId = prepayId;
    payReq.nonceStr = nonceStr;
    payReq.timeStamp = timeStamp;
    payReq.sign = sign;
    payReq.packageValue = "Sign=WXPay";
    getWxApi().sendReq(payReq);
  }

  public static final boolean isShareSupported() {
    boolean supported = false;
    // Throws if wxApi was never set. Sharing by uri needs a reported support level of at least
    // this threshold and Android N or newer; otherwise shareImageFile sends the plain file path.
    int supportApi = INSTANCE.getWxApi().getWXAppSupportAPI();
    if (supportApi >= 654314752 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      supported = true;
    }
    return supported;
  }
}
