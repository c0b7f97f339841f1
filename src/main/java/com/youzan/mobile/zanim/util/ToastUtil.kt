package com.youzan.mobile.zanim.util

import android.content.Context
import android.widget.Toast

object ToastUtil {
    @JvmStatic
    fun showMsg(context: Context?, msg: String?) {
        if (context == null || msg.isNullOrEmpty()) return
        Toast.makeText(context.applicationContext, msg, Toast.LENGTH_SHORT).show()
    }
}
