package unnamed

/**
 * A section title in the address picker list: type 1 heads the addresses that may be chosen,
 * type 2 those that may not.
 */
data class AddressSectionTitle(val type: Int, val title: String?)
