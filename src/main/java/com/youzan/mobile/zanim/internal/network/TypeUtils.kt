/*
 * Reduces any reflective Type to a Class, recursing through generic arrays and wildcards until a
 * plain class is reached.
 */
package com.youzan.mobile.zanim.internal.network

import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType

object TypeUtils {

    /**
     * The class behind a reflective type: the raw class of a parameterized type, the array class
     * of a generic array, Object for type variables and the upper bound of a wildcard.
     */
    fun getRawType(type: Type): Class<*> {
        // For example, List<String>[] becomes List[] by way of a throwaway zero-length array, and
        // ? extends Number becomes Number; any other Type implementation throws.
        return when (type) {
            is Class<*> -> type
            is ParameterizedType -> type.rawType as Class<*>
            is GenericArrayType -> java.lang.reflect.Array.newInstance(getRawType(type.genericComponentType), 0).javaClass
            is TypeVariable<*> -> Any::class.java
            is WildcardType -> getRawType(type.upperBounds[0])
            else -> throw IllegalArgumentException("Unexpected type: $type")
        }
    }
}
