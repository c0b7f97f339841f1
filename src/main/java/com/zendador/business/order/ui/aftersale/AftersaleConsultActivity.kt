/*
 * Shows an after-sale consultation history as a vertical list and, for some orders, a bottom bar
 * with call and leave-a-message actions. initView builds an inline adapter over consultItems that
 * draws each entry's title, time, text lines and image thumbnails. initData then fills that list
 * from the "consultPageParams" intent extra and decides whether the bottom bar shows, while
 * startObserve replaces the list whenever the view model publishes items. Taps on the two
 * bottom-bar views go through onClick, which either confirms a number and opens the dialer or
 * opens a message dialog whose result goes to the view model.
 */
package com.zendador.business.order.ui.aftersale

import android.content.Intent
import android.net.Uri
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexboxLayout
import com.zendador.business.order.data.ConsultItem
import com.zendador.business.order.data.ConsultPageParams
import com.zendador.business.order.data.EGuangOrderType
import com.zendador.business.order.data.RefundStatus
import com.zendador.business.order.databinding.BoActivityAftersaleConsultBinding
import com.zendador.max.common.media.data.GuangPreviewEntry
import com.zendador.max.common.media.ui.GuangPreviewActivity
import com.youzan.yzimg.YzImgView
import com.zendador.max.common.ui.GuangBaseActivity
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented
import unnamed.AppContextHolder
import unnamed.ColorIds
import unnamed.DensityUtils
import unnamed.DrawableIds
import unnamed.LayoutIds
import unnamed.ResIds
import unnamed.SpannedText
import unnamed.StringIds
import unnamed.SweetAlertDialog
import unnamed.TitleBarBuilder

