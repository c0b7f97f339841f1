/*
 * Holds the constants that one IM client's request and response handling shares: integer
 * request-type codes, message-type and notice-type strings, numeric status codes, JSON key names
 * and timing values. Two lookups turn numbers into readable Chinese text. StatusMapper maps a
 * status code to an error description. protocolMessage maps a request type to its label. Most
 * values are vars with a private setter, so outside code can read them but only this object can
 * reassign them. The timing value at the end is derived from two earlier properties when the
 * object is initialized.
 */
package com.youzan.mobile.zanim.internal

import android.util.SparseArray

/**
 * The request-type codes below are neither contiguous nor declared in numeric order, but every
 * value is distinct, so each one matches exactly one branch in protocolMessage; a new code must
 * not reuse an existing number.
 */
internal object RemoteProtocol {

    /**
     * 协议类型
     */
    /**
     * Web连接鉴权
     */
    const val REQ_TYPE_WEB_CONNECT = 0
    /**
     * 心跳
     */
    const val REQ_TYPE_HEARTBEAT = 1
    /**
     * 获取历史消息
     */
    const val REQ_TYPE_GET_HISTORY_MESSAGE = 2
    /**
     * 获取会话列表
     */
    const val REQ_TYPE_GET_CONVERSATION_LIST = 3
    /**
     * 发送消息
     */
    const val REQ_TYPE_SEND_MESSAGE = 4
    /**
     * 消息补偿
     */
    const val REQ_TYPE_MESSAGE_MAKEUP = 5
    /**
     * 关闭信号
     */
    const val REQ_TYPE_CLOSE_SIGNAL = 6
    /**
     * 统一连接鉴权
     */
    const val REQ_TYPE_AUTH = 7
    /**
     * 踢用户下线
     */
    const val REQ_TYPE_TIMEOUT = 8
    /**
     * 服务端踢用户下线
     */
    const val REQ_TYPE_OFFLINE = 9
    /**
     * 注册进程
     */
    const val REQ_TYPE_REGISTER_PROCESS = 10
    /**
     * 接收消息
     */
    const val REQ_TYPE_RECEIVER_MSG = 11
    /**
     * 获取未读消息数
     */
    const val REQ_TYPE_GET_UNREAD_NUM = 12
    /**
     * 获取会话id
     */
    const val REQ_TYPE_GET_CONVERSATIONID = 13
    /**
     * 未读数清0
     */
    const val REQ_TYPE_CLEAR_UNREAD = 14
    /**
     * 回复客户
     */
    const val REQ_TYPE_CUSTOMER = 15
    /**
     * 获取用户在线状态
     */
    const val REQ_TYPE_GET_RECEPTION = 18
    /**
     * 删除会话
     */
    const val REQ_TYPE_DELETE_CONVERSATION = 19
    /**
     * 获取下一个接待人
     */
    const val REQ_TYPE_GET_NEXT_RECEIVER = 20
    /**
     * 主动退出接待
     */
    const val REQ_TYPE_QUIT_RECEIVE = 21
    /**
     * 主动接待客户
     */
    const val REQ_TYPE_RECEIVE_CUSTOM = 22
    /**
     * 获取待接待列表
     */
    const val REQ_TYPE_GET_RECEIVE_CUSTOM_LIST = 23
    /**
     * 设置最大接待数
     */
    const val REQ_TYPE_SET_MAX_RECEIVE_COUNT = 25
    /**
     * 登录时初始化接待
     */
    const val REQ_TYPE_INIT_RECEIVE_WHEN_LOGIN = 28
    /**
     * 获取当前会话的接待客服列表
     */
    const val REQ_TYPE_FETCH_RECEPTION_LIST = 34
    /**
     * 将web端踢下线
     */
    const val REQ_TYPE_SET_WEB_OFFLINE = 35
    /**
     * 获取接待状态 (最大接入、已接入、排队中)
     */
    const val REQ_TYPE_RECEPTION_STATUS = 47
    /**
     * 设置用户在线状态
     */
    const val REQ_TYPE_SET_ONLINE_STATUS = 48
    /**
     * 转接客户给其他管理员
     */
    const val REQ_TYPE_TRANSFER_CUSTOMER = 49
    /**
     * 获取未读消息数和最后一条msg_id
     */
    const val REQ_TYPE_GET_UNREAD_NUM_AND_LAST_MSGID = 41
    /**
     * 获取历史接待列表（我的客户）
     */
    const val REQ_TYPE_GET_HISTORY_RECEIVE_LIST = 33
    /**
     * 邀请客服加入
     */
    const val INVITE_ADMIN = 44

