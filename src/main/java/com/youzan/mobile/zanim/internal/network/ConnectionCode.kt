/*
 * Numeric result codes sent with connection state changes: 200 for success, and 501 to 508 for
 * disconnect and failure causes.
 */
package com.youzan.mobile.zanim.internal.network

object ConnectionCode {

    val SUCCESS = 200
    /**
     * 用户主动断开
     */
    val REQUEST_DISCONNECT = 501
    /**
     * 连接超时
     */
    val CONN_TIME_OUT = 502
    /**
     * 连接中出现IO异常
     */
    val CONN_IO_EXCEPTION = 503
    /**
     * 连接时出现安全异常
     */
    val CONN_SECUTIRY_EXCEPTION = 504

    val UNKNOWN_EXCEPTION = 505

    /**
     * Channel.streamClosed reports this code.
     */
    val READ_EXCEPTION = 506

    val WRITE_IO_EXCEPTION = 507

    val WRITE_UNKNOWN_EXCEPTION = 508
}
