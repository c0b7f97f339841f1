/*
 * Times one OkHttp call and reports it to monitoring. The start and end callbacks for the call,
 * DNS and connect store elapsed-realtime stamps in fields. callStart also records the request path
 * and query, and disables the record for paths listed in LogUploadConfig. callEnd or callFailed
 * stamps the end and logs a success or failure event, then reportTimings writes three durations
 * into the Procedure and ends it. Since the state lives in plain fields, one instance tracks one
 * call, and callStart must run before the end callbacks, which need url set.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import okhttp3.Protocol;
import okhttp3.EventListener;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkTimingListener extends EventListener {
    public long callEndTime;
    public long callStartTime;
    public long connectEndTime;
    public long connectStartTime;
    public long dnsEndTime;
    public long dnsStartTime;
    public String query;
    public String url;
    /**
     * Collects the properties and statistics for this call; its enabled flag gates the success and
     * failure logging.
     */
    public final Procedure monitorRecord = new Procedure();

    static {
        new Companion(null);
    }

    /**
     * Bit 2 replaces the query with "" and bit 4 replaces the message with ""; callEnd passes 6,
     * so both are empty.
     */
    public static void reportSuccessDefault(NetworkTimingListener networkTimingListener, String str, String str2, String str3, int i, Object obj) {
        if ((i & 2) != 0) {
            str2 = "";
        }
        if ((i & 4) != 0) {
            str3 = "";
        }
        networkTimingListener.reportSuccess(str, str2, str3);
    }

    /**
     * Phases that never ran leave both stamps at 0, giving 0. For example, a reused connection
     * with no DNS or connect step reports 0 for both. This runs even when the record is disabled.
     */
    public final void reportTimings() {
        this.monitorRecord.putStatistic("request_total", this.callEndTime - this.callStartTime);
        this.monitorRecord.putStatistic("request_dns", this.dnsEndTime - this.dnsStartTime);
        this.monitorRecord.putStatistic("request_connect", this.connectEndTime - this.connectStartTime);
        this.monitorRecord.end();
    }

    public final void reportFailure(String str, String str2, String str3) {
        if (!this.monitorRecord.isEnabled()) {
            return;
        }
        // The message comes from the IOException and may be null; String.valueOf turns it into
        // "null" in the map.
        ApmLogger.INSTANCE.log("monitorFail: " + str + ", message: " + str3);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("request_url", str);
        hashMap.put("message", String.valueOf(str3));
        hashMap.put("request_query", String.valueOf(str2));
        AnalyticsTracker4.INSTANCE.logEventWithExtras("network", hashMap);
    }

    public final void reportSuccess(String str, String str2, String str3) {
        if (!this.monitorRecord.isEnabled()) {
            return;
        }
        ApmLogger.INSTANCE.log("monitorSuccess: " + str);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("request_url", str);
        hashMap.put("message", str3);
        hashMap.put("request_query", String.valueOf(str2));
        // Success and failure go through different tracker methods: logTrackedEvent here,
        // logEventWithExtras for failures.
        AnalyticsTracker4.INSTANCE.logTrackedEvent("network", hashMap);
    }

    @Override
    public void callEnd(Call call) {
        Intrinsics.checkNotNullParameter(call, "call");
        super.callEnd(call);
        this.callEndTime = BootTimeHelper.instance.getElapsedRealtime();
        String str = this.url;
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("url");
        }
        // Only the path is reported on success; the stored query isn't passed, so it goes out as
        // "".
        reportSuccessDefault(this, str, null, null, 6, null);
        reportTimings();
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(ioe, "ioe");
        super.callFailed(call, ioe);
        this.callEndTime = BootTimeHelper.instance.getElapsedRealtime();
        String str = this.url;
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("url");
        }
        String str2 = this.query;
        if (str2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("query");
        }
        reportFailure(str, str2, ioe.getMessage());
        reportTimings();
    }

    @Override
    public void callStart(Call call) {
        Intrinsics.checkNotNullParameter(call, "call");
        super.callStart(call);
        this.monitorRecord.setTag("network");
        RequestUrl requestUrl = call.request().url();
        url = requestUrl.path();
        String requestQuery = requestUrl.query();
        String str = "";
        // A URL without a query stores "" so later reads never see null.
        query = requestQuery != null ? requestQuery : str;
        Procedure procedure = this.monitorRecord;
        String str2 = url;
        if (str2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("url");
        }
        procedure.putProperty("request_url", str2);
        ArrayList<String> paths = LogUploadConfig.instance.getPaths();
        String str3 = url;
        if (str3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("url");
        }
        // The path must equal a listed entry exactly; a match only turns off this record.
        if (paths.contains(str3)) {
            this.monitorRecord.setEnabled(false);
        }
        // The start stamp is taken last, after the path lookup.
        this.callStartTime = BootTimeHelper.instance.getElapsedRealtime();
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(inetSocketAddress, "inetSocketAddress");
        Intrinsics.checkNotNullParameter(proxy, "proxy");
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        this.connectEndTime = BootTimeHelper.instance.getElapsedRealtime();
    }

    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException ioe) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(inetSocketAddress, "inetSocketAddress");
        Intrinsics.checkNotNullParameter(proxy, "proxy");
        Intrinsics.checkNotNullParameter(ioe, "ioe");
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
        // A failed connect still stamps the end, so the connect duration covers the failed
        // attempt; a retried connect overwrites the start.
        this.connectEndTime = BootTimeHelper.instance.getElapsedRealtime();
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(inetSocketAddress, "inetSocketAddress");
        Intrinsics.checkNotNullParameter(proxy, "proxy");
        super.connectStart(call, inetSocketAddress, proxy);
        this.connectStartTime = BootTimeHelper.instance.getElapsedRealtime();
    }

    @Override
    public void dnsEnd(Call call, String domainName, List<? extends InetAddress> inetAddressList) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(domainName, "domainName");
        Intrinsics.checkNotNullParameter(inetAddressList, "inetAddressList");
        super.dnsEnd(call, domainName, (List) inetAddressList);
        this.dnsEndTime = BootTimeHelper.instance.getElapsedRealtime();
    }

    @Override
    public void dnsStart(Call call, String domainName) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(domainName, "domainName");
        super.dnsStart(call, domainName);
        this.dnsStartTime = BootTimeHelper.instance.getElapsedRealtime();

    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
