/*
 * Holds an HTTP response's raw body, charset, content type, headers and cache flag.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public class HttpResponse {
    public byte[] body;
    public String charset;
    public String contentType;
    public Map<String, List<String>> headers;
    public boolean fromCache;
}
