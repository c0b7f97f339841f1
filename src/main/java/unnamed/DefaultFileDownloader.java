/*
 * Builds the two calls a client makes to the update service and sends them through HttpClient.
 * requestCheck puts the check fields into a query on the getUpgradeInfo URL and parses a
 * NodeBizResponse. report posts its fields as a form to the upgrade/report entry URL and parses a
 * CarmenResponse. Both pass the same version to UrlBuilder. Only requestCheck touches ApiSigner,
 * whose static setCredentials means the credentials are shared by every instance rather than held
 * per client.
 */
package unnamed;

import com.youzan.apub.updatelib.http.ApiSigner;
import com.youzan.apub.updatelib.http.CarmenResponse;
import com.youzan.apub.updatelib.http.HttpClient;
import com.youzan.apub.updatelib.http.NodeBizResponse;
import com.youzan.apub.updatelib.http.Response;
import com.youzan.apub.updatelib.model.CheckVersionRequest;
import com.youzan.apub.updatelib.model.ReportRequest;

import java.util.HashMap;

/**
 * The update service's client: asks it for the newest version of the app and reports the update
 * steps to it. The token is the key the requests are signed with, the version the API's version.
 */
public class DefaultFileDownloader {

    private final String token;
    private final String version;

    public DefaultFileDownloader(String token, String version) {
        this.token = token;
        this.version = version;
    }

    public NodeBizResponse requestCheck(CheckVersionRequest request) {
        // Credentials are set before the URL is built, pairing the request's key with this
        // client's token.
        ApiSigner.setCredentials(request.getApubKey(), token);
        HashMap<String, Object> params = new HashMap<>();
        params.put("bundleId", request.getBundleId());
        params.put("appVersion", request.getAppVersion());
        params.put("channel", request.getChannel());
        params.put("deviceToken", request.getDeviceToken());
        params.put("properties", request.getProperties());
        return HttpClient.getJson(UrlBuilder.buildUpgradeUrl("getUpgradeInfo", version, params), NodeBizResponse.class);
    }

    public Response<Object> report(ReportRequest request) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("deviceToken", request.getDeviceToken());
        params.put("deviceType", request.getDeviceType());
        params.put("message", request.getMessage());
        params.put("packageId", request.getPackageId());
        params.put("packageReportStatus", request.getPackageReportStatus());
        params.put("sdkVersion", request.getSdkVersion());
        params.put("systemVersion", request.getSystemVersion());
        // The report fields travel in the form body, while the URL gets an empty parameter map.
        return HttpClient.<Object>postForm(UrlBuilder.buildEntryUrl("upgrade", "report", version, new HashMap<String, Object>()),
                params, CarmenResponse.class);
    }
}
