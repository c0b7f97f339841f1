/*
 * Base callback for a typed response or an error. parameterType reads T from the direct
 * superclass's generic type, and gives null when that superclass is not parameterized.
 */
package com.youzan.mobile.zanim

import com.google.gson.reflect.TypeToken
import java.lang.reflect.ParameterizedType

abstract class MessageCallback<T> {
  internal fun parameterType(): TypeToken<T>? {
    val superclass = javaClass.genericSuperclass
    return if (superclass is ParameterizedType) {
      val arguments = superclass.actualTypeArguments[0]
      return TypeToken.get(arguments) as TypeToken<T>
    } else {
      null
    }
  }

  abstract fun call(response: T)

  abstract fun error(throwable: Throwable)
}
