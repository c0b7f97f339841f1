/*
 * Receives tracking events, each a name with one value or a map of values.
 */
package com.youzan.mobile.soloader

interface ISoLoaderTracker {
    fun track(name: String, value: String)
    fun track(name: String, values: Map<String, String>)
}
