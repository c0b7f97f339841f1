/*
 * Holds the event-name strings used for analytics tracking, one named member per tracked action;
 * ZIMSDK also supplies the sourceType parameter value in AnalysisKt. Names are declared in three
 * ways. A const val is inlined into each caller at compile time. An @JvmField var is a public
 * mutable field that any caller can reassign. A var with private set can be read anywhere but
 * reassigned only inside this object. ZIM_SOCKET_DISCONNECT has the same string as the member of
 * that name in AnalysisInternal, so events from either land under one name.
 */
package com.youzan.mobile.zanim

/**
 * <p>
 * 埋点结构设计，数据分析
 *
 */
object Analysis {

    /**
     * 自定义表情点击
     */
    const val ZIM_CUSTOM_EMOTICON_CLICK = "ZIM_CUSTOM_EMOTICON_CLICK"

     /**
     * socket连接断开
     */
    const val ZIM_SOCKET_DISCONNECT = "ZIM_SOCKET_DISCONNECT"

    /**
     * C端星标tab点击
     */
    const val ZIM_STAR_TAB_CLICK = "ZIM_STAR_TAB_CLICK"

    /**
     * C端星标弹窗pv
     */
    const val ZIM_STAR_VIEW_PV = "ZIM_STAR_VIEW_PV"

    /**
     * C端星标弹窗取消
     */
    const val ZIM_STAR_VIEW_CANCEL_CLICK = "ZIM_STAR_CON_CANCEL_CLICK"

    /**
     * C端星标确认点击
     */
    const val ZIM_STAR_CON_CONFIRM_CLICK = "ZIM_STAR_CON_CONFIRM_CLICK"

    /**
     * C端星标取消点击
     */
    const val ZIM_STAR_CON_CANCEL_CLICK = "ZIM_STAR_CON_CANCEL_CLICK"

    /**
     * C端公告通知
     */
    const val ZIM_HIGH_LIGHT_NOTICE_RECEIVED  = "ZIM_HIGH_LIGHT_NOTICE_RECEIVED"

    /**
     * C端发送卡券
     */
    const val ZIM_COUPONLIST_SENDCOUPON = "ZIM_COUPONLIST_SENDCOUPON"

    /**
     * analysisSourceTypePair reads this on every access, so whatever value it holds becomes the
     * sourceType of each tracked event. Java reaches it through a getter because only this object
     * may assign it.
     */
    var ZIMSDK = "ZIMSDK"
        private set

    @JvmField var ZIM_PV_PAGE                     =       "ZIM_PV_PAGE"
    @JvmField var ZIM_MESSAGE_SEND_CLICK          =       "ZIM_MESSAGE_SEND_CLICK"
    @JvmField var ZIM_CAMERA_CLICK                =       "ZIM_CAMERA_CLICK"
    @JvmField var ZIM_TRANSFORM_CLICK             =       "ZIM_TRANSFORM_CLICK"
    @JvmField var ZIM_QUICK_REPLY_CLICK           =       "ZIM_QUICK_REPLY_CLICK"
    @JvmField var ZIM_VIDEOCAMERA_CLICK           =       "ZIM_VIDEOCAMERA_CLICK"
    @JvmField var ZIM_VIDEOMESSAGE_PLAY_CLICK     =       "ZIM_VIDEOMESSAGE_PLAY_CLICK"
    @JvmField var ZIM_VIDEOMESSAGE_SEND_ALBUM     =       "ZIM_VIDEOMESSAGE_SEND_ALBUM"
    @JvmField var ZIM_VIDEOMESSAGE_SEND_TRANSCRIBE=       "ZIM_VIDEOMESSAGE_SEND_TRANSCRIBE"
    @JvmField var ZIM_EMOJI_CLICK                 =       "ZIM_EMOJI_CLICK"

