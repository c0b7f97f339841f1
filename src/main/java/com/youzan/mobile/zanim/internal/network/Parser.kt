/*
 * Single-method callback through which the decoding of incoming frames is plugged in.
 */
package com.youzan.mobile.zanim.internal.network

/**
 * Receives every line (one frame) read from the IM socket.
 */
interface Parser {
    fun parse(s: String)
}
