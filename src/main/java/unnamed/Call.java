/*
 * Network call contract shaped like OkHttp's Call: run it synchronously or with a callback, cancel
 * it, or read its timeout. CallFactory turns a Request into a Call.
 */
package unnamed;

import java.io.IOException;
import okio.Timeout;
import okhttp3.Response;
import okhttp3.Request;
import okhttp3.Callback;

/**
 * 网络请求接口
 */
public interface Call extends Cloneable {
  Request request();

  Response execute() throws IOException;

  void enqueue(Callback responseCallback);

  void cancel();

  boolean isCanceled();

  Timeout timeout();

  interface CallFactory {

    Call newCall(Request request);
  }
}
