/*
 * Lets a conversation screen supply its own list of toolbox entries.
 */
package com.youzan.mobile.zanim.frontend.newconversation.toolbox

/**
 * 工具箱扩展接口
 */
interface IToolBoxProvider {

    fun customToolBoxes(): MutableList<ToolBox>

}
