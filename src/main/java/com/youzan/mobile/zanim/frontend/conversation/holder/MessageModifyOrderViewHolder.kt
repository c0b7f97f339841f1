/*
 * Renders a chat message about an order's shipping address in one of two layouts, chosen by
 * whether the status equals "update_address". For that status, setup fills a new-info list (order
 * number, optional tracking numbers, new receiver details) and an old-info list. Each value gets a
 * trailing copy span, and two buttons are wired: one opens OrderRemarkActivity with a prepared
 * remark text, the other sends the changed address to the server and reports the outcome by toast.
 * Any other status shows only receiver name, phone and address taken from the order itself, and
 * hides the old-info list and the action row. The private helpers build the address strings and
 * copy spans that both branches share.
 */
package com.youzan.mobile.zanim.frontend.conversation.holder

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import com.youzan.mobile.remote.CarmenServiceFactory
import com.youzan.mobile.remote.response.BaseResponse
import com.youzan.mobile.remote.response.ErrorResponseException
import com.youzan.mobile.remote.rx2.subscriber.BaseSubscriber
import com.youzan.mobile.remote.rx2.transformer.ErrorCheckerTransformer
import com.youzan.mobile.zanim.Factory
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.ZanIMManager
import com.youzan.mobile.zanim.ext.copyTextToClipBoard
import com.youzan.mobile.zanim.ext.blueFillButtonStyle
import com.youzan.mobile.zanim.ext.goOrderDetail
import com.youzan.mobile.zanim.frontend.conversation.OrderRemarkActivity
import com.youzan.mobile.zanim.frontend.conversation.entity.MessageEntity
import com.youzan.mobile.zanim.frontend.conversation.remote.CheckOrderAPI
import com.youzan.mobile.zanim.frontend.span.ClickSpan
import com.youzan.mobile.zanim.frontend.view.KeyValueLayout
import com.youzan.mobile.zanim.model.message.MessageModifyOrder
import com.youzan.mobile.zanim.model.message.OrderShippingAddress
import com.youzan.mobile.zanim.state.AdminIdStore
import com.youzan.mobile.zanim.util.NetworkUtil
import com.youzan.wantui.widget.LoadingButton
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Date

/**
 * conversationId is passed on both to the remark screen and to the address update request.
 */
class MessageModifyOrderViewHolder(itemView: View, val conversationId: String) : BaseViewHolder(itemView) {

  private val tvTitle: TextView = itemView.findViewById(R.id.modify_title)
  private val newKeyValueLayout: KeyValueLayout = itemView.findViewById(R.id.new_keyvalue_layout)
  private val oldKeyValueLayout: KeyValueLayout = itemView.findViewById(R.id.old_keyvalue_layout)
  private val actionLayout: RelativeLayout = itemView.findViewById(R.id.action_layout)
  private val btnModifyRemark: LoadingButton = itemView.findViewById(R.id.btn_modify_remark)
  private val btnModifyConfirm: LoadingButton = itemView.findViewById(R.id.btn_confirm_modify)

  override var shouldShowUnread: Boolean = false
    private set

  /**
   * Turns a null or empty address part into an empty string and otherwise adds one trailing space,
   * so missing parts leave no double spaces; a non-empty result always ends with a space.
   */
  private fun addressAppend(item: String?): String {
    return if (TextUtils.isEmpty(item)) {
      ""
    } else {
      "$item "
    }
  }

