package unnamed

import com.zendador.max.payment.order.api.ConfirmOrderViewModel

/**
 * Posted on the app's event bus by the checkout's address view when the buyer's delivery changed
 * (an address picked or the default one loaded); the confirm-order page reconfirms the order with it.
 */
class AddressChangeEvent(val data: ConfirmOrderViewModel.PageData)
