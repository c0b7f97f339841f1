/*
 * Startup task that configures the shared HTTP client, wires session-expiry handling, fires
 * warm-up requests, and then builds a separate client for the download component. execute drives
 * everything: initNetwork runs first and itself calls warmUpUrls, so warm-up requests are already
 * queued before AppHelper and the download client are initialised. Both clients enable a 3-second
 * ping interval only on API 28 and above.
 */
package unnamed;

import android.os.Build;

import com.zendador.mobile.download.SimpleDownload;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;
import okhttp3.CookieJar;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class AppStartupTask2 extends BaseTask {

    public final TaskConfig appContext;

    public AppStartupTask2(TaskConfig taskConfig) {
        super(taskConfig);
        appContext = taskConfig;
    }

    /**
     * Each call returns a new SessionCookieJar; initNetwork installs one on the shared client
     * builder.
     */
    public final CookieJar createCookieJar() {
        return new SessionCookieJar();
    }

    @Override
    public void execute() {
        StringBuilder append = new StringBuilder().append(appContext.getTaskName()).append('\n');
        long startTime = System.currentTimeMillis();
        initNetwork();
        AppHelper.INSTANCE.init(new AppHelper.AppConfig(AppInfoProvider.getContext()));
        // Derived from the shared client, this copy retries on connection failure and uses a
        // 10-second connect and 30-second read timeout, longer than the 12-second limits set in
        // initNetwork.
        OkHttpClient.Builder build = HttpClientProvider.Companion.getClient().newBuilder().retryOnConnectionFailure(true).connectTimeout(10L, TimeUnit.SECONDS).readTimeout(30L, TimeUnit.SECONDS);
        int dd = Build.VERSION.SDK_INT;
        if (dd >= 28) {
            build.pingInterval(3L, TimeUnit.SECONDS);
        }
        OkHttpClient client = build.writeTimeout(30L, TimeUnit.SECONDS).build();
        SimpleDownload.INSTANCE.init(new SimpleDownload.Config(client));
        new StringBuilder().append(appContext.getTaskName()).append(":time:").append(System.currentTimeMillis() - startTime).append('\n');
    }

    public final void initNetwork() {
        OkHttpClient.Builder build = HttpClientProvider.Companion.getClientBuilder()
                .connectTimeout(12L, TimeUnit.SECONDS)
                .readTimeout(12L, TimeUnit.SECONDS)
                .writeTimeout(12L, TimeUnit.SECONDS)
                .addInterceptor(NodeSessionInterceptor.INSTANCE)
                .addInterceptor(HttpInterceptors.DEFAULT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            build.pingInterval(3L, TimeUnit.SECONDS);
        }
        build.cookieJar(createCookieJar()).eventListenerFactory(new NetworkEventListenerFactory());
        ModelHolder.INSTANCE.setModel(new LoginRedirectAction());

        warmUpUrls();
    }

    /**
     * Raises the per-host concurrency limit to 8, then enqueues GETs: 3 to the first host and 2 to
     * each of the others, 7 in total; DiscardingCallback closes each response body so the
     * connections are released.
     */
    public final void warmUpUrls() {
        OkHttpClient client = HttpClientProvider.Companion.getClient();
        client.dispatcher().setMaxRequestsPerHost(8);
        ArrayList urls = new ArrayList();
        urls.add(new Pair2("https://msd.shop.example/biz/max/empty", 3));
        urls.add(new Pair2("https://img01.cdn.example", 2));
        urls.add(new Pair2("https://img.cdn.example", 2));

        Iterator iterator = urls.iterator();
        while (iterator.hasNext()) {
            Pair2 pair = (Pair2) iterator.next();
            String url = (String) pair.getFirst();
            int warmUpCount = ((Number) pair.getSecond()).intValue();
            int warmUpCount_1 = 0;
            while (warmUpCount_1 < warmUpCount) {
                client.newCall(new Request.Builder().url(url).get().build())
                        .enqueue(new DiscardingCallback());
                warmUpCount_1++;
            }
        }
    }
}
