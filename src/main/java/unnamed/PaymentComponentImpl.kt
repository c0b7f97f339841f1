/*
 * Implements the component's one entry by starting ConfirmOrderPage; init and destroy have nothing
 * to set up or release.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import com.zendador.max.iPayment.BookKeyGeneratePrepareDTO
import com.zendador.max.payment.order.ConfirmOrderPage
import unnamed.JsonTool.toJson

/**
 * Opens the confirm-order page with the prepared goods as JSON under "data" (what its view model
 * reads) and the page's track parameters under "throughTrackParams".
 */
class PaymentComponentImpl : PaymentComponent {

    override fun init(application: Application) {}

    override fun destroy() {}

    override fun openBookKeyGenerate(context: Context, dto: BookKeyGeneratePrepareDTO, trackParams: String?) {
        val intent = Intent(context, ConfirmOrderPage::class.java)
            .putExtra(BookKeyGeneratePrepareDTO.PREPARE_KEY_STRING, dto.toJson())
            .putExtra("throughTrackParams", trackParams)
        // Starting an activity from a context that is not an activity needs
        // FLAG_ACTIVITY_NEW_TASK; an activity context opens the page in its own task.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
