/*
 * Registers the goods-related remote calls with the dispatcher and implements each one. Most
 * handlers read alias, supplier and item arguments and pass them to the GoodsService found through
 * Router. They also give the service a callback that turns its outcome into a reply map with
 * "result" set to 1 or 0 and an "errorStr". The channel-window handler instead calls a remote API
 * itself inside a coroutine and shows a loading dialog while it waits. registerHandlers() has to
 * run before any of these method names can be called.
 */
package unnamed

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.zendador.max.common.utils.progress.LoadingDialogHelper
import com.zendador.max.goods.manager.data.BatchVideoWindowGoodsReq
import com.zendador.mobile.component.Router
import com.zendador.mobile.methodcall.RemoteCall
import com.zendador.mobile.methodcall.RemoteCalllHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.zendador.remote.response.NodeRsp
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

object GoodsRouteRegistry {
    fun registerHandlers() {
        val dispatcher = RemoteCallDispatcher.instance
        // Each handler is registered under its own method() string; CacheHandler is a singleton
        // object, while the rest are new instances.
        listOf(
            SelectGoodsHandler(), UnselectGoodsHandler(), SetupTagHandler(), SetupRecommendHandler(),
            CacheHandler, ChangeChannelWindowHandler()
        ).forEach { dispatcher.registerAsyncHandler(it, it.method()) }
    }

    class SelectGoodsHandler : RemoteCalllHandler {
        override fun method(): String = "goods/select"

        override fun onCall(call: RemoteCall, result: RemoteCall.Result) {
            val args = call.arguments()
            // Null when the context is not a FragmentActivity, in which case a null lifecycle
            // scope is passed on.
            val activity = args.getContext() as? FragmentActivity
            val alias = args.getString("alias")
            val supplierId = args.getString("supplierId")
            val itemId = args.getString("itemId")
            val service = Router.getComponent(GoodsService::class.java)
            // true marks a select; UnselectGoodsHandler makes the same call with false.
            service?.goodsTakeUp(
                true,
                alias,
                itemId,
                supplierId,
                SelectGoodsCallback(result),
                activity?.lifecycleScope
            )
        }

        class SelectGoodsCallback(
            private val result: RemoteCall.Result
        ) : (Boolean, String?) -> Unit {
            /**
             * A failed outcome still goes out through success(), carrying 0 and the error text
             * instead of an error reply.
             */
            override fun invoke(success: Boolean, errorStr: String?) {
                result.success(
                    mapOf(
                        Pair("result", if (success) 1 else 0),
                        Pair("errorStr", errorStr)
                    )
                )
            }
        }
    }

    class UnselectGoodsHandler : RemoteCalllHandler {
        override fun method(): String = "goods/unSelect"

        override fun onCall(call: RemoteCall, result: RemoteCall.Result) {
            val args = call.arguments()
            val activity = args.getContext() as? FragmentActivity
            val alias = args.getString("alias")
            val supplierId = args.getString("supplierId")
            val itemId = args.getString("itemId")
            val service = Router.getComponent(GoodsService::class.java)
            service?.goodsTakeUp(
                false,
                alias,
                itemId,
                supplierId,
                UnselectGoodsCallback(result),
                activity?.lifecycleScope
            )
        }

        class UnselectGoodsCallback(
            private val result: RemoteCall.Result
        ) : (Boolean, String?) -> Unit {
            override fun invoke(success: Boolean, errorStr: String?) {
                result.success(
                    mapOf(
                        Pair("result", if (success) 1 else 0),
                        Pair("errorStr", errorStr)
                    )
                )
            }
        }
    }

    class SetupTagHandler : RemoteCalllHandler {
        override fun method(): String = "goods/setupTag"

        override fun onCall(call: RemoteCall, result: RemoteCall.Result) {
            val args = call.arguments()
            val activity = args.getContext() as? FragmentActivity
            // Defaults to false when the caller omits the flag.
            val isSelected = args.getBoolean("isSelected", false)
            val alias = args.getString("alias")
            val supplierId = args.getString("supplierId")
            // Null when tags is absent or not a List; the cast does not check that the elements
            // are strings.
            val tags = (args.getObject("tags") as? List<String>)?.toTypedArray()
            val service = Router.getComponent(GoodsService::class.java)
            service?.goodsTag(
                isSelected,
                alias,
                supplierId,
                tags,
                SetupTagCallback(result),
                activity?.lifecycleScope
            )
        }

        class SetupTagCallback(
            private val result: RemoteCall.Result
        ) : (Boolean, String?) -> Unit {
            override fun invoke(success: Boolean, errorStr: String?) {
                result.success(
                    mapOf(
                        Pair("result", if (success) 1 else 0),
                        Pair("errorStr", errorStr)
                    )
                )
            }
        }
    }

