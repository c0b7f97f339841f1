/*
 * Builds clickable title tabs for a pager navigator from a list of title items. setTitles replaces
 * the list and calls notifyDataSetChanged, and getCount and getTitleView then read that list by
 * index. Each title is a centered text view inside a PagerTitleView. The title view's selection
 * callbacks switch the text between the selected and normal color, background and weight. A click
 * reports the index to the optional callback and asks the parent to lay out again.
 */
package unnamed

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.FrameLayout
import android.widget.TextView
import com.zendador.max.agfont.proxy.FontTextView

class PagerTitleAdapter(
    horizontalPadding: Int,
    selectedColor: Int,
    normalColor: Int,
    selectedBackground: Int,
    normalBackground: Int,
    selectedBold: Boolean,
    normalBold: Boolean,
    textSize: Int,
    textPadding: Int,
    onTitleSelected: ((Int) -> Unit)?
) : NavigatorAdapter() {
    /**
     * Starts empty, so getCount returns zero until setTitles is called.
     */
    private val items: ArrayList<PagerTitleItem> = ArrayList<PagerTitleItem>()
    private val horizontalPadding = horizontalPadding
    private val selectedColor = selectedColor
    private val normalColor = normalColor
    private val selectedBackground = selectedBackground
    private val normalBackground = normalBackground
    private val selectedBold = selectedBold
    private val normalBold = normalBold
    private val textSize = textSize
    private val textPadding = textPadding
    private val onTitleSelected = onTitleSelected

    init {
        items.clear()
    }

    override fun getCount(): Int {
        return items.size
    }

    /**
     * index must lie within items, since items[index] throws otherwise; each call builds a new
     * view with its own styling listener.
     */
    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val titleView = PagerTitleView(context)
        titleView.setPadding(horizontalPadding, 0, horizontalPadding, 0)
        val view: TextView = FontTextView(context)
        view.gravity = Gravity.CENTER
        view.setPadding(textPadding, 0, textPadding, 0)
        view.textSize = textSize.toFloat()
        view.text = items[index].text
        view.includeFontPadding = false
        titleView.onPagerTitleChangeListener = object : PagerTitleView.OnPagerTitleChangeListener {
            override fun onSelected(index: Int, totalCount: Int) {
                view.setTextColor(selectedColor)
                // A zero background skips the call, so the current background is kept. For
                // example, with normalBackground 0 the selected background stays after
                // deselection.
                if (selectedBackground != 0) view.setBackgroundResource(selectedBackground)
                if (selectedBold) view.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                else view.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            }

            override fun onDeselected(index: Int, totalCount: Int) {
                view.setTextColor(normalColor)
                if (normalBackground != 0) view.setBackgroundResource(normalBackground)
                if (normalBold) view.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                else view.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            }

            // Swipe progress is ignored, so styling changes only on select and deselect.
            override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {}
            override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {}
        }
        titleView.setOnClickListener {
            // The index is the one captured when this view was built, and the callback runs before
            // the relayout request.
            onTitleSelected?.invoke(index)
            // A null or non-ViewGroup parent makes the cast throw; the exception is swallowed, so
            // only the callback has taken effect.
            val parent: ViewParent? = titleView.parent
            // Ask the containing view group to lay out again; failures are ignored
            try {
                (parent as ViewGroup).requestLayout()
            } catch (e: Exception) {
            }
        }
        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        params.gravity = Gravity.CENTER_VERTICAL
        titleView.setContentView(view, params)
        return titleView
    }

    fun setTitles(list: List<PagerTitleItem>?) {
        items.clear()
        // A null list throws here after items is already cleared, leaving the adapter empty with
        // no change notification.
        items.addAll(list!!)
        notifyDataSetChanged()
    }

    override fun getIndicator(context: Context): IPagerIndicator? {
        return null
    }
}
