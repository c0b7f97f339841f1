/*
 * Error handler that logs every failure and, for gateway errors whose code means the login token
 * or session is missing, expired or ended elsewhere, sends an in-process login broadcast carrying
 * the error message. It gets its LocalBroadcastManager from the given context at construction. The
 * class is open, so subclasses can override whenError.
 */
package com.youzan.mobile.remote.bifrost

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.youzan.mobile.remote.ZanRemoteLog
import com.youzan.mobile.remote.exception.BifrostGatewayException

open class DefaultBifrostErrorHandler(context: Context) :
    BifrostErrorHandler {

    private val INTENT_ACTION_LOGIN = "com.dornevik.account.action.LOGIN"
    private val EXTRA_MESSAGE = "extra_message"
    private val EXTRA_DETAIL = "extra_detail"

    private val SYSTEM_ERROR = 5001

    /**
     * token为空或不存在
     */
    private val TOKEN_NULL = 4201

    /**
     * token已过期
     */
    private val TOKEN_EXPIRED = 4202

    /**
     * token不存在
     */
    private val TOKEN_NOT_EXISTED = 4203

    /**
     * 没有访问权限
     */
    private val NOT_AUTHORIZED = 4204

    /**
     * session已过期
     */
    private val SESSION_EXPIRED = 4205

    /**
     * 异地登录
     */
    private val SESSION_ENDED_BY_OTHERS = 4206

    private var localBroadcastManager:LocalBroadcastManager = LocalBroadcastManager.getInstance(context)

    override fun whenError(e: Throwable) {
        ZanRemoteLog.logE("DefaultBifrostErrorHandler\$whenError", e)
        // Only BifrostGatewayException is inspected further; any other throwable is just logged.
        if (e is BifrostGatewayException) {
            //通知去登录
            if (e.errorCode == TOKEN_NULL || e.errorCode == TOKEN_EXPIRED || e.errorCode == TOKEN_NOT_EXISTED || e.errorCode == SESSION_EXPIRED || e.errorCode == SESSION_ENDED_BY_OTHERS) {
                ZanRemoteLog.logE("DefaultBifrostErrorHandler error with code ${e.errorCode}, try login", e)
                val intent = Intent(INTENT_ACTION_LOGIN)
                intent.putExtra(EXTRA_MESSAGE, e.errorMessage)
                intent.putExtra(EXTRA_DETAIL, e.errorMessage)
                // The intent reaches only receivers registered with the same LocalBroadcastManager
                // in this process, and both extras hold errorMessage.
                localBroadcastManager.sendBroadcast(intent)
            }
        }
    }

}
