/*
 * Contract for components built by Router, which calls init with the Application right after
 * constructing the component.
 */
package com.zendador.mobile.component

import android.app.Application
import androidx.annotation.Keep

@Keep
interface IComponent {

    /**
     * 初始化
     */
    fun init(application: Application)

    /**
     * 释放
     */
    fun destroy()
}
