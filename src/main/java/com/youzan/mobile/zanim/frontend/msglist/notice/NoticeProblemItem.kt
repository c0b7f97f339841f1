/*
 * One row of the problem list: a type tag, title and explanation text, a mutable enable flag, and
 * two action labels.
 */
package com.youzan.mobile.zanim.frontend.msglist.notice

data class NoticeProblemItem(
        val type: String,
        val title: String,
        val content: String,
        var enable: Boolean,
        val actionEnableTitle: String,
        val actionDisableTitle: String
)
