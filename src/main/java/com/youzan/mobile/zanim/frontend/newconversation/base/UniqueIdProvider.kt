/*
 * Creates a random UUID string to use as a unique request id.
 */
package com.youzan.mobile.zanim.frontend.newconversation.base

import java.util.UUID

internal object UniqueIdProvider {

    fun createUniqueRequestId(): String = UUID.randomUUID().toString()
}
