package com.youzan.mobile.zanim.frontend.orderquery

private const val Type_Header = 0

private const val Type_Goods = 1

/**
 * View type ids; each must stay distinct within the adapter.
 */
private const val Type_Footer = 2
