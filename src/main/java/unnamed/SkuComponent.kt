/*
 * Extends the component contract with showSkuDialog, which takes the FragmentManager and the
 * SkuData. SkuOpener.openSku takes the same parameters.
 */
package unnamed

import androidx.fragment.app.FragmentManager
import com.zendador.mobile.component.IComponent
import com.zendador.max.iPayment.SkuData

/** The buying module's SKU sheet as the goods detail page opens it through the component router. */
interface SkuComponent : IComponent {
    fun showSkuDialog(manager: FragmentManager, sku: SkuData)
}
