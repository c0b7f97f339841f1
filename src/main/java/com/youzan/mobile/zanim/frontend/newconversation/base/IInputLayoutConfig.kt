package com.youzan.mobile.zanim.frontend.newconversation.base

/**
 * Zanim IM 输入栏配置 config interface
 */
interface IInputLayoutConfig {
    /**
     * Supplies the input bar settings for a conversation screen.
     */
    fun getInputLayoutConfig(): InputLayoutConfig
}
