/*
 * Builds gateway URLs whose query strings come from ApiSigner. buildUpgradeUrl uses a fixed
 * upgrade path and a query built from the joined name and version. buildEntryUrl puts the api
 * name, version and method in the path, and its query holds only the signed entries whose keys
 * were not already in the caller's params. buildDefaultEntryUrl fixes the version at "1.0.0".
 */
package unnamed;

import android.net.Uri;

import com.youzan.apub.updatelib.http.ApiSigner;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class UrlBuilder {

    /**
     * Joins with a dot, for example ("goods", "2.0") gives "goods.2.0".
     */
    public static String joinName(String apiName, String version) {
        return String.format("%s.%s", apiName, version);
    }

    public static String buildUpgradeUrl(String apiName, String version, HashMap<String, Object> params) {

        Uri uri = new Uri.Builder()
                .scheme("https")
                .authority("gw.example")
                .appendPath("v4")
                .appendPath("clientApp")
                .appendPath("upgrade")
                .appendPath("api")
                .appendPath("getUpgradeInfo")
                .build();

        String paramString =
                ApiSigner.buildEncodedQuery(
                        joinName(apiName, version), params);

        // The query is appended as already encoded, with no further escaping.
        return String.format("%s?%s",uri.toString(),paramString);

    }


    public static String buildEntryUrl(String apiName, String method, String version, HashMap<String, Object> params) {

        Uri uri = new Uri.Builder()
                .scheme("https")
                .authority("gateway.example")
                .appendPath("api")
                .appendPath("entry")
                .appendPath(apiName)
                .appendPath(version)
                .appendPath(method)
                .build();
        String urlStr = uri.toString();
        try {
            // ApiSigner returns a new map; params itself is not changed.
            HashMap<String, Object> clone = ApiSigner.buildParams(method, params);
            if (clone != null) {
                Set<Map.Entry<String, Object>> entries = params.entrySet();
                Iterator<Map.Entry<String, Object>> iterator = entries.iterator();

                while (iterator.hasNext()) {
                    Map.Entry<String, Object> next = iterator.next();
                    String key = next.getKey();
                    // Every key from params is dropped from the copy, so only keys absent from
                    // params reach the query.
                    if (params.containsKey(key)) {
                        clone.remove(key);
                    }
                }
                String paramsUrl = ApiSigner.encodeParams(clone);
                // Reached only when ApiSigner returned a map; otherwise the URL keeps no query.
                urlStr = String.format("%s?%s", uri, paramsUrl);
            }


        } catch (Exception e) {
            // Any exception is discarded and the bare path URL without a query is returned.
            e.getMessage();
        }
        return urlStr;
    }


    public static String buildDefaultEntryUrl(String apiName, String method, HashMap<String, Object> params) {
        return buildEntryUrl(apiName, method, "1.0.0", params);
    }
}