    class SetupRecommendHandler : RemoteCalllHandler {
        override fun method(): String = "goods/setupRecommend"

        override fun onCall(call: RemoteCall, result: RemoteCall.Result) {
            val args = call.arguments()
            // A missing alias or text falls back to an empty string, so the dialog always gets
            // non-null values.
            val alias = args.getString("alias") ?: ""
            val recommendStr = args.getString("recommendStr") ?: ""
            val activity = args.getContext() as? FragmentActivity ?: return
            val service = Router.getComponent(GoodsService::class.java)
            // The dialog needs the activity's fragment manager, which is why a FragmentActivity
            // context is required here.
            service?.showRecommendEditDialog(
                activity.supportFragmentManager,
                alias,
                recommendStr,
                SetupRecommendCallback(result)
            )
        }

        class SetupRecommendCallback(
            private val result: RemoteCall.Result
        ) : (String) -> Unit {
            /**
             * Every invocation reports result 1 and a null error, together with the returned text.
             */
            override fun invoke(recommendText: String) {
                result.success(
                    mapOf(
                        Pair("recommendText", recommendText),
                        Pair("result", 1),
                        Pair("errorStr", null)
                    )
                )
            }
        }
    }

    class ChangeChannelWindowHandler : RemoteCalllHandler {
        override fun method(): String = "goods/changeChannelWindowForGoods"

        override fun onCall(call: RemoteCall, result: RemoteCall.Result) {
            val args = call.arguments()
            // Here alias is a list of aliases, empty when absent; type defaults to -1.
            val alias = (args.getObject("alias") as? List<String>) ?: emptyList()
            val type = args.getInt("type", -1)
            val activity = args.getContext() as? FragmentActivity
            // The handler itself is passed so the coroutine can reuse its scope lookup and service
            // factory.
            ChangeChannelWindowCoroutine(activity, this, type, alias, result).execute()
        }

        /**
         * Builds a fresh API client for the given interface against the fixed gateway base address
         * on every call.
         */
        fun <T> createService(serviceClass: Class<T>): T {
            return ApiFactory2.create(
                serviceClass,
                "https://gw.api.example"
            )
        }

        // Falls back to the global scope when the context has no AppCompatActivity behind it
        fun resolveScope(context: Context?): CoroutineScope {
            val activity = context?.let { ContextUtils.getActivity(it) }
            return (activity as? AppCompatActivity)?.lifecycleScope
                ?: GlobalScope
        }

        /**
         * Carries one request through the loading dialog, the remote call and the reply; the
         * activity may be null, and it also decides which scope is used.
         */
        class ChangeChannelWindowCoroutine(
            private val activity: FragmentActivity?,
            private val handler: ChangeChannelWindowHandler,
            private val type: Int,
            private val alias: List<String>,
            private val result: RemoteCall.Result
        ) {
            fun execute() {
                // On an activity's lifecycleScope the job is cancelled when the activity is
                // destroyed, and the finally block still closes the dialog.
                handler.resolveScope(activity).launch(Dispatchers.Main) {
                    try {
                        // The inner try turns any failure into a toast and a failure reply, while
                        // the outer finally dismisses the dialog on success, failure or
                        // cancellation.
                        try {
                            LoadingDialogHelper.instance.showLoading(activity, "")
                            val service = handler.createService(GoodsManagerApi::class.java)
                            // Hands this coroutine's continuation straight to the suspending
                            // changeShowState, so the response is either returned directly or
                            // delivered when the coroutine resumes.
                            val response = suspendCoroutineUninterceptedOrReturn<NodeRsp<String?>> {
                                service.changeShowState(BatchVideoWindowGoodsReq(type, alias), it)
                            }
                            // A non-zero code counts as failure: code 0 sends success(true), while
                            // code 500 throws here and lands in the catch below.
                            if (response.code != 0) {
                                throw CodedException(response.code, response.msg)
                            }
                            ResultUtils.sendSuccess(result, true)
                        } catch (e: Exception) {
                            // ApiErrorHandler turns the exception into a message shown to the user
                            // before the reply goes out with code -1.
                            ToastUtils.show(
                                ApiErrorHandler.INSTANCE.handleThrowable(e).remoteException.message
                            )
                            ResultUtils.sendFailure(result, -1, null)
                        }
                    } finally {
                        LoadingDialogHelper.instance.dismissLoading(activity)
                    }
                }
            }
        }
    }

    object CacheHandler : RemoteCalllHandler {
        override fun method(): String = "goods/cache"

        override fun onCall(call: RemoteCall, result: RemoteCall.Result) {
            // Replies with an empty map at once and reads no arguments.
            result.success(HashMap<String, Any>())
        }
    }
}
