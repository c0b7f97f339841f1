/*
 * Shows a horizontal attached popup with three actions for one goods entry: mark or unmark it,
 * take it up or drop it, and edit its recommendation. Each click records a tracking event and
 * dismisses the popup. The mark, take-up and drop actions then run a remote call through
 * dropStore. A true result switches to the main thread via lifecycleSupportedScope, reports an
 * action key to resultListener and calls showTip, which uses the host activity's BottomTipView or
 * falls back to a toast. The constructor flags decide every label and which request runs, and they
 * never change after creation.
 */
package com.zendador.max.homepage.tag

import android.annotation.SuppressLint
import android.app.Activity
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.zendador.log.Luke
import com.zendador.max.common.ui.GuangBaseActivity
import com.zendador.max.homepage.R
import com.zendador.max.homepage.databinding.HomeMoreItemViewBinding
import com.zendador.mobile.component.Router
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.HorizontalAttachPopupView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.zendador.remote.response.NodeRsp
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import unnamed.ApiFactory2
import unnamed.BasicDataResource
import unnamed.BottomTipView
import unnamed.CodedException
import unnamed.ContextUtils
import unnamed.CoroutineEvent
import unnamed.DensityUtils
import unnamed.GoodsApi
import unnamed.GoodsService
import unnamed.HomeShortcutTracker
import unnamed.ResultCallback
import unnamed.SpannedText
import unnamed.ToastUtils

/**
 * isMarked and isTakeUp are read both when building labels in onCreate and when choosing requests
 * and result keys, so the popup must be recreated to reflect a new state.
 */
