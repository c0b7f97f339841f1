/*
 * Contract for turning a request body string into the string to send instead.
 */
package com.youzan.mobile.remote.bifrost

interface BifrostRequestBodyHandler {

    fun handle(body: String): String

}
