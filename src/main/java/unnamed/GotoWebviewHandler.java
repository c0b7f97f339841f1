/*
 * Handles the "gotoWebview" remote call for a WebView. A request with page "web" opens the URL
 * through Navigator2, made absolute against the current page first if it is relative. Any other
 * request loads the URL into this same WebView, but only when its scheme is http or https.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.net.Uri;
import android.widget.FrameLayout;

import com.zendador.log.Luke;
import com.zendador.mobile.methodcall.RemoteCall;
import com.zendador.mobile.methodcall.RemoteCalllHandler;
import com.tencent.smtt.sdk.WebView;

public final class GotoWebviewHandler implements RemoteCalllHandler {
    public final WebView webView;

    public GotoWebviewHandler(WebView webView) {
        this.webView = webView;
    }

    @Override
    public String method() {
        return "gotoWebview";
    }

    /**
     * A relative url gets the current page's scheme and host, with a leading slash added if it has
     * none. For example, "a/b" on a page with scheme https and host h becomes https, "://", h and
     * "/a/b". Absolute urls come back unchanged.
     */
    public final String resolveUrl(String url) {
        try {
            if (Uri.parse(url).isRelative()) {
                WebView view = this.webView;
                Uri parse = Uri.parse(view != null ? view.getUrl() : null);
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(parse.getScheme()).append("://").append(parse.getHost());
                if (!StringsKt.startsWith(url, "/", false)) {
                    url = "/" + url;
                }
                url = stringBuilder.append(url).toString();
            }
        } catch (Exception e) {
            // On failure, for instance when the WebView has no current URL, url is returned as it
            // stood.
            Luke.error(Luke.INSTANCE, "", null, e, null, 10, null);
        }
        return url;
    }

    /**
     * The scheme is compared without regard to case, after the url is trimmed.
     */
    private static boolean isWebScheme(String url) {
        String scheme = Uri.parse(url.trim()).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    @Override
    public void onCall(RemoteCall remoteCall, final RemoteCall.Result result) {
        RemoteCall.Arguments arguments = remoteCall.arguments();
        String page = arguments.getString("page", "");
        String url = arguments.getString("url", "");
        // A missing or empty url ends the call with nothing done.
        if (url == null || url.length() == 0) {
            return;
        }
        if (Intrinsics.areEqual(page, "web")) {
            FrameLayout webView = this.webView;
            // Navigation needs a Context, so nothing happens when there is no WebView or the
            // WebView has no context.
            if ((webView != null ? webView.getContext() : null) != null) {
                Navigator2.navigate$default(Navigator2.instance, this.webView.getContext(), resolveUrl(url), null, 0, 0, 0, 0, 124, null);
            }
        } else {
            WebView webView2 = this.webView;
            if (webView2 != null && isWebScheme(url)) {
                webView2.loadUrl(url);
            }
        }
    }
}
