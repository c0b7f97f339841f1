/*
 * Intent extra keys that OrderRemarkActivity reads for the order number and order info.
 */
@file:JvmName("OrderRemarkActivityKt")

package com.youzan.mobile.zanim.frontend.conversation

const val ARG_ORDER_NUMBER = "ARG_ORDER_NUMBER"
const val ARG_ORDER_INFO = "ARG_ORDER_INFO"
