package unnamed;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import okhttp3.Protocol;
import okhttp3.Call;
import okhttp3.EventListener;

/** Listener for recording and gathering timing metrics. */
public class TimingEventListener extends EventListener {

  /** Timestamp when call has begun. */
  public long callStartMillis;

  /** Timestamp when connection has completed. */
  public long connectEndMillis;

  /** Timestamp when response headers have started. */
  public long responseHeadersStartMillis;

  /**
   * Get the time elapsed between the beginning of the call and the receiving of headers.
   *
   * @return elapsed timing
   */
  public long getResponseHeadersMillis() {
    // Wall-clock time is used, so this can be off if the clock changes mid-call. If headers never
    // started, the result is -callStartMillis.
    return this.responseHeadersStartMillis - this.callStartMillis;
  }

  /**
   * Get the time elapsed between the beginning of the call and a connection being established.
   *
   * @return elapsed timing
   */
  public long getConnectMillis() {
    // Covers the failure case too, since connectFailed also sets connectEndMillis.
    return this.connectEndMillis - this.callStartMillis;
  }

  @Override
  public void callStart(Call call) {
    super.callStart(call);
    this.callStartMillis = System.currentTimeMillis();
  }

  @Override
  public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
    super.connectEnd(call, inetSocketAddress, proxy, protocol);
    // With several connection attempts, the last one to finish or fail sets the value.
    this.connectEndMillis = System.currentTimeMillis();
  }

  @Override
  public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException e) {
    super.connectFailed(call, inetSocketAddress, proxy, protocol, e);
    this.connectEndMillis = System.currentTimeMillis();
  }

  @Override
  public void responseHeadersStart(Call call) {
    super.responseHeadersStart(call);
    this.responseHeadersStartMillis = System.currentTimeMillis();
  }
}
