/*
 * Lists the three kinds of content a share can carry: PICTURE_TEXT, POSTER and VIDEO.
 */
package com.zendador.max.share.utils;

// 分享内容类型
public enum ShareContentType {
    PICTURE_TEXT,
    POSTER,
    VIDEO;

    private ShareContentType() {
    }
}
