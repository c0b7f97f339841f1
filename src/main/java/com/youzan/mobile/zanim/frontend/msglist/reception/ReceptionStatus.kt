/*
 * Holds three mutable counts: max, accepting and waiting.
 */
package com.youzan.mobile.zanim.frontend.msglist.reception

data class ReceptionStatus(var max: Int, var accepting: Int, var waiting: Int)
