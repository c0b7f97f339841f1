/*
 * Wraps three MsgApi calls, each run through execute with loading false and its result given only
 * to the callback. No Job is returned, so callers cannot keep these requests.
 */
package unnamed

import com.zendador.max.msg.api.vo.MsgVO
import com.zendador.max.msg.api.vo.NoticeListDTO

class MsgDataSource(host: LoadingHost) :
    BasicDataResource<MsgApi>(host, MsgApi::class.java) {

    fun getTheLatestNotificationByPartType(callback: ResultCallback<NoticeListDTO?>) {
        execute(false, callback) {
            data.getTheLatestNotificationByPartType()
        }
    }

    fun getCustomerService(callback: ResultCallback<MsgVO>) {
        execute(false, callback) {
            data.getCustomerService()
        }
    }

    /**
     * The callback type allows null, so a caller must handle a null result as well as an empty
     * list.
     */
    fun getAllTypeNotificationListWithOneMsg(callback: ResultCallback<MutableList<NoticeListDTO>?>) {
        execute(false, callback) {
            data.getAllTypeNotificationListWithOneMsg()
        }
    }

}
