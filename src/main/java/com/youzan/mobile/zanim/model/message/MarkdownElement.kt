package com.youzan.mobile.zanim.model.message

/**
 * One piece of a markdown message, as MarkdownPatterMatcher cuts it: elementType is a
 * MarkdownElementType value; elementContent is the text, a (title, url) pair for a link or the URL
 * of an image; originContent is the matched source text.
 */
data class MarkdownElement(
        val elementType: Int,
        val elementContent: Any?,
        val originContent: String? = null
) {
    /** The matched source text, under the name the markdown view reads ("" when unknown). */
    val sourceContent: String
        get() = originContent.orEmpty()
}
