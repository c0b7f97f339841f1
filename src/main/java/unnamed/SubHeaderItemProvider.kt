/*
 * Adapter provider for view type 2 rows that inflates ad_modify_disable_header and sets its title
 * text.
 */
package unnamed

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The title over the addresses that may not be chosen (view type 2).
 */
class SubHeaderItemProvider : BaseItemProvider<Any>() {
    override val itemViewType: Int = 2
    override val layoutId: Int = LayoutIds6.ad_modify_disable_header

    override fun convert(helper: BaseViewHolder, item: Any) {
        // An item that is not an AddressSectionTitle, or that has a null title, shows an empty
        // title instead of failing the cast.
        helper.setText(ViewIds3.disabled_title_text, (item as? AddressSectionTitle)?.title.orEmpty())
    }
}
