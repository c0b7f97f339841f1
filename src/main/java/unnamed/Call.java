package unnamed;

import java.io.IOException;
import okio.Timeout;

/**
 * 网络请求接口
 */
public interface Call extends Cloneable {
  Request2 request();

  Response2 execute() throws IOException;

  /**
   * Asynchronous counterpart of execute; the outcome goes to responseCallback.
   */
  void enqueue(Callback4 responseCallback);

  void cancel();

  boolean isCanceled();

  Timeout timeout();

  interface CallFactory {

    Call newCall(Request2 request);
  }
}
