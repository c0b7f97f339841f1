/*
 * Shows a small menu attached beside an anchor view, offering three actions on one goods item:
 * toggling its mark tag, dropping or taking it up, and editing its recommendation. onCreate builds
 * the labels from the constructor flags and wires the clicks. Each click dismisses the popup,
 * reports to HomeShortcutTracker, then runs a GoodsApi request through requestHelper. Its callback
 * moves to the main thread via lifecycleSupportedScope, passes an action key to resultListener and
 * shows a bottom tip through showStatusTip. doAttach places the content on the side of the anchor
 * facing the screen's middle, and any finger move on the popup dismisses it.
 */
package com.zendador.max.homepage.tag

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.zendador.log.Luke
import com.zendador.max.common.ui.GuangBaseActivity
import com.zendador.max.homepage.databinding.HomeMoreItemViewVerticalBinding
import com.zendador.mobile.component.Router
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.HorizontalAttachPopupView
import com.lxj.xpopup.enums.PopupPosition
import com.zendador.remote.response.NodeRsp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import unnamed.ApiFactory2
import unnamed.BasicDataResource
import unnamed.BottomTipView
import unnamed.CodedException
import unnamed.ColorRes
import unnamed.ContextUtils
import unnamed.CoroutineEvent
import unnamed.DensityUtils
import unnamed.GoodsApi
import unnamed.GoodsService
import unnamed.HomeShortcutTracker
import unnamed.LayoutIds
import unnamed.ResultCallback
import unnamed.ScreenUtils
import unnamed.SpannedText
import unnamed.StringRes
import unnamed.ToastUtils
import unnamed.ViewIds

/**
 * marked and dropUpMode pick both the labels and which request a click sends. alias, supplierId
 * and itemId identify the goods in every request. resultListener receives a string key plus a
 * payload and is the only way results leave this popup.
 */
