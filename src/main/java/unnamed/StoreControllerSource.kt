/*
 * Wraps five ShopDialogApi suspend calls in the base class's execute helper, each delivering its
 * result to the given callback. Only getOfficialAccountsInfo passes true as the first argument.
 * Three methods pass an extra false as the third.
 */
package unnamed

import com.zendador.max.homepage.guide.model.GuideModel
import com.zendador.max.homepage.store.bean.StoreObj
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class StoreControllerSource(c: LoadingHost) : BaseDataSource<ShopDialogApi>(c, ShopDialogApi::class.java) {
    companion object

    fun checkOfficialAccounts(callback: ResultCallback<Boolean>) {
        execute(false, callback, false) {
            suspendCoroutineUninterceptedOrReturn { data.getBusinessDailyState(it) }
        }
    }

    fun getGuangShopSetting(callback: ResultCallback<StoreObj>) {
        execute(false, callback) { suspendCoroutineUninterceptedOrReturn { data.getShopConfig(it) } }
    }

    fun getVideoWindowUpgradeInfo(callback: ResultCallback<GuideModel>) {
        // Uses the same endpoint as getOfficialAccountsInfo; the two differ only in the first
        // argument, 1 here and 2 there.
        execute(false, callback, false) { suspendCoroutineUninterceptedOrReturn { data.getWechatDialog(1, it) } }
    }

    fun getOfficialAccountsInfo(callback: ResultCallback<GuideModel>) {
        execute(true, callback) { suspendCoroutineUninterceptedOrReturn { data.getWechatDialog(2, it) } }
    }

    fun getWechatWindowState(callback: ResultCallback<Int>) {
        execute(false, callback, false) { suspendCoroutineUninterceptedOrReturn { data.getWechatWindowState(it) } }
    }
}
