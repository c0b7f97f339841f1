/*
 * Pairs a list of markdown elements with a source string; both are nullable.
 */
package com.youzan.mobile.zanim.model.message

data class MessageMarkdown(val elements: List<MarkdownElement>?, val source: String?)