    /**
     * 推送链接后台事件
     */
    const val REQ_TYPE_RECV_EVENT_PUSH = 100

    /**
     * 标记消息阅读
     */
    const val REQ_TYPE_MARK_MESSAGE_READ = 103

    /**
     * 获取是否在会话中
     */
    const val REQ_TYPE_GET_IN_CONVERSATION = 75

    /**
     * 设置星标状态
     */
    const val REQ_TYPE_SET_CONVERSATION_STAR = 68

    /**
     * 获取星标列表
     */
    const val REQ_TYPE_FETCH_STAR_LIST = 66

    /**
     * eventPush 优惠券领取成功推送
     */
    const val REQ_TYPE_RECEIVER_COUPON_SUCCESS = 104

    /**
     * eventPush 优惠券领取失败推送
     */
    const val REQ_TYPE_RECEIVER_COUPON_FAILED = 72

    /**
     * BindEventPush
     */
    const val REQ_TYPE_BIND_EVENT_PUSH = 101

    /**
     * 点击FAQ问题
     */
    const val REQ_TYPE_CLICK_FAQ = 70

    /**
     * 点击自助菜单
     */
    const val REQ_TYPE_CLICK_SELF_SERVICE_MENU = 71

    /**
     * 批量结束会话
     */
    const val REQ_TYPE_BATCH_KICK_CUSTOMER = 59


    /**
     * Message-type strings; as vars they are read through a getter rather than inlined into
     * callers the way const vals are.
     */
    internal object MsgType {

        var TEXT = "text"
            private set
        var IMAGE = "image"
            private set
        var VOICE = "voice"
            private set
    }

    /**
     * Server status codes use the small range 0 to 9. Codes raised on the client side start at
     * 2001, so both can share one int space without clashing.
     */
    internal object StatusCode {
        /**
         * 服务端响应code
         *
         * @SERVER_CODE_REQUEST_SUCCESS 0 "请求成功！"
         * @SERVER_CODE_REQUEST_FAIL    1 "请求失败！"
         * @SERVER_CODE_PARAM_ERROR     2 "入参错误！"
         * @SERVER_CODE_REQUEST_TIMEOUT 3 "请求超时！"
         * @SERVER_CODE_USER_STATUS_ERROR 4 "用户状态丢失！"
         */
        val SERVER_CODE_REQUEST_SUCCESS = 0
        /**
         * Only the success code is a val; the rest are vars whose private setter keeps them
         * read-only to every other class.
         */
        var SERVER_CODE_REQUEST_FAIL = 1
            private set
        var SERVER_CODE_PARAM_ERROR = 2
            private set
        var SERVER_CODE_REQUEST_TIMEOUT = 3
            private set
        var SERVER_CODE_USER_STATUS_ERROR = 4
            private set

        /**
         * Neither 8 nor 9 is registered in StatusMapper, so map returns the generic
         * undefined-error text for them.
         */
        var MINIPROGRAM_SEND_LIMIT = 8          // 小程序发送受限
            private set
        var OUT_DATED = 9            //消息已过期
            private set

