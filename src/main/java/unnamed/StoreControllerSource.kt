package unnamed

import com.zendador.max.homepage.guide.model.GuideModel
import com.zendador.max.homepage.store.bean.StoreObj

/**
 * Each call routes through execute with the callback; the flags passed vary per call.
 */
class StoreControllerSource(c: LoadingHost) : BaseDataSource<ShopDialogApi>(c, ShopDialogApi::class.java) {
    companion object

    fun checkOfficialAccounts(callback: ResultCallback<Boolean>) {
        execute(false, callback, false) {
            api.getBusinessDailyState()
        }
    }

    fun getGuangShopSetting(callback: ResultCallback<StoreObj>) {
        execute(false, callback) { api.getShopConfig() }
    }

    fun getVideoWindowUpgradeInfo(callback: ResultCallback<GuideModel>) {
        // Same endpoint as getOfficialAccountsInfo; the argument 1 selects this dialog, 2 selects
        // the other one.
        execute(false, callback, false) { api.getWechatDialog(1) }
    }

    fun getOfficialAccountsInfo(callback: ResultCallback<GuideModel>) {
        execute(true, callback) { api.getWechatDialog(2) }
    }

    fun getWechatWindowState(callback: ResultCallback<Int>) {
        execute(false, callback, false) { api.getWechatWindowState() }
    }
}
