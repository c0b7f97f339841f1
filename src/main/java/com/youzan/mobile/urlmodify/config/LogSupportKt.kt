package com.youzan.mobile.urlmodify.config

/**
 * url参数改写控制
 */
const val WSC_ORDER_LOG_TAG = "wsc_order_log_tag"
