/*
 * One call, openSku, taking the FragmentManager and SkuData. Its parameters match
 * SkuComponent.showSkuDialog under a different name.
 */
package unnamed

import androidx.fragment.app.FragmentManager
import com.zendador.mobile.component.IComponent
import com.zendador.max.iPayment.SkuData

/** The buying module's SKU sheet as the goods bridge call (goods/openSku) opens it through the component router. */
interface SkuOpener : IComponent {
    fun openSku(manager: FragmentManager, sku: SkuData)
}
