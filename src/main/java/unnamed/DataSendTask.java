/*
 * Sends one byte payload to a URL, with headers built from the tag, type and request id. run gets
 * the headers, posts, and then logs success on HTTP 200. Any other status saves the event list to
 * the event cache under the same tag, request id and type.
 */
package unnamed;

import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

public class DataSendTask implements SendTask {
    public byte[] mContent;
    public List<EventRecord> mEvents;
    public String mRequestId;
    public String mType;
    public String mUrl;
    public String tag;

    public DataSendTask(byte[] content, String httpUrl, String tag, String type, String requestId, List<EventRecord> events) {
        // The content is cloned, so later changes to the caller's array do not change what is
        // sent.
        this.mContent = (byte[]) content.clone();
        this.mUrl = httpUrl;
        this.tag = tag;
        this.mType = type;
        this.mRequestId = requestId;
        this.mEvents = events;
    }

    @Override
    public void run() {
        LogUtils2.info("DataSendTask", "send data running");
        int statusCode = post(getHeaders()).getStatusCode();
        // Any code other than 200, including other 2xx codes, caches the events instead of
        // logging.
        if (statusCode != HttpURLConnection.HTTP_OK) {
            cacheDataRequest();
            return;
        }
        LogUtils2.infof("DataSendTask", "events PostRequest sendevent TYPE : %s, TAG : %s, resultCode: %d ,reqID:" + this.mRequestId, this.mType, this.tag, statusCode);
    }

    public final HttpResponse post(Map<String, String> headerMap) {
        return HttpClient.post(this.mUrl, this.mContent, headerMap);
    }

    public final Map<String, String> getHeaders() {
        return UploadDataFactory.buildHeaders(this.tag, this.mType, this.mRequestId);
    }

    public final void cacheDataRequest() {
        EventCache requestCacheBean = new EventCache(this.mEvents, this.tag, this.mRequestId, this.mType);
        EventCacheManager.getInstance().save(requestCacheBean);
    }
}
