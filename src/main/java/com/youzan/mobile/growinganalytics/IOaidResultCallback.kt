/*
 * Receives an OAID string through one callback whose argument is non-null.
 */
package com.youzan.mobile.growinganalytics

interface IOaidResultCallback {
    fun onOaidResult(oaid:String)
}
