/*
 * Wraps an HttpClient so that failed calls are rerun after a delay on a Handler, by default the
 * main thread's. createCall builds a RetryCall and runs it at once. When it fails, onFailure
 * either hands the error to the listener or reposts the same call.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.VisibleForTesting;

import java.net.UnknownHostException;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * Decorate another {@link HttpClient} to transparently retry same call when recoverable exception occurs.
 */
public class RetryingHttpClient extends BaseHttpClient {

    /**
     * Delays in milliseconds for call retries.
     */
    @VisibleForTesting
    public static final long[] RETRY_DELAYS = {TimeUnit.SECONDS.toMillis(10), TimeUnit.MINUTES.toMillis(5), TimeUnit.MINUTES.toMillis(20)};

    /**
     * Main thread handler to post delayed retries.
     */
    public final Handler handler;
    /**
     * Adds random jitter to the backoff delays.
     */
    public final Random random = new Random();

    public RetryingHttpClient(HttpClient apiClient) {
        this(apiClient, new Handler(Looper.getMainLooper()));

    }

    @VisibleForTesting
    public RetryingHttpClient(HttpClient apiClient, Handler handler) {
        super(apiClient);
        this.handler = handler;
    }


    @Override
    public CallHandle createCall(String method, String url, Map<String, String> headers, HttpClient.HttpCallback listener, ResponseCallback callback) {

        RequestTask call = new RetryCall(client, method, url, headers, listener, callback);
        call.run();
        return call;
    }

    public class RetryCall extends RequestTask {

        public int retryCount;

        public RetryCall(HttpClient client, String method, String url, Map<String, String> headers, HttpClient.HttpCallback listener, ResponseCallback callback) {
            super(client, method, url, headers, listener, callback);
        }

        @Override
        public void onFailure(Exception e) {

            // Gives up once retryCount reaches 3, the number of RETRY_DELAYS entries, or when the
            // error is not retryable.
            if (retryCount >= RETRY_DELAYS.length || !NetworkUtils.isRetryable(e)) {
                listener.onFailure(e);
                return;
            }

             long retryAfterDelay = 0;
             if (e instanceof HttpException) {
                     // A numeric server-provided delay is used as-is and skips the counter
                     // increment below; a non-numeric value makes parseLong throw
                     // NumberFormatException.
                     String retryAfterHeader = ((HttpException) e).getResponse().getHeaders().get("x-ms-retry-after-ms");
                     if (retryAfterHeader != null) {
                 retryAfterDelay = Long.parseLong(retryAfterHeader);
             }
            }


            if (retryAfterDelay == 0) {
                // Waits half the base delay plus jitter below that half: the first retry waits
                // 5000 to 9999 ms, the second 150000 to 299999 ms, and the third 600000 to 1199999
                // ms.
                long delay = RETRY_DELAYS[retryCount++] / 2;
                retryAfterDelay = delay + random.nextInt((int) delay);
            }
            String message = "Try #" + retryCount + " failed and will be retried in " + retryAfterDelay + " ms";
            if (e instanceof UnknownHostException) {
                message += " (UnknownHostException)";
            }
            LogHelper.warnWithThrowable("AppCenter", message, e);
            // Reposts this same call object, so its run starts the request again.
            handler.postDelayed(this, retryAfterDelay);
        }
    }
}
