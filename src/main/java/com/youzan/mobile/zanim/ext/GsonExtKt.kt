/*
 * Lets Gson parse JSON into a reified generic type, keeping type arguments such as List<String>
 * that a plain class token loses.
 */
package com.youzan.mobile.zanim.ext

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

inline fun <reified T> Gson.fromJsonKT(json: String): T {
    return this.fromJson<T>(json, getType<T>())
}

inline fun <reified T> getType(): Type {
    return object : TypeToken<T>(){}.type
}
