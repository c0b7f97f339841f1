/*
 * Flattens a list of orders into RecyclerView rows and binds each row kind with its own view
 * holder. Each order becomes a header row, then one or all of its goods rows, then a footer row.
 * The expanded or collapsed state of each order is kept in stateMap by order number. That state
 * outlasts every rebuild of the flat commonList by submitList, and the footer's toggle calls
 * updateSingle, which rewrites only that order's goods rows. Footer buttons follow order status,
 * refund status and permission checks. They open other screens through intents, broadcast a quick
 * reply, or ask the host fragment's presenter for a transfer check, and sending an address or
 * logistics text dismisses the host dialog first.
 */
package com.youzan.mobile.zanim.frontend.orderquery

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.youzan.mobile.account.ZanAccount
import com.youzan.mobile.remote.response.ErrorResponseException
import com.youzan.mobile.zanim.Analysis
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.ext.checkActivityAvailable
import com.youzan.mobile.zanim.ext.goAssetsWeexPage
import com.youzan.mobile.zanim.ext.goOrderReturn
import com.youzan.mobile.zanim.ext.then
import com.youzan.mobile.zanim.frontend.view.StarView
import com.youzan.mobile.zanim.imAnalysisTrackInternal
import com.youzan.mobile.zanim.impermission.IMPermissionManager
import com.youzan.mobile.zanim.util.NumberFormatUtils
import com.youzan.mobile.zanlog.Log
import com.youzan.wantui.widget.CommonBubbleDialog
import com.youzan.wantui.widget.LoadingButton
import com.youzan.wantui.widget.TagView
import unnamed.DialogClickListener
import unnamed.MessageDialog

private const val Type_Header = 0

private const val Type_Goods = 1

private const val Type_Footer = 2

/**
 * host supplies dismiss(), its activity, its child fragment manager and its presenter. context
 * must be an Activity that is also a FragmentActivity, because the error dialog and the bubble
 * cast it to those types.
 */
