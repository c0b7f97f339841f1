/*
 * A bottom-sheet DialogFragment that embeds a WebviewFragment on a cashier url built from PayInfo.
 * It waits for a WXPayEntryActivity.PayCallback on the app event bus. The paid flag links the two
 * exits: onPayResult sets it before dismissing, so the onDismiss that follows reports no cancel,
 * while any other dismissal runs onPayCancel. The callbacks are plain fields set by newInstance
 * and are not in the arguments. A dialog the system recreates therefore has them null, and neither
 * fires.
 */
package com.zendador.max.payment.pay

import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.zendador.max.common.webview.H5Options
import com.zendador.max.common.webview.TopbarOptions
import com.zendador.max.common.webview.view.WebviewFragment
import com.zendador.max.payment.databinding.PayH5CasherNewBinding
import com.zendador.max.wxapi.WXPayEntryActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppEventBus

/**
 * The pay sheet over the confirm-order page: the H5 cashier at payInfo's url, given the order and
 * its pre-payment data in the query, with the app's JS bridge (so "wechat/pay" reaches the WeChat
 * SDK). The order counts as paid only when the WeChat SDK reports success.
 */
class H5CashierDialog : DialogFragment() {

    companion object {
        private const val KEY_PAY_INFO = "payInfo"
        private const val KEY_TRACK_PARAMS = "throughTrackParams"

        /**
         * onPayCancel runs when the sheet closes without a payment, onPaySuccess when WeChat
         * reports the order paid.
         */
        fun newInstance(
            payInfo: PayInfo,
            trackParams: String? = null,
            onPayCancel: () -> Unit = {},
            onPaySuccess: () -> Unit = {},
        ): H5CashierDialog =
            H5CashierDialog().apply {
                this.onPayCancel = onPayCancel
                this.onPaySuccess = onPaySuccess
                arguments = Bundle().apply {
                    putParcelable(KEY_PAY_INFO, payInfo)
                    putString(KEY_TRACK_PARAMS, trackParams)
                }
            }
    }

    private var onPayCancel: (() -> Unit)? = null
    private var onPaySuccess: (() -> Unit)? = null
    private var paid = false

    /**
     * Read from the arguments on every access. It is null when the dialog was not built by
     * newInstance.
     */
    private val payInfo: PayInfo?
        get() = arguments?.getParcelable(KEY_PAY_INFO)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Kept for the whole sheet: the WeChat result comes while this page is in the background.
        AppEventBus.INSTANCE.register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = PayH5CasherNewBinding.inflate(inflater, container, false)
        // Without payInfo the sheet dismisses itself at once. It still returns its empty layout,
        // because onCreateView's non-null return type requires a view.
        val info = payInfo ?: return binding.root.also { dismissAllowingStateLoss() }
        binding.rootLayout.setBackgroundColor(info.bgColor)
        // Whenever the page invokes this lambda the sheet is dismissed. With paid still false,
        // that dismissal counts as a cancel.
        val page = WebviewFragment.newInstance(H5Options(cashierUrl(info), 0, true, TopbarOptions())) { dismissAllowingStateLoss() }
        // replace keeps a single page in the container even when the view is built again.
        // commitAllowingStateLoss lets the commit run after state has been saved.
        childFragmentManager.beginTransaction().replace(binding.container.id, page).commitAllowingStateLoss()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val height = payInfo?.popHeight ?: 0
        dialog?.window?.apply {
            // With no payInfo, or a popHeight of zero or less, the height falls back to
            // WRAP_CONTENT. For example, a popHeight of 1200 gives a full-width sheet 1200 pixels
            // tall, pinned to the bottom.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, if (height > 0) height else ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
        }
    }

    override fun onDestroy() {
        AppEventBus.INSTANCE.unregister(this)
        super.onDestroy()
    }

    /** A failed or cancelled payment leaves the cashier open for another try. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayResult(result: WXPayEntryActivity.PayCallback) {
        // The paid check keeps a second success event from running onPaySuccess twice.
        if (!result.success || paid) return
        // paid is set before dismissing, because the dismissal leads to onDismiss, which reads it
        // to decide whether to report a cancel.
        paid = true
        dismissAllowingStateLoss()
        onPaySuccess?.invoke()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!paid) onPayCancel?.invoke()
        // Cleared so that any later onDismiss cannot report a cancel a second time.
        onPayCancel = null
    }

    /**
     * Appends the order data as query parameters after any the url already carries, and
     * Uri.Builder encodes each value. Missing strings go in as empty values; for example, a null
     * pageId becomes "pageId=".
     */
    private fun cashierUrl(info: PayInfo): String = Uri.parse(info.url).buildUpon()
        .appendQueryParameter("payInfo", info.payInfo.orEmpty())
        .appendQueryParameter("orderNos", info.orderNos.orEmpty())
        .appendQueryParameter("kdtId", info.kdtId.toString())
        .appendQueryParameter("uniqueUUID", info.uniqueUUID.orEmpty())
        .appendQueryParameter("bizExt", info.bizExt.orEmpty())
        .appendQueryParameter("realPay", info.realPay.toString())
        .appendQueryParameter("pageId", info.pageId.orEmpty())
        .appendQueryParameter(KEY_TRACK_PARAMS, arguments?.getString(KEY_TRACK_PARAMS).orEmpty())
        .build().toString()
}
