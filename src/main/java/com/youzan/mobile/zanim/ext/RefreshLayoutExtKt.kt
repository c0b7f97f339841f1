/*
 * Is true only while the refresh layout's state is exactly Refreshing; every other state reads as
 * false.
 */
package com.youzan.mobile.zanim.ext

import com.youzan.wantui.widget.YzRefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState

val YzRefreshLayout.isRefreshing : Boolean get() = this.getState() == RefreshState.Refreshing
