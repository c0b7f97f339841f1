/*
 * Mobile presence levels with integer codes: hold 0, online 1, busy 2.
 */
package com.youzan.mobile.zanim.frontend.msglist.online

enum class MobileOnlineStatus private constructor(val state: Int) {
    HOLD(0), ONLINE(1), BUSY(2)
}
