/*
 * Two share board kinds, each constructed with a text label.
 */
package com.zendador.max.share.ui.dialog;

public enum ShareBorderType {

    SHAREBORD_POSTER("海报面板"),

    SHAREBORD_NORMAL("普通面板");

    ShareBorderType(String label) {
    }
}
