/*
 * Shared Gson instance that can be replaced at runtime; it starts as a default Gson().
 */
package com.youzan.mobile.remote.adapter

import com.google.gson.Gson

object BifrostGsonSingleton {
    @JvmStatic
    var bifrostGson: Gson = Gson()
}
