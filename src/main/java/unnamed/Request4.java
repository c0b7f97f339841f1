/*
 * Declares one chained setter for each of five settings. Each setter returns the builder itself so
 * calls can be strung together, and RequestBuilder2 keeps the values.
 */
package unnamed;

import com.google.android.datatransport.Priority;

/**
 * Builder of a RequestConfig2, as RequestConfig2.create hands it out.
 */
public abstract class Request4 {
    public abstract Request4 setKey(String key);

    public abstract Request4 setEnabled(boolean enabled);

    public abstract Request4 setOffline(boolean offline);

    public abstract Request4 setPriority(Priority priority);

    public abstract Request4 setRetryCount(int retryCount);
}
