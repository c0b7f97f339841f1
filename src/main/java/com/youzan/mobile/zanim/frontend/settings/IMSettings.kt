/*
 * Keeps seven on/off notification and auto-reply switches in one private SharedPreferences file.
 * Each property looks the file up through the held Context on every read and write, with no
 * caching in this class. So every instance, and any other code using the same file and keys, sees
 * the same values. Every switch reads as true until something stores false.
 */
package com.youzan.mobile.zanim.frontend.settings

import android.content.Context

// TODO: SharedPreference生效范围
internal class IMSettings(val context: Context) {

    /**
     * The file name is the literal text "javaClass", not the class name. Renaming it would orphan
     * every stored value.
     */
    private val TABLE_NAME = "javaClass"

    /**
     * The key strings are the stored identities of the settings. Changing one resets that switch
     * to its default of true for existing users.
     */
    private val NEW_MESSAGE = "new_message"
    private val WECHAT_AUTO_REPLY = "wechat_auto_reply"
    private val WECHAT_CUSTOMER_OPERATION = "wechat_customer_operation"

    private val CUSTOMER_MESSAGE_SOUND = "customer_message_sound"
    private val CUSTOMER_MESSAGE_VIBRATE = "customer_message_vibrate"
    private val WECHAT_FANS_MESSAGE = "wechat_fans_message"
    private val WECHAT_TEMPLATE_MESSAGE = "wechat_template_message"

    /**
     * The getter falls back to true when the key was never written. The setter uses apply(), which
     * updates the in-memory preferences at once and writes to disk in the background. A read right
     * after a write therefore returns the new value.
     */
    var newMessageEnabled: Boolean
        get() = context.getSharedPreferences(TABLE_NAME, Context.MODE_PRIVATE)
                .getBoolean(NEW_MESSAGE, true)
        set(value) = context.getSharedPreferences(TABLE_NAME, Context.MODE_PRIVATE)
                .edit().putBoolean(NEW_MESSAGE, value).apply()

    var wechatAutoReplyEnabled: Boolean
        get() = context.getSharedPreferences(TABLE_NAME, Context.MODE_PRIVATE)
                .getBoolean(WECHAT_AUTO_REPLY, true)
        set(value) = context.getSharedPreferences(TABLE_NAME, Context.MODE_PRIVATE)
                .edit().putBoolean(WECHAT_AUTO_REPLY, value).apply()

    var wechatCustomerOperationEnabled: Boolean
        get() = context.getSharedPreferences(TABLE_NAME, Context.MODE_PRIVATE)
                .getBoolean(WECHAT_CUSTOMER_OPERATION, true)
        set(value) = context.getSharedPreferences(TABLE_NAME, Context.MODE_PRIVATE)
                .edit().putBoolean(WECHAT_CUSTOMER_OPERATION, value).apply()


    var customerMessageSoundEnable: Boolean
        get() = context.getSharedPreferences(TABLE_NAME, Context.MODE_PRIVATE)
                .getBoolean(CUSTOMER_MESSAGE_SOUND, true)
        set(value) = context.getSharedPreferences(TABLE_NAME, Context.MODE_PRIVATE)
                .edit().putBoolean(CUSTOMER_MESSAGE_SOUND, value).apply()

    var customerMessageVibrateEnable: Boolean
        get() = context.getSharedPreferences(TABLE_NAME, Context.MODE_PRIVATE)
                .getBoolean(CUSTOMER_MESSAGE_VIBRATE, true)
        set(value) = context.getSharedPreferences(TABLE_NAME, Context.MODE_PRIVATE)
                .edit().putBoolean(CUSTOMER_MESSAGE_VIBRATE, value).apply()

    var wechatFansMessageEnable: Boolean
        get() = context.getSharedPreferences(TABLE_NAME, Context.MODE_PRIVATE)
                .getBoolean(WECHAT_FANS_MESSAGE, true)
        set(value) = context.getSharedPreferences(TABLE_NAME, Context.MODE_PRIVATE)
                .edit().putBoolean(WECHAT_FANS_MESSAGE, value).apply()

    var wechatTemplateMessageEnable: Boolean
        get() = context.getSharedPreferences(TABLE_NAME, Context.MODE_PRIVATE)
                .getBoolean(WECHAT_TEMPLATE_MESSAGE, true)
        set(value) = context.getSharedPreferences(TABLE_NAME, Context.MODE_PRIVATE)
                .edit().putBoolean(WECHAT_TEMPLATE_MESSAGE, value).apply()

}
