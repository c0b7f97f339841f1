/*
 * Turns millisecond timestamps and durations into short Chinese display strings for conversation
 * lists, update labels and media lengths. getConversationTime, getTime and getListTime share one
 * day-gap calculation, then pick a today, yesterday, same-year or older format. Their 12-hour
 * output reads the device's 24-hour setting through Factory's application context. It takes its
 * period word from getPrefixFor12 and its hour from getHourFor12. The shared sdf formatter is the
 * only state kept between calls, and the other converters stand alone.
 */
package com.youzan.mobile.zanim.util

import android.text.format.DateFormat
import com.youzan.mobile.zanim.Factory
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateUtil {

    const val MORNING = "上午" // 上午 6:00-11:59
    const val NOON = "中午" // 12:00-12:59
    const val AFTERNOON = "下午" // 13:00-18:59
    const val NIGHT = "晚上" // 19:00-23:59
    const val EARLY_MORNING = "凌晨" // 0:00-5:59
    const val YESTERDAY = "昨天"
    /**
     * Date-only formatter reused by getConversationTime and getTime for cases that fall outside
     * their relative formats.
     */
    private var sdf = SimpleDateFormat("yyyy/MM/dd", Locale.CHINA)

    /**
     * Calendar.HOUR is 0 at both midnight and noon, so a 0 in the PM half becomes 12 (12:40 shows
     * 12), while an AM 0 stays 0 for the caller to handle.
     */
    private fun getHourFor12(messageTime: Calendar): Int {
        return if (messageTime.get(Calendar.HOUR) === 0 && messageTime.get(Calendar.AM_PM) === 1) {
            12
        } else {
            messageTime.get(Calendar.HOUR)
        }
    }

    /**
     * Returns an empty string in 24-hour mode. Otherwise AM HOUR 0–5 gives EARLY_MORNING and 6–11
     * gives MORNING, while PM HOUR 0 gives NOON, 1–6 gives AFTERNOON and 7–11 gives NIGHT. For
     * example, 15:20 (PM, HOUR 3) gives AFTERNOON.
     */
    private fun getPrefixFor12(date: Date): String {
        val is24H = DateFormat.is24HourFormat(Factory.get().applicationContext)
        if (is24H) {
            return ""
        }
        val calendar = Calendar.getInstance()
        calendar.time = date
        val amPmFlag = calendar.get(Calendar.AM_PM)
        if (0 == amPmFlag) {
            val hour = calendar!!.get(Calendar.HOUR)
            if (hour in 0..5) {
                return EARLY_MORNING
            } else if (hour in 6..11) {
                return MORNING
            } else if (hour == 12) {
                return NOON
            }
        } else if (0 != calendar!!.get(Calendar.HOUR)) {
            val hour = calendar!!.get(Calendar.HOUR)
            if (hour in 1..6) {
                return AFTERNOON
            } else {
                return NIGHT
            }
        } else {
            return NOON
        }
        return MORNING
    }

    /**
     * Treats the length as an instant after the epoch in UTC so no zone offset is added, and
     * 65,000 ms gives "01:05". A formatting error returns "0:00".
     */
    private fun timeParseMinute(duration: Long): String {
        return try {
            SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(duration.toLong())
        } catch (e: Exception) {
            e.printStackTrace()
            "0:00"
        }

    }

    /**
     * 当前时间（秒）与 [d] 之差的绝对值
     * @return 出错时返回 -1
     */
    fun dateDiffer(d: Long): Int {
        try {
            val current = System.currentTimeMillis()
            // The first ten digits of the thirteen-digit millisecond count are whole seconds, so d
            // must be in seconds as well.
            val currentStr = current.toString().substring(0, 10)
            val currentInt = java.lang.Long.valueOf(currentStr)
            val b = Math.abs(currentInt - d)
            return b.toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            return -1
        }

    }

    /**
     * 获取消息提示时间
     *
     * @param timestamp 接收到消息的时间戳
     */
    fun getConversationTime(timestamp: Long): String {
        if (timestamp == 0L) {
            return ""
        }
        val is24H = DateFormat.is24HourFormat(Factory.get().applicationContext)
        val current = Calendar.getInstance()
        val messageTime = Calendar.getInstance()
        messageTime.time = Date(timestamp)
        // The day gap is DAY_OF_YEAR plus YEAR×365. Within one year it equals the day difference,
        // and day 1 of this year against day 365 of last year gives 1 + 365 − 365 = 1, which is
        // yesterday. A timestamp on a later day than now gives a negative gap.
        val yearDiff =
            current.get(Calendar.DAY_OF_YEAR) + current.get(Calendar.YEAR) * 365 -
                    messageTime.get(Calendar.DAY_OF_YEAR) - messageTime.get(Calendar.YEAR) * 365
        // Only decides whether an older date shows its year.
        val seperateYearDiff = current.get(Calendar.YEAR) - messageTime.get(Calendar.YEAR)

        val timeStr: String
        // A negative gap matches none of the relative cases here and falls to the date-only sdf.
        if (is24H) {
            when {
                0 == yearDiff -> timeStr = SimpleDateFormat("H:mm", Locale.CHINA).format(Date(timestamp))
                1 == yearDiff -> timeStr = SimpleDateFormat("昨天 H:mm", Locale.CHINA).format(Date(timestamp))
                yearDiff > 1 -> {
                    if (0 != seperateYearDiff) {
                        timeStr = SimpleDateFormat("yyyy/MM/dd H:mm", Locale.CHINA).format(Date(timestamp))
                    } else {
                        timeStr = SimpleDateFormat("MM月dd日 H:mm", Locale.CHINA).format(Date(timestamp))
                    }
                }
                else -> timeStr = sdf.format(Date(timestamp))
            }
        } else {
            // In 12-hour mode a negative gap takes the older-date branch below instead.
            when {
                // Early-morning times show the midnight hour as 12, e.g. 00:20 renders as "凌晨
                // 12:20".
                0 == yearDiff -> timeStr = if ((EARLY_MORNING == getPrefixFor12(Date(timestamp)))) {
                    String.format(
                        getPrefixFor12(
                            Date(timestamp)
                        ) + " %d:%02d", if (messageTime.get(Calendar.HOUR) == 0) 12 else messageTime.get(Calendar.HOUR), messageTime.get(Calendar.MINUTE)
                    )
                } else {
                    String.format(
                        getPrefixFor12(
                            Date(timestamp)
                        ) + " %d:%02d", getHourFor12(messageTime), messageTime.get(Calendar.MINUTE)
                    )
                }
                1 == yearDiff -> timeStr = String.format(
                    YESTERDAY + getPrefixFor12(
                        Date(timestamp)
                    ) + " %d:%02d", getHourFor12(messageTime), messageTime.get(Calendar.MINUTE)
                )
                else -> {
                    // The period word is spliced into the pattern. Its Chinese characters are not
                    // pattern letters, so they print literally, and "h" prints the hour as 1–12.
                    if (0 == seperateYearDiff) {
                        timeStr = SimpleDateFormat(
                            "MM月dd日" + getPrefixFor12(
                                Date(
                                    timestamp
                                )
                            ) + " h:mm", Locale.CHINA
                        ).format(Date(timestamp))
                    } else {
                        timeStr = SimpleDateFormat(
                            "yyyy/MM/dd" + getPrefixFor12(
                                Date(
                                    timestamp
                                )
                            ) + " h:mm", Locale.CHINA
                        ).format(Date(timestamp))
                    }
                }
            }
        }
        return timeStr
    }

    /**
     * 更新时间提示
     *
     * @param lastUpdate 更新时间戳
     */
    fun getTime(lastUpdate: Long): String {
        if (lastUpdate == 0L) {
            return ""
        }

        val current = Calendar.getInstance()
        val messageTime = Calendar.getInstance()
        messageTime.time = Date(lastUpdate)


        val yearDiff =
            current.get(Calendar.DAY_OF_YEAR) + current.get(Calendar.YEAR) * 365 -
                    messageTime.get(Calendar.DAY_OF_YEAR) - messageTime.get(Calendar.YEAR) * 365

        return when {
            yearDiff > 1 -> sdf.format(Date(lastUpdate))
            yearDiff == 1 -> YESTERDAY
            // Same-day times use HOUR with a fixed morning or afternoon label whatever the device
            // setting, so 14:05 gives "下午 2:05".
            0 == yearDiff -> if (messageTime.get(Calendar.AM_PM) != 0) {
                String.format("下午 %d:%02d", messageTime.get(Calendar.HOUR), messageTime.get(Calendar.MINUTE))
            } else {
                String.format("上午 %d:%02d", messageTime.get(Calendar.HOUR), messageTime.get(Calendar.MINUTE))
            }

            else -> sdf.format(Date(lastUpdate))
        }
    }

    /**
     * 转换小视频或者语音的时长
     *
     * @param duration
     * -
     * @return
     */
    fun timeParse(duration: Long): String {
        var time: String
        // Lengths over one second go through timeParseMinute. One second or less is built by hand
        // with rounded seconds, so 600 ms gives "00:01" and 400 ms gives "00:00".
        if (duration > 1000) {
            time = timeParseMinute(duration)
        } else {
            var minute: Long = 0
            var second: Long = 0
            minute = duration / (60 * 1000)
            second = Math.round((duration % (60 * 1000)).toFloat() / 1000).toLong()
            time = ""
            if (minute < 10) {
                time += "0"
            }
            time += minute.toString() + ":"
            if (second < 10) {
                time += "0"
            }
            time += second
        }
        return time
    }

    //时间戳转日期
    fun unixTimestampToDate(unixTimestamp: Long): String {
        // Date reads the argument as milliseconds. "aa" prints the Chinese AM/PM marker and "H"
        // prints the 24-hour hour, in the default zone.
        val simpleDateformat = SimpleDateFormat("yy/M/d aa H:mm:ss", Locale.SIMPLIFIED_CHINESE)
        simpleDateformat.timeZone = TimeZone.getDefault()
        return simpleDateformat.format(Date(unixTimestamp))
    }

    /**
     * 将时间转换为00：00类型
     *
     * @param millisecond
     * @return
     */
    fun updateTimeFormat(millisecond: Int): String {
        // Partial seconds are dropped and hours appear only when nonzero, so 3,725,000 ms gives
        // "01:02:05" and 65,000 ms gives "01:05".
        val second = millisecond / 1000
        val h = second / 3600 // 时
        val m = second % 3600 / 60 // 分
        val s = second % 60 // 秒
        val formatTime: String
        if (h != 0) {
            formatTime = String.format("%02d:%02d:%02d", h, m, s)
        } else {
            formatTime = String.format("%02d:%02d", m, s)
        }
        return formatTime
    }

    fun getDate(): String {
        val ca = Calendar.getInstance()
        val mYear = ca.get(Calendar.YEAR)// 获取年份
        val mMonth = ca.get(Calendar.MONTH)// 获取月份
        val mDay = ca.get(Calendar.DATE)// 获取日
        val mMinute = ca.get(Calendar.MINUTE)// 分
        val mHour = ca.get(Calendar.HOUR)// 小时
        val mSecond = ca.get(Calendar.SECOND)// 秒

        // Fields are joined without padding or separators, using a 1-based month and the 12-hour
        // hour. So month 3, day 7, hour 9, minute 5, second 2 append "37952" after the year.
        val date = "" + mYear + (mMonth + 1) + mDay + mHour + mMinute + mSecond
        return date
    }


    /**
     * Unlike getConversationTime there is no zero check, and the previous day shows only the
     * YESTERDAY text. Older or future dates use 24-hour patterns whatever the setting, while
     * same-day times follow it.
     */
    fun getListTime(timestamp: Long): String {
        val is24H = DateFormat.is24HourFormat(Factory.get().applicationContext)
        val current = Calendar.getInstance()
        val messageTime = Calendar.getInstance()
        messageTime.time = Date(timestamp)
        val yearDiff =
            current.get(Calendar.DAY_OF_YEAR) + current.get(Calendar.YEAR) * 365 -
                    messageTime.get(Calendar.DAY_OF_YEAR) - messageTime.get(Calendar.YEAR) * 365
        val seperateYearDiff = current.get(Calendar.YEAR) - messageTime.get(Calendar.YEAR)

        val timeStr: String
        if (0 == yearDiff) {
            if (is24H) {
                timeStr = SimpleDateFormat("H:mm", Locale.CHINA).format(Date(timestamp))
            } else {
                timeStr = String.format(
                    getPrefixFor12(
                        Date(timestamp)
                    ) + " %d:%02d", getHourFor12(messageTime), messageTime.get(Calendar.MINUTE)
                )
            }
        } else if (1 == yearDiff) {
            timeStr = "昨天"
        } else {
            if (0 != seperateYearDiff) {
                timeStr = SimpleDateFormat("yyyy/MM/dd H:mm", Locale.CHINA).format(Date(timestamp))
            } else {
                timeStr = SimpleDateFormat("MM月dd日 H:mm", Locale.CHINA).format(Date(timestamp))
            }
        }
        return timeStr
    }

    /**
     * 根据时间戳
     *
     * @param time
     * @return
     */
    fun getLongToString(time: Long): Int {
        var res = 0
        // Whole UTC days since the epoch by integer division, so 172,800,000 ms gives 2.
        res = (time / (1000 * 60 * 60 * 24)).toInt()
        return res
    }

    fun getTimeYMD(time: Long): String {
        val sdf0 = SimpleDateFormat("yyyy.MM.dd", Locale.CHINA)
        return sdf0.format(Date(time))
    }

}
