/*
 * Runnable that sends one request through a RequestConnector with the stored URL, body, headers
 * and callback, passes itself as the result sink, and forwards success or failure to the wrapped
 * ResultListener.
 */
package unnamed;

import java.util.Map;

public abstract class RequestTask implements Runnable, ResultCallback, ResultListener {

    public final RequestConnector connector;
    public final String url;
    public final String content;
    public final Map<String, String> headers;
    public final RequestConnector.Callback callback;
    public final ResultListener listener;

    public RequestTask(RequestConnector setting, String str, String str2, Map<String, String> map, RequestConnector.Callback callback, ResultListener listener) {
        this.connector = setting;
        this.url = str;
        this.content = str2;
        this.headers = map;
        this.callback = callback;
        this.listener = listener;
    }

    @Override
    public void onSuccess(RequestResult result) {
        listener.onSuccess(result);
    }

    @Override
    public void onFailure(Exception ex) {
        listener.onFailure(ex);
    }

    @Override
    public synchronized void run() {
        connector.performRequest(url, content, headers, callback, this);
    }
}
