package unnamed;

import com.tencent.smtt.sdk.WebView;

/**
 * Routing hook for the WebView: URLs with a known route are left to the WebView, and the rest go
 * to the intent handler.
 */
public final class WebViewUrlInterceptor implements RouteNode {
    public static final WebViewUrlInterceptor instance = new WebViewUrlInterceptor();

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // URLs known to the route table are not overridden here
        if(WebRouteTable.instance.findRoute(url) != null){
            return false;
        }
        return UrlIntentHandler.instance.handleUrl(webView.getContext(),url);
    }
}
