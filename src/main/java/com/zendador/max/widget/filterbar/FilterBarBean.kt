/*
 * Holds one filter-bar entry: label, a style code matching the constants below, selection flag and
 * sort direction; FilterBarView replaces entries with copies instead of changing them.
 */
package com.zendador.max.widget.filterbar

import androidx.annotation.Keep

@Keep
data class FilterBarBean(
        val text: String,
        //样式 正常 / 排序(desc asc)箭头样式 / 筛选(漏斗)样式
        val style: Int? = 0,

        val type: FilterType = FilterType.COMPREHENSIVE,

        val selected: Boolean = false,

        val sortType: SortBean? = null,

        ) {
    companion object {
        //Filter Bar Style
        const val NORMAL_STYLE = 0
        const val SORT_STYLE = 1
        const val FILTER_STYLE = 2
    }
}
