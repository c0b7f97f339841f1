package com.youzan.mobile.zanim.internal

import android.os.Bundle

/**
 * @property what 消息标识
 * @property reqId 请求id
 * @property needAuth 是否需要验证 默认为true
 * @property args 补充参数
 */
data class PendingParameter(
    val what: Int,
    val reqId: String,
    val needAuth: Boolean = true,
    val args: Bundle? = null
) {

    /**
     * Equality looks only at reqId, so two parameters with the same id but different what or args
     * count as equal.
     */
    override fun equals(other: Any?): Boolean {
        return (other as? PendingParameter)?.reqId == this.reqId
    }

    /**
     * Unlike equals, the hash also mixes in what and args, so equal parameters may hash
     * differently in sets and maps.
     */
    override fun hashCode(): Int {
        var result = what
        result = 31 * result + reqId.hashCode()
        result = 31 * result + (args?.hashCode() ?: 0)
        return result
    }
}
