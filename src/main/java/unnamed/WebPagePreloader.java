/*
 * Preloads web pages one at a time in a single reused webview. preload keeps the application
 * context and posts a task to the handler from AgWeb.getMainHandler. That task waits until the
 * looper is idle, then calls enqueue, which queues the url and, if no webview exists, starts
 * loadPage. loadPage creates the webview when needed, loads currentUrl and schedules queueRunner
 * for 60 seconds later. queueRunner then loads the next pending url or, when none is left,
 * destroys the webview.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;

import com.zendador.mobile.webview.impl.AgWebview;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WebPagePreloader implements Preloader {
    /**
     * Set by preload; loadPage does nothing while this is null.
     */
    public Context appContext;
    public final Handler handler;
    public AgWebview webview;
    public final ArrayList<String> pendingUrls = new ArrayList<>();
    /**
     * An empty string means nothing is loading; loadPage returns early on it.
     */
    public String currentUrl = "";
    // Runs 60 seconds after a page load: loads the next queued url, or releases the webview
    public final Runnable queueRunner = new Runnable() {
        @Override // java.lang.Runnable
        public void run() {
            String next = null;
            if (!WebPagePreloader.this.getPendingUrls().isEmpty()) {
                next = CollectionsKt.removeFirst(WebPagePreloader.this.getPendingUrls());
            }
            // An empty queue, or an empty string taken from it, ends the run; dropping the webview
            // makes the next enqueue start loading at once.
            if (next == null || next.length() == 0) {
                WebPagePreloader.this.setCurrentUrl("");
                AgWebview agWebview = WebPagePreloader.this.webview;
                if (agWebview != null) {
                    agWebview.destroy();
                }
                WebPagePreloader.this.webview = null;
                return;
            }
            WebPagePreloader.this.setCurrentUrl(next);
            WebPagePreloader.this.loadPage();
        }
    };

    public WebPagePreloader() {
        Handler mainHandler = AgWeb.INSTANCE.getMainHandler();
        this.handler = mainHandler;
    }

    // Defers enqueuing the url until the main looper is idle
    public static final class PreloadTask implements Runnable {
        public final String url;
        public final WebPagePreloader this$0;

        public PreloadTask(WebPagePreloader preloader, String url) {
            this.this$0 = preloader;
            this.url = url;
        }

        public static final class PreloadIdleHandler implements MessageQueue.IdleHandler {
            public final PreloadTask this$0;

            public PreloadIdleHandler(PreloadTask preloadTask) {
                this.this$0 = preloadTask;
            }

            @Override // android.os.MessageQueue.IdleHandler
            public boolean queueIdle() {
                this.this$0.this$0.enqueue(this.this$0.url);
                // Returning false removes this idle handler after one call, so the url is enqueued
                // once.
                return false;
            }
        }

        @Override // java.lang.Runnable
        public void run() {
            // Looper.myQueue is the queue of the thread running this task, which is the handler's
            // thread because preload posts it there.
            Looper.myQueue().addIdleHandler(new PreloadIdleHandler(this));
        }
    }

    public final ArrayList<String> getPendingUrls() {
        return this.pendingUrls;
    }

    public final void setCurrentUrl(String url) {
        this.currentUrl = url;
    }

    public final void enqueue(String url) {
        this.pendingUrls.add(url);
        // A live webview means a page is still within its 60-second window, so the url waits for
        // queueRunner.
        if (this.webview != null) {
            AnalyticsLog.info("WebPagePreload is current loading url: " + this.currentUrl + ", queue work:" + url);
            return;
        }
        AnalyticsLog.info("WebPagePreload is not working");
        // removeFirst takes the oldest pending url, which is the one just added unless earlier
        // urls are still queued.
        String url2 = CollectionsKt.removeFirst(this.pendingUrls);
        AnalyticsLog.info("WebPagePreload start preload :" + url2);
        this.currentUrl = url2;
        loadPage();
    }

    @Override // unnamed.Preloader
    public void preload(Context context, String url) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(url, "url");
        // Keeps the application context rather than the caller's, which may be an Activity.
        this.appContext = context.getApplicationContext();
        this.handler.post(new PreloadTask(this, url));
    }

    public final void loadPage() {
        Context context = this.appContext;
        if (context == null) {
            return;
        }
        boolean urlEmpty = false;
        if (this.currentUrl.length() == 0) {
            urlEmpty = true;
        }
        if (urlEmpty) {
            return;
        }
        if (this.webview == null) {
            // If the factory result is not an AgWebview, webview stays null: the url is skipped,
            // but the 60-second timer is still scheduled.
            Object created = AgWeb.INSTANCE.getWebFactory().createWebView(1, context);
            this.webview = created instanceof AgWebview ? (AgWebview) created : null;
        }
        AgWebview agWebview = this.webview;
        if (agWebview != null) {
            agWebview.loadUrl(this.currentUrl);
        }
        // Example: urls A and B are enqueued while idle. A loads at once and B waits. After 60
        // seconds queueRunner loads B, and 60 seconds later it finds the queue empty and destroys
        // the webview.
        this.handler.postDelayed(this.queueRunner, TimeUnit.SECONDS.toMillis(60L));
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        new Companion(null);
    }
}