internal class OrderQueryAdapter(
        val host: OrderQueryDialogFragment,
        val context: Context,
        val conversationId: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Expanded state per order number. An entry appears only after the order's footer toggle is
     * used, and nothing removes it, so a later submitList keeps each order expanded or collapsed
     * as the user left it.
     */
    private val stateMap = hashMapOf<String, Boolean>()
    // CommonItem types: 0 header, 1 goods, 2 footer
    private var commonList = mutableListOf<CommonItem>()
    /**
     * Order whose remark editor was opened last. The footer's remark button sets it, and
     * updateRemark reads it when the edited text comes back.
     */
    private var currentModifyOrderNumber: String? = null

    /**
     * Opens the order detail screen through an in-app link, passing the order number and a web
     * detail URL built with the current account token. When checkActivityAvailable yields null,
     * nothing is opened.
     */
    private fun goOrderDetail(context: Context, orderNumber: String) {
        val webUrl = "https://wap.shop.example/v2/app/order/detail?order_number=$orderNumber&access_token=${ZanAccount.services().accountStore().token()}&access_token_type=oauth"
        val link = Uri.parse("wsc://order/detail")
        val intent = Intent(Intent.ACTION_VIEW, link).checkActivityAvailable(context)
        intent?.putExtra("extra_order_id", orderNumber)
            ?.putExtra("webview_link_url", webUrl)
            ?.run { context.startActivity(this) }
    }

    /**
     * A single refund whose lastRefundOrderType is not 2 goes straight to the return screen for
     * that order and its first goods itemId. Several refunds, or type 2, fall back to the full
     * order detail. Example: refundOrderNum 1 with type 0 opens the return screen, while
     * refundOrderNum 3 opens order detail.
     */
    private fun lookReturnDetail(item: OrderItem) {
        if (item.refundOrderNum <= 1 && item.lastRefundOrderType != 2) {
            imAnalysisTrackInternal(context, Analysis.ZIM_ORDERLIST_VIEWREFUNDDETAIL_CLICK)
            context.goOrderReturn(
                item.orderNumber,
                item.goodsList[0].itemId
            )
        } else {
            imAnalysisTrackInternal(context, Analysis.ZIM_ORDERLIST_JUMPTOORDER_CLICK)
            goOrderDetail(context, item.orderNumber)
        }
    }

    /**
     * Closes this dialog, then opens the address picker in choose-only mode from the host activity
     * with request code 7. The result is therefore delivered to that activity, not to the
     * fragment's onActivityResult. Tracking is recorded only when the screen can actually be
     * opened.
     */
    private fun sendReturnAddress() {
        host.dismiss()
        Intent(Intent.ACTION_VIEW, Uri.parse("wsc://shop/returnAddress/send"))
            .checkActivityAvailable(context)
            ?.putExtra("Choose_Address_Only", true)
            ?.also {
                imAnalysisTrackInternal(context, Analysis.ZIM_ORDERLIST_VIEWREFUNDADDRESS_CLICK)
                host.activity?.startActivityForResult(it, 7)
            }
    }

    /**
     * Closes the dialog and broadcasts the logistics text inside the app process under the action
     * SEND_QUICKREPLY. The text goes out as the content extra, after a fixed label.
     */
    private fun sendShipMessage(shipMessage: String) {
        host.dismiss()
        LocalBroadcastManager.getInstance(context.applicationContext)
            .sendBroadcast(
                Intent("SEND_QUICKREPLY")
                    .putExtra(
                        "content", "最新物流信息：$shipMessage"
                    )
            )
    }

    /**
     * Asks the presenter for a transfer check on the order, and success opens the transfer page
     * for that order number. On failure the error is logged, and only an ErrorResponseException
     * with a non-empty message shows a dialog. For ERROR_RISK_CONTROL the dialog has a details
     * button that opens a risk page with the account token, plus a cancel button. Any other code
     * gets a single acknowledge button, and every other error shows nothing.
     */
    @SuppressLint("CheckResult")
    private fun goCashPayment(orderItem: OrderItem) {

        imAnalysisTrackInternal(context, Analysis.ZIM_CASH_PAYMENT)
        host.presenter.transferCheck(orderItem.orderNumber)
            .subscribe({
                goAssetsWeexPage(context, "https://weex.shop.example/weex/AssetsPhone_weex/micro-transfer.html", orderItem.orderNumber)
            }, {
                Log.e("goCashPayment", "transferCheck error: ${it.message}")
                if (it is ErrorResponseException && !TextUtils.isEmpty(it.message)) {
                    val ERROR_RISK_CONTROL = 120101025
                    // This cast needs the adapter's context to be a FragmentActivity; the fragment
                    // passes its activity.
                    MessageDialog.Companion().createFull(context as FragmentActivity,
                            null,
                            it.message,
                            if (it.code == ERROR_RISK_CONTROL) "查看违规详情" else "知道了",
                            DialogClickListener { dialog, _ ->
                                dialog?.dismissDialog()
                                if (it.code == ERROR_RISK_CONTROL) {
                                    Intent(
                                            Intent.ACTION_VIEW,
                                            Uri.parse("https://risk.shop.example/risk-h5-app/punish?access_token=${ZanAccount.services().accountStore().token()}")
                                    )
                                            .checkActivityAvailable(context)
                                            ?.run { context.startActivity(this) }
                                }
                                false
                            },
                            if (it.code == ERROR_RISK_CONTROL) "取消" else null,
                            if (it.code == ERROR_RISK_CONTROL) {
                                DialogClickListener { dialog, _ ->
                                    dialog?.dismissDialog()
                                    false
                                }
                            } else {
                                null
                            },
                            null,
                            null,
                            null)
                }
            })
    }

    override fun getItemCount() = commonList.size

    /**
     * The row kind comes straight from CommonItem.type, so onCreateViewHolder receives 0, 1 or 2.
     */
    override fun getItemViewType(position: Int) = commonList[position].type

    /**
     * True only for orders whose toggle was last set to expanded. An order that was never toggled
     * has no entry and short-circuits to false, so every order starts collapsed.
     */
    fun hasExpend(orderNumber: String): Boolean {
        return stateMap.containsKey(orderNumber) && stateMap[orderNumber].then(false)
    }

    /**
     * Each holder kind expects a fixed data type in its row: headers and footers an OrderItem,
     * goods a GoodsItem plus the parent order number from parentId. A mismatch throws at the cast.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val item = commonList[i]
        when (holder) {
            is HeaderViewHolder -> {
                holder.setup(item.data as OrderItem)
            }
            is FooterViewHolder -> {
                holder.setup(item.data as OrderItem)
            }
            is GoodsViewHolder -> {
                holder.setup(item.data as GoodsItem, item.parentId)
            }
        }
    }

    /**
     * 0 builds a header and 1 a goods row; any other type, including 2, falls through to a footer.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                HeaderViewHolder(
                        LayoutInflater.from(context).inflate(
                                R.layout.zanim_item_orderquery_header,
                                parent,
                                false
                        )
                )
            }
            1 -> {
                GoodsViewHolder(
                        LayoutInflater.from(context).inflate(
                                R.layout.zanim_item_orderquery_goods,
                                parent,
                                false
                        )
                )
            }
            else ->
                FooterViewHolder(
                        LayoutInflater.from(context).inflate(
                                R.layout.zanim_item_orderquery_footer,
                                parent,
                                false
                        )
                )
        }
    }

    /**
     * Top row of an order. It shows the star rating, a tag for consultation or recent orders, and
     * a status line that for refunds is built from the refund count and the last refund status.
     */
    inner class HeaderViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        private val headerGap = itemView.findViewById<View>(R.id.header_gap)
        private val tagView = itemView.findViewById<TagView>(R.id.orderquery_tag)
        private val starView = itemView.findViewById<StarView>(R.id.orderquery_star_view)
        private val tvStatus = itemView.findViewById<TextView>(R.id.orderquery_status)
        private lateinit var orderItem: OrderItem

        private fun isRefund() = orderItem.status == OrderStatus.status_Refund

        /**
         * With more than one refund, only the count is shown. With one or none, the text follows
         * lastRefundOrderStatus, and a status not listed here gives an empty string that leaves
         * the line blank. Example: refundOrderNum 3 yields the count-only text whatever the last
         * status.
         */
        private fun getRefundTitle(): String {
            return if (orderItem.refundOrderNum > 1) {
                "有 ${orderItem.refundOrderNum} 笔退款"
            } else {
                val lastRefundOrderStatus = orderItem.lastRefundOrderStatus
                if (lastRefundOrderStatus == RefundStatus.refund_Merchant_Deal) {
                    "有 ${orderItem.refundOrderNum} 笔退款，待商家处理"
                } else if (lastRefundOrderStatus == RefundStatus.refund_Merchant_Reject_Return) {
                    "有 ${orderItem.refundOrderNum} 笔退款，商家已拒绝"
                } else if (lastRefundOrderStatus == RefundStatus.refund_Buyer_Todo) {
                    "商家已同意退货申请，待买家处理"
                } else if (lastRefundOrderStatus == RefundStatus.refund_Merchant_Todo) {
                    "有 ${orderItem.refundOrderNum} 笔退款，买家已退货，待商家确认收货"
                } else if (lastRefundOrderStatus == RefundStatus.refund_Merchant_Reject_Receipt) {
                    "有 ${orderItem.refundOrderNum} 笔退款，商家拒绝收货，待买家处理"
                } else if (lastRefundOrderStatus == RefundStatus.refund_success) {
                    "有 ${orderItem.refundOrderNum} 笔退款，退款成功"
                } else if (lastRefundOrderStatus == RefundStatus.refund_close) {
                    "有 ${orderItem.refundOrderNum} 笔退款，退款关闭"
                } else if (lastRefundOrderStatus == RefundStatus.refund_youzan) {
                    "有 ${orderItem.refundOrderNum} 笔退款，平台介入"
                } else {
                    ""
                }
            }
        }

        fun setup(orderItem: OrderItem) {
            this.orderItem = orderItem
            // The very first row of the list has no gap above it, and every later header keeps one
            // to separate orders.
            headerGap.visibility =
                    if (adapterPosition == 0) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
            // A star value of 0 hides the rating.
            starView.visibility = if (orderItem.star == 0) View.GONE else View.VISIBLE
            starView.setStar(orderItem.star)
            tagView.visibility = if (orderItem.isConsultation || orderItem.isRecent) View.VISIBLE else View.GONE
            // Consultation wins over recent when both flags are set. The empty text is only
            // reached when the tag is already hidden.
            tagView.setContent(when {
                orderItem.isConsultation -> {
                    "可能咨询订单"
                }
                orderItem.isRecent -> {
                    "近期订单"
                }
                else -> {
                    ""
                }
            })
            tagView.isSelected = true
            // Refund orders get the refund title in orange; every other status shows statusDesc in
            // grey.
            if (isRefund()) {
                tvStatus.text = getRefundTitle()
                tvStatus.setTextColor(Color.parseColor("#ED6A0C"))
            } else {
                tvStatus.text = orderItem.statusDesc.then("")
                tvStatus.setTextColor(Color.parseColor("#646566"))
            }
        }
    }

    /**
     * Bottom row of an order. It holds the expand toggle, the total, logistics, the remark, and
     * action buttons chosen by status and permissions.
     */
    inner class FooterViewHolder(item: View) : RecyclerView.ViewHolder(item) {

        private val tvGoodsState = itemView.findViewById<TextView>(R.id.orderquery_goods_state)
        private val tvSummary = itemView.findViewById<TextView>(R.id.orderquery_summary)
        private val tvLogistics = itemView.findViewById<TextView>(R.id.orderquery_Logistics)
        private val tvRemark = itemView.findViewById<TextView>(R.id.orderquery_remark)
        private val tvFenxiao = itemView.findViewById<TextView>(R.id.orderquery_fenxiao)
        private val actionLayout = itemView.findViewById<ViewGroup>(R.id.orderquery_action_layout)
        private val btnFirst = itemView.findViewById<LoadingButton>(R.id.btn_first)
        private val btnSecond = itemView.findViewById<LoadingButton>(R.id.btn_second)
        private val btnRemark = itemView.findViewById<LoadingButton>(R.id.btn_modify_remark)
        private val btnCash = itemView.findViewById<LoadingButton>(R.id.btn_cash_payment)
        val btnOrderActionMore = itemView.findViewById<ImageView>(R.id.btn_action_more)

        private lateinit var orderItem: OrderItem


        fun setup(orderItem: OrderItem) {
            this.orderItem = orderItem
            // The toggle appears only for orders with more than one goods line, since a single
            // line is already fully shown when collapsed.
            val count = orderItem.goodsList.size
            val isMore = count > 1
            tvGoodsState.visibility = if (isMore) View.VISIBLE else View.GONE
            if (isMore) {
                val hasExpend = hasExpend(orderItem.orderNumber)
                if (hasExpend) {
                    tvGoodsState.text = "收起全部商品"
                    tvGoodsState.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.zanim_ic_orderquery_goods_state_up,
                            0
                    )
                } else {
                    tvGoodsState.text = "查看全部商品"
                    tvGoodsState.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.zanim_ic_orderquery_goods_state_down,
                            0
                    )
                }
                // The listener captures the state read at this bind. updateSingle ends in
                // notifyDataSetChanged, which rebinds this footer with the flipped state and a
                // fresh listener, so repeated taps alternate.
                tvGoodsState.setOnClickListener {
                    updateSingle(orderItem, !hasExpend)
                }
            }

            // orderPrice is divided by 100 before formatting, with null treated as 0; for example
            // 12345 becomes 123.45 ahead of formatting. The formatted value is reused for the
            // price-change screen.
            val orderPriceFloat = NumberFormatUtils.format((orderItem.orderPrice
                    ?: 0.0) / 100)
            // The count is the number of goods lines, not the sum of their quantities.
            tvSummary.text = "共" + " ${orderItem.goodsList.size}" + " 件商品，" + "合计￥$orderPriceFloat"

            // Kept for the status branches below, which show the send-logistics button only when
            // there is logistics text. TextUtils.isEmpty also treats null as empty.
            val lastExpressInfoEmpty = TextUtils.isEmpty(orderItem.lastExpressInfo)

            if (!lastExpressInfoEmpty) {
                tvLogistics.text = "最新物流: ${orderItem.lastExpressInfo}"
                tvLogistics.visibility = View.VISIBLE
            } else {
                tvLogistics.visibility = View.GONE
            }

            if (!TextUtils.isEmpty(orderItem.remark)) {
                tvRemark.text = "备注信息: ${orderItem.remark}"
                tvRemark.visibility = View.VISIBLE
            } else {
                tvRemark.visibility = View.GONE
            }

            // Distribution orders hide the whole action row and show a notice instead. The buttons
            // below are still configured but stay inside the hidden layout.
            if (orderItem.isFX) {
                actionLayout.visibility = View.GONE
                tvFenxiao.visibility = View.VISIBLE
                tvFenxiao.text = "该订单为分销订单，请联系供货商进行处理"
            } else {
                actionLayout.visibility = View.VISIBLE
                tvFenxiao.visibility = View.GONE
            }

            // Remark editing is gated by a permission code that is checked on every bind.
            btnRemark.visibility =
                    if (IMPermissionManager.permissionEnable("109102106102"))
                        View.VISIBLE
                    else
                        View.GONE
            // Remembers the order first so that updateRemark knows which row to change. It then
            // starts the editor via startActivityFromFragment, so the result comes back to the
            // host fragment's onActivityResult under RESULT_CODE_TRADE_COMMENT_EDIT.
            btnRemark.setOnClickListener {
                imAnalysisTrackInternal(context, Analysis.ZIM_ORDERLIST_REMARK_CLICK)
                currentModifyOrderNumber = orderItem.orderNumber
                Intent(Intent.ACTION_VIEW, Uri.parse("wsc://order/tradeCommentEdit"))
                        .checkActivityAvailable(context)
                        ?.putExtra("TRADE_ID", orderItem.orderNumber)
                        ?.putExtra("TRADE_COMMENT", orderItem.remark.then(""))
                        ?.let {
                            host.activity?.startActivityFromFragment(
                                    host,
                                    it,
                                    OrderQueryDialogFragment.RESULT_CODE_TRADE_COMMENT_EDIT
                            )
                        }
            }

            // Every branch sets visibility for both btnFirst and btnSecond, because recycled
            // holders keep whatever an earlier bind left.
            when (orderItem.status) {
                // Awaiting payment: only the price-change button is offered, and only when
                // permitted.
                OrderStatus.status_Payment -> {
                    btnFirst.visibility = View.GONE
                    btnSecond.visibility =
                            if (IMPermissionManager.permissionEnable("109102106108"))
                                View.VISIBLE
                            else
                                View.GONE
                    btnSecond.text = "改价"
                    btnSecond.setOnClickListener {
                        imAnalysisTrackInternal(context, Analysis.ZIM_ORDERLIST_CHANGEPRICE_CLICK)
                        // Postage is converted the same way as the order price, with null counting
                        // as 0. Both values reach the price screen as strings.
                        val postFee = NumberFormatUtils.format((orderItem.postage
                                ?: 0.0) / 100)
                        Intent(Intent.ACTION_VIEW, Uri.parse("wsc://trade/modifyPrice"))
                                .checkActivityAvailable(context)
                                ?.putExtra("MODIFY_PRICE_TID", orderItem.orderNumber)
                                ?.putExtra("MODIFY_PRICE_PAYMENT", orderPriceFloat.toString())
                                ?.putExtra("MODIFY_PRICE_POSTFEE", postFee.toString())
                                ?.let { context.startActivity(it) }
                    }
                }
                OrderStatus.status_ToBeSelivered -> {
                    btnFirst.visibility = View.GONE
                    btnSecond.visibility = View.GONE
                }
                // Shipped or finished orders offer only sending the latest logistics. That button
                // shows when there is logistics text and the permission is granted.
                OrderStatus.status_Ship, OrderStatus.status_Finish -> {
                    btnFirst.visibility = View.GONE
                    btnSecond.text = "发送物流信息"
                    btnSecond.visibility =
                            if (!lastExpressInfoEmpty && IMPermissionManager.permissionEnable("109102106106"))
                                View.VISIBLE
                            else
                                View.GONE
                    btnSecond.setOnClickListener {
                        // The non-null assertion relies on this button being visible only when
                        // lastExpressInfo is non-empty.
                        sendShipMessage(orderItem.lastExpressInfo!!)
                    }
                }
                // Offers both sending the return address and sending logistics, each under its own
                // permission check.
                OrderStatus.status_Signing -> {
                    val allows = IMPermissionManager.permissionEnable("109102106109")
                    btnFirst.visibility =
                            if (allows)
                                View.VISIBLE
                            else
                                View.GONE
                    btnFirst.text = "发送退货地址"
                    btnFirst.setOnClickListener {
                        sendReturnAddress()
                    }

                    btnSecond.text = "发送物流信息"
                    btnSecond.visibility =
                            if (!lastExpressInfoEmpty && IMPermissionManager.permissionEnable("109102106106"))
                                View.VISIBLE
                            else
                                View.GONE
                    btnSecond.setOnClickListener {
                        sendShipMessage(orderItem.lastExpressInfo!!)
                    }
                }
                OrderStatus.status_Close -> {
                    btnFirst.visibility = View.GONE
                    btnSecond.visibility = View.GONE
                }
                // Refund buttons follow the last refund status, but more than one refund always
                // gives the view button. Example: refundOrderNum 2 whose last status is
                // RefundStatus.refund_Merchant_Deal still shows view, not handle.
                OrderStatus.status_Refund -> {
                    if (listOf(
                                    RefundStatus.refund_Merchant_Reject_Return,
                                    RefundStatus.refund_Merchant_Reject_Receipt,
                                    RefundStatus.refund_success,
                                    RefundStatus.refund_close,
                                    RefundStatus.refund_youzan
                            ).contains(orderItem.lastRefundOrderStatus) || orderItem.refundOrderNum > 1) {
                        btnFirst.visibility = View.GONE
                        btnSecond.visibility = View.VISIBLE
                        btnSecond.text = "查看退款申请"
                        btnSecond.setOnClickListener {
                            lookReturnDetail(orderItem)
                        }
                    } else if (orderItem.lastRefundOrderStatus == RefundStatus.refund_Merchant_Deal || orderItem.lastRefundOrderStatus == RefundStatus.refund_Merchant_Todo) {
                        // Cases waiting on the merchant show a handle label. It runs the same
                        // lookReturnDetail navigation as the view button; only the text differs.
                        btnFirst.visibility = View.GONE
                        btnSecond.visibility = View.VISIBLE
                        btnSecond.text = "处理退款申请"
                        btnSecond.setOnClickListener {
                            lookReturnDetail(orderItem)
                        }
                    } else if (orderItem.lastRefundOrderStatus == RefundStatus.refund_Buyer_Todo) {
                        // When the buyer must act, the view button moves to the first slot. The
                        // second slot offers the return address, subject to permission.
                        btnFirst.visibility = View.VISIBLE
                        btnFirst.text = "查看退款申请"
                        btnFirst.setOnClickListener {
                            lookReturnDetail(orderItem)
                        }

                        val allows = IMPermissionManager.permissionEnable("109102106109")
                        btnSecond.visibility =
                                if (allows)
                                    View.VISIBLE
                                else
                                    View.GONE
                        btnSecond.text = "发送退货地址"
                        btnSecond.setOnClickListener {
                            sendReturnAddress()
                        }
                    } else {
                        // Any other refund status shows no order actions.
                        btnFirst.visibility = View.GONE
                        btnSecond.visibility = View.GONE
                    }
                }
                else -> {
                    btnFirst.visibility = View.GONE
                    btnSecond.visibility = View.GONE
                }
            }

            // when all three order buttons are shown, the cash payment goes into the "more" bubble
            val isActionBarFull = (btnRemark.visibility == View.VISIBLE && btnFirst.visibility == View.VISIBLE && btnSecond.visibility == View.VISIBLE)
            // Petty cash needs a free slot. If the remark, first and second buttons are all
            // visible, cash is hidden behind the more icon; otherwise it shows directly. Example:
            // a refund order awaiting the buyer, with every permission granted, fills all three
            // slots, so cash moves into the bubble.
            if (!orderItem.canSupportPettyCashPayment) {
                btnOrderActionMore.visibility = View.GONE
                btnCash.visibility = View.GONE
            } else {
                if (isActionBarFull) {
                    btnCash.visibility = View.GONE
                    btnOrderActionMore.visibility = View.VISIBLE
                } else {
                    btnCash.visibility = View.VISIBLE
                    btnOrderActionMore.visibility = View.GONE
                }
                // Both listeners are set whenever cash payment is supported, though only one of
                // the two views is visible.
                btnCash.setOnClickListener {
                    goCashPayment(orderItem)
                }
                btnOrderActionMore.setOnClickListener {
                    // A fresh bubble view is inflated on each tap, and its only action dismisses
                    // the bubble before starting the transfer check. The cast needs the context to
                    // be an Activity.
                    val dialogView = (context as Activity).layoutInflater.inflate(R.layout.zanim_order_query_more_action, null)
                    val actionView = dialogView.findViewById<View>(R.id.action_cash_payment)
                    val bubbleDialog = CommonBubbleDialog.newInstance()
                    bubbleDialog.setClickView(btnOrderActionMore)
                            .setCustomView(dialogView)
                            .setDirection(1)
                            .show(host.childFragmentManager, "")
                    actionView.setOnClickListener {
                        bubbleDialog.dismiss()
                        goCashPayment(orderItem)
                    }
                }
            }
        }
    }

    /**
     * One goods line showing image, name, spec, quantity and paid amount. A tap opens the detail
     * of the order it belongs to.
     */
    inner class GoodsViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        private val cover = itemView.findViewById<ImageView>(R.id.item_cover)
        private val tvDesc = itemView.findViewById<TextView>(R.id.item_description)
        private val tvSpecification = itemView.findViewById<TextView>(R.id.item_specification)
        private val tvPrice = itemView.findViewById<TextView>(R.id.item_price)
        private val tvNumber = itemView.findViewById<TextView>(R.id.item_number)
        fun setup(item: GoodsItem, orderNumber: String) {
            Glide.with(cover).load(item.goodsImage).centerCrop().into(cover)
            tvDesc.text = item.goodsName
            tvNumber.text = "x${item.num.then(1)}"
            // realPay is divided by 100 before formatting, so 2990 becomes 29.9 ahead of
            // formatting.
            tvPrice.text = "￥${NumberFormatUtils.format(item.realPay.then(0.0) / 100)}"
            // The spec line is hidden when empty. Its text is still set on every bind, so a reused
            // holder never shows an older spec.
            if (item.specification.isNullOrEmpty()) {
                tvSpecification.visibility = View.GONE
            } else {
                tvSpecification.visibility = View.VISIBLE
            }
            tvSpecification.text = item.specification
            itemView.setOnClickListener {
                imAnalysisTrackInternal(context, Analysis.ZIM_ORDERLIST_JUMPTOORDER_CLICK)
                goOrderDetail(context, orderNumber)
            }
        }
    }

    /**
     * Rebuilds every row from scratch. Orders with no goods are dropped entirely. Each remaining
     * order adds a header, then either all its goods or just the first depending on hasExpend,
     * then a footer. Example: a collapsed order with 3 goods gives 3 rows, and an expanded one
     * gives 5. Since only orders with goods get a footer, the toggle's later goodsList.first()
     * always has a line to take.
     */
    fun submitList(list: List<OrderItem>) {
        commonList.clear()
        list.forEach {
            if (it.goodsList.isNullOrEmpty()) return@forEach
            commonList.add(CommonItem(it.orderNumber, 0, it))
            if (hasExpend(it.orderNumber)) {
                it.goodsList.forEach { item ->
                    commonList.add(CommonItem(it.orderNumber, 1, item))
                }
            } else {
                commonList.add(CommonItem(it.orderNumber, 1, it.goodsList.first()))
            }
            commonList.add(CommonItem(it.orderNumber, 2, it))
        }
        notifyDataSetChanged()
    }

    /**
     * Does nothing until a remark edit has been started. It finds that order's footer row, writes
     * the new remark into its OrderItem, redraws, and returns from the whole function at the first
     * match.
     */
    fun updateRemark(remark: String) {
        currentModifyOrderNumber?.let { it ->
            commonList.forEach { item ->
                if (item.type == 2 && item.parentId == it) {
                    (item.data as OrderItem).remark = remark
                    notifyDataSetChanged()
                    return
                }
            }
        }
    }

    /**
     * Stores the new state and drops that order's goods rows. It then reinserts all of them, or
     * only the first, right after the order's header, which is the first row left with that
     * parentId. Example: with the header at 4, expanding 3 goods replaces the single row at 5 with
     * rows at 5, 6 and 7, moving the footer to 8.
     */
    fun updateSingle(item: OrderItem, update: Boolean) {
        stateMap[item.orderNumber] = update
        commonList.removeAll { it.parentId == item.orderNumber && it.type == 1 }
        commonList.indexOfFirst { it.parentId == item.orderNumber }.let { position ->
            if (update) {
                commonList.addAll(position + 1, item.goodsList.map {
                    CommonItem(item.orderNumber, 1, it)
                })
            } else {
                commonList.add(position + 1, CommonItem(
                        item.orderNumber,
                        1,
                        item.goodsList.first()
                ))
            }
        }
        notifyDataSetChanged()
    }
}