        /**
         * Client-side connection and parsing failures occupy 2001 to 2006.
         */
        var CODE_NETWORK_DISCONNECT = 2001  //"网络断开！"
            private set
        var CODE_REQUEST_TIMEOUT = 2002  //"本地请求超时！"
            private set
        var CODE_PARAM_ERROR = 2003  //"本地入参错误！"
            private set
        var CODE_JSON_DECODE_ERROR = 2004  //"JSON解析错误！"
            private set
        var CODE_BODY_IS_NULL = 2005  //"返回数据为空！"
            private set
        var CODE_SOCKET_DISCONNECT = 2006  //"Socket连接被断开！"
            private set

        /**
         * Local file and IO failures occupy the 2100 block.
         */
        var CODE_IO_EXCEPTION = 2101  //"读写IO异常！"
            private set
        var CODE_FILEUPLOAD_NOFILE = 2102  // "文件上传时，文件为空!"
            private set


        /**
         * Socket connect failure sits alone at 2901, apart from the 2006 code used when an already
         * open socket is disconnected.
         */
        var CODE_SOCKET_FAIL = 2901  //"Socket连接失败！"
            private set


        /**
         * Per-message send states rather than request results; none of them are registered in
         * StatusMapper.
         */
        var IM_SENDING = -1//消息发送中
            private set
        var IM_SEND_FAILURE = -2//发送失败
            private set
        var IM_SEND_SUCCESS = 1//发送成功
            private set


    }

    /**
     * JSON field names for message payloads, grouped by the comments into keys used in both
     * directions, keys received only, and keys sent only.
     */
    internal object Param {

        // node 和安卓都用的参数名
        var IM_SENDER_ID = "sender_id" // string 发送者ID
            private set
        var IM_MSG_TYPE = "msg_type" // string 消息类型 text image wm_goods
            private set

        // node 单独发给安卓的参数名
        var IM_SENDER_NICKNAME = "sender_nickname" // string 微信昵称 （如果发送者ID是客服，就会下发这个字段）
            private set
        var IM_SENDER_AVATAR = "sender_avatar" // string 微信头像 （如果发送者ID是客服，就会下发这个字段）
            private set

        // 安卓给node下发的参数名
        var IM_CONTENT = "content"  //string 消息内容
            private set
        var IM_CREATE_TIME = "create_time"  //string 创建时间
            private set
        var IM_OPERATE_TIME = "operate_time" //string 操作时间
            private set
        var IM_CONVERSATION_ID = "conversation_id"
            private set
        var IM_IS_SELF = "is_self" //int 是否自己发送
            private set
        var IM_MSG_REQ_ID = "msg_req_id" //string
            private set
        var IM_MSG_SOURCE = "source" //int  消息来源
            private set
        var IM_MSG_ID = "msg_id" //string
            private set
        var IM_KDT_ID = "kdt_id" //int  店铺的ID
            private set
        var IM_USER_TYPE = "user_type" //整型 用户类型
            private set
    }

    /**
     * Resolves a status code to a description through an int-keyed Android SparseArray, which
     * avoids boxing the keys.
     */
    internal object StatusMapper {
        /**
         * Must stay declared above the init block, because Kotlin runs property initializers and
         * init blocks in textual order; moving it below would make the puts run against an
         * uninitialized field.
         */
        private val sparseArray = SparseArray<String>()

        // 通用错误状态描述
        fun map(status: Int): String {
            // SparseArray.get with a default returns the fallback for any key not put in init; for
            // example map(2004) gives the JSON text, while map(0) and map(9) both give "未定义的错误".
            return sparseArray[status, "未定义的错误"]
        }

