/*
 * Persists, in a private SharedPreferences file, whether the order-query tool box should show its
 * new tag.
 */
package com.youzan.mobile.zanim.frontend.newconversation.toolbox

import android.content.Context

/**
 * 保存[ToolBox]展示状态的help类
 *
 */
object ToolBoxSettings {

    private const val SP_FILE_NAME = "zanim_toolbox_setting"

    private const val TOOLBOX_ORDER_QUERY = "zanim_toolbox_order_query"

    /**
     * 订单查询功能的NewTag展示状态
     *
     * @param context
     * @return
     */
    fun getOrderQueryNewTagEnable(context: Context): Boolean {
        // Defaults to true, so the tag shows until something stores false.
        return context.getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE).getBoolean(TOOLBOX_ORDER_QUERY, true)
    }

    /**
     * 设置订单查询功能的NewTag的展示状态
     *
     * @param context
     * @param enable
     */
    fun setOrderQueryNewTagEnable(context: Context, enable: Boolean) {
        // apply writes to disk in the background, but later reads in the same process see the new
        // value at once.
        context.getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE).edit().putBoolean(TOOLBOX_ORDER_QUERY, enable)
                .apply()
    }

}
