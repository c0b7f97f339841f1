/*
 * Shows one attribute row: a label and one clickable tag view for each option value, placed in a
 * tags container. A click does not change any tag itself. It reports the row position, the toggled
 * selection flag and an AttributeVo built from the label and the tag text to the listener. In
 * SkuView, the listener then redraws the row through clearSelection, selectValue and
 * selectAttribute. Tags are matched to values by their text, so equal option strings in one row
 * are all changed together.
 */
package com.zendador.max.payment.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.zendador.max.payment.databinding.PaySkuItemLayoutBinding
import java.util.UUID
import unnamed.SecondaryResIds

class SkuItemLayout : LinearLayout {

    /**
     * Set in the three-argument constructor, which the two-argument constructor also runs, so
     * every instance has a binding before use.
     */
    private lateinit var binding : PaySkuItemLayoutBinding
    var listener: SkuSelectionListener? = null

    interface SkuSelectionListener {
        fun onSelectionChanged(position: Int, isSelected: Boolean, attribute: AttributeVo)
    }

    /**
     * Delegates so that inflation and binding happen in one place.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(context, attrs, defStyle) {
        // With attachToRoot true, inflate returns this layout itself, so the binding is bound to
        // this view.
        val content = LayoutInflater.from(context).inflate(SecondaryResIds.paySkuItemLayout, this, true)
        binding = PaySkuItemLayoutBinding.bind(content)
    }

    fun bindOptions(position: Int, label: String?, options: List<String?>) {
        binding.labelText.text = label
        // Earlier tags are dropped, so calling this again replaces the row's options instead of
        // adding to them.
        binding.tagsLayout.removeAllViews()

        for (i in options.indices) {
            val skuItemView = SkuItemView(context, null)
            skuItemView.id = UUID.randomUUID().hashCode()
            skuItemView.binding.titleText.text = options[i]
            // The listener keeps the row position, not the tag index, because selection is tracked
            // per row.
            skuItemView.setOnClickListener(SkuItemClickListener(position, skuItemView))
            val params = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
            )
            skuItemView.layoutParams = params
            binding.tagsLayout.addView(skuItemView)

        }
    }

    /**
     * 静止type下的所有属性
     */
    fun clearSelection() {
        (0 until binding.tagsLayout.childCount).forEach {
            // Every child is expected to be a SkuItemView, which holds as long as only bindOptions
            // adds children. Both the selected and the enabled state are cleared.
            val view = binding.tagsLayout.getChildAt(it) as SkuItemView
            view.selectState = false
            view.setEnableState(false)
        }
    }

    inner class SkuItemClickListener(val position: Int, val view: SkuItemView) : View.OnClickListener {

        override fun onClick(v: View) {
            onItemClicked(position, view)
        }
    }

    private fun onItemClicked(position: Int, view: SkuItemView?) {
        view ?: return
        // Reports the toggled state without flipping selectState here. The listener clears and
        // redraws the rows after the change.
        val isSelected = !view.selectState
        // The key is the row label and the value is the tag text. iconUrl falls back to its
        // default empty string.
        listener?.onSelectionChanged(position, isSelected, AttributeVo(binding.labelText.text.toString(), view.text))
    }

    fun selectValue(value: String?) {
        (0 until binding.tagsLayout.childCount).forEach {
            val view = binding.tagsLayout.getChildAt(it) as SkuItemView
            if (value == view.text) {
                // Only enables a matching tag and leaves selectState unchanged, unlike
                // selectAttribute.
                view.setEnableState(true)
            }
        }
    }

    fun selectAttribute(attribute: AttributeVo) {
        (0 until binding.tagsLayout.childCount).forEach {
            val view = binding.tagsLayout.getChildAt(it) as SkuItemView
            if (attribute.value == view.text) {
                view.selectState = true
                view.setEnableState(true)
            }
        }
    }

    /**
     * Returns the label text, which is the key given to bindOptions.
     */
    fun getAttributeName(): String {
        return binding.labelText.text.toString()
    }

    /**
     * The row counts as selected if any tag has selectState set. View's own selected flag is not
     * consulted.
     */
    override fun isSelected(): Boolean {
        for (i in 0 until binding.tagsLayout.childCount) {
            val view = binding.tagsLayout.getChildAt(i) as SkuItemView
            if (view.selectState) {
                return true
            }
        }
        return false
    }

}
