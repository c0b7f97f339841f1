package com.zendador.mobile.login.viewmodel

import com.zendador.remote.response.NodeRsp

/**
 * The data of a node response, or a CodedException for a failed one (ResponseHandler.unwrap).
 */
fun <T> NodeRsp<T>.unwrap(): T? = ResponseHandler.unwrap(this)
