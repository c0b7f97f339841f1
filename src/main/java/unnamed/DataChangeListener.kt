/*
 * One callback whose three arguments all default to null, so callers pass only what changed, by
 * name.
 */
package unnamed

import com.zendador.address.data.AddressData
import com.zendador.max.payment.order.address.IContactDTO

/**
 * Told when the confirm-order data changed: the address, the contact and whether the id card is
 * bound, each null when the change came from elsewhere (the confirmation itself).
 */
interface DataChangeListener {
    fun onDataChanged(addressData: AddressData? = null, contact: IContactDTO? = null, binding: Boolean? = null)
}
