/*
 * Holds mutable static settings: two host names, an API version, and numeric codes for four upload
 * states.
 */
package unnamed;

public class VodConfig {
    public static String qcloudHost = "vod2.qcloud.com";
    public static String dnsHost = "vod2.dnsv1.com";
    public static int apiVersion = 2;

    public static int stateInit = 10001;
    public static int stateUploading = 10002;
    public static int stateFailed = 20001;
    public static int stateDone = 40001;
}
