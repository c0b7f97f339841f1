package com.youzan.mobile.zanim.internal.network

/**
 * Marks the String parameter (JSON text) that becomes the frame's body.
 */
@MustBeDocumented
@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class RequestBody
