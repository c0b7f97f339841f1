/*
 * Builds an HTTP Basic authorization value by joining username and password with a colon, encoding
 * that text in the given charset, and Base64-encoding the bytes.
 */
package unnamed;

import java.nio.charset.Charset;

public final class BasicAuth {

    static {
        new BasicAuth();
    }

    public static final String basicAuthHeader(String username, String password, Charset charset) {
        String input = username + ":" + password;
        String key =
            okio.ByteString.Companion.encodeString(input, charset).base64();
        return "Basic " + key;
    }
}
