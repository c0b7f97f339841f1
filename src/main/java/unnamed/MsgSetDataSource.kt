/*
 * Wraps the message API's customer-service, push-config query and push-config save calls, and
 * sends each through the inherited execute with the caller's ResultCallback.
 */
package unnamed

import com.zendador.max.msg.api.vo.MsgPushReq
import com.zendador.max.msg.api.vo.MsgSysDTO
import com.zendador.max.msg.api.vo.MsgVO
import com.zendador.remote.response.NodeRsp

class MsgSetDataSource(context: ApiContext) :
    BaseDataSource<MsgApi>(context, MsgApi::class.java) {

    fun getCustomService(callback: ResultCallback<MsgVO>) {
        execute(false, callback, false) { data.getCustomerService() }
    }


    /**
     * 查询推送配置
     */
    fun queryPushConfig(callback: ResultCallback<MsgSysDTO>) {
        execute(false, callback, false) { data.queryPushConfig() }
    }


    /**
     * 设置推送
     */
    fun savePushConfig(
        pushConfig: MsgPushReq,
        callback: ResultCallback<Boolean>
    ) {
        // Unlike the two calls above, this passes only two arguments to execute, so the third
        // keeps its default value.
        execute(false, callback) { data.savePushConfig(pushConfig) }
    }


}
