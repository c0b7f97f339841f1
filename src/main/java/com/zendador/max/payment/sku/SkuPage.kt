/*
 * Shows a bottom dialog where the user picks product specs and quantities and then starts a
 * purchase. Most screen changes arrive through the view model's live data: autoInject sends each
 * stream to a render method that writes into the shared binding. User actions from the spec view,
 * the list rows and the bottom buttons go back to the view model. The list adapter and the row
 * callbacks both use the view model's item list, so positions index into that same list. initData
 * loads the data and parses the tracking map that purchaseSample, onResume and onBookKeyPrepared
 * later report.
 */
package com.zendador.max.payment.sku

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentManager
import com.zendador.log.Luke
import com.zendador.max.common.media.data.GuangPreviewEntry
import com.zendador.max.common.media.ui.GuangPreviewActivity
import com.zendador.max.common.ui.GuangBaseDialogFragment
import com.zendador.max.ext.RecyclerViewExt
import androidx.recyclerview.widget.LinearLayoutManager
import com.zendador.max.iPayment.AuthStatusDTO
import com.zendador.max.iPayment.BookKeyGeneratePrepareDTO
import com.zendador.max.iPayment.PayMode
import com.zendador.max.iPayment.ProcessCommissionTextObj
import com.zendador.max.iPayment.SkuData
import com.zendador.max.payment.databinding.PaySkuBottomBtnSingleBinding
import com.zendador.max.payment.databinding.PaySkuBottomBtnTwoBinding
import com.zendador.max.payment.databinding.PaySkuBottomCustomerViewBinding
import com.zendador.max.payment.databinding.PaySkuBottomTipsNormalBinding
import com.zendador.max.payment.databinding.PaySkuBottomTipsPresaleBinding
import com.zendador.max.payment.databinding.PaySkuPageBinding
import com.zendador.max.payment.sku.data.SkuBuyType
import com.zendador.max.payment.sku.data.SamplePayType
import com.zendador.max.payment.sku.helper.SkuViewModel
import com.zendador.max.payment.sku.vh.GuangCoinVH
import com.zendador.max.payment.sku.vh.SelectMultipleSpecTipVH
import com.zendador.max.payment.sku.vh.SelectSkuVH
import com.zendador.max.payment.sku.vh.SlideInLeftAnimator
import com.zendador.max.payment.sku.vh.TitleWithStepperVH
import com.zendador.max.payment.widget.AttributeVo
import com.zendador.max.payment.widget.SkuVo
import com.zendador.max.widget.dialog.AGEditNoticeDialogView
import com.zendador.max.widget.dialog.SweetDialog
import com.zendador.max.widget.text.LineSpaceTextView
import com.zendador.max.widget.utils.span.NetPic
import com.zendador.max.widget.utils.span.SpanUtils
import com.zendador.mobile.adapter.BindingViewHolder
import com.zendador.mobile.adapter.MutableAdapter
import com.zendador.mobile.component.Router
import java.text.DecimalFormat
import unnamed.ButtonListener
import unnamed.SkuChangeListener
import unnamed.ClipboardHelper
import unnamed.ColorRes
import unnamed.ContextUtils
import unnamed.DensityUtils
import unnamed.ScreenMetrics
import unnamed.EditNoticeDialog
import unnamed.CoinInfo
import unnamed.CoinPrice
import unnamed.IdRes2
import unnamed.ImageRes
import unnamed.OnItemClickListener
import unnamed.JsonTool
import unnamed.LayoutRes
import unnamed.PaymentComponent
import unnamed.PriceUtils
import unnamed.SkuBtnData
import unnamed.Navigator2
import unnamed.Pair2
import unnamed.SelectSkuState
import unnamed.SkuPagePrice
import unnamed.SkuStepperListener
import unnamed.TipData
import unnamed.StringRes
import unnamed.TitleWithStepper
import unnamed.ToastHelper
import unnamed.TrackReporter
import unnamed.WeChatShareHelper
import unnamed.lazyViewModel
import com.zendador.max.payment.widget.TreeVo

/**
 * Dialog fragment that sits at the bottom of the screen, spans its full width and takes three
 * quarters of its height; it is opened through the companion show method with a SkuData argument.
 */
class SkuPage : GuangBaseDialogFragment<PaySkuPageBinding>() {

