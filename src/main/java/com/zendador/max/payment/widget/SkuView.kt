/*
 * Builds a scrolling vertical list of attribute rows from tree data and tracks the chosen value in
 * each row, so that a complete choice resolves to one SKU. setData groups tree attributes by key
 * into rows. It adds an optional header view before the rows and an optional custom view after
 * them, and creates selectedAttributes with one entry per row, indexed by row. After a change, the
 * rows are cleared, values still reachable given the other rows' choices are enabled, and the
 * chosen values are marked again. When every row has a value, the matching SKU goes to the
 * listener; otherwise only the changed attribute does.
 */
package com.zendador.max.payment.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import java.util.LinkedList
import java.util.UUID
import unnamed.SkuChangeListener

class SkuView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : NestedScrollView(context, attrs, defStyle), SkuItemLayout.SkuSelectionListener {

    /**
     * Created with the same attrs as the scroll view, and holds the header, the rows and the
     * custom view in that order.
     */
    private var container: LinearLayout = LinearLayout(context, attrs)

    private var skus = ArrayList<SkuVo>()
    /**
     * Slot i belongs to the row bound with position i. An empty value means that row has no choice
     * yet.
     */
    private var selectedAttributes: LinkedList<AttributeVo> = LinkedList<AttributeVo>()

    var listener: SkuChangeListener? = null

    /**
     * Added after all rows, filling the parent, so it does not shift row indexes.
     */
    var customerView : View? = null

    /**
     * 具体显示在itemLayout之前
     */
    var customerHeaderView : View? = null


    init {
        // Stretches the single child to the viewport height when the content is shorter.
        isFillViewport = true
        overScrollMode = OVER_SCROLL_NEVER
        container.orientation = LinearLayout.VERTICAL
        addView(container)
    }

    /**
     * Used when there is only one option row. It enables, in that row, the first attribute value
     * of each SKU with sampleNum above 0 that isAvailable. For example, SKUs Red with sampleNum 2
     * and Blue with sampleNum 0 enable only Red. A null first value stops the loop.
     */
    fun selectFirstLayoutValues() {
        if (container.getChildAt(rowOffset()) is SkuItemLayout) {
            val layout = container.getChildAt(rowOffset()) as SkuItemLayout
            for (sku in skus) {
                val attributes = sku.attributes ?: ArrayList()
                if (sku.sampleNum > 0 && sku.isAvailable) {
                    // 仅选择第一层属性
                    val value = attributes[0]?.value
                    if (value == null) {
                        return
                    }
                    layout.selectValue(value)
                }
            }
        }
    }


    override fun onSelectionChanged(position: Int, selected: Boolean, attribute: AttributeVo) {
        if (selected) {
            // position is the row index, so the slot is overwritten. On deselect, the key is kept
            // and only the value is blanked.
            selectedAttributes[position] = attribute
        }else{
            selectedAttributes[position].value = ""
        }
        // The order matters: clearing wipes both the selected and enabled states, refresh
        // re-enables reachable values, and sync marks the chosen ones. Running sync earlier would
        // let the clear erase its marks.
        clearLayoutSelections()
        refreshOptions()
        syncSelectedAttributes()
        // 判断是否选择完整
        if (isAllAttributesSelected()) {
            // This may be null if no SKU matches every chosen value, and then nothing is reported.
            val selectedSku = selectedSku
            selectedSku?.let {
                listener?.onSkuSelected(it)
            }
        }else{
            if (selected){
                // Swaps in the SKU's own attribute so the listener gets its iconUrl.
                listener?.onAttributeSelected(findMatchingAttribute(attribute))
            }else{
                listener?.onAttributeDeselected(attribute)
            }

        }


    }

    fun clearLayoutSelections() {
        (0 until container.childCount).forEach {
            if (container.getChildAt(it) is SkuItemLayout) {
                val layout = container.getChildAt(it) as SkuItemLayout
                layout.clearSelection()
            }
        }
    }

