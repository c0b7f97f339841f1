/*
 * A singleton answers the method name it reports. Each call reads the Context and the isAuthH5
 * flag, then starts auth through StateHolder with a callback that replies with the boolean
 * outcome.
 */
package unnamed;

import android.content.Context;

import com.zendador.mobile.methodcall.RemoteCall;
import com.zendador.mobile.methodcall.RemoteCalllHandler;

/**
 * 处理 {@code wechatChannel/auth} 远程调用，结果通过 {@link AuthResultCallback} 返回。
 */
public final class WechatAuthHandler implements RemoteCalllHandler {

  public static final WechatAuthHandler instance = new WechatAuthHandler();

  @Override
  public String method() {
    return "wechatChannel/auth";
  }

  @Override
  public void onCall(RemoteCall call, RemoteCall.Result result) {
    RemoteCall.Arguments arguments = call.arguments();
    Context context = arguments.getContext();
    // When the argument is absent, isAuthH5 defaults to true.
    boolean isAuthH5 = arguments.getBoolean("isAuthH5", true);
    StateHolder.instance.startAuth(context, isAuthH5, new AuthResultCallback(result));
  }
}
