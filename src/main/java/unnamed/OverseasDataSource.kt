/*
 * Sends identity-card verification and image uploads to remote services and reports each outcome
 * through a ResultCallback. bindIdCard blocks its caller while a flow builds the request, awaits
 * the API response and maps it to a status plus reason. uploadImage launches in the lifecycle
 * scope and returns at once.
 */
package unnamed

import com.zendador.max.R
import com.zendador.max.payment.order.oversea.ItemInfo
import com.zendador.max.payment.order.oversea.VerifyParams
import com.zendador.max.payment.order.oversea.VerifyResult
import com.zendador.remote.response.NodeRsp
import java.io.File
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach

class OverseasDataSource(host: LoadingHost) : BaseDataSource<BindIdCardApi>(
    host, BindIdCardApi::class.java
) {

    @JvmInline
    value class BindIdentityStatus(val status: Boolean)

    @JvmInline
    value class ErrorString(val err: String)

    fun bindIdCard(
        bookKey: String,
        idCardName: String,
        idCardNumber: String,
        itemDtoList: List<ItemInfo>,
        callBack: ResultCallback<Pair2<BindIdentityStatus, ErrorString>>
    ) = runBlocking {
        flow {
            val body = VerifyParams(
                binding = false,
                bookKey = bookKey,
                idCardName = idCardName,
                idCardNumber = idCardNumber,
                itemInfoDTOs = itemDtoList
            )
            // The continuation is handed to the API call, which either returns the response
            // directly or resumes the continuation later.
            emit(suspendCoroutineUninterceptedOrReturn<NodeRsp<VerifyResult>> { data.bindIdCard(body, it) })
        }.onEach {
            // A passed check reports true with an empty reason; otherwise the response's reason
            // text is passed on with false.
            it.data.run {
                if (verifyPassed) {
                    callBack.onSuccess(
                        Pair2(BindIdentityStatus(true), ErrorString(""))
                    )
                } else {
                    callBack.onSuccess(
                        Pair2(BindIdentityStatus(false), ErrorString(verifyNotPassedReasonDesc))
                    )
                }
            }
        }.flowOn(
            SharedInstances.secondValue
        ).catch {
            // flowOn moves only the steps above it, so this handler and collect run on the
            // runBlocking thread. Any upstream failure, including one thrown by the callback, is
            // still reported through onSuccess, as false with the exception message or an empty
            // string.
            callBack.onSuccess(
                Pair2(BindIdentityStatus(false), ErrorString(it.message.orEmpty()))
            )
        }.collect()
    }

    fun uploadImage(file: File, callBack: ResultCallback<String>) {
        // The upload runs on the IO dispatcher and the callback on the main one.
        lifecycleSupportedScope.launch(mainDispatcher) {
            withIO {
                try {
                    SimpleUpload.uploadImage(file).also { remotePath ->
                        withMain {
                            callBack.onSuccess(remotePath)
                        }
                    }
                } catch (e: Exception) {
                    // Any Exception raised inside the try, the upload included, is reported as
                    // code -1 with the localized upload-failure text.
                    withMain {
                        callBack.onError(CodedException(
                            -1, ResUtils.getString(R.string.upload_image_failed)
                        ))
                    }
                }
            }
        }
    }

}
