/*
 * handle is the single entry point. It first gives every action to the page's callback, then
 * branches on the action code: MORE, ORDER_CLICK and STAR are handled directly, and every other
 * code is unpacked from a pair and passed to operate. operate turns server operation codes into
 * dialogs, OrderViewModel calls or a clipboard copy, and otherwise falls back to the operation's
 * targetKey or toast. The more-menu popups send the user's choice back into handle, so a chosen
 * operation takes the same path as a button on the order. Values of the wrong shape are dropped
 * silently.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelStoreOwner
import com.zendador.business.order.data.BusinessOrder
import com.zendador.business.order.data.EGuangOrderType
import com.zendador.business.order.data.OrderOperation
import com.zendador.business.order.ui.OrderMoreOperationPop
import com.zendador.business.order.ui.orderlist.OrderCancelDialog
import com.zendador.business.order.ui.orderlist.OrderRemarkDialog
import com.zendador.business.order.ui.orderlist.viewmodel.OrderViewModel
import com.zendador.business.order.widget.luckybag.LuckyBagCancleView

/**
 * Carries out the actions of the order pages: the operation buttons the server sends with each
 * order (Pair of the operation and its order), the "more" button (Triple of the order, the
 * operations that did not fit and the anchor view), a tap on an order (its targetKey) and the star.
 *
 * The page's own callback sees every action first; the modify-address action (1013) is left to
 * it when there is one, since only the page can take the address page's result. The dialogs share
 * the page's OrderViewModel through owner.
 *
 * An operation the app has no native action for opens its targetKey; with actionType 1 it only
 * shows its toast (the operation is not available).
 */
class OperationHelper @JvmOverloads constructor(
    private val activity: FragmentActivity,
    private val viewModel: OrderViewModel,
    private val owner: ViewModelStoreOwner,
    private val callback: ((Int, Any?) -> Unit)? = null,
) {

    fun dispatch(type: Int, value: Any?) = handle(type, value)

    fun handle(type: Int, value: Any?) {
        // The page sees every action, including the ones this helper then handles as well.
        callback?.invoke(type, value)
        // Without a page callback, modify-address falls through to operate, which has no case for
        // it and so opens its targetKey or shows its toast.
        if (type == MODIFY_ADDRESS && callback != null) {
            return
        }
        when (type) {
            MORE -> showMore(value as? Triple<*, *, *> ?: return)
            // Only a non-empty String is treated as a link; any other value does nothing.
            ORDER_CLICK -> (value as? String)?.takeIf { it.isNotEmpty() }?.let { Navigator2.navigate(activity, it) }
            STAR -> {
                val (order, starred) = pairOf(value) ?: return
                // Anything but true, including null, clears the flag; an order that is not a
                // BusinessOrder gives a null order number.
                viewModel.updateOrderFlag(orderNoOf(order), starred == true)
            }
            else -> {
                val (first, second) = pairOf(value) ?: return
                // The second half must be the order. The first half may be missing or of another
                // type, which leaves operation null; operate still runs, and codes such as REMARK
                // need no operation.
                val order = second as? BusinessOrder ?: return
                val operation = first as? OrderOperation
                // This check comes before the code is looked at, so even REMARK or CANCEL only
                // shows the toast when actionType is 1.
                if (operation != null && operation.actionType == 1) {
                    ToastUtils.show(operation.toast)
                    return
                }
                operate(type, operation, order)
            }
        }
    }

    private fun operate(type: Int, operation: OrderOperation?, order: BusinessOrder) {
        val orderNo = orderNoOf(order)
        // The shop id in extra takes precedence over the order's own.
        val kdtId = order.extra?.kdtId ?: order.kdtId
        when (type) {
            // The dialogs receive owner, so their view model is the page's; each dialog is shown
            // under a fixed fragment tag.
            REMARK -> OrderRemarkDialog.Companion().newInstance(orderNo, order.selfOrderRemark, owner, kdtId)
                .show(activity.supportFragmentManager, "OrderRemarkDialog")
            CANCEL -> OrderCancelDialog.companion.newInstance(orderNo, owner, kdtId)
                .show(activity.supportFragmentManager, "OrderCancelDialog")
            CONFIRM_RECEIVE -> viewModel.confirmReceiveOrder(order)
            CUSTOMER_SERVICE -> viewModel.validateOrderNo(orderNo)
            // Copies the operation's targetKey, not the order number; with no operation or an
            // empty key, nothing is copied.
            COPY -> copy(operation?.targetKey)
            CANCEL_LUCKY_BAG -> viewModel.reloadOrderByKdtId(order)
            CLOSE_PCA -> viewModel.closeOrder(order)
            else -> {
                val target = operation?.targetKey
                // targetKey takes precedence over toast; with neither, the action does nothing.
                if (!target.isNullOrEmpty()) {
                    Navigator2.navigate(activity, target)
                } else if (!operation?.toast.isNullOrEmpty()) {
                    ToastUtils.show(operation?.toast)
                }
            }
        }
    }

    /** The operations past the first three: a lucky-bag order offers only its cancel popup. */
    private fun showMore(value: Triple<*, *, *>) {
        val order = value.first as? BusinessOrder ?: return
        val operations = (value.second as? List<*>)?.filterIsInstance<OrderOperation>() ?: return
        val anchor = value.third as? View ?: return
        // For a lucky-bag order the operations list is not shown; only the cancel popup appears.
        if (order.extra?.guangOrderType == EGuangOrderType.LUCKYBAG.type) {
            // Both popups send the chosen action back through handle, so the page callback sees it
            // too.
            LuckyBagCancleView.Companion().show(activity, anchor, order) { type, data -> handle(type, data) }
        } else {
            OrderMoreOperationPop.Companion().show(activity, anchor, order, operations) { type, data -> handle(type, data) }
        }
    }

    private fun copy(text: String?) {
        if (text.isNullOrEmpty()) {
            return
        }
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        clipboard.setPrimaryClip(ClipData.newPlainText("order", text))
        ToastUtils.show(StringIds.copySuccessMessage)
    }

    private fun orderNoOf(order: Any?): String? {
        val businessOrder = order as? BusinessOrder ?: return null
        // ifEmpty falls back only for an empty orderNo; for example, "" with extra.orderNo "E1"
        // gives "E1". A blank orderNo is kept, and a missing extra gives null.
        return businessOrder.orderNo.ifEmpty { businessOrder.extra?.orderNo }
    }

    /** The two halves of the action's value, which the views give as a Pair2 or a Kotlin Pair. */
    private fun pairOf(value: Any?): Pair<Any?, Any?>? = when (value) {
        is Pair2<*, *> -> Pair(value.first, value.second)
        is Pair<*, *> -> Pair(value.first, value.second)
        else -> null
    }

    /**
     * Codes from 10000 up are handled in handle itself; the lower ones reach operate.
     */
    companion object {
        const val REMARK = 1001
        const val CANCEL = 1002
        const val CONFIRM_RECEIVE = 1003
        const val CUSTOMER_SERVICE = 1004
        const val COPY = 1011
        const val MODIFY_ADDRESS = 1013
        const val CANCEL_LUCKY_BAG = 1102
        const val CLOSE_PCA = 1103
        const val MORE = 10000
        const val ORDER_CLICK = 10001
        const val STAR = 10002
    }
}
