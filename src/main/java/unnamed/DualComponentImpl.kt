/*
 * One class implements both component interfaces, so both routes open the same SKU sheet.
 * showSkuDialog and openSku each pass the fragment manager and SkuData straight to SkuPage.show.
 * init and destroy do nothing, so the class keeps no state between calls.
 */
package unnamed

import android.app.Application
import androidx.fragment.app.FragmentManager
import com.zendador.max.iPayment.SkuData
import com.zendador.max.payment.sku.SkuPage

/**
 * The buying module's SKU sheet as the component router hands it out, under both names its callers
 * ask for: the goods detail page (SkuComponent) and the goods/openSku bridge call (SkuOpener).
 */
class DualComponentImpl : SkuComponent, SkuOpener {
    override fun init(application: Application) {
    }

    override fun destroy() {
    }

    override fun showSkuDialog(manager: FragmentManager, sku: SkuData) {
        SkuPage.show(manager, sku)
    }

    override fun openSku(manager: FragmentManager, sku: SkuData) {
        SkuPage.show(manager, sku)
    }
}
