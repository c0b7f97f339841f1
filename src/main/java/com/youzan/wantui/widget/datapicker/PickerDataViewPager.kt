package com.youzan.wantui.widget.datapicker

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/**
 * The pager holding the data picker's columns, one page per column.
 */
class PickerDataViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs)
