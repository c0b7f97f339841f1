/*
 * Lists the three share targets WECHAT, PYQ and DOWNLOAD_FILE, each holding no state.
 */
package com.zendador.max.share.utils;

public enum SharePlatform {
    WECHAT,
    PYQ,
    DOWNLOAD_FILE;

    private SharePlatform() {
    }
}
