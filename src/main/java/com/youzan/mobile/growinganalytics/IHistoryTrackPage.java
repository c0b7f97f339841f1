/*
 * Gives the history of page visits as a string, or null when there is none.
 */
package com.youzan.mobile.growinganalytics;

import androidx.annotation.Nullable;

public interface IHistoryTrackPage {
    /**
     * 历史页面轨迹数据
     * @return 历史页面轨迹数据
     */
    @Nullable
    String getPageHistoryData();
}
