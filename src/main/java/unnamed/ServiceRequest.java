/*
 * Builds the request body as JSON: protocol_version and compress_mode are fixed to "1", and hmac
 * comes from setHmac, empty by default. The remaining values are inherited fields written under
 * keys such as "serviceid" and "chifer".
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class ServiceRequest extends BaseRequest {
    public String hmac = "";

    public void setHmac(String hmac) {
        this.hmac = hmac;
    }

    @Override
    public JSONObject toJsonObject() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("protocol_version", "1");
        json.put("compress_mode", "1");
        json.put("serviceid", serviceId);
        json.put("appid", appId);
        json.put("hmac", this.hmac);
        json.put("chifer", cipher);
        json.put("timestamp", timestamp);
        json.put("servicetag", serviceTag);
        json.put("requestid", requestId);
        return json;
    }
}