        /**
         * Runs once, the first time StatusMapper is touched, and reads StatusCode, which
         * initializes that object first. A repeated key would overwrite the earlier text.
         */
        init {
            sparseArray.put(StatusCode.SERVER_CODE_REQUEST_FAIL, "请求失败！")
            sparseArray.put(StatusCode.SERVER_CODE_PARAM_ERROR, "入参错误！")
            sparseArray.put(StatusCode.SERVER_CODE_REQUEST_TIMEOUT, "请求超时！")
            sparseArray.put(StatusCode.SERVER_CODE_USER_STATUS_ERROR, "用户状态丢失！")

            sparseArray.put(StatusCode.CODE_NETWORK_DISCONNECT, "网络断开！")
            sparseArray.put(StatusCode.CODE_REQUEST_TIMEOUT, "本地请求超时！")
            sparseArray.put(StatusCode.CODE_PARAM_ERROR, "本地入参错误！")
            sparseArray.put(StatusCode.CODE_JSON_DECODE_ERROR, "JSON解析错误！")
            sparseArray.put(StatusCode.CODE_BODY_IS_NULL, "返回数据为空！")
            sparseArray.put(StatusCode.CODE_IO_EXCEPTION, "读写IO异常！")
            sparseArray.put(StatusCode.CODE_SOCKET_FAIL, "Socket连接失败！")
            sparseArray.put(StatusCode.CODE_SOCKET_DISCONNECT, "Socket连接被断开!")
            sparseArray.put(StatusCode.CODE_FILEUPLOAD_NOFILE, "文件上传时，文件为空!")
        }
    }

    @JvmStatic
    var NOTICE_TYPE_ADMIN_LEAVE = "quitReception"
        private set
    @JvmStatic
    var NOTICE_TYPE_ADMIN_INVITE = "entertain"
        private set
    @JvmStatic
    var NOTICE_TYPE_ONLINE_STATUS_CHANGED = "onlineStatusChanged"
        private set
    @JvmStatic
    var NOTICE_TYPE_CLEAR_UNREAD = "cleanUnread"
        private set
    @JvmStatic
    var NOTICE_TYPE_MAX_RECEIVED_CHANGED = "maxReceiveChanged"
        private set
    @JvmStatic
    var NOTICE_TYPE_TRANSFER_CUSTOMER = "transfer"
        private set
    @JvmStatic
    var NOTICE_TYPE_ADD_WAITING = "waitingAdded"
        private set
    @JvmStatic
    var NOTICE_TYPE_REDUCE_WAITING = "waitingReduced"
        private set
    @JvmStatic
    var NOTICE_TYPE_UNKNOWN = "unknown"
        private set
    @JvmStatic
    var NOTICE_TYPE_MARK_READ_CURSOR = "markReadCursor"
        private set
    @JvmStatic
    var NOTICE_TYPE_RECALL_MESSAGE = "recallMsg"
        private set
    @JvmStatic
    var NOTICE_TYPE_REPLACE_MESSAGE = "replaceMsg"
        private set

    var IM_VERSION = 9
        private set
    /**
     * Service timeout in milliseconds, used together with the timer sleep interval below.
     */
    var IM_SERVICE_TIMEOUT = 10000 // ms
        private set
    var IM_TOKEN = "token"
        private set
    var IM_ANDROID = "android"
        private set
    var IM_ENDPOINT = "endpoint"
        private set
    var IM_LOGIN_BIZ = "login_biz"
        private set

    var TIMER_SLEEP_STAMPS = 5000
        private set
    /**
     * Computed once at initialization as 10000 + 5000 = 15000. It depends on both properties above
     * already being set, so they must stay declared before it. Reassigning either later through
     * its private setter would not update this value.
     */
    var TIMER_TASK_TIMEOUT = IM_SERVICE_TIMEOUT + TIMER_SLEEP_STAMPS
        private set

