/*
 * Keeps a bounded in-memory list of recent tracking events and turns it into a JSON array string.
 * addHistory appends a HistoryEvent stamped with the current time and trims the oldest entries
 * beyond 30. formatHistoryJson sorts by timestamp and joins each event's toString output. Both
 * methods hold the same private lock, and each HistoryEvent writes its own JSON object with short
 * keys, escaped strings and Base64 page data.
 */
package com.youzan.mobile.growinganalytics

import android.util.Base64
import java.nio.charset.Charset
import java.util.LinkedList

object CrashHistoryEventsManager {
    private const val TAG = "CrashHistory"

    // 历史事件最大条数
    private const val MAX_HISTORY_LIST_SIZE = 30

    // 事件类型：储存common tracker的埋点
    const val HISTORY_TYPE_CUSTOM = "custom"
    // 事件类型：储存common trackViewClick的埋点
    const val HISTORY_TYPE_CLICK = "click"
    // 事件类型：储存页面生命周期事件
    const val HISTORY_TYPE_LIFECYCLE = "lifecycle"
    // common 方法的 String 参数类型注解
    @Retention(AnnotationRetention.RUNTIME)
    annotation class HistoryType

    /**
     * Single monitor shared by addHistory and formatHistoryJson, since LinkedList is not
     * thread-safe by itself.
     */
    private val Lock = Object()
    private val mHistoryEventList = LinkedList<HistoryEvent>()

    /**
     * 存储事件
     *
     *@param eventType 事件类型：[CrashHistoryEventsManager.HISTORY_TYPE_CUSTOM]
     *@param eventId 事件名称
     *@param pageType 页面类型
     *@param viewId 点击控件id
     *@param viewContent 点击控件文字
     *@param pageHistoryData 页面数据，Base64处理
     */
    fun addHistory(@HistoryType eventType: String?, eventId: String?, pageType: String? = null, viewId: String? = null, viewContent: String? = null, pageHistoryData: String? = null) {
        synchronized(Lock) {
            val historyEvent = HistoryEvent(eventType, eventId, pageType, viewId, viewContent, pageHistoryData)
            mHistoryEventList.addLast(historyEvent)
            // Removes from the head so only the newest 30 remain; with 30 stored, adding one gives
            // 31 and the oldest is dropped.
            while (mHistoryEventList.size - MAX_HISTORY_LIST_SIZE > 0) {
                mHistoryEventList.removeFirst()
            }

            if (AnalyticsAPI.isDebug) {
                StringBuilder().append("[$TAG] offerPage:").append(historyEvent.pageType)
                        .append(", type:").append(historyEvent.eventId)
                        .append(", ts:").append(historyEvent.timestamp)
                        .append("\", list size is ").append(mHistoryEventList.size)
            }
        }
    }

    /**
     * 取出历史事件列表，并格式化为JSON string
     */
    fun formatHistoryJson(): String {
        synchronized(Lock) {
            StringBuilder().apply {
                append("[")

                // The sort reorders the stored list in place; sortBy is stable, so events with
                // equal millisecond timestamps keep insertion order.
                if (mHistoryEventList.size > 1) {
                    mHistoryEventList.sortBy { it.timestamp }
                }

                // For an empty list lastIndex is -1, the range 0..-1 is empty, and the result is
                // just [].
                val lastIndex = mHistoryEventList.size - 1
                for (index in 0..lastIndex) {
                    val e = mHistoryEventList[index]
                    if (index != 0) {
                        append(",")
                    }
                    append(e.toString())

                    if (index == lastIndex) {
                        break
                    }
                }
                append("]")
            }.toString().let {
                if (AnalyticsAPI.isDebug) {
                    StringBuilder().append("[$TAG] formatHistoryJson: ").append(it)
                }
                return it
            }
        }
    }

    /**
     * timestamp is declared in the body, not the constructor, so equals, hashCode and copy ignore
     * it.
     */
    data class HistoryEvent(
            /**
             * eventType
             */
            val eventType: String?,

            /**
             * eventId
             */
            val eventId: String?,

            /**
             * pageType
             */
            val pageType: String?,

            /**
             * view Id
             */
            val viewId: String?,

            /**
             * view content
             */
            val viewContent: String?,

            /**
             * page data
             */
            val pageHistoryData: String?
    ) {
        /**
         * Milliseconds since the epoch at construction; formatHistoryJson sorts on it.
         */
        var timestamp: Long = System.currentTimeMillis()

        private fun esc(s: CharSequence?): String {
            if (s == null) return "null"
            val sb = StringBuilder()
            for (c in s) {
                when {
                    c == '"' || c == '\\' -> sb.append('\\').append(c)
                    // OR-ing with 0x10000 forces five hex digits, and dropping the first leaves
                    // four zero-padded ones; newline 0x0A gives 1000a, then 000a.
                    c < ' ' -> sb.append("\\u").append(Integer.toHexString(c.toInt() or 0x10000).substring(1))
                    else -> sb.append(c)
                }
            }
            return sb.toString()
        }

        /**
         * Values are escaped before insertion so quotes and backslashes keep the JSON valid;
         * null eventType or eventId is written as "null" text.
         */
        override fun toString(): String {
            // et and ei are always written; pt, vi, vc and pd only when non-null; t is an unquoted
            // number.
            StringBuilder().apply {
                append("{")

                // event type and event id
                append("\"et\":\"" + esc(eventType) + "\",\"ei\":\"" + esc(eventId) + "\"")

                // page type
                pageType?.let { append(",\"pt\":\"" + esc(pageType) + "\"") }

                // view id
                viewId?.let { append(",\"vi\":\"" + esc(viewId) + "\"") }

                // view content
                viewContent?.let {
                    // 截取字串
                    val vcLength = 20
                    // The cut happens before escaping, so escapes can make the written value
                    // longer than 20 characters.
                    if (viewContent!!.length > vcLength) {
                        append(",\"vc\":\"").append(esc(viewContent.subSequence(0, vcLength))).append('"')
                    } else {
                        append(",\"vc\":\"" + esc(viewContent) + "\"")
                    }
                }

                // page data, Base64 encoded
                pageHistoryData?.let { pd ->
                    try {
                        // NO_WRAP keeps line breaks out of the Base64 text, and Base64 characters
                        // need no JSON escaping.
                        append(",\"pd\":\"" + Base64.encodeToString(pd.toByteArray(charset("UTF-8")), Base64.NO_WRAP) + "\"")
                    } catch (e: Exception) {
                        append(",\"pd\":\"" + esc("crash平台base64异常, error : $e") + "\"")
                    }
                }

                // 公共部分 timestamp
                append(",\"t\":$timestamp")

                append("}")

                // Inside apply this refers to the StringBuilder, so this returns the built JSON
                // instead of recursing into HistoryEvent.toString.
                return toString()
            }
        }
    }
}