  /**
   * Returns the message followed by a copy label, placed on a new line by default or after two
   * spaces otherwise. The click span covers only the label, so a tap copies the text without the
   * label and shows a toast. Callers may cast the result to SpannableString to add further spans.
   */
  private fun appendCopy(message: CharSequence, nextLine: Boolean = true): CharSequence {
    val copy = (if (nextLine) "\n" else "  ") + "复制"
    val messageString = message.toString()
    val spannableString = SpannableString(messageString + copy)
    spannableString.setSpan(object : ClickSpan() {
      override fun onClick(widget: View?) {
        copyTextToClipBoard(itemView.context, messageString)
        Toast.makeText(itemView.context, "复制成功", Toast.LENGTH_SHORT).show()
      }

    }, messageString.length, messageString.length + copy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannableString
  }

  /**
   * Joins province, city, district and detail in that order, dropping empty parts, e.g. null city
   * gives "P D X ".
   */
  private fun getAddressInfo(shippingAddress: OrderShippingAddress): String {
    return addressAppend(shippingAddress.province) + addressAppend(shippingAddress.city) +
            addressAppend(shippingAddress.district) + addressAppend(shippingAddress.detail)
  }

  /**
   * Formats as "name | tel | address"; the remark button later strips the "|" characters from this
   * text.
   */
  private fun getInfoWithReceiver(shippingAddress: OrderShippingAddress): String {
    return shippingAddress.receiverName + " | " +
            shippingAddress.receiverTel + " | " + getAddressInfo(shippingAddress)
  }

  private fun getString(res: Int): String {
    return itemView.context.getString(res)
  }

  @SuppressLint("SimpleDateFormat")
  override fun setup(entity: MessageEntity) {

    val context = itemView.context

    // The content is read from meta under CONTENT_DATA and cast directly; the status string alone
    // selects the branch below.
    val order = entity.meta["CONTENT_DATA"] as MessageModifyOrder
    val modifyStatusAddress = order.status == "update_address"
    if (modifyStatusAddress) {
      tvTitle.text = context.getString(R.string.zanim_auto_check_modify_title)
      oldKeyValueLayout.visibility = View.VISIBLE
      // The action row with both buttons is visible only when the factory API reports fromSideB.
      actionLayout?.visibility = if (Factory.get().api.fromSideB()) View.VISIBLE else View.GONE

      // The copy label sits two spaces after the number on the same line. The second span below
      // covers only the number itself (0 to its length), so the number opens the order detail page
      // while the label copies it.
      val orderNumber = appendCopy(order.orderNumber.orEmpty(), false) as SpannableString

      orderNumber.setSpan(object : ClickSpan() {
        override fun onClick(widget: View?) {
          context.goOrderDetail(order.orderNumber)
        }
      }, 0, order.orderNumber.orEmpty().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

      // A missing change address falls back to an empty OrderShippingAddress, so formatting still
      // runs; the same holds for the original address below.
      val newInfo = getInfoWithReceiver(order.change ?: OrderShippingAddress())
      val newOrderInfo = appendCopy(newInfo)

      //订单修改后的列表
      val mutableList = mutableListOf(getString(R.string.zanim_auto_check_order_number) to orderNumber,
              getString(R.string.zanim_auto_check_order_new_info) to newOrderInfo)
      if (!order.trackingNos.isNullOrEmpty()) {
        //单号处理
        val trackingNoBuilder = StringBuilder()
        // Non-empty entries are joined with two spaces; the separator check uses the last index of
        // the whole list, e.g. ["A", "", "B"] gives "A  B".
        order.trackingNos.forEachIndexed { index, s ->
          if (!TextUtils.isEmpty(s)) {
            trackingNoBuilder.append(s)
            if (index != order.trackingNos.lastIndex) {
              trackingNoBuilder.append("  ")
            }
          }
        }
        // The shipping-number row is added only when some number was non-empty; inserting at index
        // 1 puts it between the order number and the new info.
        if (!TextUtils.isEmpty(trackingNoBuilder)) {
          val spannableString = appendCopy(trackingNoBuilder, false)
          mutableList.add(1, getString(R.string.zanim_auto_check_shipping_number) to spannableString)
        }
      }
      newKeyValueLayout.setup(mutableList)

      val originalInfo = getInfoWithReceiver(order.original ?: OrderShippingAddress())
      val oldOrderInfo = appendCopy(originalInfo)

      oldKeyValueLayout.setContentTextColor(Color.parseColor("#666666"))

      //订单原始信息
      oldKeyValueLayout.setup(listOf(
              getString(R.string.zanim_auto_check_order_old_info) to
                      oldOrderInfo
      ))

      // Builds the remark text from a header with today's date and the configured user name (empty
      // when null), then the old and the new info with the "|" separators removed.
      btnModifyRemark.setOnClickListener {
        val name = ZanIMManager.imConfig.userConfig.userName()
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val dateString = sdf.format(Date())
        val infoBuilder = StringBuilder()
        infoBuilder.append("\n【$dateString ${name ?: ""}已修改订单信息】\n")
        infoBuilder.append(getString(R.string.zanim_auto_check_order_old_info))
        infoBuilder.append(originalInfo.replace("|", "")).append("\n")
        infoBuilder.append(getString(R.string.zanim_auto_check_order_new_info))
        infoBuilder.append(newInfo.replace("|", ""))
        // The remark activity receives the conversation id, the order number and the prepared text
        // as extras.
        val intent = Intent(context, OrderRemarkActivity::class.java)
        intent.putExtra("conversationId", conversationId)
        intent.putExtra("ARG_ORDER_NUMBER", order.orderNumber)
        intent.putExtra("ARG_ORDER_INFO", infoBuilder.toString())
        context.startActivity(intent)
      }

      btnModifyConfirm.setCustomStyle(blueFillButtonStyle)
      btnModifyConfirm.setOnClickListener {


        context.apply {

          // The progress bar is looked up in the hosting activity, so the item's context must be
          // an Activity whose layout has a progressbar view.
          val progressBar: ProgressBar = (context as Activity).findViewById(R.id.progressbar)
          val api = CarmenServiceFactory.createOauthEntry(CheckOrderAPI::class.java)
          val change = order.change ?: OrderShippingAddress()
          // Sends the change's addressId plus a field map built from the change address. uId joins
          // kdtId and adminId with an underscore. The progress bar shows on subscribe and hides on
          // terminate.
          api.updateOrderShippingAddress(change.addressId,
                  mapOf(Pair("uId", "${AdminIdStore.kdtId}_${AdminIdStore.adminId}"),
                          Pair("conversationId", conversationId),
                          Pair("orderNo", order.orderNumber.orEmpty()),
                          Pair("city", change.city),
                          Pair("country", change.country),
                          Pair("detail", change.detail),
                          Pair("district", change.district),
                          Pair("postalCode", change.postalCode),
                          Pair("province", change.province),
                          Pair("receiverName", change.receiverName),
                          Pair("receiverTel", change.receiverTel)))
                  .compose(ErrorCheckerTransformer(context))
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribeOn(Schedulers.io())
                  .doOnSubscribe { progressBar.visibility = View.VISIBLE }
                  .doOnTerminate { progressBar.visibility = View.GONE }
                  .toObservable()
                  .subscribe(object : BaseSubscriber<BaseResponse>(this) {
                    override fun onNext(response: BaseResponse) {
                      Toast.makeText(context, "修改成功", Toast.LENGTH_LONG).show()
                    }

                    // Without network a generic network-error toast is shown. Otherwise the server
                    // message is reduced to a fixed text when it contains the already-modified
                    // notice, or has a known prefix stripped, and no toast appears if the result
                    // is empty.
                    override fun onError(e: ErrorResponseException?) {
                      if (!NetworkUtil.isNetWorkAvailable(context)) {
                        Toast.makeText(context, R.string.zanim_network_error_please_check, Toast.LENGTH_LONG).show()
                      } else {
                        var error = e?.message ?: ""
                        if (error.contains("已修改，暂不支持二次修改")) {
                          error = "已修改，暂不支持二次修改"
                        } else {
                          error = error.replace("内部错误:失败：", "")
                        }

                        if (!TextUtils.isEmpty(error)) {
                          Toast.makeText(context, error, Toast.LENGTH_LONG).show()
                        }
                      }
                    }
                  })
        }

      }

    } else {
      // Any non-update status shows a plain receiver summary built from the order's own fields,
      // with no buttons.
      tvTitle.text = context.getString(R.string.zanim_auto_check_modify_success_title)
      oldKeyValueLayout.visibility = View.GONE
      actionLayout?.visibility = View.GONE
      var address = addressAppend(order.province) +
              addressAppend(order.city) +
              addressAppend(order.district) +
              addressAppend(order.detail)
      newKeyValueLayout.setup(listOf(
              getString(R.string.zanim_auto_check_receiver) to order.receiverName,
              getString(R.string.zanim_auto_check_phone) to order.receiverTel,
              getString(R.string.zanim_auto_check_address) to address
      ))
    }

  }

  /**
   * Leaves time display unchanged for this message type.
   */
  override fun showTime(show: Boolean) {

  }
}