    /**
     * 找到具体选择的属性，具备iconUrl的属性
     */
    fun findMatchingAttribute(attribute: AttributeVo) : AttributeVo{
        // Returns the first SKU attribute equal on both key and value. If none matches, the input
        // is returned as it is, with an empty iconUrl.
        skus.forEach {
            it.attributes?.forEach {
                if (it.key  == attribute.key && it.value  == attribute.value){
                    return it
                }
            }
        }

        return attribute
    }


    /**
     * 构建天然的属性，即具有属性的value
     */
    private fun buildAttributeOptions(trees: List<TreeVo>): Map<String?, List<String>?> {
        // mutableMapOf keeps insertion order, so rows follow the order in which keys are first
        // seen. For example, Color:Red, Size:M, Color:Red, Color:Blue gives Color [Red, Blue] and
        // Size [M]. An attribute with a null key never gets a list, so its value is dropped.
        val specs = mutableMapOf<String?, MutableList<String>>()
        for (tree in trees) {
            tree.v?.forEach {
                val name = it.key
                val value = it.value
                if (name != null) {
                    if (!specs.containsKey(name)) {
                        specs[name] = LinkedList()
                    }
                }
                // The contains check removes duplicate values, and null values are skipped.
                if (value!=null && specs[name]?.contains(value) != true) {
                    specs[name]?.add(value)
                }
            }
        }
        return specs
    }

    private fun isAllAttributesSelected(): Boolean {
        for (attribute in selectedAttributes) {
            // A null or empty value counts as not chosen. With no rows at all, the method returns
            // true.
            if (TextUtils.isEmpty(attribute.value)) {
                return false
            }
        }
        return true
    }

    private fun isSameAttribute(attribute1: AttributeVo?, attribute2: AttributeVo?): Boolean {
        // Null-safe, so two null attributes count as the same.
        return attribute1?.key == attribute2?.key && attribute1?.value == attribute2?.value
    }

    /**
     * Row index for child index. With the header at child 0 it is 1. If the header is set but not
     * in the container, indexOfChild gives -1, and the result is 0.
     */
    private fun rowOffset(): Int = customerHeaderView?.let { container.indexOfChild(it) + 1 } ?: 0

    private fun refreshOptions() {
        // Allows one extra child if customerView or the header is set. A header plus one row gives
        // 2 <= 2, so the single-row path runs. Two bare rows give 2 <= 1, so the filtering path
        // runs.
        if (container.childCount <= 1 + (customerView?.let { 1 } ?: run {customerHeaderView?.let { 1 }?:0})) {
            // 仅有一层option
            this.selectFirstLayoutValues()
        } else {
            this.disableUnavailableOptions()
        }
    }


