/*
 * Handles the remote "log" method by writing a non-empty "log" argument to the debug log under the
 * Webview tag, then always reports success.
 */
package unnamed;

import com.zendador.log.Luke;
import com.zendador.mobile.methodcall.RemoteCall;
import com.zendador.mobile.methodcall.RemoteCalllHandler;

public final class LogCallHandler implements RemoteCalllHandler {
  public static final LogCallHandler INSTANCE = new LogCallHandler();

  @Override
  public String method() {
    return "log";
  }

  @Override
  public void onCall(RemoteCall call, RemoteCall.Result result) {
    String log = call.arguments().getString("log", "");
    // A missing argument defaults to "". Both null and empty skip the logging, but the call is
    // still answered with success.
    boolean isEmpty = true;
    if (log != null && log.length() != 0) {
      isEmpty = false;
    }
    if (!isEmpty) {
      Luke.debug$default(Luke.INSTANCE, "Webview", log, null, null, 12, null);
    }
    result.success(RemoteResult.Companion.success());
  }
}
