package com.youzan.mobile.zanim.frontend.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Breadcrumb tabs of a multi-level pick: each pushed level (with its data) adds a tab titled
 * "请选择" until replaceLast names it. Tapping a tab drops the levels after it and reports that
 * level's data.
 */
class SectionTabLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : HorizontalScrollView(context, attrs) {

    interface SectionChangedListener {
        fun onChanged(categories: Any?)
    }

    private class Section(var title: String, val data: Any?)

    private val sections = mutableListOf<Section>()
    private val container = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
    private var listener: SectionChangedListener? = null

    init {
        isHorizontalScrollBarEnabled = false
        addView(container)
    }

    fun setSectionChangedListener(listener: SectionChangedListener?) {
        this.listener = listener
    }

    fun push(data: Any?) {
        sections.add(Section(DEFAULT_TITLE, data))
        render()
    }

    fun pop() {
        if (sections.isNotEmpty()) sections.removeAt(sections.size - 1)
        render()
    }

    fun replaceLast(title: String?) {
        sections.lastOrNull()?.title = title ?: DEFAULT_TITLE
        render()
    }

    private fun render() {
        container.removeAllViews()
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, resources.displayMetrics).toInt()
        sections.forEachIndexed { index, section ->
            val last = index == sections.size - 1
            container.addView(TextView(context).apply {
                text = section.title
                gravity = Gravity.CENTER
                setPadding(padding, padding / 2, padding, padding / 2)
                setTextColor(if (last) Color.parseColor("#1989FA") else Color.parseColor("#333333"))
                setOnClickListener {
                    while (sections.size > index + 1) sections.removeAt(sections.size - 1)
                    render()
                    listener?.onChanged(section.data)
                }
            })
        }
        post { fullScroll(FOCUS_RIGHT) }
    }

    companion object {
        private const val DEFAULT_TITLE = "请选择"
    }
}
