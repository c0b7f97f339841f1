package com.youzan.mobile.logger.interfaces;

/**
 * Log config init callbacks
 */
public interface ConfigCallback {

    /**
     * Access token getter
     * @return access token
     */
    String getAccessToken();

    /**
     * User account getter
     * @return user account
     */
    String getAccount();

    /**
     * Push service token getter
     * @return push service token
     */
    String getPushToken();
}
