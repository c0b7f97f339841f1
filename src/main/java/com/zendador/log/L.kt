/*
 * Forwards debug, info, warn, error and f messages to Luke.log as levels 1 to 5 in that order,
 * with an optional tag. The short overloads fill in a null tag or a null Throwable and call down
 * to the full form, so each level filters in one place. d, i and w drop a null or empty message,
 * while e and f still log when only a Throwable is given.
 */
package com.zendador.log

import androidx.annotation.Keep

/**
 * 日志工具类，对内部接口进行优化包装
 * [tag] 参数为可选参数
 * [msg] 参数无默认值，一定需要调用者传入
 */
@Keep
object L {
    @JvmStatic
    fun d(tag: String?, msg: String?, level: Int = 1) {
        val cachedMsg = msg
        // A null or empty message returns here, before anything reaches Luke.log.
        if (cachedMsg == null || cachedMsg.isEmpty()) return
        Luke.log(1, tag, cachedMsg)
    }

    @JvmStatic
    fun e(tag: String?, msg: String?, tr: Throwable?, level: Int = 1) {
        val cachedMsg = msg
        // Skipped only when both message and Throwable are absent, so e(null, "", ex) still logs
        // ex with no message text.
        if (cachedMsg.isNullOrEmpty() && tr == null) return
        Luke.log(4, tag, cachedMsg, tr)
    }

    @JvmStatic
    fun f(tag: String?, msg: String?, tr: Throwable?, level: Int = 1) {
        val cachedMsg = msg
        // Same rule as e, sent at level 5 instead of 4.
        if (cachedMsg.isNullOrEmpty() && tr == null) return
        Luke.log(5, tag, cachedMsg, tr)
    }

    @JvmStatic
    fun i(tag: String?, msg: String?, level: Int = 1) {
        val cachedMsg = msg
        if (cachedMsg == null || cachedMsg.isEmpty()) return
        Luke.log(2, tag, cachedMsg)
    }

    @JvmStatic
    fun w(tag: String?, msg: String?, level: Int = 1) {
        val cachedMsg = msg
        if (cachedMsg == null || cachedMsg.isEmpty()) return
        Luke.log(3, tag, cachedMsg)
    }

    @JvmStatic
    fun d(msg: String?) {
        // Resolves to d(null, msg), then d(tag, msg, 1), then the full form that filters and logs.
        d(null, msg)
    }

    @JvmStatic
    fun d(tag: String?, msg: String?) {
        d(tag, msg, 1)
    }

    @JvmStatic
    fun e(msg: String?) {
        e(null, msg, null)
    }

    @JvmStatic
    fun e(tag: String?, msg: String?) {
        e(tag, msg, null)
    }

    @JvmStatic
    fun e(tag: String?, msg: String?, tr: Throwable?) {
        e(tag, msg, tr, 1)
    }

    @JvmStatic
    fun f(msg: String?) {
        f(null, msg, null)
    }

    @JvmStatic
    fun f(tag: String?, msg: String?) {
        f(tag, msg, null)
    }

    @JvmStatic
    fun f(tag: String?, msg: String?, tr: Throwable?) {
        f(tag, msg, tr, 1)
    }

    @JvmStatic
    fun i(msg: String?) {
        i(null, msg)
    }

    @JvmStatic
    fun i(tag: String?, msg: String?) {
        i(tag, msg, 1)
    }

    @JvmStatic
    fun w(msg: String?) {
        w(null, msg)
    }

    @JvmStatic
    fun w(tag: String?, msg: String?) {
        w(tag, msg, 1)
    }
}
