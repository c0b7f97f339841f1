/*
 * Binds one address row of the picker list from a MineAddressBeanWrapper. The wrapper carries the
 * address bean plus the row's state (selected, showEdit), and convert copies both into the row's
 * views each time the row is bound.
 */
package unnamed

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zendador.address.data.MineAddressBeanWrapper

/**
 * An address that may be chosen (view type 3): receiver, address, the default tag, and the mark of
 * the selected row.
 */
open class AddressItemProvider : BaseItemProvider<Any>() {
    override val itemViewType: Int = 3
    override val layoutId: Int = LayoutIds6.ad_item_popup_view_address

    override fun convert(helper: BaseViewHolder, item: Any) {
        // Items that are not wrappers, and wrappers without a bean, return before any view is set.
        val wrapper = item as? MineAddressBeanWrapper ?: return
        val bean = wrapper.bean ?: return
        helper.setText(ViewIds3.title_text, "${bean.userName.orEmpty()} ${bean.tel.orEmpty()}")
        // Province, city, county and detail are joined with no separator, and a null part adds
        // nothing.
        helper.setText(ViewIds3.detail_text, listOf(bean.province, bean.city, bean.county, bean.addressDetail).joinToString("") { it.orEmpty() })
        // The tag shows only when isDefault is exactly 1.
        helper.setGone(ViewIds3.tag_text, bean.isDefault != 1)
        helper.getView<android.view.View>(ViewIds3.item_icon).isSelected = wrapper.selected
        // The edit entry shows only on rows that can't be chosen here.
        helper.setGone(ViewIds3.detail_icon, !wrapper.showEdit)
    }
}
