/*
 * Turns one reflected interface method and its call arguments into a Request, and reports which
 * type the method's Observable emits. generateRequest joins the method's RequestType annotation,
 * the arguments marked RequestChannel and RequestBody, the protocol version and a request id from
 * the caller. getReturnTypeToken reads only the generic return type, so the two public methods
 * share no state beyond the wrapped Method and can be called in any order.
 */
package com.youzan.mobile.zanim.internal.network

import com.google.gson.reflect.TypeToken
import com.youzan.mobile.zanim.Request
import com.youzan.mobile.zanim.internal.RemoteProtocol
import io.reactivex.Observable
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.lang.reflect.WildcardType

class ServiceMethod(private val method: Method) {

    private val version = RemoteProtocol.IM_VERSION

    /**
     * Formats the message with args, appends the declaring class and method name, and returns an
     * IllegalArgumentException that carries the given cause.
     */
    private fun methodError(cause: Throwable?, message: String, vararg args: Any?): RuntimeException {
        val msg = String.format(message, *args)
        return IllegalArgumentException(msg + "\n    for method " + method.declaringClass.simpleName + '.'.toString() + method.name, cause)
    }

    private fun methodError(message: String, vararg args: Any?): RuntimeException {
        return methodError(null, message, *args)
    }

    private fun parseMethodAnnotation(annotation: Annotation): Int {
        if (annotation is RequestType) {
            return annotation.reqType
        } else {
            return 0
        }
    }

    data class RequestParameters(val requestChannel: String, val body: String)

    /**
     * Walks each parameter's annotations by index and takes the argument at that index as a
     * String. If several parameters carry the same annotation, the last one wins. A non-String
     * argument fails the cast, and a null args array leaves both values unset.
     */
    private fun parseParamAnnotation(
            annotations: Array<Array<Annotation>>,
            args: Array<out Any?>?
    ): RequestParameters {
        var requestChannel: String? = null
        var body: String? = null
        if (args != null) {
            for (i in 0 until annotations.size) {
                for (annotation in annotations[i]) {
                    if (annotation is RequestChannel) {
                        requestChannel = args[i] as String
                    } else if (annotation is RequestBody) {
                        body = args[i] as String
                    }
                }
            }
        }
        /**
         * The channel is checked first, so when both are missing the channel error is the one
         * thrown.
         */
        if (requestChannel == null) {
            throw IllegalArgumentException("@Channel annotation cannot be omitted")
        } else {
            if (body == null) {
                throw IllegalArgumentException("@Body annotation cannot be omitted")
            }
        }
        return RequestParameters(requestChannel, body)
    }

    fun generateRequest(args: Array<out Any?>?, requestId: String): Request {

        var requestType = 0
        val methodAnnotations = method.annotations
        // Only a RequestType annotation sets requestType; the method's other annotations leave it.
        for (methodAnnotation in methodAnnotations) {
            if (methodAnnotation is RequestType) {
                requestType = parseMethodAnnotation(methodAnnotation)
            }
        }
        val requestParameters = parseParamAnnotation(method.parameterAnnotations, args)
        // Zero counts as absent, so a RequestType whose reqType is 0 is rejected as well. This
        // check only runs after parseParamAnnotation has passed, so a missing parameter annotation
        // is reported first.
        if (requestType == 0)
            throw IllegalArgumentException("@RequestType value cannot be omit")
        return Request(version, requestType, requestId, requestParameters.requestChannel, requestParameters.body)
    }

    fun getReturnTypeToken(): TypeToken<*> {
        val returnType = method.genericReturnType
        if (TypeUtils.getRawType(returnType) != Observable::class.java) {
            throw IllegalArgumentException("return type must be io.reactivex.Observable")
        }
        // For Observable<List<Conversation>> this gives a token for List<Conversation>. For
        // Observable<? extends Foo> the wildcard's upper bound Foo is used. A raw Observable fails
        // the ParameterizedType cast.
        val oType = (returnType as ParameterizedType).actualTypeArguments[0]
        if (oType is WildcardType) {
            return TypeToken.get(oType.upperBounds[0])
        } else {
            return TypeToken.get(oType)
        }

    }
}
