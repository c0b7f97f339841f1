package com.youzan.mobile.zanim.frontend

/**
 * Integer codes that MarkdownPatterMatcher stores in each MarkdownElement's elementType.
 */
object MarkdownElementType {
    const val Markdown_PlainText = 1
    const val Markdown_Image = 2
}
