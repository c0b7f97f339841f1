/*
 * Shows the goods to ship in a list with a header and footer, collects an express company and a
 * tracking number, and submits them through ExpressViewModel. The list is filled whenever
 * optionsLiveData emits. The footer's company field opens ExpressListActivity under request 101,
 * and its result sets selectedExpress, while the footer's edit box updates expressNo on every
 * change. The ship button submits only once both are set. When submitSuccessLiveData fires, the
 * page closes with RESULT_OK.
 */
package com.zendador.business.order.ui.express

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zendador.business.order.R
import com.zendador.business.order.data.DeliveryOptions
import com.zendador.business.order.data.ExpressItem
import com.zendador.business.order.data.IDeliveryWindowItemDetailInfoResult
import com.zendador.business.order.databinding.BoActivityOrderDeliveryBinding
import com.zendador.business.order.databinding.BoDeliveryGoodsFooterBinding
import com.zendador.business.order.databinding.BoDeliveryGoodsHeaderBinding
import com.zendador.max.common.ui.GuangBaseActivity
import unnamed.ImageLoader2
import unnamed.LayoutIds8
import unnamed.ResIds
import unnamed.TitleBarBuilder
import unnamed.ToastUtils

/**
 * Ships the goods of DeliveryOptions: type 1 the items picked on the select page, type 2 the goods
 * of a refund (the page loads them). The seller picks the express company on ExpressListActivity
 * and types the tracking number; after the delivery is accepted the options go back to the caller.
 */
class OrderDeliveryActivity : GuangBaseActivity<BoActivityOrderDeliveryBinding>() {

    /**
     * Built on first use through getViewModelFast. It holds selectedExpress, expressNo and
     * deliveryOptions, which the click handler, the text watcher and both observers read or write.
     */
    private val viewModel: ExpressViewModel by lazy {
        getViewModelFast(ExpressViewModel::class.java, this, null)
    }

    /**
     * showGoods clears and refills this same list that the adapter was built with, then notifies
     * the adapter.
     */
    private val goods = ArrayList<IDeliveryWindowItemDetailInfoResult>()

    private lateinit var adapter: BaseQuickAdapter<IDeliveryWindowItemDetailInfoResult, BaseViewHolder>

    /**
     * Kept so onClick can match its valueText and onActivityResult can show the picked company's
     * name there.
     */
    private lateinit var footer: BoDeliveryGoodsFooterBinding

    override fun initViewBinding(): BoActivityOrderDeliveryBinding = BoActivityOrderDeliveryBinding.inflate(layoutInflater)

    override fun onTitleBarCreate(): TitleBarBuilder = TitleBarBuilder.create(this).setTitle(R.string.orderLogisticsTitle)

    override fun initView() {
        // Rows load the image only when the view is an ImageLoader2, and show the count as "×"
        // plus num, so num 3 reads "×3".
        adapter = object : BaseQuickAdapter<IDeliveryWindowItemDetailInfoResult, BaseViewHolder>(LayoutIds8.deliveryGoodsGoods, goods) {
            override fun convert(holder: BaseViewHolder, item: IDeliveryWindowItemDetailInfoResult) {
                holder.getView<View>(ResIds.deliveryGoodsImage).let { if (it is ImageLoader2) it.loadResource(item.imgUrl) }
                holder.setText(ResIds.deliveryGoodsDesc, item.name)
                holder.setText(ResIds.deliveryGoodsPrice, item.skuInfo)
                holder.setText(ResIds.deliveryGoodsCount, "×" + item.num)
            }
        }
        // the list's layout manager first: the header and footer take their layout params from it
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        // Inflated against the recycler for its layout params but not attached, because the
        // adapter adds it itself.
        adapter.addHeaderView(BoDeliveryGoodsHeaderBinding.inflate(layoutInflater, viewBinding.recyclerView, false).root)
        footer = BoDeliveryGoodsFooterBinding.inflate(layoutInflater, viewBinding.recyclerView, false)
        adapter.addFooterView(footer.root)
        viewBinding.recyclerView.adapter = adapter
        footer.valueText.setOnClickListener(this)
        // Stores the trimmed text, so " SF123 " becomes "SF123". An all-space entry becomes "",
        // which the ship check treats as empty.
        footer.inputEdit.doAfterTextChanged { viewModel.expressNo = it?.toString()?.trim() }
        viewBinding.deliveryText.setOnClickListener(this)
    }

    override fun initData() {
    }

    override fun startObserve() {
        super.startObserve()
        // A null options value makes showGoods show an empty list.
        viewModel.optionsLiveData.observe(this) { options -> showGoods(options) }
        viewModel.submitSuccessLiveData.observe(this) {
            // Returns the view model's options, not the intent's, under the same "deliveryOptions"
            // key that start() used.
            setResult(Activity.RESULT_OK, Intent().putExtra("deliveryOptions", viewModel.deliveryOptions))
            finish()
        }
    }

    private fun showGoods(options: DeliveryOptions?) {
        goods.clear()
        options?.items?.let { goods.addAll(it) }
        adapter.notifyDataSetChanged()
    }

    override fun onClick(v: View) {
        when (v) {
            footer.valueText -> startActivityForResult(Intent(this, ExpressListActivity::class.java), REQUEST_EXPRESS)
            viewBinding.deliveryText -> {
                // The company is checked before the number, so with neither set the user sees only
                // the no-selection toast.
                when {
                    viewModel.selectedExpress == null -> ToastUtils.show(R.string.noSelection)
                    viewModel.expressNo.isNullOrEmpty() -> ToastUtils.show(R.string.bo_tips_input_express_no)
                    else -> viewModel.submitExpress()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_EXPRESS && resultCode == Activity.RESULT_OK) {
            // A result without an "express" parcelable leaves any earlier choice and its label
            // unchanged.
            val express = data?.getParcelableExtra<ExpressItem>("express") ?: return
            viewModel.selectedExpress = express
            footer.valueText.text = express.name
        }
    }

    companion object {
        private const val REQUEST_EXPRESS = 101

        /** The select page waits for request 100 to learn which items were shipped. */
        const val REQUEST_DELIVERY = 100

        @JvmStatic
        fun start(context: Context, options: DeliveryOptions) {
            val intent = Intent(context, OrderDeliveryActivity::class.java)
                .putExtra("deliveryOptions", options)
                .putExtra("orderNo", options.orderNo)
                .putExtra("kdtId", options.kdtId?.toString())
            // Only an Activity can receive the result. Any other context starts the page in a new
            // task, and no result comes back.
            if (context is Activity) {
                context.startActivityForResult(intent, REQUEST_DELIVERY)
            } else {
                context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
    }
}
