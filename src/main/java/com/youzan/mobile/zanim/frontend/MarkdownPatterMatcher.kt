/*
 * Scans text for [title](url) and ![image](url) forms and returns them, in order of appearance, as
 * MarkdownElements together with the unchanged input.
 */
package com.youzan.mobile.zanim.frontend

import com.youzan.mobile.zanim.model.message.MarkdownElement
import com.youzan.mobile.zanim.model.message.MessageMarkdown

import java.util.regex.Pattern

import unnamed.Pair2

/**
 * Description: pattern matcher
 */
object MarkdownPatterMatcher {

    fun matcher(content: String): MessageMarkdown {
        val elementList = mutableListOf<MarkdownElement>()

        /**
         * to match image link
         */
        val imageLinkRegex = "[!]{0,1}\\[((?:[^\\]]|\\]|\\[)+?)\\]\\(((?:[^\\)]|\\)|\\()+?)\\)"
        // Matches an optional '!', a bracketed title and a parenthesized url, with both parts
        // matched lazily so adjacent links are found as separate matches.
        val pattern = Pattern.compile(imageLinkRegex)
        val matcher = pattern.matcher(content)
        try {
            while (matcher.find()) {
                val matchUrl = content.substring(matcher.start(), matcher.end())
                if (!matchUrl.startsWith("![image](")) {
                    val middlePosition = matchUrl.indexOf("](")
                    if (middlePosition >= 0) {
                        val title = matchUrl.subSequence(1, middlePosition)
                        val url = matchUrl.subSequence(middlePosition + 2, matchUrl.length - 1)

                        elementList.add(MarkdownElement(
                            elementType = MarkdownElementType.Markdown_PlainText,
                            elementContent = Pair2(title, url),
                            originContent = matchUrl
                        ))
                    }
                } else {
                    /**
                     * ![image](imgURL)
                     */

                    val content = matchUrl.substring(8 + 1, matchUrl.length - 1) // url只可能在此区间
                    elementList.add(MarkdownElement(
                        elementType = MarkdownElementType.Markdown_Image,
                        elementContent = content,
                        originContent = matchUrl
                    ))
                }
            }
        } catch (e: Exception) {
            // On any failure, the elements collected up to that point are kept and returned.
            e.printStackTrace()
        }
        return MessageMarkdown(elementList, content)
    }
}
