/*
 * The title joins year and month, unpadded, with 年 and 月, so month 3 shows as 3月 and not 03月.
 */
package unnamed

import java.io.Serializable

/**
 * One month of one year in the year-month picker; [month] is 1-based.
 */
data class YearMonthItem(val year: Int, val month: Int) : TitledItem, Serializable {
    override fun getTitle(): String = "${year}年${month}月"
}
