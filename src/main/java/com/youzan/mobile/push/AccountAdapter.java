package com.youzan.mobile.push;

/**
 * Provide infomation about current account.
 */
public interface AccountAdapter {

    /**
     * Account identifier as a string.
     */
    String getKdtId();

    String getAdminId();
}