    /**
     * The shared state holder; every observer registered in autoInject and every user action goes
     * through it.
     */
    val viewModel: SkuViewModel by lazyViewModel(SkuViewModel::class.java)
    /**
     * Built lazily over the view model's own item list, so rows update when that list changes and
     * the adapter's notifications fire. Each registered class picks its view holder: coin info,
     * selectable spec rows, titles with a stepper, and plain strings shown as a multi-spec tip.
     */
    val adapter: MutableAdapter by lazy {
        MutableAdapter(
            dataList = viewModel.getItemList(),
            onItemClickListener = SkuItemClickListenerImpl()
        ).apply {
            registerItemType(CoinInfo::class.java, GuangCoinCreator)
            registerItemType(SelectSkuState::class.java, SelectSkuCreator())
            registerItemType(TitleWithStepper::class.java, TitleWithStepperCreator())
            registerItemType(String::class.java, MultipleSpecTipCreator)
        }
    }
    /**
     * Filled in initData from the JSON in the SkuData argument and copied into every tracking
     * call; null until initData runs or when the argument has no JSON.
     */
    var trackParams: HashMap<String, String>? = null
    /**
     * Kept so initView can hand its root to the spec view as a custom section and attach the
     * adapter to its recycler view.
     */
    var customerBinding: PaySkuBottomCustomerViewBinding? = null

    override fun getWindowAnimations() =
        LayoutRes.skuPageAnimation

