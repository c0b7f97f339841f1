/*
 * Internal tracking names that any code can read but only this object can reassign.
 */
package com.youzan.mobile.zanim

object AnalysisInternal {

    /**
     * 活跃用户数追踪
     */
    var ZIM_ACTIVE_USER = "ZIM_ACTIVE_USER"
        private set

    /**
     * socket 崩溃
     */
    var ZIM_SOCKET_DISCONNECT = "ZIM_SOCKET_DISCONNECT"
        private set
}
