/*
 * Parsing rule for one message type: a code plus a Gson class, Gson Type or custom block.
 */
package com.youzan.mobile.zanim.frontend.conversation.entity

import java.lang.reflect.Type

data class RegisterItem(
    val parseType: Int,
    val clazz: Class<*>? = null,
    val type: Type? = null,
    val block: ((messageEntity: MessageEntity) -> Unit)? = null
)