class AftersaleConsultActivity :
    GuangBaseActivity<BoActivityAftersaleConsultBinding>() {
    /**
     * Assigned in initView and used inside the adapter's convert to inflate one text view per
     * content string, so it must be set before any item is bound.
     */
    private lateinit var inflater: LayoutInflater
    private lateinit var adapter: BaseQuickAdapter<ConsultItem, BaseViewHolder>
    private val viewModel by getViewModel(AftersaleViewModel::class.java, null, null)
    /**
     * Backing list for the adapter; initData and the view model observer each clear it and refill
     * it whole before notifying the adapter, so whichever runs last wins.
     */
    private val consultItems = ArrayList<ConsultItem>()

    override fun onTitleBarCreate(): TitleBarBuilder? = TitleBarBuilder
        .create(this)
        .setTitle(StringIds.bo_aftersale_consult_title)

    override fun initViewBinding(): BoActivityAftersaleConsultBinding =
        BoActivityAftersaleConsultBinding.inflate(layoutInflater)

    /**
     * Registers this activity as the click listener for the two bottom-bar views and creates the
     * adapter; adapter is lateinit, so initData and the observer in startObserve rely on this
     * having run first.
     */
    override fun initView() {
        viewBinding.consultTitle.setOnClickListener(this)
        viewBinding.consultHint.setOnClickListener(this)
        inflater = LayoutInflater.from(this)
        viewBinding.consultList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        adapter = object :
            BaseQuickAdapter<ConsultItem, BaseViewHolder>(
                LayoutIds.bo_item_aftersale_consult,
                consultItems
            ) {
            override fun convert(
                holder: BaseViewHolder,
                item: ConsultItem
            ) {
                // Role name and title are joined with no separator, so any spacing between them
                // must come from the data itself.
                holder.setText(
                    ResIds.tv_consult_title,
                    item.roleName + item.title
                )
                holder.setText(ResIds.tv_consult_time, item.time)
                val updateContent = item.content

                val scrollView = holder.getView<LinearLayout>(ResIds.ll_consult_content)

                // A null or empty content list hides the whole block; otherwise the block is
                // rebuilt from scratch.
                if (updateContent.isNullOrEmpty()) {
                    scrollView.visibility = View.GONE
                } else {
                    scrollView.visibility = View.VISIBLE
                    // Holders are recycled, so lines left from a previously bound item are removed
                    // before this item's lines are added.
                    scrollView.removeAllViews()
                    updateContent.forEachIndexed { index, text ->
                        (inflater.inflate(
                            LayoutIds.bo_item_consult_content,
                            scrollView,
                            false
                        ) as TextView).apply {
                            val layoutParams =
                                LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                            // Only the gaps between lines get a 2dp bottom margin; with three
                            // strings, indexes 0 and 1 get it and index 2 does not.
                            if (index != updateContent.size - 1) {
                                layoutParams.bottomMargin = DensityUtils.dp2px(2)
                            }
                            this.layoutParams = layoutParams
                            this.text = text
                            scrollView.addView(this)
                        }
                    }
                }
                // Despite its name this holds the time view; its top margin is set in both
                // branches below and reapplied at the end, so a recycled holder never keeps the
                // margin of its previous item.
                val titleTv = holder.getView<TextView>(ResIds.tv_consult_time)
                val titleTvLayoutParams = titleTv.layoutParams as ViewGroup.MarginLayoutParams

                val flexboxLayout = holder.getView<FlexboxLayout>(ResIds.flex_consult_attachment)

                val attachments = item.attachment ?: emptyList()
                // With no attachments the thumbnail row is hidden and the time view gets a 10dp
                // top margin; with any attachment the margin drops to 0.
                if (attachments.isEmpty()) {
                    flexboxLayout.visibility = View.GONE
                    titleTvLayoutParams.topMargin = DensityUtils.dp2px(10)
                } else {
                    titleTvLayoutParams.topMargin = DensityUtils.dp2px(0)
                    flexboxLayout.visibility = View.VISIBLE
                    flexboxLayout.removeAllViews()
                    val flexboxInflater = LayoutInflater.from(this@AftersaleConsultActivity)
                    val activity = this@AftersaleConsultActivity
                    // Each attachment view carries its index as tag to open the preview at that image
                    val onClickListener = View.OnClickListener { view ->
                        val currentPosition = (view.tag as? Int) ?: 0
                        // On each tap the full attachment list becomes preview entries, so the
                        // preview pages through every image starting at the tapped one; tapping
                        // the third thumbnail (tag 2) opens position 2, and a missing or non-Int
                        // tag falls back to 0.
                        val imageItemList = attachments.map { image ->
                            GuangPreviewEntry(image)
                        }
                        GuangPreviewActivity.start(activity, ArrayList(imageItemList), position = currentPosition)
                    }
                    attachments.forEachIndexed { index, imageUrl ->
                        val flexboxItem = flexboxInflater.inflate(
                            LayoutIds.bo_item_consult_attachment,
                            flexboxLayout,
                            false
                        )
                        flexboxLayout.addView(flexboxItem)
                        flexboxItem.findViewById<YzImgView>(ResIds.iv_consult_attachment).loadResource(imageUrl)
                        flexboxItem.setOnClickListener(onClickListener)
                        // The tag is only read when the view is clicked, so setting it after the
                        // listener is attached still works.
                        flexboxItem.tag = index
                    }
                }
                // Reassigning layoutParams makes the view apply the top margin changed above.
                titleTv.layoutParams = titleTvLayoutParams
            }
        }
        viewBinding.consultList.adapter = adapter
    }

    /**
     * Does nothing when the extra is absent, leaving the list empty and the bottom bar as laid
     * out; a null consultList loads as an empty list.
     */
    override fun initData() {
        (intent.getParcelableExtra<ConsultPageParams>("consultPageParams"))?.let { pageParams ->
            consultItems.clear()
            consultItems.addAll(pageParams.consultList ?: emptyList())
            adapter.notifyDataSetChanged()
            // The order type is compared as a string against the SELF constant's type converted
            // with toString; any other type hides the bottom bar.
            if (pageParams.guangOrderType == EGuangOrderType.SELF.type.toString()) {
                // For SELF orders the bar is hidden when the refund status matches either value
                // below and shown for every other status.
                if (
                    pageParams.refundStatus == RefundStatus.CLOSE.type || // 售后关闭
                    pageParams.refundStatus == RefundStatus.SUCCESS.type // 售后成功
                ) {
                    viewBinding.divider.visibility = View.GONE
                    viewBinding.bottomLayout.visibility = View.GONE
                } else {
                    viewBinding.divider.visibility = View.VISIBLE
                    viewBinding.bottomLayout.visibility = View.VISIBLE
                    // Both labels get an 18dp square icon, a space, then the text.
                    val iconSize = DensityUtils.dp2px(18)
                    val span =
                        SpannedText().appendImage(AppContextHolder.getContext(), DrawableIds.ic_consult_phone, iconSize, iconSize)
                            .append(" ").append(DensityUtils.getString(StringIds.bo_consult_call))
                    viewBinding.consultTitle.text = span
                    val hint =
                        SpannedText().appendImage(AppContextHolder.getContext(), DrawableIds.ic_consult_message, iconSize, iconSize)
                            .append(" ").append(DensityUtils.getString(StringIds.bo_consult_leave_message))
                    viewBinding.consultHint.text = hint
                }
            } else {
                viewBinding.divider.visibility = View.GONE
                viewBinding.bottomLayout.visibility = View.GONE
            }
        }
    }

    override fun startObserve() {
        super.startObserve()
        // Each emission replaces the whole list, overwriting whatever initData loaded from the
        // intent.
        viewModel.consultItemsLiveData.observe(this) { list ->
            consultItems.clear()
            consultItems.addAll(list)
            adapter.notifyDataSetChanged()
        }
    }

    @AutoTrackInstrumented
    override fun onClick(view: View) {
        AutoTrackHelper.trackViewOnClick(view)
        // Dispatches by view identity; any other view reaching this listener is tracked and
        // otherwise ignored.
        when (view) {
            viewBinding.consultTitle -> {
                // The number is read from the view model's pageParams, not from the intent extra
                // used in initData, and may be null.
                showCallConfirmDialog(viewModel.pageParams?.phone)
            }

            viewBinding.consultHint -> {
                // The dialog's callback hands the entered value straight to sendRefundMessage.
                AftersaleMessageDialog.factory.create {
                    viewModel.sendRefundMessage(it)
                }.show(supportFragmentManager, "AftersaleMessageDialog")
            }
        }
    }

    /**
     * 展示呼叫的弹窗
     */
    private fun showCallConfirmDialog(phone: String?) {
        // Builds four colored spans: title and cancel text in the primary color, the number in the
        // phone color, and the call button in the confirm color.
        val content = SpannedText().appendTextWithStyleSpan(
            DensityUtils.getString(StringIds.bo_call_confirm_title),
            ForegroundColorSpan(DensityUtils.getColor(ColorIds.text_primary)),
        )
        val contentSpan = SpannedText().appendTextWithStyleSpan(
            phone,
            ForegroundColorSpan(DensityUtils.getColor(ColorIds.text_phone)),
        )
        val leftBtnText = SpannedText().appendTextWithStyleSpan(
            DensityUtils.getString(StringIds.bo_cancel),
            ForegroundColorSpan(DensityUtils.getColor(ColorIds.text_primary)),
        )
        val rightBtnText = SpannedText().appendTextWithStyleSpan(
            DensityUtils.getString(StringIds.bo_call),
            ForegroundColorSpan(DensityUtils.getColor(ColorIds.text_confirm)),
        )

        // The positive button dismisses before dialing, the negative one only dismisses, and being
        // cancelable lets back or an outside tap close it too.
        SweetAlertDialog.companion.create(this).setCancelable(true)
            .setTitle(content)
            .setMessage(contentSpan)
            .setPositiveButton(rightBtnText) { dialog, _ ->
                dialog.dismiss()
                dialPhone(phone)
            }.setNegativeButton(leftBtnText) { dialog, _ ->
                dialog.dismiss()
            }
            .setMessage(contentSpan)
            .show()
    }

    private fun dialPhone(phone: String?) {
        val intent = Intent()
        // ACTION_DIAL only opens a dialer with the number filled in; the user still has to place
        // the call.
        intent.action = Intent.ACTION_DIAL
        intent.data = Uri.parse("tel:$phone")
        // Starting only when some activity resolves the intent avoids an ActivityNotFoundException
        // on devices without a dialer; otherwise the tap does nothing.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        }
    }
}
