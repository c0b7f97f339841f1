/*
 * Two view-model events answer one request: a link on messageEvent or a failure on refreshEvent.
 * Whichever comes first removes both listeners and hides the loading view, so done runs only once.
 */
package unnamed

import androidx.lifecycle.Observer
import com.zendador.max.goods.detail.ui.activity.GoodsDetailActivity

/**
 * Copies a goods item's promotion link from the detail page: the page's view model takes the item
 * up first when it is not selected yet, then trades the promotion task id for the link (or
 * registers a new one), and the link goes to the clipboard. [done] runs once the request has
 * ended, whether a link came back or not.
 */
object GoodsLinkHelper {
    fun copyLink(
        activity: GoodsDetailActivity,
        taskId: String,
        sourceKdtId: String?,
        alias: String,
        title: String?,
        itemId: String?,
        supplierId: String?,
        done: () -> Unit,
    ) {
        val vm = activity.detailVm
        // lateinit because onLink removes onFailed before onFailed is built; both are set before
        // either can fire, since observing starts only below.
        lateinit var onFailed: Observer<Boolean>
        val onLink = object : Observer<String> {
            override fun onChanged(link: String?) {
                vm.messageEvent.removeObserver(this)
                vm.refreshEvent.removeObserver(onFailed)
                activity.hideLoading()
                // A null or empty link copies nothing and shows no toast, but done still runs.
                if (!link.isNullOrEmpty()) {
                    AppContextHolder.INSTANCE.copyToClipboard(link)
                    ToastUtils.showRes(AppResourceIds.copySuccess)
                }
                done()
            }
        }
        // A failed request ends in the view model's refresh event instead of a link.
        onFailed = object : Observer<Boolean> {
            override fun onChanged(value: Boolean?) {
                vm.refreshEvent.removeObserver(this)
                vm.messageEvent.removeObserver(onLink)
                activity.hideLoading()
                done()
            }
        }
        // With the activity as lifecycle owner, both listeners are dropped if the activity is
        // destroyed before an answer comes, and then done never runs.
        vm.messageEvent.observe(activity, onLink)
        vm.refreshEvent.observe(activity, onFailed)
        vm.submitParams(activity.isGoodsSelected(), taskId, sourceKdtId, alias, title, itemId, supplierId, null, false)
    }
}
