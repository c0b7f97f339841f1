/*
 * Hands out one shared single-thread ExecutorService through Builder.INSTANCE, so submitted tasks
 * run one at a time in order.
 */
package com.youzan.mobile.zan_js_lib

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class ZanThreadManager {

    private val executorService: ExecutorService = Executors.newSingleThreadExecutor()

    fun loadExecutor(): ExecutorService {
        return executorService
    }

    object Builder {
        var INSTANCE: ZanThreadManager = ZanThreadManager()
    }
}
