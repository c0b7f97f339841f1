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
import com.lxj.xpopup.core.HorizontalAttachPopupView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ApiFactory
import unnamed.ClickUtils
import unnamed.CodedException
import unnamed.CoroutineHost
import unnamed.DropMaxStore
import unnamed.GoodsApi
import unnamed.GoodsService
import unnamed.MaxTipView
import unnamed.MoreActionTracker
import unnamed.ResultCallback
import unnamed.SpanBuilder
import unnamed.ToastUtils
import unnamed.coverToFragmentActivity
import unnamed.dp
import unnamed.resDrawable
import unnamed.resString
import unnamed.stringOrRes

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
) : HorizontalAttachPopupView(context), CoroutineHost {

    val activity: Activity = context
    private val nodeService = ApiFactory.create(GoodsApi::class.java)
    private val dropStore = DropMaxStore(null)
    private val padding = dp(16)
    override fun getImplLayoutId(): Int = R.layout.home_more_item_view

    /**
     * Uses the host's lifecycleScope when the activity is a FragmentActivity; otherwise
     * GlobalScope, whose coroutines keep running after the host is gone.
     */
    override val lifecycleSupportedScope: CoroutineScope
        get() = (activity as? FragmentActivity)?.lifecycleScope ?: GlobalScope

    /**
     * After the popup closes, clicks are blocked for 350 ms, so the tap that closed it cannot also
     * trigger a view underneath.
     */
    override fun dismiss() {
        super.dismiss()
        ClickUtils.blockClicks(350)
    }


    override fun onCreate() {
        super.onCreate()
        HomeMoreItemViewBinding.bind(popupImplView).apply {
            val drawableId = if (isMarked) R.drawable.home_ic_mark_cancel else R.drawable.home_ic_mark
            this.titleView.text = SpanBuilder().appendImage(activity, drawableId, padding, padding)
                .append(" ")
                .append(resString(if (isMarked) R.string.home_mark_cancel else R.string.home_mark))
            val takeUpDrawableId = if (isTakeUp) R.drawable.home_ic_drop_up else R.drawable.home_ic_take_up
            this.extraView.text =
                SpanBuilder().appendImage(activity, takeUpDrawableId, padding, padding).append(" ")
                    .append(resString(if (isTakeUp) R.string.home_drop_up else R.string.home_take_up))
            this.extraView.background =
                resDrawable(if (isTakeUp) R.drawable.home_bg_drop_up else R.drawable.home_bg_take_up)

            // An empty recommend string counts the same as null and gets the empty icon.
            val recommendDrawableId =
                if (recommend.isNullOrEmpty().not()) R.drawable.home_ic_recommend else R.drawable.home_ic_recommend_empty
            this.subtitleView.text = SpanBuilder().appendImage(activity, recommendDrawableId, padding, padding)
                .append(" ")
                .append(resString(R.string.home_recommend))
            // The recommend row and its divider only show for taken-up items.
            this.subtitleView.visibility = if (isTakeUp) View.VISIBLE else View.GONE
            this.dividerView.visibility = if (!isTakeUp) View.GONE else View.VISIBLE

            this.titleView.setOnClickListener { onDropClick(it) }
            this.extraView.setOnClickListener { onTakeClick(it) }
            this.subtitleView.setOnClickListener { onRecommendClick(it) }
        }

    }

    /**
     * Any ACTION_MOVE closes the popup and is consumed, so dragging over the popup dismisses it
     * instead of scrolling or passing the move through.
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
     * Toggles the mark tag. The event name passed to resultListener follows isMarked as it was
     * when the popup was built, not the server state.
     */
    private fun onDropClick(view: View) {
        if (isMarked) {
            MoreActionTracker.trackMarkCancelClick(pageType, trackParams)
        } else {
            MoreActionTracker.trackMarkClick(pageType, trackParams)
        }
        dismiss()
        dropStore.dropAt(
            false,
            object : ResultCallback<Boolean> {
                override fun onFail(exception: CodedException) {
                    super.onFail(exception)
                    // The failure callback can come off the main thread, so the toast is posted to
                    // Dispatchers.Main.
                    lifecycleSupportedScope.launch(Dispatchers.Main) {
                        ToastUtils.show(stringOrRes(exception.message, R.string.home_operation_failed))
                    }
                }

                override fun onSuccess(result: Boolean) {
                    lifecycleSupportedScope.launch(Dispatchers.Main) {
                        // A false result is treated as a silent no-op: no listener call, no tip
                        // and no toast.
                        if (result.not()) {
                            return@launch
                        }
                        resultListener(
                            if (isMarked) "mark_cancel" else "mark",
                            result
                        )
                        // After marking, recommendTag is true and the tip reads "marked". After
                        // cancelling, isAddTag is true and the tip reads "mark cancelled".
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
            // With isMarked the tag array is null, which clears the mark; otherwise the single
            // mark tag string is sent.
            nodeService.addBatchTags(
                alias,
                0,
                supplierId,
                if (isMarked) null else arrayOf(resString(R.string.home_mark_tag))
            )
        }
    }

    /**
     * isTakeUp means the item is already taken up, so this click reverses it. It drops the item
     * when set and takes it up otherwise.
     */
    private fun onTakeClick(view: View) {
        dismiss()
        if (isTakeUp) {
            MoreActionTracker.trackDropUpClick(pageType, trackParams)
            dropUp(resultListener)
        } else {
            MoreActionTracker.trackTakeUpClick(pageType, trackParams)
            takeUp(resultListener)
        }
    }

    private fun onRecommendClick(view: View) {
        MoreActionTracker.trackRecommendClick(pageType, trackParams)
        dismiss()
        // Prefers the injected manager and falls back to the host's own manager. If neither
        // exists, the dialog is skipped silently.
        val fm = fragmentManager ?: (activity as? GuangBaseActivity)?.supportFragmentManager
        ?: return
        val service = Router.getComponent(GoodsService::class.java)
        // Router.getComponent may return null, in which case nothing happens. The chosen value
        // from the dialog is forwarded as the "recommend" event.
        service?.showRecommendEditDialog(fm, alias, recommend) {
            resultListener("recommend", it)
        }
    }

    /**
     * On success, the listener receives "self_shop" and the tip offers a recommend action.
     */
    fun takeUp(resultListener: (String, Any?) -> Unit) {
        dropStore.dropAt(
            false,
            object : ResultCallback<Boolean> {
                override fun onFail(exception: CodedException) {
                    super.onFail(exception)
                    lifecycleSupportedScope.launch(Dispatchers.Main) {
                        ToastUtils.show(stringOrRes(exception.message, R.string.home_operation_failed))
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
            nodeService.takeUpSingleGoods(alias, supplierId)
        }
    }

    /**
     * Dropping sends single-element arrays pairing alias with itemId. On success, the listener
     * receives "self_shop_drop".
     */
    fun dropUp(resultListener: (String, Any?) -> Unit) {
        dropStore.dropAt(
            false,
            object : ResultCallback<Boolean> {
                override fun onFail(exception: CodedException) {
                    super.onFail(exception)
                    lifecycleSupportedScope.launch(Dispatchers.Main) {
                        ToastUtils.show(stringOrRes(exception.message, R.string.home_operation_failed))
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
            nodeService.dropMaxGoods(arrayOf(alias), arrayOf(itemId), 0)
        }
    }

    fun showTip(
        isShow: Boolean,
        isDropUp: Boolean,
        recommendTag: Boolean,
        isAddTag: Boolean = false,
        resultListener: (String, Any?) -> Unit
    ) {
        // The tip view must be registered by the host activity. Without it, a plain toast is shown
        // instead and the host is logged.
        val tipView = activity.findViewById<View>(R.id.max_home_tip_view)
        if (tipView == null) {
            ToastUtils.show("操作成功")
            Luke.d("HomePage", "tipView 未在宿主注册，业务id ${activity.coverToFragmentActivity()?.toString()}")
            return
        }
        // Later flags override earlier ones: isShow beats isDropUp, which beats isAddTag, which
        // beats recommendTag. Only isShow sets an action title. When no flag is set, both titles
        // stay empty.
        var actionTitle = ""
        var tipTitle = if (recommendTag) {
            resString(R.string.home_tip_marked)
        } else {
            ""
        }
        if (isAddTag) {
            tipTitle = resString(R.string.home_tip_mark_cancelled)
        }
        if (isDropUp) {
            tipTitle = resString(R.string.home_tip_dropped)
        }
        if (isShow) {
            tipTitle = resString(R.string.home_tip_taken_up)
            actionTitle = resString(R.string.home_tip_recommend_action)
        }
        (tipView as? MaxTipView)?.show(
            alias,
            recommend,
            tipTitle,
            actionTitle,
        ) {
            MoreActionTracker.trackTipClick(pageType, trackParams)
            // Same fragment-manager lookup as the recommend row. A missing manager ends the click
            // handler without a dialog.
            val fm = fragmentManager ?: (activity as? GuangBaseActivity)?.supportFragmentManager
            ?: return@show
            val service = Router.getComponent(GoodsService::class.java)
            service?.showRecommendEditDialog(fm, alias, recommend) {
                resultListener("recommend", it)
            }
        }
    }

    companion object


}
