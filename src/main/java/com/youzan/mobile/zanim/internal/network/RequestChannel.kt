package com.youzan.mobile.zanim.internal.network

/**
 * Marks the String parameter that becomes the frame's channel.
 */
@MustBeDocumented
@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class RequestChannel
