package com.youzan.mobile.zanim.internal.network

/**
 * The server operation (the frame's reqType) of a BridgeAPI-style service method.
 */
@MustBeDocumented
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class RequestType(val reqType: Int)
