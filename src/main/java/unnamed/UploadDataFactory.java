/*
 * Builds an UploadData for a batch of report entries. It gets an empty container from BaseFactory
 * and returns null if none is produced. It then attaches a signed ServiceRequest, a ReportItem
 * with device identity and session token, and a DeviceInfo with carrier, network type, OAID and
 * locale, followed by the app version and the entries. Each builder fetches its values from
 * ServiceLocator and AppInfo, using the two identifiers passed in. buildHeaders is called
 * separately and lays per-app header entries over BaseFactory's defaults.
 */
package unnamed;

import android.util.Pair;

import java.util.List;
import java.util.Map;

public class UploadDataFactory extends BaseFactory {
    public static UploadData buildUploadData(List<ReportEntry> entries,String appId,String pkn,String apiName,String apiType){
        AnalyticsLog.log("hmsSdk","generate UploadData");
        UploadData uploadData = BaseFactory.newUploadData();
        // Nothing else is built when the container is missing, so callers must handle a null
        // result.
        if (uploadData == null){
            return null;
        }

        // The signing key comes from ConfigProvider, not from the caller.
        ServiceRequest request = buildSignedRequest(ConfigProvider.getInstance().getSignKey(), appId, pkn, apiName);
        uploadData.setRequest(request);

        ReportItem reportItem = createReportItem(appId,pkn);
        uploadData.setReportItem(reportItem);

        DeviceInfo deviceInfo = buildDeviceInfo(pkn,appId,apiType);
        uploadData.setDeviceInfo(deviceInfo);

        String ver = AppInfo.getAppVersion(appId,pkn);
                uploadData.setAppVersion(ver);
        uploadData.setEntries(entries);
        return uploadData;

    }

    public static ReportItem createReportItem(String pkn,String appId) {

        ReportItem item = BaseFactory.newReportItem(pkn,appId);
        DeviceIdentity identity = ServiceLocator.getInstance().getDeviceIdentity(pkn,appId);
        String token = ServiceLocator.getInstance().getSessionKey(AppInfo.resolveKey(pkn,appId));
        item.setDeviceToken(token);
        item.setAppInfo(AppInfo.getAppInfo(pkn, appId));
        item.setCarrier(ServiceLocator.getInstance().getCarrier(pkn,appId));
        // Only the field that matches the identity's id type receives the id value, and the other
        // two stay unset.
        switch (identity.getIdType()) {
            case IMEI:
                item.setImei(identity.getIdValue());
                break;
            case UDID:
                item.setUdid(identity.getIdValue());
                break;
            case SN:
                item.setSn(identity.getIdValue());
                break;
        }
        return item;
    }

    public static ServiceRequest buildSignedRequest(String signKey,String appId,String pkg,String apiName){
        ServiceRequest request = BaseFactory.newServiceRequest(signKey,appId,pkg,apiName);
        String key = ServiceLocator.getInstance().getSessionKey(AppInfo.resolveKey(appId,pkg));
        long timeMillis = System.currentTimeMillis();
        //排序规则 固定前缀 token 时间戳
        String hmacInput = TimeUtils.getTimeSalt() + key + timeMillis;
        // The timestamp is read once, so the value that is hashed and the value stored on the
        // request are the same. With salt "s", key "k" and time 1000, the hash input is "sk1000"
        // and the timestamp is "1000".
        String hmac = Hasher.getInstance().hash(hmacInput);
        request.setTimestamp(String.valueOf(timeMillis));
        request.setHmac(hmac);
        return request;
    }

    public static DeviceInfo buildDeviceInfo(String appId,String pkg,String apiType) {

        DeviceInfo deviceInfo = BaseFactory.newDeviceInfo(appId,pkg,apiType);
        // The pair's first element is stored as the carrier name and its second as the network
        // type.
        Pair<String, String> pair = ServiceLocator.getInstance().getNetworkPair(pkg,appId);
        deviceInfo.setCarrierName(pair.first);
        deviceInfo.setNetworkType(pair.second);
        deviceInfo.setOaid(OaidProvider.getOaid());
        deviceInfo.setLocale(ServiceLocator.getInstance().getLocale(pkg,appId));

        return deviceInfo;
    }

    public static Map<String,String> buildHeaders(String appId,String pkn,String apiName){
        Map<String, String> headers = BaseFactory.newHeaders(appId,apiName);
        Map<String, String> headerMap = AppInfo.getHeaderMap(appId, pkn);
        //null返回headers
        if (headerMap == null) {

            return headers;
        }
        // Entries from the per-app map overwrite defaults with the same key. If both maps set the
        // same key, the per-app value wins.
        headers.putAll(headerMap);
        return headers;
    }
}
