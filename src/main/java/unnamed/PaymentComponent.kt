package unnamed

import android.content.Context
import com.zendador.max.iPayment.BookKeyGeneratePrepareDTO
import com.zendador.mobile.component.IComponent

/**
 * The buying module as other modules reach it through the component router.
 */
interface PaymentComponent : IComponent {

    /** Opens the confirm-order page for the goods and options chosen on the SKU sheet. */
    fun openBookKeyGenerate(context: Context, dto: BookKeyGeneratePrepareDTO, trackParams: String?)
}
