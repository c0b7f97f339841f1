/*
 * Turns a service interface such as BridgeAPI into a dynamic proxy whose method calls become
 * requests sent through CoreClient. Each reflected method is parsed once into a cached
 * ServiceMethod, which builds a Request with a fresh id from the call's arguments. The returned
 * Observable sends that request as JSON on subscription and emits the single reply that Callback
 * decodes with the method's return type token. Disposal, or 30 seconds without a reply, drops the
 * request from CoreClient by its id.
 */
package com.youzan.mobile.zanim.api

import android.os.Bundle
import com.google.gson.Gson
import com.youzan.mobile.zanim.CoreClient
import com.youzan.mobile.zanim.Request
import com.youzan.mobile.zanim.internal.network.Callback
import com.youzan.mobile.zanim.internal.network.ServiceMethod
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.ObservableTransformer
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

class ApiFactory(private val coreClient: CoreClient, private val gson: Gson) {

    companion object {
        @JvmStatic
        val TAG = "ZanIM"
    }

    /**
     * Holds one ServiceMethod per reflected Method for the factory's lifetime and is shared by all
     * proxy threads.
     */
    private val serviceMethodCache: ConcurrentHashMap<Method, ServiceMethod> = ConcurrentHashMap()


    internal fun loadServiceMethod(method: Method): ServiceMethod {
        // The unlocked read is the fast path. The second lookup inside the lock stops two threads
        // that both missed from building and storing different ServiceMethods for the same Method.
        var result = serviceMethodCache[method]
        if (result != null) return result
        synchronized(serviceMethodCache) {
            result = serviceMethodCache[method]
            if (result == null) {
                result = ServiceMethod(method)
                serviceMethodCache[method] = result!!
            }
        }
        return result!!
    }

    private fun <T> validateServiceInterface(service: Class<T>) {
        require(service.isInterface) { "API declarations must be interfaces." }
        // Prevent API interfaces from extending other interfaces.
        require(service.interfaces.isEmpty()) { "API interfaces must not extend other interfaces." }
    }


    /**
     * Throws IllegalArgumentException before any proxy exists if the class is not an interface or
     * extends another interface.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> create(service: Class<T>): T {
        validateServiceInterface(service)
        return Proxy.newProxyInstance(
            service.classLoader,
            arrayOf(service),
            object : InvocationHandler {
                @Throws(Throwable::class)
                override fun invoke(proxy: Any?, method: Method, os: Array<out Any>?): Any? {
                    if (method.declaringClass == Any::class.java) {
                        // equals, hashCode and toString on the proxy run against this ApiFactory,
                        // not against the proxy or the interface.
                        return method.invoke(this@ApiFactory, *(os ?: emptyArray<Any>()))
                    }

                    val serviceMethod = loadServiceMethod(method)
                    // The request and its id are made when the interface method is called, not on
                    // subscribe. Subscribing again to the same Observable therefore resends the
                    // same reqId.
                    val request = serviceMethod.generateRequest(os, createUniqueId())

                    val returnTypeToken = serviceMethod.getReturnTypeToken()

                    return Observable.create(object : ObservableOnSubscribe<Any> {
                        override fun subscribe(emitter: ObservableEmitter<Any>) {
                            // Runs when the subscriber disposes, including when the timeout
                            // disposes the upstream, so a pending request is removed from
                            // CoreClient.
                            emitter.setCancellable { coreClient.dropRequest(request.reqId) }

                            coreClient.sendToServer(4, request.reqId, Bundle().apply {
                                putString("DATA", gson.toJson(request))
                            }, object : Callback(returnTypeToken) {
                                // One reply ends the stream with a single value followed by
                                // completion.
                                override fun call(o: Any) {
                                    emitter.onNext(o)
                                    emitter.onComplete()
                                }

                                override fun onError(e: Throwable) {
                                    // Errors that arrive after disposal are not passed on, so a
                                    // subscriber that has gone receives nothing.
                                    if (!emitter.isDisposed) emitter.onError(e)
                                }
                            })
                        }
                    }).compose(RequestTimeoutTransformer(request))
                }
            }) as T

    }

    fun createUniqueId(): String = coreClient.createUniqueId()

    inner class RequestTimeoutTransformer<T>(private val request: Request) : ObservableTransformer<T, T> {
        override fun apply(upstream: Observable<T>): Observable<T> {
            val timeoutObservable = Observable.create(object : ObservableOnSubscribe<T> {
                override fun subscribe(emitter: ObservableEmitter<T>) {
                    // The fallback drops the request and fails with a timeout error.
                    coreClient.dropRequest(request.reqId)
                    emitter.onError(TimeoutException("Request Timeout! request: $request "))
                }
            })
            // Subscription runs on the io scheduler. If no event arrives within 30 seconds, the
            // upstream is disposed and the fallback emits TimeoutException.
            return upstream.subscribeOn(Schedulers.io()).timeout(30, TimeUnit.SECONDS, timeoutObservable)
        }
    }
}
