package unnamed

import com.zendador.max.payment.order.oversea.ItemInfo
import com.zendador.max.payment.order.oversea.VerifyParams
import java.io.File
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach

class OverseasDataSource(host: LoadingHost) : BaseDataSource<OverseasApi>(
    loadingHost = host, OverseasApi::class.java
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
        /**
         * runBlocking makes bindIdCard block its calling thread until the request and the callback
         * have finished.
         */
        flow {
            val body = VerifyParams(
                merchantType = false,
                bookKey = bookKey,
                idCardName = idCardName,
                idCardNumber = idCardNumber,
                itemDtoList = itemDtoList
            )
            emit(serv.verifyIdentity(body))
        }.onEach {
            // Both outcomes go through onSuccess; only the boolean tells a failed verification
            // apart, and the reason text is empty on a pass.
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
            callBack.onSuccess(
                Pair2(BindIdentityStatus(false), ErrorString(it.messageOf))
            )
        }.collect()
    }

    fun uploadImage(file: File, callBack: ResultCallback<String>) {
        // The callback runs inside runWithScopeNoCheck, so it is delivered even when the scope
        // check would otherwise skip it.
        lifecycleSupportedScope.launch(mainDispatcher) {
            runSuspendWithScope {
                try {
                    SimpleUpload.uploadImage(file).also { remotePath ->
                        runWithScopeNoCheck {
                            callBack.onSuccess(remotePath)
                        }
                    }
                } catch (e: Exception) {
                    runWithScopeNoCheck {
                        callBack.onFailure(CodedException(
                            errorCode = -1, errMsg = ResUtils.getString(R.string.upload_image_failed)
                        ))
                    }
                }
            }
        }
    }

}