    /**
     * Example: a screen 2000 px tall gives a dialog 1500 px tall; the cast to Int truncates any
     * fraction.
     */
    override fun getHeight(): Int {
        return (ScreenMetrics.getScreenHeight(requireContext()) * 0.75).toInt()
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    /**
     * Each observer uses this fragment as its lifecycle owner, so updates stop when the fragment
     * is destroyed. Several streams write the same price views (textView1 and textView2), so the
     * latest emission among them decides what is shown.
     */
    override fun autoInject() {
        viewModel.commissionTextLiveData.observe(this, ::onCommissionShown)
        viewModel.authLiveData.observe(this, ::onAuthStatus)
        viewModel.bookKeyPrepareData.observe(this, ::onBookKeyPrepared)
        viewModel.payFlagLiveData.observe(this, ::onTopVisibilityChanged)
        viewModel.haitaoLiveData.observe(this, ::onBottomVisibilityChanged)
        viewModel.commissionLiveData.observe(this, ::onDiscountChanged)
        viewModel.priceRangeLiveData.observe(this, ::onPriceRangeChanged)
        viewModel.iconUrlLiveData.observe(this, ::onHeaderImageChanged)
        viewModel.priceTipLiveData.observe(this, ::onPriceUpdate)
        viewModel.samplePriceLiveData.observe(this, ::showCountdown)
        viewModel.linkData.observe(this, ::showNoticeDialog)
        viewModel.linePriceLiveData.observe(this, ::showPriceSpan)
        viewModel.skuListLiveData.observe(this, ::applySkuList)
        viewModel.buttonLiveData.observe(this, ::renderBottomButtons)
        viewModel.toastLiveData.observe(this, ::showToast)
        viewModel.tipLiveData.observe(this, ::showBottomTips)
    }

    private fun onCommissionShown(obj: ProcessCommissionTextObj?) {
        // A null value leaves the commission text and its click handler as they were.
        if (obj != null) {
            val view = getViewBinding().commissionText
            SpanUtils.with(view)
                .append(obj.processEarnPriceText)
                .setMarginStart(DensityUtils.dp(2))
                .appendImage(
                    NetPic(
                        obj.processEarnPriceTextSkuHintImg ?: "",
                        DensityUtils.dp(11),
                        DensityUtils.dp(11)
                    )
                )
                .create()
            // The tap handler keeps a reference to this obj, so a later emission replaces the
            // handler and the hint with the new one.
            view.setOnClickListener { showCommissionHint(obj, view) }
        }
    }

    private fun showCommissionHint(obj: ProcessCommissionTextObj, view: LineSpaceTextView) {
        // With no hint text, a tap does nothing and no dialog opens.
        if (!obj.processEarnPriceTextHint.isNullOrEmpty()) {
            SweetDialog.factory.create(view.context, SweetDialog.DialogType.TIP)
                .setMessage(obj.processEarnPriceTextHint)
                .setPositiveButton("知道了", object : ButtonListener {
                    override fun onClick(dialog: DialogInterface, which: Int, text: CharSequence?) {
                        dialog.dismiss()
                    }
                })
                .show()
        }
    }

    private fun onBookKeyPrepared(dto: BookKeyGeneratePrepareDTO) {
        // The event is reported even when the fragment is detached and nothing opens.
        TrackReporter.INSTANCE.trackSkuBtnValid(this.trackParams)
        val ctx = context
        // Only with an attached context does it open the next screen through the router and close
        // this sheet. The extra it passes is a separate string argument, not the map parsed in
        // initData.
        if (ctx != null) {
            Router.getComponent(PaymentComponent::class.java)
                ?.openBookKeyGenerate(ctx, dto, arguments?.getString("trackParams"))
            dismiss()
        }
    }

    private fun onTopVisibilityChanged(visible: Boolean) {
        getViewBinding().topGroup.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun onBottomVisibilityChanged(visible: Boolean) {
        getViewBinding().bottomGroup.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun onDiscountChanged(pair: Pair2<Long, Float>) {
        showDiscountPrice(pair.first, pair.second)
    }

    private fun onPriceRangeChanged(pair: Pair2<Long, Long>) {
        showPriceRange(pair.first, pair.second)
    }

    private fun onHeaderImageChanged(url: String?) {
        loadHeaderImage(url)
    }

    private fun onPriceUpdate(price: SkuPagePrice) {
        updatePriceInfo(price)
    }

    /**
     * Hides the label and shows only the formatted price. The sizes are 24 dp and 14 dp,
     * presumably for the main and minor parts of the price.
     */
    private fun showCountdown(price: Long) {
        getViewBinding().textView1.visibility = View.GONE
        getViewBinding().textView2.text = PriceUtils.formatPrice(price, DensityUtils.dp(24), DensityUtils.color(ColorRes.priceText), DensityUtils.dp(14), DensityUtils.color(ColorRes.priceText))
    }

    private fun showNoticeDialog(content: String) {
        // An empty string does nothing: nothing is copied to the clipboard and no dialog appears.
        if (content.isNotEmpty()) {
            // The content goes to the clipboard before the dialog opens, so the app the confirm
            // button opens can paste it.
            ClipboardHelper.setText(content)
            val hostActivity = ContextUtils.findActivity(activity)
            if (hostActivity != null) {
                // 弹窗宽度不超过屏幕短边的 5/6
                val displayMetrics = hostActivity.resources.displayMetrics
                // Example: on a 1080 x 2340 screen the short side is 1080, so the limit is 1080 *
                // 5 / 6 = 900 px. Integer division rounds down.
                val maxWidth = displayMetrics.widthPixels.coerceAtMost(displayMetrics.heightPixels) * 5 / 6
                // At density 3, 310 dp is 930 px, which the limit above cuts to 900 px. On a wider
                // screen the 310 dp width stays.
                val width = DensityUtils.dp(310).coerceAtMost(maxWidth)
                EditNoticeDialog.companion.create(hostActivity)
                    .setMaxWidth(width)
                    .setTitle(DensityUtils.string(StringRes.noticeTitle))
                    .setContent(listOf(DensityUtils.string(StringRes.noticeMessage)))
                    .setActionText(
                        DensityUtils.string(StringRes.noticeConfirm),
                        object : AGEditNoticeDialogView.ResultCallback {
                            override fun onResult(dialog: DialogInterface, which: Int, result: CharSequence?) {
                                // The confirm action opens the external app through the share
                                // helper and then closes the dialog. Cancelling only closes it.
                                WeChatShareHelper.INSTANCE.openWeChatApp()
                                dialog.dismiss()
                            }
                        })
                    .setCancelable(true)
                    .show()
            }
        }
    }

    private fun showPriceSpan(info: CoinPrice) {
        // Like showCountdown, this hides the label that updatePriceInfo shows, so the three price
        // renderers take turns writing the same pair of views.
        getViewBinding().textView1.visibility = View.GONE
        val color = ColorRes.priceText
        // Each SpanUtils setter styles the segment appended just before it. The coin amount is at
        // 24 dp, the unit at 14 dp, and the line price is struck through in the secondary color. A
        // missing line price shows as zero.
        SpanUtils.with(getViewBinding().textView2)
            .append(info.price.toString())
            .setFontSize(DensityUtils.dp(24))
            .setForegroundColor(DensityUtils.color(color))
            .setMarginStart(DensityUtils.dp(2))
            .append(DensityUtils.string(StringRes.countUnit))
            .setFontSize(DensityUtils.dp(14))
            .setForegroundColor(DensityUtils.color(color))
            .setMarginStart(DensityUtils.dp(6))
            .append(
                PriceUtils.formatPrice(info.linePrice ?: 0L, DensityUtils.dp(14), DensityUtils.color(ColorRes.priceSecondary), DensityUtils.dp(14), DensityUtils.color(ColorRes.priceSecondary))
            )
            .strikethrough()
            .create()
    }

    private fun applySkuList(pair: Pair2<ArrayList<SkuVo>, List<TreeVo>>) {
        // Hands the full SKU list and the attribute tree to the spec view, which rebuilds its
        // choices from them.
        getViewBinding().skuView.setData(pair.first, pair.second)
    }

    /**
     * Every branch clears the container first, so repeated emissions never stack buttons. first()
     * and last() throw on an empty list, so buttons must hold at least one entry.
     */
    private fun renderBottomButtons(data: SkuBtnData) {
        when (data.typeSku) {
            SkuBuyType.BuySample -> {
                getViewBinding().bottomBtnContainer.removeAllViews()
                val btnBinding = PaySkuBottomBtnTwoBinding.inflate(
                    layoutInflater,
                    getViewBinding().bottomBtnContainer,
                    true
                )
                // With a single entry, first and last are the same item, so both buttons show the
                // same text and enabled state.
                val firstBtn = data.buttons.first()
                val lastBtn = data.buttons.last()
                btnBinding.leftBtn.isEnabled = firstBtn.enabled
                btnBinding.leftBtn.text = firstBtn.text
                btnBinding.rightBtn.isEnabled = lastBtn.enabled
                btnBinding.rightBtn.text = lastBtn.text
                // The left button buys as Supply; the right one uses the default Origin type.
                btnBinding.leftBtn.setOnClickListener { purchaseSample(SamplePayType.Supply) }
                btnBinding.rightBtn.setOnClickListener { purchaseSample() }
            }

            SkuBuyType.BuySampleAndLimitBy -> {
                getViewBinding().bottomBtnContainer.removeAllViews()
                val btnBinding = PaySkuBottomBtnSingleBinding.inflate(
                    layoutInflater,
                    getViewBinding().bottomBtnContainer,
                    true
                )
                val firstBtn = data.buttons.first()
                btnBinding.btn.isEnabled = firstBtn.enabled
                btnBinding.btn.text = firstBtn.text
                // With only one button in this mode, that button buys as Supply.
                btnBinding.btn.setOnClickListener { purchaseSample(SamplePayType.Supply) }
            }

            else -> {
                getViewBinding().bottomBtnContainer.removeAllViews()
                val btnBinding = PaySkuBottomBtnSingleBinding.inflate(
                    layoutInflater,
                    getViewBinding().bottomBtnContainer,
                    true
                )
                val firstBtn = data.buttons.first()
                btnBinding.btn.isEnabled = firstBtn.enabled
                btnBinding.btn.text = firstBtn.text
                // Every other buy type gets one button that buys with the default Origin type.
                btnBinding.btn.setOnClickListener { purchaseSample() }
            }
        }
    }

    private fun showToast(message: String) {
        ToastHelper.INSTANCE.showToast(requireContext(), message, null)
    }

    private fun showBottomTips(tips: TipData?) {
        // Cleared on every emission, so a null value or an unknown type removes any earlier tip.
        getViewBinding().bottomTipsContainer.removeAllViews()
        if (tips != null) {
            when (tips.type) {
                // Type 1 is a presale tip with text only; it cannot be dismissed by tapping.
                1 -> {
                    PaySkuBottomTipsPresaleBinding.inflate(
                        layoutInflater,
                        getViewBinding().bottomTipsContainer,
                        true
                    ).tipsText.text = tips.text
                }

                2 -> {
                    val tipsBinding = PaySkuBottomTipsNormalBinding.inflate(
                        layoutInflater,
                        getViewBinding().bottomTipsContainer,
                        true
                    )
                    tipsBinding.tipsText.text = tips.text
                    // Type 2 can be tapped, and the view model is told which type to dismiss. A
                    // new emission then redraws or clears the container.
                    tipsBinding.root.setOnClickListener { viewModel.dismissTips(tips.type) }
                }
            }
        }
    }

    /**
     * Shows or hides the sample banner above the spec info. A missing sampleSkuPage hides the
     * banner group and anchors the spec layout to the parent top with a 24 dp top margin. When
     * present, the margin is 0 and the spec layout sits 18 dp below the sample layout.
     */
    fun renderSampleBlock() {
        val sku = viewModel.getSkuData()
        val sample = sku?.sampleSkuPage
        getViewBinding().apply {
            yzImage1.loadResource(sample?.background)
            yzImage2.loadResource(sample?.icon)
            titleText.text = sample?.desc
            // The target key is read when the button is tapped; a null sample passes a null key.
            button.setOnClickListener { Navigator2.navigateFragment(this@SkuPage, sample?.targetKey) }
            val isAvailable = sample != null
            firstGroup.visibility = if (isAvailable) View.VISIBLE else View.GONE
            constraintLayout.updateLayoutParams<ConstraintLayout.LayoutParams> {
                topMargin = if (isAvailable) 0 else DensityUtils.dp(24)
            }
            // The constraints are cloned from the current layout, and only the top link of the
            // spec info layout is changed before they are applied again. Without the clone,
            // applying the set would drop the other constraints.
            val set = ConstraintSet()
            set.clone(constraintLayout)
            if (isAvailable) {
                set.connect(
                    IdRes2.skuInfoLayout,
                    ConstraintSet.TOP,
                    IdRes2.sampleLayout,
                    ConstraintSet.BOTTOM,
                    DensityUtils.dp(18)
                )
            } else {
                set.connect(IdRes2.skuInfoLayout, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            }
            set.applyTo(constraintLayout)
        }
    }

    override fun initData() {
        // Asks the view model to load before the arguments are read; the results come back through
        // the observers set in autoInject.
        viewModel.loadSkuData()
        val args = arguments
        val data = args?.getParcelable<SkuData>("data")
        // JsonTool's extension turns the argument's tracking JSON into a map. A missing argument
        // leaves a null receiver.
        val map = with(JsonTool) { data?.trackParamsJson.fromJsonToMap() }
        trackParams = map
        // Run here once at setup. It reads the view model's current SKU data directly, not through
        // live data.
        renderSampleBlock()
    }

    override fun initView() {
        Luke.log(tag = "sku", msg = "打开 sku", params = viewModel.buildTrackParams())
        getViewBinding().yzImage4.setRadius(DensityUtils.dp(12))
        // 设置 customerView
        customerBinding = PaySkuBottomCustomerViewBinding.inflate(layoutInflater)
        customerBinding?.root?.let { getViewBinding().skuView.customerView = it }
        customerBinding?.recyclerView?.let { recyclerView ->
            RecyclerViewExt.setupRecyclerView(
                recyclerView,
                adapter,
                LinearLayoutManager(recyclerView.context),
                false,
                null,
                null,
                SlideInLeftAnimator(LinearInterpolator()).apply {
                    addDuration = 200
                    removeDuration = 200
                    moveDuration = 300
                    changeDuration = 400
                },
                null,
                null,
                null,
            )
        }

        // Spec view callbacks go straight to the view model: a full SKU selection, deselecting an
        // attribute (which resets the selection) and selecting an attribute (which updates the
        // header icon).
        getViewBinding().skuView.listener = object : SkuChangeListener {

            override fun onSkuSelected(vo: SkuVo) {
                viewModel.onSkuSelected(vo)
            }

            @SuppressLint("SetTextI18n")
            override fun onAttributeDeselected(vo: AttributeVo) {
                viewModel.resetSkuSelection(vo)
            }

            @SuppressLint("SetTextI18n")
            override fun onAttributeSelected(vo: AttributeVo) {
                viewModel.updateIconByAttribute(vo)
            }
        }
    }

    /**
     * Shared by list clicks and the stepper's select callback. The spec view is updated only when
     * the row carries a SKU, but the view model is told in both cases.
     */
    fun onSkuSelected(ud: SelectSkuState) {
        // 将商品属性列表中的属性选中
        ud.selectSku?.let { vo ->
            // 更新视图
            getViewBinding().skuView.setSelectedSku(vo)
        }
        viewModel.selectSku(ud)
    }

    private fun onAuthStatus(status: AuthStatusDTO?) {
        // A null showDialog counts as true, so the dialog is skipped only when it is explicitly
        // false.
        if (status != null && status.showDialog != false) {
            val hostActivity = ContextUtils.findActivity(activity)
            if (hostActivity != null) {
                // Confirming goes to the status's target page; declining buys at once as Supply. A
                // missing hint shows an empty message.
                showConfirmDialog(
                    activity = hostActivity,
                    message = status.hint ?: "",
                    positiveAction = AuthJumpAction(status),
                    negativeAction = SupplyPayAction()
                )
            }
        }
    }

    /**
     * Defaults to Origin; Supply comes from the left or only sample button and from declining the
     * auth dialog.
     */
    fun purchaseSample(type: SamplePayType = SamplePayType.Origin) {
        // The tracking map is copied into a new map, so adding samplePayType never changes
        // trackParams.
        val params = HashMap<String, String>()
        this.trackParams?.let { params.putAll(it) }
        params["samplePayType"] = type.name
        // The event name depends on the pay mode: coin payment gives skuBtnExchange, gift gives
        // skuBtnGift, and anything else, null included, gives skuBtn.
        TrackReporter.INSTANCE.trackSkuEvent(
            params,
            when (viewModel.getSkuData()?.skuConfig?.payType) {
                PayMode.GUANG_COIN -> "skuBtnExchange"
                PayMode.GIFT -> "skuBtnGift"
                else -> "skuBtn"
            }
        )
        val sku =
            getViewBinding().skuView.firstUnelectedAttributeName
        // Passes the spec view's firstUnelectedAttributeName together with the pay type. The view
        // model decides whether to buy or to ask for a missing choice.
        viewModel.buyWithSku(sku, type)
    }

    override fun initViewBinding(): PaySkuPageBinding {
        return PaySkuPageBinding.inflate(layoutInflater)
    }

    /**
     * Adds a 50 percent dim behind the dialog window on top of the base dialog setup. A dialog
     * without a window gets no dim.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.run {
                // 设置 FLAG_DIM_BEHIND 标志位
                this.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                // 透明度
                setDimAmount(0.5f)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reports every time the sheet resumes, including the first time, with the map parsed in
        // initData.
        TrackReporter.INSTANCE.trackSkuResume(this.trackParams)
    }

    private inner class SkuItemClickListenerImpl : OnItemClickListener {

        override fun onItemClick(item: Any, view: View?, position: Int) {
            // Only spec rows react to a click; coin, title and tip rows ignore it.
            if (item is SelectSkuState) {
                onSkuSelected(item)
            }
        }
    }

    private object GuangCoinCreator :
        (ViewGroup) -> BindingViewHolder<CoinInfo> {
        override fun invoke(parent: ViewGroup): BindingViewHolder<CoinInfo> {
            return GuangCoinVH(parent)
        }
    }

    private object MultipleSpecTipCreator :
        (ViewGroup) -> BindingViewHolder<String> {
        override fun invoke(parent: ViewGroup): BindingViewHolder<String> {
            return SelectMultipleSpecTipVH(parent)
        }
    }

    private inner class SelectSkuCreator() :
        (ViewGroup) -> BindingViewHolder<SelectSkuState> {
        override fun invoke(parent: ViewGroup): BindingViewHolder<SelectSkuState> {
            // Each spec row gets a new StepperAdapter, and all of them call back into this
            // fragment.
            return SelectSkuVH(parent, StepperAdapter())
        }
    }

    private inner class StepperAdapter : SkuStepperListener {
        override fun onSelected(
            position: Int,
            item: SelectSkuState,
        ) {
            this@SkuPage.onSkuSelected(item)
        }

        override fun onStepperChanged(
            position: Int,
            num: Int,
            item: SelectSkuState,
        ) {
            // The position is the adapter position and indexes the view model's item list
            // directly.
            viewModel.updateItemNum(position, num)
        }

        override fun onRemoved(position: Int, item: SelectSkuState) {
            // Guards against a stale position after the list has shrunk, so nothing is removed out
            // of range.
            if (viewModel.getItemList().size <= position) {
                return
            }
            // 移除的是否是当前SKU选中项目对应的标准项
            viewModel.getItemList().getOrNull(position)
                ?.let { item ->
                    (item as? SelectSkuState)?.selectSku?.let { vo ->
                        if (vo == getViewBinding().skuView.selectedSku) {
                            // Resets the spec view only when the removed row holds the SKU that
                            // view has selected now. The view model removes the row afterwards in
                            // either case.
                            getViewBinding().skuView.resetSelection(vo)
                        }

                    }
                }
            // 更新列表
            viewModel.removeSkuItem(position)
        }
    }

    /**
     * Title rows report quantity changes through this function object, which forwards the position
     * and the new count to the view model.
     */
    private inner class StepperChange : (Int, Int) -> Unit {
        override fun invoke(position: Int, num: Int) {
            viewModel.updateTitleNum(position, num)
        }
    }

    private inner class TitleWithStepperCreator() :
        (ViewGroup) -> BindingViewHolder<TitleWithStepper> {
        override fun invoke(parent: ViewGroup): BindingViewHolder<TitleWithStepper> {
            return TitleWithStepperVH(parent, StepperChange())
        }
    }

    private inner class AuthJumpAction(private val status: AuthStatusDTO) : () -> Unit {
        override fun invoke() {
            // Sends the user to the page named by the status's target key.
            Navigator2.navigateFragment(this@SkuPage, status.targetKey)
        }
    }

    private inner class SupplyPayAction() : () -> Unit {
        override fun invoke() {
            // 供应
            this@SkuPage.purchaseSample(SamplePayType.Supply)
        }
    }

    fun loadHeaderImage(url: String?) {
        // The placeholder is also the error image, so a failed load looks the same as an empty
        // one.
        getViewBinding().yzImage3.apply {
            val placeholder = ImageRes.imagePlaceholder
            this.setPlaceholderResource(placeholder)
            this.setErrorResource(placeholder)
            // A null or empty url loads nothing and adds no tap handler. A handler set by an
            // earlier call with a url stays in place.
            if (!url.isNullOrEmpty()) {
                loadResource(url)
                // 打开大图
                setOnClickListener {
                    // A tap opens a full-screen preview of this single image, with downloading
                    // turned off.
                    GuangPreviewActivity.start(
                        requireContext(),
                        listOf(GuangPreviewEntry(url)),
                        showDownload = false
                    )
                }
            }
        }
    }

    fun updatePriceInfo(price: SkuPagePrice) {
        // Shows the label again after showCountdown or showPriceSpan hid it. An unknown
        // samplesPayType leaves its text and style unchanged.
        getViewBinding().textView1.visibility = View.VISIBLE
        when (price.samplesPayType) {
            0 -> {
                // Mode 0: the label and the sample price at 24 dp, with the discount line hidden.
                // A missing price shows as zero.
                getViewBinding().textView1.text = getString(StringRes.samplePriceLabel)
                getViewBinding().textView1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                getViewBinding().textView1.setTextColor(DensityUtils.color(ColorRes.priceText))
                getViewBinding().textView2.text = PriceUtils.formatPrice(price.price ?: 0L, DensityUtils.dp(24), DensityUtils.color(ColorRes.priceText), DensityUtils.dp(14), DensityUtils.color(ColorRes.priceText))
                getViewBinding().textView5.visibility = View.GONE
            }

            1 -> {
                getViewBinding().textView1.text =
                    DensityUtils.string(StringRes.samplePriceLabel)
                getViewBinding().textView1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                getViewBinding().textView1.setTextColor(DensityUtils.color(ColorRes.priceText))
                // Mode 1: the large figure is the supplier price. Below it comes the discount
                // number, a suffix, and the regular price in the line color.
                getViewBinding().textView2.text = PriceUtils.formatPrice(price.supplierPrice ?: 0L, DensityUtils.dp(24), DensityUtils.color(ColorRes.priceText), DensityUtils.dp(14), DensityUtils.color(ColorRes.priceText))
                getViewBinding().textView5.visibility = View.VISIBLE
                SpanUtils.with(getViewBinding().textView5)
                    .append(price.discount?.toString() ?: "")
                    .setScaledFontSize(12, true)
                    .append(DensityUtils.string(StringRes.discountSuffix))
                    .setScaledFontSize(10, true)
                    .setMarginStart(DensityUtils.dp(2))
                    .append(
                        PriceUtils.formatPrice(price.price ?: 0L, DensityUtils.dp(12), DensityUtils.color(ColorRes.priceLine), DensityUtils.dp(12), DensityUtils.color(ColorRes.priceLine))
                    ).create()
            }

            2 -> {
                getViewBinding().textView1.text = getString(StringRes.withReturnPriceLabel)
                getViewBinding().textView1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                // Only this branch sets a bold typeface. The other branches keep whatever typeface
                // the view already has.
                getViewBinding().textView1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                getViewBinding().textView1.setTextColor(DensityUtils.color(ColorRes.priceText))
                // Mode 2: the price is always formatted as zero, whatever the price fields hold.
                getViewBinding().textView2.text = PriceUtils.formatPrice(0L, DensityUtils.dp(24), DensityUtils.color(ColorRes.priceText), DensityUtils.dp(14), DensityUtils.color(ColorRes.priceText))
                getViewBinding().textView5.visibility = View.GONE
            }
        }
    }

    fun showPriceRange(min: Long, max: Long) {
        SpanUtils.with(getViewBinding().textView3)
            .append(
                PriceUtils.formatPrice(min, DensityUtils.dp(16), DensityUtils.color(ColorRes.priceText), DensityUtils.dp(16), DensityUtils.color(ColorRes.priceText))
            ).apply {
                // The struck-through slash and the maximum are added only when min is less than
                // max. Example: 1000 and 1500 show both; equal values, or a min above max, show
                // only the min.
                if (min < max) {
                    setMarginStart(DensityUtils.dp(2))
                        .append("/")
                        .setFontSize(DensityUtils.dp(12))
                        .setForegroundColor(DensityUtils.color(ColorRes.textGray))
                        .strikethrough()
                        .bold()
                        .append(
                            PriceUtils.formatPrice(max, DensityUtils.dp(12), DensityUtils.color(ColorRes.textGray), DensityUtils.dp(12), DensityUtils.color(ColorRes.textGray))
                        )
                        .strikethrough()
                }
            }
            .create()
    }

    fun showDiscountPrice(min: Long, discount: Float) {
        // The bold and the 2 dp margin apply to the min price appended just before them. The
        // percent text follows in 12 dp gray.
        SpanUtils.with(getViewBinding().textView4)
            .append(
                PriceUtils.formatPrice(min, DensityUtils.dp(16), DensityUtils.color(ColorRes.priceText), DensityUtils.dp(16), DensityUtils.color(ColorRes.priceText))
            )
            .setMarginStart(DensityUtils.dp(2))
            .bold()
            .append(DensityUtils.formatString(StringRes.discountPercent, formatPercent(discount)))
            .setFontSize(DensityUtils.dp(12))
            .setForegroundColor(DensityUtils.color(ColorRes.textGray))
            .create()
    }

    /**
     * Multiplies by 100 and keeps at most two decimals, with no trailing zeros. Example: 0.85f
     * becomes "85", 0.125f becomes "12.5", and 1.0f becomes "100".
     */
    fun formatPercent(v: Float): String {
        val formatter = DecimalFormat("###.##")
        return formatter.format(v * 100).toString()
    }

    fun showConfirmDialog(
        activity: Activity,
        message: String,
        positiveAction: () -> Unit,
        negativeAction: () -> Unit,
    ) {
        // The title is passed as a resource id and the message is centered. Tapping outside the
        // dialog closes it without running either action.
        SweetDialog.factory.create(activity, SweetDialog.DialogType.TIP)
            .setTitle(StringRes.authDialogTitle)
            .setMessage(message)
            .setMessageGravity(Gravity.CENTER)
            // the builder's two-argument form fills the negative button, the three-argument one the positive
            .setPositiveButton(DensityUtils.string(StringRes.authDialogNegative), ButtonListener { dialog, _, _ ->
                negativeAction()
                // Runs the negative action before closing the dialog.
                dialog.dismiss()
            })
            .setPositiveButton(DensityUtils.string(StringRes.authDialogPositive), ButtonListener { dialog, _, _ ->
                positiveAction()
                // Runs the positive action before closing the dialog.
                dialog.dismiss()
            }, null)
            .setCancelable(true)
            .show()
    }

    companion object {
        /**
         * The only way shown to build the page: the SKU goes into the arguments under "data",
         * which initData reads. The fragment is added with the tag "SkuPage".
         */
        fun show(manager: FragmentManager, sku: SkuData) {
            val skuPage = SkuPage()
            val bundle = Bundle()
            bundle.putParcelable("data", sku)
            skuPage.arguments = bundle
            skuPage.show(manager, "SkuPage")
        }
    }
}
