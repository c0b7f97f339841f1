/*
 * One of the lazy detail rows built on GoodsDetailBaseViewLazy. It shows only when the entry has
 * at least one property, fills its text in bindData, and sets its click handler once in initView.
 * The handler reads the base's current data at tap time rather than the entry given to initView,
 * so the sheet always gets the latest entry's properties.
 */
package com.zendador.max.goods.detail.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import com.zendador.max.goods.databinding.GoodsLayoutGoodsDetailPropertyBinding
import com.zendador.max.goods.detail.data.bean.GoodsPromotionPropertyInfo
import com.zendador.max.goods.detail.ui.fragment.GoodsDetailPropertyFragment

/**
 * The goods' property row of the detail page: the property names in one line; a tap opens the
 * property sheet with names and values.
 */
class GoodsDetailPropertyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GoodsDetailBaseViewLazy<GoodsDetailPropertyView.PropertyEntry, GoodsLayoutGoodsDetailPropertyBinding>(context, attrs, defStyleAttr) {

    override fun createBinding(): GoodsLayoutGoodsDetailPropertyBinding =
        GoodsLayoutGoodsDetailPropertyBinding.inflate(LayoutInflater.from(context), this)

    override fun shouldShow(entry: PropertyEntry): Boolean = !entry.properties.isNullOrEmpty()

    override fun initView(binding: GoodsLayoutGoodsDetailPropertyBinding, entry: PropertyEntry) {
        setOnClickListener {
            // The tap does nothing when there are no properties or the context is not a
            // FragmentActivity, whose fragment manager the sheet needs.
            val properties = data?.properties ?: return@setOnClickListener
            val activity = context as? FragmentActivity ?: return@setOnClickListener
            GoodsDetailPropertyFragment.FACTORY.newInstance(activity.supportFragmentManager, properties)
        }
    }

    override fun bindData(binding: GoodsLayoutGoodsDetailPropertyBinding, entry: PropertyEntry) {
        // Null names are dropped rather than printed. Example: names A, null, B give "A B".
        binding.nameText.text = entry.properties?.mapNotNull { it.propertyName }?.joinToString(" ")
    }

    data class PropertyEntry(val properties: List<GoodsPromotionPropertyInfo>?, val alias: String?)
}
