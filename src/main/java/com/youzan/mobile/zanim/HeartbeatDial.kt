/*
 * Both callbacks take no arguments and return nothing; implementers supply the actions.
 */
package com.youzan.mobile.zanim

/**
 * What Heartbeat drives: ping on every tick, breakDown once too many pings go unanswered.
 */
interface HeartbeatDial {
    fun ping()

    fun breakDown()
}
