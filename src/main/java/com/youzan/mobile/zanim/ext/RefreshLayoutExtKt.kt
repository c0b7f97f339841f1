package com.youzan.mobile.zanim.ext

import com.youzan.wantui.widget.YzRefreshLayout
import unnamed.t33

/**
 * True only in the Refreshing state.
 */
val YzRefreshLayout.isRefreshing : Boolean get() = this.getState() == t33.Refreshing
