/*
 * Adapts the bridge's one-argument onCall to handleCall, which also gets the web view and request
 * stored by setup, so subclasses implement only handleCall.
 */
package unnamed;

import com.tencent.smtt.sdk.WebView;
import com.youzan.jsbridge.method.JsMethodCompat;
import com.youzan.jsbridge.subscriber.MethodSubscriberCompat;

@Deprecated
public abstract class BaseMethodSubscriber implements MethodSubscriberCompat {
    public WebView webView;
    public JsRequest request;

    @Override
    public final void onCall(JsMethodCompat jsMethod) {
        // The fields are read at call time and are null if setup has not run.
        this.handleCall(this.webView, jsMethod, this.request);
    }

    public abstract void handleCall(WebView webView, JsMethodCompat jsMethod, JsRequest request);


    public void setup(WebView webView, JsRequest request) {
        this.webView = webView;
        this.request = request;
    }


}
