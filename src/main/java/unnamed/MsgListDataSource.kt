/*
 * Wraps message and notice requests: each method gives the inherited execute a block that calls
 * data, and execute reports the outcome through the caller's ResultCallback, so this class holds
 * no fields of its own.
 */
package unnamed

import com.zendador.max.msg.api.vo.MsgGoodsStatus
import com.zendador.max.msg.api.vo.NoticeListDTO

class MsgListDataSource(c: ApiContext) : BaseDataSource<MsgApi>(c, MsgApi::class.java) {

    fun fetchPagedByParam(type: Int, page: Int, fetchCallback: ResultCallback<List<NoticeListDTO>>) { execute(false, fetchCallback, block = { data.getPagedByParam(type, page) }) }

    fun fetchPartTypeNotificationList(fetchCallback: ResultCallback<List<NoticeListDTO>>) { execute(false, fetchCallback, block = { data.getPartTypeNotificationListWithOneMsg() }) }

    /**
     * Passes true for showLoading, as queryAndFilterPromotersItem does, while the other fetches
     * pass false; the argument 0 is fixed, so callers cannot choose it.
     */
    fun readAllUnReadNotification(fetchCallback: ResultCallback<Any>) { execute(true, fetchCallback, block = { data.readAllUnReadNotification(0) }) }

    fun queryAndFilterPromotersItem(aliasCode: String, fetchCallback: ResultCallback<MsgGoodsStatus>) { execute(true, fetchCallback, block = { data.queryAndFilterPromotersItem(aliasCode) }) }

    fun readSubsidiaryAccountSiteNotification(msgType: Int, fetchCallback: ResultCallback<Any>) { execute(false, fetchCallback, block = { data.readSubsidiaryAccountSiteNotification(msgType) }) }
}
