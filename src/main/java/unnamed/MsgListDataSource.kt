package unnamed

import com.zendador.max.msg.api.vo.MsgGoodsStatus
import com.zendador.max.msg.api.vo.NoticeListDTO

/**
 * Each method forwards one MsgApi call through runRequest, and the result or failure reaches the
 * caller only through fetchCallback.
 */
class MsgListDataSource(c: ApiContext) : BaseDataSource<MsgApi>(c, MsgApi::class.java) {

    fun fetchPagedByParam(type: Int, page: Int, fetchCallback: ResultCallback<List<NoticeListDTO>>) { runRequest(dialog = false, fetchCallback = fetchCallback, request = { api.getPagedByParam(type, page) }) }

    fun fetchPartTypeNotificationList(fetchCallback: ResultCallback<List<NoticeListDTO>>) { runRequest(dialog = false, fetchCallback = fetchCallback, request = { api.getPartTypeNotificationListWithOneMsg() }) }

    /**
     * Shows a blocking dialog, unlike the list fetches; the fixed 0 argument is passed unchanged
     * to the API.
     */
    fun readAllUnReadNotification(fetchCallback: ResultCallback<Any>) { runRequest(dialog = true, fetchCallback = fetchCallback, request = { api.readAllUnReadNotification(0) }) }

    /**
     * The dialog flag is true here, so this lookup by aliasCode blocks the screen while it runs.
     */
    fun queryAndFilterPromotersItem(aliasCode: String, fetchCallback: ResultCallback<MsgGoodsStatus>) { runRequest(dialog = true, fetchCallback = fetchCallback, request = { api.queryAndFilterPromotersItem(aliasCode) }) }

    fun readSubsidiaryAccountSiteNotification(msgType: Int, fetchCallback: ResultCallback<Any>) { runRequest(dialog = false, fetchCallback = fetchCallback, request = { api.readSubsidiaryAccountSiteNotification(msgType) }) }
}