@SuppressLint("ViewConstructor")
class CustomAttachPopup(
    context: Activity,
    private val isTakeUp: Boolean,
    private val isMarked: Boolean,
    val alias: String,
    val supplierId: Long,
    val recommend: String?,
    val itemId: Long,
    val resultListener: (String, Any?) -> Unit,
    private val fragmentManager: FragmentManager?,
    var trackParams: HashMap<String, String>?,
    var pageType: String?
) : HorizontalAttachPopupView(context), CoroutineEvent {

    /**
     * Kept as Activity for findViewById in showTip and for the fragment manager fallback.
     */
    val activity: Activity = context
    /**
     * Service whose suspend methods are invoked inside the request lambdas given to dropStore.
     */
    private val nodeService = ApiFactory2.create(GoodsApi::class.java)
    private val dropStore = BasicDataResource(null, GoodsApi::class.java)
    /**
     * Passed as both size arguments of appendDrawable for every label icon.
     */
    private val padding = DensityUtils.dp(16)
    override fun getImplLayoutId(): Int = R.layout.home_more_item_view

    /**
     * Uses the activity's lifecycleScope when it is a FragmentActivity; otherwise callbacks launch
     * in GlobalScope, which is not tied to the activity.
     */
    override val lifecycleSupportedScope: CoroutineScope
        get() = (activity as? FragmentActivity)?.lifecycleScope ?: GlobalScope

    /**
     * After the popup closes, popups animate for the default 350 ms again (TagPopupPresenter
     * shortens it to 150 ms for this popup).
     */
    override fun dismiss() {
        super.dismiss()
        XPopup.setAnimationDuration(350)
    }


    override fun onCreate() {
        super.onCreate()
        HomeMoreItemViewBinding.bind(popupImplView).apply {
            // isMarked true gives the cancel-mark icon and text, false the mark icon and text.
            val drawableId = if (isMarked) R.drawable.home_ic_mark_cancel else R.drawable.home_ic_mark
            this.titleTv.text = SpannedText().appendDrawable(activity, drawableId, padding, padding)
                .append(" ")
                .append(DensityUtils.getString(if (isMarked) R.string.home_mark_cancel else R.string.home_mark))
            // isTakeUp true labels tagTv with drop-up resources, and onTakeClick then calls
            // dropUp; false labels it take-up and calls takeUp.
            val takeUpDrawableId = if (isTakeUp) R.drawable.home_ic_drop_up else R.drawable.home_ic_take_up
            this.tagTv.text =
                SpannedText().appendDrawable(activity, takeUpDrawableId, padding, padding).append(" ")
                    .append(DensityUtils.getString(if (isTakeUp) R.string.home_drop_up else R.string.home_take_up))
            this.tagTv.background =
                DensityUtils.getDrawable(if (isTakeUp) R.drawable.home_bg_drop_up else R.drawable.home_bg_take_up)

            // A null or empty recommend picks the empty-recommend icon; the text is the same
            // either way.
            val recommendDrawableId =
                if (recommend.isNullOrEmpty().not()) R.drawable.home_ic_recommend else R.drawable.home_ic_recommend_empty
            this.subtitleTv.text = SpannedText().appendDrawable(activity, recommendDrawableId, padding, padding)
                .append(" ")
                .append(DensityUtils.getString(R.string.home_recommend))
            // The recommend row and the scan view are shown only when isTakeUp is true.
            this.subtitleTv.visibility = if (isTakeUp) View.VISIBLE else View.GONE
            this.scan.visibility = if (!isTakeUp) View.GONE else View.VISIBLE

            // titleTv carries the mark label, so onDropClick handles marking, not dropping.
            this.titleTv.setOnClickListener { onDropClick(it) }
            this.tagTv.setOnClickListener { onTakeClick(it) }
            this.subtitleTv.setOnClickListener { onRecommendClick(it) }
        }

    }

    /**
     * Any finger movement closes the popup and consumes the event; other actions go to the base
     * handling.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {

        return when (event.action) {
            MotionEvent.ACTION_MOVE -> {
                dismiss()
                true
            }

            else -> super.onTouchEvent(event)
        }
    }

    /**
     * Tracks cancel or mark according to isMarked, then sends the tag request.
     */
    private fun onDropClick(view: View) {
        if (isMarked) {
            HomeShortcutTracker.INSTANCE.trackMarkCancel(pageType, trackParams)
        } else {
            HomeShortcutTracker.INSTANCE.accessMark(pageType, trackParams)
        }
        // Dismissed before the request, so the popup closes whatever the outcome.
        dismiss()
        dropStore.execute(
            false,
            object : ResultCallback<Boolean> {
                override fun onError(exception: CodedException) {
                    super.onError(exception)
                    // The callback may arrive off the main thread, so the toast is posted on Main.
                    lifecycleSupportedScope.launch(Dispatchers.Main) {
                        ToastUtils.show(DensityUtils.format(exception.message, R.string.home_operation_failed))
                    }
                }

                override fun onSuccess(result: Boolean) {
                    lifecycleSupportedScope.launch(Dispatchers.Main) {
                        // A false result ends here silently: no listener call, no tip, no toast.
                        if (result.not()) {
                            return@launch
                        }
                        resultListener(
                            if (isMarked) "mark_cancel" else "mark",
                            result
                        )
                        // For isMarked true this passes recommendTag false and isAddTag true,
                        // giving the mark-cancelled title; for false it gives the marked title.
                        // isShow is false, so no action button text.
                        showTip(
                            isShow = false,
                            isDropUp = false,
                            recommendTag = !isMarked,
                            isAddTag = isMarked,
                            resultListener = resultListener
                        )
                    }
                }
            },
            false
        ) {
            // The continuation is handed to the suspend service method; unmarking sends null tags,
            // marking sends a one-element array holding the mark tag string.
            suspendCoroutineUninterceptedOrReturn<NodeRsp<Boolean?>> {
                nodeService.addBatchTags(
                    alias,
                    0,
                    supplierId,
                    if (isMarked) null else arrayOf(DensityUtils.getString(R.string.home_mark_tag)),
                    it
                )
            }
        }
    }

    private fun onTakeClick(view: View) {
        dismiss()
        if (isTakeUp) {
            HomeShortcutTracker.INSTANCE.accessDropUp(pageType, trackParams)
            dropUp(resultListener)
        } else {
            HomeShortcutTracker.INSTANCE.trackTakeUp(pageType, trackParams)
            takeUp(resultListener)
        }
    }

    private fun onRecommendClick(view: View) {
        HomeShortcutTracker.INSTANCE.accessRecommend(pageType, trackParams)
        dismiss()
        // Prefers the constructor's fragment manager, then the activity's; with neither, the
        // method returns after dismissing and no dialog opens.
        val fm = fragmentManager ?: (activity as? GuangBaseActivity<*>)?.supportFragmentManager
        ?: return
        val service = Router.getComponent(GoodsService::class.java)
        // A missing GoodsService component means nothing happens; a dialog result is forwarded
        // under the key "recommend".
        service?.showRecommendEditDialog(fm, alias, recommend) {
            resultListener("recommend", it)
        }
    }

    /**
     * Takes its listener as a parameter, so callers outside the popup can supply their own;
     * success reports "self_shop" and shows the taken-up tip with the recommend action.
     */
    fun takeUp(resultListener: (String, Any?) -> Unit) {
        dropStore.execute(
            false,
            object : ResultCallback<Boolean> {
                override fun onError(exception: CodedException) {
                    super.onError(exception)
                    lifecycleSupportedScope.launch(Dispatchers.Main) {
                        ToastUtils.show(DensityUtils.format(exception.message, R.string.home_operation_failed))
                    }
                }

                override fun onSuccess(result: Boolean) {
                    lifecycleSupportedScope.launch(Dispatchers.Main) {
                        if (result.not()) {
                            return@launch
                        }
                        resultListener("self_shop", null)
                        showTip(
                            isShow = true,
                            isDropUp = false,
                            recommendTag = false,
                            resultListener = resultListener
                        )
                    }
                }
            },
            false
        ) {
            // Sends alias and supplierId to the single-goods take-up call.
            suspendCoroutineUninterceptedOrReturn<NodeRsp<Boolean?>> { nodeService.takeUpSingleGoods(alias, supplierId, it) }
        }
    }

    /**
     * Success reports "self_shop_drop" and shows the dropped tip without an action.
     */
    fun dropUp(resultListener: (String, Any?) -> Unit) {
        dropStore.execute(
            false,
            object : ResultCallback<Boolean> {
                override fun onError(exception: CodedException) {
                    super.onError(exception)
                    lifecycleSupportedScope.launch(Dispatchers.Main) {
                        ToastUtils.show(DensityUtils.format(exception.message, R.string.home_operation_failed))
                    }
                }

                override fun onSuccess(result: Boolean) {
                    lifecycleSupportedScope.launch(Dispatchers.Main) {
                        if (result.not()) {
                            return@launch
                        }
                        resultListener("self_shop_drop", null)
                        showTip(
                            isShow = false,
                            isDropUp = true,
                            recommendTag = false,
                            resultListener = resultListener
                        )
                    }
                }
            },
            false
        ) {
            // Wraps alias and itemId each in a one-element array for the batch drop call.
            suspendCoroutineUninterceptedOrReturn<NodeRsp<Boolean?>> { nodeService.dropMaxGoods(arrayOf(alias), arrayOf(itemId), 0, it) }
        }
    }

    /**
     * Later checks override earlier ones, so the title priority is isShow, then isDropUp, then
     * isAddTag, then recommendTag. Example: isShow true with isDropUp true still yields the
     * taken-up title and the recommend action; all four false yields an empty title and no action.
     */
    fun showTip(
        isShow: Boolean,
        isDropUp: Boolean,
        recommendTag: Boolean,
        isAddTag: Boolean = false,
        resultListener: (String, Any?) -> Unit
    ) {
        // The tip view must be registered in the host layout; if it is missing, a fixed toast and
        // a debug log replace it. A view of another type is silently skipped by the cast below.
        val tipView = activity.findViewById<View>(R.id.max_home_tip_view)
        if (tipView == null) {
            ToastUtils.show("操作成功")
            Luke.d("HomePage", "tipView 未在宿主注册，业务id ${ContextUtils.unwrapActivity(activity)?.toString()}")
            return
        }
        // actionTitle stays empty unless isShow is true.
        var actionTitle = ""
        var tipTitle = if (recommendTag) {
            DensityUtils.getString(R.string.home_tip_marked)
        } else {
            ""
        }
        if (isAddTag) {
            tipTitle = DensityUtils.getString(R.string.home_tip_mark_cancelled)
        }
        if (isDropUp) {
            tipTitle = DensityUtils.getString(R.string.home_tip_dropped)
        }
        if (isShow) {
            tipTitle = DensityUtils.getString(R.string.home_tip_taken_up)
            actionTitle = DensityUtils.getString(R.string.home_tip_recommend_action)
        }
        (tipView as? BottomTipView)?.showTip(
            alias,
            recommend,
            tipTitle,
            actionTitle,
        ) {
            // Runs when the tip's action is tapped: tracks it, then opens the same recommend
            // dialog as onRecommendClick, returning from the lambda if no fragment manager is
            // found.
            HomeShortcutTracker.INSTANCE.trackWriteRecommend(pageType, trackParams)
            val fm = fragmentManager ?: (activity as? GuangBaseActivity<*>)?.supportFragmentManager
            ?: return@showTip
            val service = Router.getComponent(GoodsService::class.java)
            service?.showRecommendEditDialog(fm, alias, recommend) {
                resultListener("recommend", it)
            }
        }
    }

    companion object


}
