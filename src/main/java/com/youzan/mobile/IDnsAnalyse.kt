/*
 * Receives the addresses and host name when a DNS lookup succeeds or fails.
 */
package com.youzan.mobile

import java.net.InetAddress

interface IDnsAnalyse {
    fun success(address: List<InetAddress>, hostName: String)

    fun fail(address: List<InetAddress>, hostName: String)
}
