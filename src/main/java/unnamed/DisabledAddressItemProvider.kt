/*
 * Overrides only the view type and layout id of AddressItemProvider; everything else comes from
 * the parent.
 */
package unnamed

/**
 * An address that may not be chosen (view type 4): shown greyed, with its edit entry.
 */
class DisabledAddressItemProvider : AddressItemProvider() {
    override val itemViewType: Int = 4
    override val layoutId: Int = LayoutIds6.ad_item_popup_view_address_disabled
}