@SuppressLint("ViewConstructor")
class CustomAttachVerticalPopup(
    val activity: Activity,
    private val dropUpMode: Boolean,
    private val marked: Boolean,
    val alias: String,
    val supplierId: Long,
    val recommend: String?,
    val itemId: Long,
    val resultListener: (String, Any?) -> Unit,
    private val fragmentManager: FragmentManager?,
    var trackParams: HashMap<String, String>,
    var pageType: String
) : HorizontalAttachPopupView(activity), CoroutineEvent {

    /**
     * doAttach recomputes this from the anchor's position every time it runs, so the value it
     * reads there always comes from that same pass.
     */
    private var showLeft = false
    /**
     * Callback-style API whose methods take a continuation; every request block below calls it.
     */
    private val repository = ApiFactory2.create(GoodsApi::class.java)
    private val requestHelper = BasicDataResource(null, GoodsApi::class.java)
    /**
     * Passed as both size arguments of each appendDrawable call, so every label icon is a 16dp
     * square.
     */
    private val paddingPx = DensityUtils.dp(16)

    override fun onCreate() {
        super.onCreate()
        // popupImplView is inflated from getImplLayoutId, so the binding must match that layout.
        val binding = HomeMoreItemViewVerticalBinding.bind(popupImplView)
        binding.titleTv.text = SpannedText()
            .appendDrawable(
                activity,
                if (marked) ColorRes.markedTextColor else ColorRes.markTextColor,
                paddingPx,
                paddingPx
            )
            .append(" ")
            .append(
                DensityUtils.getString(
                    if (marked) StringRes.markedLabel else StringRes.markLabel
                )
            )
        binding.tagTv.text = SpannedText()
            .appendDrawable(
                activity,
                if (dropUpMode) ColorRes.dropUpTextColor else ColorRes.takeUpTextColor,
                paddingPx,
                paddingPx
            )
            .append(" ")
            .append(
                DensityUtils.getString(
                    if (dropUpMode) StringRes.dropUpLabel else StringRes.takeUpLabel
                )
            )
        val background = if (dropUpMode) ColorRes.dropUpBg else ColorRes.takeUpBg
        binding.tagTv.background = DensityUtils.getDrawable(background)
        // The subtitle icon's color signals whether a recommendation already exists; null and
        // empty both count as none.
        val subTitleColor =
            if (recommend.isNullOrEmpty()) ColorRes.emptyRecommendColor else ColorRes.recommendColor
        binding.subtitleTv.text = SpannedText()
            .appendDrawable(activity, subTitleColor, paddingPx, paddingPx)
            .append(" ")
            .append(
                DensityUtils.getString(StringRes.recommendLabel)
            )
        // The recommendation row and scan view only appear in drop-up mode.
        binding.subtitleTv.isVisible = dropUpMode
        binding.scan.isVisible = dropUpMode

        binding.titleTv.setOnClickListener {
            if (marked) {
                HomeShortcutTracker.INSTANCE.trackMarkCancel(pageType, trackParams)
            } else {
                HomeShortcutTracker.INSTANCE.accessMark(pageType, trackParams)
            }
            // Dismissing first is fine because the callbacks launch in the activity's scope, not
            // the popup's, so they still run once the popup is gone.
            dismiss()

            requestHelper.execute(false, object : ResultCallback<Boolean> {
                override fun onError(exception: CodedException) {
                    super.onError(exception)
                    // Callbacks switch to Dispatchers.Main before showing a toast or calling
                    // resultListener.
                    lifecycleSupportedScope.launch(Dispatchers.Main) {
                        ToastUtils.show(DensityUtils.format(exception.message, StringRes.errorFormat))
                    }
                }

                override fun onSuccess(result: Boolean) {
                    lifecycleSupportedScope.launch(Dispatchers.Main) {
                        // Reports "mark_cancel" when the item was marked before the click,
                        // otherwise "mark", with the server's Boolean.
                        resultListener(if (marked) "mark_cancel" else "mark", result)
                        // Tip flags follow the old state: if marked was false, showCancelTip is
                        // true and the cancelTip text is shown; if marked was true, showMarkTip
                        // selects markTip instead.
                        showStatusTip(
                            selfShop = false,
                            dropped = false,
                            showCancelTip = !marked,
                            showMarkTip = marked,
                            resultListener = resultListener
                        )
                    }
                }
            }, false) {
                // Hands the continuation to the callback-style call; the block's return value must
                // be either COROUTINE_SUSPENDED or the finished result, as this intrinsic
                // requires.
                suspendCoroutineUninterceptedOrReturn<NodeRsp<Boolean?>> {
                    repository.addBatchTags(
                        alias,
                        0,
                        supplierId,
                        if (marked) null else arrayOf(DensityUtils.getString(StringRes.mainTag)),
                        it
                    )
                }
            }
        }

        // Same flow as the title click, but dispatches to dropUp or takeUp according to
        // dropUpMode.
        binding.tagTv.setOnClickListener {
            dismiss()
            if (dropUpMode) {
                HomeShortcutTracker.INSTANCE.accessDropUp(pageType, trackParams)
                dropUp(resultListener = resultListener)
            } else {
                HomeShortcutTracker.INSTANCE.trackTakeUp(pageType, trackParams)
                takeUp(resultListener = resultListener)
            }
        }

        binding.subtitleTv.setOnClickListener {
            HomeShortcutTracker.INSTANCE.accessRecommend(pageType, trackParams)
            dismiss()

            // Uses the constructor's manager, falling back to the activity's. If neither exists,
            // the click ends silently after tracking and dismissing.
            val fm = fragmentManager
                ?: (activity as? GuangBaseActivity<*>)?.supportFragmentManager ?: return@setOnClickListener
            // If no GoodsService is registered, getComponent yields null and no dialog opens; the
            // dialog's result is forwarded under "recommend".
            Router.getComponent(GoodsService::class.java)?.showRecommendEditDialog(
                manager = fm,
                goodsId = alias,
                alias = recommend,
            ) {
                resultListener.invoke("recommend", it)
            }
        }
    }

    override fun doAttach() {
        val isRtl = ScreenUtils.isRtl(this)
        val contentWidth = popupContentView.measuredWidth
        val contentHeight = popupContentView.measuredHeight
        val loc = IntArray(2)
        // Screen coordinates are used, so targetRect is in the same space as the screen width
        // compared below.
        popupInfo.atView.getLocationOnScreen(loc)
        val targetRect = Rect(
            loc[0],
            loc[1],
            loc[0] + popupInfo.atView.measuredWidth,
            loc[1] + popupInfo.atView.measuredHeight
        )
        var translationX: Float
        var translationY: Float
        // Example: screen 1080 wide, anchor 800..1000 gives a center of 900, which is greater than
        // 540, so showLeft becomes true and the popup opens toward the middle.
        if ((targetRect.left + targetRect.right) / 2 > ScreenUtils.getScreenWidth(context) / 2) {
            showLeft = true
        } else {
            showLeft = false
        }
        // The RTL branch reads showLeft directly, whereas the LTR branch goes through
        // shouldShowLeft, so popupPosition only affects LTR layouts.
        if (isRtl) {
            translationX = if (!showLeft) {
                -(ScreenUtils.getScreenWidth(context) - targetRect.right - popupContentView.measuredWidth - defaultOffsetX).toFloat()
            } else {
                -(ScreenUtils.getScreenWidth(context) - targetRect.left + defaultOffsetX).toFloat()
            }
        } else {
            // Example with offset d: anchor 800..1000 and content 300 wide gives 800-300-d = 500-d
            // on the left branch, or 1000+d on the right branch.
            translationX = if (shouldShowLeft()) {
                (targetRect.left - contentWidth - defaultOffsetX).toFloat()
            } else {
                (targetRect.right + defaultOffsetX).toFloat()
            }
        }

        // Height is halved in integer arithmetic before the float subtraction; top 400 and height
        // 101 give 400+50-10 = 440.
        translationY = targetRect.top + targetRect.height() / 2 - 10f

        popupContentView.translationX = translationX
        popupContentView.translationY = translationY
    }

    /**
     * Later flags override earlier ones when choosing mainTip: selfShop beats dropped, dropped
     * beats showMarkTip, and showMarkTip beats showCancelTip. Only selfShop sets a subTip.
     */
    fun showStatusTip(
        selfShop: Boolean, dropped: Boolean,
        showCancelTip: Boolean, showMarkTip: Boolean = false,
        resultListener: (String, Any?) -> Unit
    ) {
        val tipView = activity.findViewById<View>(ViewIds.tipView)
        // If the host activity lacks the tip view, a fixed toast and a warning log replace the
        // tip.
        if (tipView == null) {
            ToastUtils.show("操作成功")
            Luke.warn("HomePage", "tipView 未在宿主注册，业务id ${ContextUtils.unwrapActivity(activity)?.toString()}")
            return
        }
        var subTip = ""
        var mainTip = if (showCancelTip) DensityUtils.getString(StringRes.cancelTip) else ""
        if (showMarkTip) {
            mainTip = DensityUtils.getString(StringRes.markTip)
        }
        if (dropped) {
            mainTip = DensityUtils.getString(StringRes.droppedTip)
        }
        if (selfShop) {
            mainTip = DensityUtils.getString(StringRes.selfShopTip)
            subTip = DensityUtils.getString(StringRes.selfShopSubTip)
        }
        // A found view of another type shows nothing; the tip's callback opens the same
        // recommendation editor as the subtitle click.
        if (tipView is BottomTipView) {
            tipView.showTip(
                alias, recommend, mainTip, subTip
            ) {
                HomeShortcutTracker.INSTANCE.trackWriteRecommend(pageType, trackParams)

                val fm = fragmentManager
                    ?: (activity as? GuangBaseActivity<*>)?.supportFragmentManager ?: return@showTip
                Router.getComponent(GoodsService::class.java)?.showRecommendEditDialog(
                    manager = fm,
                    goodsId = alias,
                    alias = recommend,
                ) {
                    resultListener.invoke("recommend", it)
                }
            }
        }
    }

    /**
     * Sends one-element arrays of alias and itemId. On success it reports "self_shop_drop" with a
     * null payload and shows the dropped tip.
     */
    fun dropUp(resultListener: (String, Any?) -> Unit) {
        requestHelper.execute(false, object : ResultCallback<Boolean> {
            override fun onError(exception: CodedException) {
                super.onError(exception)
                lifecycleSupportedScope.launch(Dispatchers.Main) {
                    ToastUtils.show(DensityUtils.format(exception.message, StringRes.errorFormat))
                }
            }

            override fun onSuccess(result: Boolean) {
                lifecycleSupportedScope.launch(Dispatchers.Main) {
                    resultListener.invoke("self_shop_drop", null)
                    showStatusTip(selfShop = false, dropped = true, showCancelTip = false, resultListener = resultListener)
                }
            }
        }, false) {
            suspendCoroutineUninterceptedOrReturn<NodeRsp<Boolean?>> { repository.dropMaxGoods(arrayOf(alias), arrayOf(itemId), 0, it) }
        }
    }

    /**
     * Sends alias and supplierId. On success it reports "self_shop" with a null payload and shows
     * the self-shop tip plus its subtip.
     */
    fun takeUp(resultListener: (String, Any?) -> Unit) {
        requestHelper.execute(false, object : ResultCallback<Boolean> {
            override fun onError(exception: CodedException) {
                super.onError(exception)
                lifecycleSupportedScope.launch(Dispatchers.Main) {
                    ToastUtils.show(DensityUtils.format(exception.message, StringRes.errorFormat))
                }
            }

            override fun onSuccess(result: Boolean) {
                lifecycleSupportedScope.launch(Dispatchers.Main) {
                    resultListener.invoke("self_shop", null)
                    showStatusTip(selfShop = true, dropped = false, showCancelTip = false, resultListener = resultListener)
                }
            }
        }, false) {
            suspendCoroutineUninterceptedOrReturn<NodeRsp<Boolean?>> { repository.takeUpSingleGoods(alias, supplierId, it) }
        }
    }

    fun setShowLeft(showLeft: Boolean) {
        this.showLeft = showLeft
    }

    /**
     * PopupPosition.Right forces false and PopupPosition.Left forces true; any other position
     * defers to showLeft.
     */
    private fun shouldShowLeft(): Boolean =
        (showLeft || popupInfo.popupPosition === PopupPosition.Left) && popupInfo.popupPosition !== PopupPosition.Right

    override fun getImplLayoutId(): Int = LayoutIds.popupLayout

    override fun dismiss() {
        super.dismiss()
        // Sets XPopup's animation duration to 350 only after super.dismiss() has returned.
        XPopup.setAnimationDuration(350)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        var consume = false
        when (event.action) {
            // Any finger movement over the popup dismisses it and consumes the event; all other
            // actions go to the default handling.
            MotionEvent.ACTION_MOVE -> {
                dismiss()
                consume = true
            }
        }
        if (!consume) {
            return super.onTouchEvent(event)
        } else {
            return true
        }
    }

    /**
     * A FragmentActivity's lifecycleScope cancels launched work when the activity is destroyed;
     * any other Activity falls back to GlobalScope, which has no such tie.
     */
    override val lifecycleSupportedScope: CoroutineScope
        get() = (activity as? FragmentActivity)?.lifecycleScope ?: GlobalScope
}
