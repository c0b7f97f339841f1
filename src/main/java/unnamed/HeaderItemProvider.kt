/*
 * Binds a header row by setting its title text. An item that is not an AddressSectionTitle, or one
 * with no title, shows empty text.
 */
package unnamed

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The title over the addresses that may be chosen (view type 1).
 */
class HeaderItemProvider : BaseItemProvider<Any>() {
    override val itemViewType: Int = 1
    override val layoutId: Int = LayoutIds6.ad_modify_header

    override fun convert(helper: BaseViewHolder, item: Any) {
        helper.setText(ViewIds3.header_title_text, (item as? AddressSectionTitle)?.title.orEmpty())
    }
}
