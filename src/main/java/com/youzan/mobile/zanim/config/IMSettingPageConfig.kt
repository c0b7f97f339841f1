/*
 * Host-implemented hook that returns the Int ids of unsupported setting items.
 */
package com.youzan.mobile.zanim.config

interface IMSettingPageConfig {

    fun getUnSupportSettings(): List<Int>
}
