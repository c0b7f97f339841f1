/*
 * Four members with no defaults: getLoginKey, getLoginCodeKey and getSessionToken return strings,
 * and logout takes and returns nothing.
 */
package unnamed;

/**
 * WeChat part of the login SDK's config: the local broadcast action and extra key that carry the
 * WeChat auth code to the login pages, the WeChat app id, and the call that starts WeChat's auth.
 */
public interface ShareConfig {
    String getLoginKey();

    String getLoginCodeKey();

    String getSessionToken();

    void logout();
}
