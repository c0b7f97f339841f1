/*
 * Declares the three strings that an implementer supplies for that request.
 */
package unnamed;

/**
 * Device and app facts sent with the weex config request.
 */
public interface AppInfo {

    String getUserAgent();

    String getOsVersion();

    String getAppVersion();
}
