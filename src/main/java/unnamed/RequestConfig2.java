/*
 * Abstract description of a request by key, enabled flag, retry count, priority and offline flag.
 * create starts a RequestBuilder2 with the given key, disabled, offline, VERY_LOW priority and
 * zero retries, and hands it back as a Request4 for callers to adjust.
 */
package unnamed;

import com.google.android.datatransport.Priority;

public abstract class RequestConfig2 {

    public abstract String getKey();

    public abstract boolean isEnabled();

    public abstract int getRetryCount();

    public abstract Priority getPriority();

    public abstract boolean isOffline();

    public static Request4 create(String key) {
        RequestBuilder2 requestBuilder2 = new RequestBuilder2();
        requestBuilder2.setKey(key);
        requestBuilder2.setEnabled(false);
        requestBuilder2.setOffline(true);
        requestBuilder2.setPriority(Priority.VERY_LOW);
        requestBuilder2.setRetryCount(0);
        return requestBuilder2;
    }
}
