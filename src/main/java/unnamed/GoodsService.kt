/*
 * The two goods changes, taking an item up and setting its tags, answer through listener with a
 * success flag and an error message that may be null, and take a coroutine scope that may also be
 * null. showRecommendEditDialog instead hands a string to onResult.
 */
package unnamed

import androidx.fragment.app.FragmentManager
import com.zendador.mobile.component.IComponent
import kotlinx.coroutines.CoroutineScope

/**
 * The goods component that other parts reach through Router (registered by RouterInitTask with
 * GoodsImpl): take a goods item up into the shop or drop it, edit its recommend text, set its tags.
 */
interface GoodsService : IComponent {

    fun goodsTakeUp(
        isSelected: Boolean,
        alias: String?,
        itemId: String?,
        supplierId: String?,
        listener: (success: Boolean, errorMsg: String?) -> Unit,
        scope: CoroutineScope?
    )

    fun showRecommendEditDialog(
        manager: FragmentManager,
        goodsId: String,
        alias: String?,
        onResult: (String) -> Unit
    )

    fun goodsTag(
        isSelected: Boolean,
        alias: String?,
        supplierId: String?,
        tags: Array<String>?,
        listener: (success: Boolean, errorMsg: String?) -> Unit,
        scope: CoroutineScope?
    )
}
