/*
 * Permission key strings for IMPermissionManager checks. Each one is compared as a whole string
 * against the fetched ACL list with containsAll. Holding a longer key therefore does not grant a
 * shorter one, nor the reverse, and a check that needs several keys must list all of them.
 */
package com.youzan.mobile.zanim.impermission

object IMPermissionType {
    const val PERMISSION_IM = "109"//im基础权限
    const val PERMISSION_SUMMARY = "109102107"//消息汇总
    /**
     * The old and new auto-reply keys are different strings, so holding one pair does not pass a
     * check for the other pair.
     */
    const val PERMISSION_OLD_AUTOMATIC_REPLY_SHOW = "109106101102101"//自动回复-底部Tab-展示
    const val PERMISSION_OLD_AUTOMATIC_REPLY_EDIT = "109106101102102"//自动回复-编辑按钮-点击
    const val PERMISSION_QUICK_REPLY = "109106101103102"//快捷回复
    const val PERMISSION_INVITE_COMMENT = "109106101105101"//邀请评价
    const val PERMISSION_SEND_MARKETING_CARD = "109102105106"//营销卡片
    const val PERMISSION_ORDER_SEND_ADDRESS_MESSAGE = "109102106106"//发送地址提醒
    const val PERMISSION_ORDER_SEND_RETURN_MESSAGE = "109102106109"//发送退货提醒
    const val PERMISSION_ORDER_MODIFY_ADDRESS = "109102106105"//修改地址
    const val PERMISSION_ORDER_MODIFY_REMARK = "109102106102"//修改备注
    const val PERMISSION_ORDER_MODIFY_PRICE = "109102106108"//修改价格
    const val PERMISSION_AUTO_ALLOCATE = "109102101"//自动分配
    const val PERMISSION_RECEPTION_STATUS = "109102102101"//接待状态
    const val PERMISSION_NEW_AUTOMATIC_REPLY_SHOW = "109110102102"//自动回复-底部Tab-展示
    const val PERMISSION_NEW_AUTOMATIC_REPLY_EDIT = "109110102101"//自动回复-编辑按钮-点击
}
