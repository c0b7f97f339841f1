/*
 * Inflates a layout holding a ViewPager and a circle page indicator, both looked up once in init.
 * setUp binds a ToolBoxPagerAdapter for the given tools, attaches the indicator to the pager and
 * decides whether the indicator shows.
 */
package com.youzan.mobile.zanim.frontend.view.toolbox

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.frontend.newconversation.toolbox.ToolBox

class ToolBoxPagerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val viewPager: ViewPager
    private val pagerIndicator: IMCirclePagerIndicator

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.zanim_layout_input_toolbox_grid, this)
        viewPager = view.findViewById(R.id.tool_box_pager)
        pagerIndicator = view.findViewById(R.id.toolbox_pager_indicator)
    }

    // 网格间距在adapter中设置
    fun setUp(toolBoxs: List<ToolBox>) {
        val adapter = ToolBoxPagerAdapter(context, toolBoxs)
        viewPager.adapter = adapter
        pagerIndicator.setViewPager(viewPager)
        // The indicator is visible only with more than 8 tools, that is more than one page;
        // INVISIBLE still keeps its space in the layout.
        pagerIndicator.visibility = if (toolBoxs.size > TOOLBOX_PAGER_NUMBER) View.VISIBLE else View.INVISIBLE
    }
}