    //会话管理
    const val ZIM_PLATFORM_TAB_CLICK                                    =       "ZIM_PLATFORM_TAB_CLICK"//平台切换埋点
    /**
     * Unlike the vars around them, these are compile-time constants copied into calling code.
     * Editing a value here takes effect in a caller only after that caller is rebuilt.
     */
    const val ZIM_COUPONLIST_C_CLICK                                    =       "ZIM_COUPONLIST_C_CLICK"//C端的普通话
    const val ZIM_COUPONLIST_NOTICE_CLICK                               =       "ZIM_COUPONLIST_NOTICE_CLICK"//C端公共会话
    //订单
    var ZIM_ORDERLIST_ORDERDETAIL_CLICK                                 =       "ZIM_ORDERLIST_ORDERDETAIL_CLICK"//订单详情
        /**
         * Each private set in this block limits reassignment to code inside Analysis. Outside
         * callers can only read, and Java callers do so through getters on Analysis.INSTANCE.
         */
        private set
    var ZIM_ORDERLIST_VIEWRECOMMEND_CLICK                               =       "ZIM_ORDERLIST_VIEWRECOMMEND_CLICK"//推荐的点击
        private set
    var ZIM_ORDERLIST_SENDQRCODE_CLICK                                  =       "ZIM_ORDERLIST_SENDQRCODE_CLICK"//二维码点击
        private set
    var ZIM_ORDERLIST_JUMPTOORDER_CLICK                                 =       "ZIM_ORDERLIST_JUMPTOORDER_CLICK"//立即下单
        private set
    var ZIM_ORDERLIST_VIEWREFUNDDETAIL_CLICK                            =       "ZIM_ORDERLIST_VIEWREFUNDDETAIL_CLICK"//退款详情点击
        private set
    var ZIM_ORDERLIST_VIEWREFUNDADDRESS_CLICK                           =       "ZIM_ORDERLIST_VIEWREFUNDADDRESS_CLICK"//查看退货地址
        private set
    var ZIM_ORDERLIST_REMARK_CLICK                                      =       "ZIM_ORDERLIST_REMARK_CLICK"//订单备注
        private set
    var ZIM_ORDERLIST_CHANGEPRICE_CLICK                                 =       "ZIM_ORDERLIST_CHANGEPRICE_CLICK"//改价
        private set
    var ZIM_ORDERLIST_CHECK_CLICK                                       =       "ZIM_ORDERLIST_CHECK_CLICK"
        private set
    var ZIM_ENTERQUEUEMESSAGE_CLICK                                     =       "ZIM_ENTERQUEUEMESSAGE_CLICK"
        private set
    var ZIM_SPEAKER_SETTING_ENTERPAGE_FROM_SETTING                      =       "ZIM_SPEAKER_SETTING_ENTERPAGE_FROM_SETTING"
        private set
    var ZIM_SPEAKER_SETTING_NEWORDER                                    =       "ZIM_SPEAKER_SETTING_NEWORDER"
        private set
    var ZIM_SPEAKER_SETTING_COLLECTION                                  =       "ZIM_SPEAKER_SETTING_COLLECTION"
        private set
    var ZIM_SPEAKER_SETTING_REFUND                                      =       "ZIM_SPEAKER_SETTING_REFUND"
        private set
    var ZIM_MESSAGE_WITHDRAW                                            =       "ZIM_MESSAGE_WITHDRAW"//撤回消息
        private set
    var ZIM_MESSAGE_REPORT                                              =       "ZIM_MESSAGE_REPORT"//举报消息
        private set
    var ZIM_UPGRADE_SETTING_IMMEDIATELY                                 =       "ZIM_UPGRADE_SETTING_IMMEDIATELY"//升级IM
        private set
    var ZIM_UPGRADE_SETTING_LATER                                       =       "ZIM_UPGRADE_SETTING_LATER"//稍后手动升级IM
        private set
    var ZIM_NOTIFICATION_SWITCH_CLICK                                   =       "ZIM_NOTIFICATION_SWITCH_CLICK"
        private set
    /**
     * Exposure and click are separate names, so the two events are counted independently.
     */
    var ZIM_GUESSYOULIKE_EXPOSURE                                       =       "ZIM_GUESSYOULIKE_EXPOSURE"
        private set
    var ZIM_GUESSYOULIKE_CLICK                                          =       "ZIM_GUESSYOULIKE_CLICK"
        private set
    var ZIM_RECOMMENDCOUPON_CLICK                                       =       "ZIM_RECOMMENDCOUPON_CLICK"
        private set
    var ZIM_HELP_MENU_GET_COUPON_CLICK                                  =       "ZIM_HELP_MENU_GET_COUPON_CLICK"
        private set
    var ZIM_HELP_MENU_PV                                                =       "ZIM_HELP_MENU_PV"
        private set
    var ZIM_HELP_MENU_CLICK                                             =       "ZIM_HELP_MENU_CLICK"
        private set
    var ZIM_CASH_PAYMENT                                                =       "ZIM_CASH_PAYMENT"
        private set
    /**
     * C端供应的
     */
    const val ZIM_SEND_RISK_REJECTED_MESSAGE                            =       "ZIM_SEND_RISK_REJECTED_MESSAGE"//触发微信风控而拒绝发出的消息
}
