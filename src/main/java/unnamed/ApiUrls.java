/*
 * Builds a fixed set of URL strings once, when the class is initialized, by joining string
 * resources from DensityUtils.getString. A base URL plus one resource forms the API prefix, and
 * the prefix plus four more resources forms the paths. The instance getters return the shared
 * static fields, which are final and never re-read.
 */
package unnamed;

public final class ApiUrls {

    public static final ApiUrls INSTANCE;

    public final static String baseUrl;

    public final static String apiPrefix;

    public final static String pathUrl1;

    public final static String pathUrl2;

    public final static String pathUrl3;

    public final static String pathUrl4;

    public final String getPathUrl1() {
        return pathUrl1;
    }

    public final String getPathUrl2() {
        return pathUrl2;
    }

    public final String getPathUrl3() {
        return pathUrl3;
    }

    public final String getPathUrl4() {
        return pathUrl4;
    }

    static {
        INSTANCE = new ApiUrls();
        baseUrl = DensityUtils.getString(StringResourceIds.baseUrlRes);
        // Order matters: apiPrefix reads baseUrl and every path reads apiPrefix, so each is
        // assigned before its use.
        apiPrefix = baseUrl + DensityUtils.getString(StyleResourceIds.styleRes02);
        pathUrl2 = apiPrefix + DensityUtils.getString(StyleResourceIds.styleRes04);
        pathUrl1 = apiPrefix + DensityUtils.getString(StyleResourceIds.styleRes03);
        pathUrl3 = apiPrefix + DensityUtils.getString(StyleResourceIds.styleRes05);
        pathUrl4 = apiPrefix + DensityUtils.getString(StyleResourceIds.styleRes07);
    }
}
