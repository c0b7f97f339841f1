/*
 * Takes the WebView from com.tencent.smtt, not the platform one, so it serves only pages shown in
 * that view.
 */
package unnamed;

import com.tencent.smtt.sdk.WebView;

/**
 * A hook on the urls a web page navigates to; true when it handled the url itself, so the page does
 * not load it.
 */
public interface RouteNode {
    boolean shouldOverrideUrlLoading(WebView webView, String url);
}