    /**
     * Returns the Chinese label for a request type, mainly for readable logs. Every request-type
     * constant in this object has a branch. Any other value falls through to the else branch,
     * which embeds the number, so protocolMessage(16) returns "未知协议 - reqType: 16".
     */
    fun protocolMessage(protocol: Int): String {
        return when (protocol) {
            REQ_TYPE_WEB_CONNECT -> "Web连接鉴权"
            REQ_TYPE_MESSAGE_MAKEUP -> "消息补偿"
            REQ_TYPE_CLOSE_SIGNAL -> "关闭信号"
            REQ_TYPE_OFFLINE -> "服务端踢用户下线"
            REQ_TYPE_REGISTER_PROCESS -> "注册进程"
            REQ_TYPE_RECEIVER_MSG -> "接收消息"
            REQ_TYPE_CLEAR_UNREAD -> "未读数清0"
            REQ_TYPE_GET_RECEPTION -> "获取用户在线状态"
            REQ_TYPE_DELETE_CONVERSATION -> "删除会话"
            REQ_TYPE_GET_NEXT_RECEIVER -> "获取下一个接待人"
            REQ_TYPE_QUIT_RECEIVE -> "主动退出接待"
            REQ_TYPE_RECEIVE_CUSTOM -> "主动接待客户"
            REQ_TYPE_GET_RECEIVE_CUSTOM_LIST -> "获取待接待列表"
            REQ_TYPE_FETCH_RECEPTION_LIST -> "获取当前会话的接待客服列表"
            REQ_TYPE_HEARTBEAT -> "心跳"
            REQ_TYPE_GET_HISTORY_MESSAGE -> "获取历史消息"
            REQ_TYPE_GET_CONVERSATION_LIST -> "获取会话列表"
            REQ_TYPE_SEND_MESSAGE -> "发送消息"
            REQ_TYPE_AUTH -> "统一连接鉴权"
            REQ_TYPE_TIMEOUT -> "踢用户下线"
            REQ_TYPE_GET_UNREAD_NUM -> "获取未读消息数"
            REQ_TYPE_GET_CONVERSATIONID -> "获取会话id"
            REQ_TYPE_CUSTOMER -> "回复客户"
            REQ_TYPE_SET_MAX_RECEIVE_COUNT -> "设置最大接待数"
            REQ_TYPE_INIT_RECEIVE_WHEN_LOGIN -> "登录时初始化接待"
            REQ_TYPE_GET_HISTORY_RECEIVE_LIST -> "获取历史接待列表（我的客户）"
            REQ_TYPE_SET_WEB_OFFLINE -> "将web端踢下线"
            REQ_TYPE_RECEPTION_STATUS -> "获取接待状态 (最大接入、已接入、排队中)"
            REQ_TYPE_SET_ONLINE_STATUS -> "设置用户在线状态"
            REQ_TYPE_TRANSFER_CUSTOMER -> "转接客户给其他管理员"
            REQ_TYPE_GET_UNREAD_NUM_AND_LAST_MSGID -> "获取未读消息数和最后一条msg_id"
            INVITE_ADMIN -> "邀请客服加入"
            REQ_TYPE_BIND_EVENT_PUSH -> "BindEventPush"
            REQ_TYPE_RECV_EVENT_PUSH -> "eventPush"

            REQ_TYPE_MARK_MESSAGE_READ -> "标记消息已读"
            REQ_TYPE_GET_IN_CONVERSATION -> "获取是否在会话中"
            REQ_TYPE_SET_CONVERSATION_STAR -> "设置星标状态"
            REQ_TYPE_FETCH_STAR_LIST -> "获取会话列表"
            REQ_TYPE_RECEIVER_COUPON_SUCCESS -> "优惠券领取成功"
            REQ_TYPE_RECEIVER_COUPON_FAILED -> "优惠券领取失败"

            REQ_TYPE_CLICK_FAQ -> "点击常见问题(FAQ)"
            REQ_TYPE_CLICK_SELF_SERVICE_MENU -> "点击自助菜单"

            REQ_TYPE_BATCH_KICK_CUSTOMER -> "批量结束会话"
            else -> "未知协议 - reqType: $protocol"
        }
    }
}
