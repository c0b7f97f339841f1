/*
 * Sends a caller-supplied byte body with caller-supplied headers to one fixed endpoint. It has no
 * form parameters, so getParams returns null.
 */
package unnamed;

import java.util.Map;

public class BinaryRequest extends BaseRequest {
    public Map<String,String> headers;
    public byte[] body;

    public BinaryRequest(byte[] body,Map<String,String> headers) {
        this.body = body;
        this.headers = headers;
    }

    @Override
    public String getUrl() {
        return "https://adiu.amap.com/ws/device/adius";

    }

    @Override
    public Map<String, String> getParams() {
        return null;
    }

    @Override
    public byte[] getBody() {
        return this.body;
    }

    @Override
    public Map<String, String> getHeaders() {
        return this.headers;
    }
}