    /**
     * For each row, enables the values of SKUs that have sampleNum above 0, are available, and
     * agree with every other row's non-empty choice. A row's own choice is ignored so that its
     * alternatives stay enabled. For example, with [Red, ""] chosen, the Size row enables the
     * sizes of Red SKUs, while the Color row enables every available color.
     */
    private fun disableUnavailableOptions() {
        (0 until container.childCount).forEach {
            if (container.getChildAt(it) is SkuItemLayout) {
                val layout = container.getChildAt(it) as SkuItemLayout
                val row = it - rowOffset()
                for (sku in skus) {
                    val attributes = sku.attributes ?: ArrayList()

                    // 判断其余已选的属性，一一匹配供应的
                    var isMatchingAll = sku.sampleNum > 0 && sku.isAvailable
                    for (pos in 0 until selectedAttributes.size) {
                        if (row != pos) {
                            // A null value is not treated as empty here, so it is still compared
                            // against the SKU.
                            if (!(selectedAttributes[pos].value?.isEmpty() == true)) {
                                if ((selectedAttributes[pos].value != attributes[pos]?.value) || (sku.sampleNum == 0) || !sku.isAvailable) {
                                    isMatchingAll = false
                                    break
                                }
                            }
                        }
                    }
                    if (isMatchingAll) {
                        try {
                            // A null value returns from the whole method, skipping the remaining
                            // SKUs and rows. A SKU with fewer attributes than rows throws, and the
                            // exception is caught and printed.
                            layout.selectValue(attributes[row]?.value ?: return)
                        } catch (e: IndexOutOfBoundsException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }

    private fun syncSelectedAttributes() {
        (0 until container.childCount).forEach {
            if (container.getChildAt(it) is SkuItemLayout) {
                val layout = container.getChildAt(it) as SkuItemLayout
                val attribute =
                    selectedAttributes?.getOrNull(it - rowOffset())
                attribute?.let {
                    layout.selectAttribute(it)
                }
            }
        }
    }

    /**
     * 设置默认的展示数据
     * @param skuList SkuList
     * @param trees  TreeList
     */
    fun setData(skuList: ArrayList<SkuVo>?, trees: List<TreeVo>?) {
        // If either list is null, the current rows and selection are left as they are.
        if (skuList == null || trees == null) return
        this.skus = skuList
        container.removeAllViews()
        // 可设置自定义的样式，具备在主要规格之前。
        customerHeaderView?.let {
            container.addView(it)
        }

        val specs = buildAttributeOptions(trees)
        selectedAttributes = LinkedList()
        var index = 0
        for ((key, value) in specs) {
            val skuItemLayout = SkuItemLayout(context)
            skuItemLayout.id = UUID.randomUUID().hashCode()
            val params =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
                )
            skuItemLayout.layoutParams = params
            // index only advances for rows that are actually added, so a row's position always
            // equals its slot in selectedAttributes.
            skuItemLayout.bindOptions(index, key, value ?: continue)
            skuItemLayout.listener = this
            container.addView(skuItemLayout)
            // Each row starts with an empty value, meaning no choice.
            selectedAttributes.add(AttributeVo(key, "", ""))
            index++
        }
        customerView?.let {
            container.addView(it,ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        }
        clearLayoutSelections()
        refreshOptions()
        syncSelectedAttributes()
        // 单一规格
        if (skuList.size == 1 && skuList[0].sampleNum > 0 && skuList[0].isAvailable) {
            // With a single SKU in stock and available, it is selected and reported without a
            // click.
            setSelectedSku(skuList[0])
            listener?.onSkuSelected(skuList[0])
        }


    }

    /**
     * Blanks every value but keeps the keys and the number of slots, so the row indexes stay
     * valid.
     */
    fun resetSelection(vo: SkuVo) {

        // 清除已选
        selectedAttributes.forEach { it.value = "" }
        clearLayoutSelections()
        refreshOptions()
        syncSelectedAttributes()
    }

    /**
     * Label of the first row where no tag is selected, or an empty string if every row is selected
     * or there are no rows.
     */
    val firstUnelectedAttributeName: String
        get() {

            (0 until container.childCount).forEach {
                if (container.getChildAt(it) is SkuItemLayout) {
                    val layout = container.getChildAt(it) as SkuItemLayout
                    if (!layout.isSelected) {
                        return layout.getAttributeName()
                    }
                }
            }

            return ""
        }

    /**
     * 获取已选的sku
     */
    val selectedSku: SkuVo?
        get() {
            // 判断是否选择完整
            if (!isAllAttributesSelected()) {
                return null
            }
            // Returns the first SKU whose attributes match selectedAttributes position by position
            // on key and value. For example, chosen [Color:Red, Size:M] matches a SKU with
            // [Color:Red, Size:M]. A SKU with no attributes matches trivially.
            for (sku in skus) {
                val attributes = sku.attributes ?: ArrayList()
                val size = attributes.size
                var isMatching = true
                (0 until size).forEach {
                    if (!isSameAttribute(attributes[it] , selectedAttributes.getOrNull(it))) {
                        isMatching = false
                    }
                }
                if (isMatching) {
                    return sku
                }
            }
            return null
        }

    fun setSelectedSku(sku: SkuVo) {
        // The list is rebuilt from new AttributeVo copies, so later value edits do not change the
        // SKU's own attributes. If the SKU has null attributes, the list stays empty and the rows
        // are not redrawn.
        selectedAttributes.clear()
        if (sku.attributes == null) return
        sku.attributes?.forEach {
            selectedAttributes.add(AttributeVo(it.key, it.value ,it.iconUrl))
        }
        clearLayoutSelections()
        refreshOptions()
        syncSelectedAttributes()
    }


}
