/*
 * Foreground notification settings: shown or not, title, text and drawable icon id.
 */
package com.youzan.mobile.push;

import androidx.annotation.DrawableRes;

public interface ZanPushForegroundConfiguration {

    boolean enableNotification();

    String title();

    String content();

    @DrawableRes
    int icon();
}
