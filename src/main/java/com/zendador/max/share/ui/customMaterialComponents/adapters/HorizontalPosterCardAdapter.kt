/*
 * Renders a product as poster cards. Each card holds a list or grid of pictures, a title with an
 * optional tag image, price texts chosen by the product's price type, a recommendation line, and a
 * QR code with a logo. The product and the compact flag come from the secondary constructor, which
 * shrinks the card width, logo and background when compact is true. Each bound item is a list of
 * picture strings handed to PictureContainerAdapter. After the first card is laid out, its height
 * and the container height fix one shared vertical margin that every later card reuses.
 * captureCardBitmap snapshots the fully visible card's poster layout, tagged by its position.
 */
package com.zendador.max.share.ui.customMaterialComponents.adapters

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zendador.max.share.bean.CustomMaterialBean
import com.zendador.max.share.utils.GridDivider
import com.zendador.max.share.utils.LinearDivider
import com.zendador.max.widget.utils.span.SpanUtils
import com.youzan.yzimg.YzImgView
import unnamed.CardSnapshot
import unnamed.DensityUtils
import unnamed.DrawableRes3
import unnamed.ImageLoader.loadResource
import unnamed.BitmapUtils
import unnamed.ImageUtils
import unnamed.LayoutIds2
import unnamed.ResourceIdsC
import unnamed.ScreenUtils
import unnamed.ShareCardProvider
import unnamed.SpanFormatter
import unnamed.ViewIds4

class HorizontalPosterCardAdapter() : BaseQuickAdapter<Any, BaseViewHolder>(LayoutIds2.layoutIdE), ShareCardProvider {
    /**
     * Int.MIN_VALUE means unset; the first posted card layout reads this value once to derive
     * cardMargin.
     */
    private var containerHeight = Int.MIN_VALUE
    private var cardWidth = DensityUtils.dp2px(280)
    /**
     * Int.MIN_VALUE marks the margin as not yet computed; the first card's post callback fills it
     * in and all later cards reuse it.
     */
    private var cardMargin = Int.MIN_VALUE
    private var compact = false
    /**
     * Set only by the secondary constructor and read by convertPosters, so the adapter must be
     * built with that constructor before any binding.
     */
    private lateinit var mEntity: CustomMaterialBean

    init {
        DensityUtils.dp2px(48) // result unused
    }

    private var logoSize = DensityUtils.dp2px(22)
    private var backgroundRes = DrawableRes3.posterBackground

    /**
     * Runs after the fields take their defaults, so compact values overwrite the 280dp width, the
     * 22dp logo and the regular background.
     */
    constructor(entity: CustomMaterialBean, compact: Boolean) : this() {
        this.mEntity = entity
        this.compact = compact
        applyCompactSizes()
    }

    override fun convert(holder: BaseViewHolder, item: Any) {
        // Each item must be a list of picture strings; the cast checks only that the item is a
        // List.
        convertPosters(holder, item as List<String>)
    }

    fun setContainerHeight(height: Int) {
        containerHeight = height
    }

    /**
     * Captures the first completely visible card and tags it with type 1 for position 0, 3 for
     * position 1 and 2 for any other position, e.g. position 5 gives 2. Returns null for a
     * non-linear layout manager or when that card's poster layout is not found.
     */
    override fun captureCardBitmap(view: RecyclerView): CardSnapshot? {
        val layoutManager = view.layoutManager
        if (layoutManager is LinearLayoutManager) {
            val position: Int = layoutManager.findFirstCompletelyVisibleItemPosition()
            val layout: RelativeLayout? =
                view.findViewHolderForLayoutPosition(position)?.itemView?.findViewById(
                    ViewIds4.posterLayout
                )
            val type: Int = if (position != 0) {
                if (position != 1) 2 else 3
            } else {
                1
            }
            if (layout != null) {
                val bitmap = BitmapUtils.captureView(layout)
                val pair = CardSnapshot(bitmap, type)
                return pair
            }
        }
        return null
    }

    fun getCardWidth(): Int = cardWidth

    fun applyCompactSizes() {
        if (compact) {
            cardWidth = DensityUtils.dp2px(224)
            DensityUtils.dp2px(38) // result unused
            logoSize = DensityUtils.dp2px(18)
            backgroundRes = DrawableRes3.posterBackgroundSmall
        }
    }

    fun setupLayout(size: Int, contentView: RecyclerView) {
        val verticalSpacing = DensityUtils.dp2px(2)
        // Runs on every bind of a recycled holder, so old decorations are removed first to keep
        // dividers from stacking.
        while (contentView.itemDecorationCount > 0) contentView.removeItemDecorationAt(0)
        // Exactly four pictures go into a 2-column grid; any other count uses a vertical linear
        // list with a LinearDivider built from 2dp.
        if (size != 4) {
            contentView.layoutManager = LinearLayoutManager(context)
            contentView.addItemDecoration(LinearDivider(size, verticalSpacing, 0, 0, false, true))
        } else {
            contentView.layoutManager = GridLayoutManager(context, 2)
            contentView.addItemDecoration(GridDivider())
        }
    }

    private fun convertPosters(helper: BaseViewHolder, textList: List<String>) {
        with(helper) {
            val view: RelativeLayout = getView(ViewIds4.posterLayout)
            val drawable = DensityUtils.getDrawable(backgroundRes)
            view.background = drawable

            val scrollView = getView<NestedScrollView>(ViewIds4.scrollContainer)
            val layoutParams1 = scrollView.layoutParams
            // The scroll container and the card content both take the card width: 280dp, or 224dp
            // when compact.
            layoutParams1.width = getCardWidth()
            scrollView.layoutParams = layoutParams1

            val card = getView<ConstraintLayout>(ViewIds4.cardContent)
            val layoutParams2 = card.layoutParams
            layoutParams2.width = getCardWidth()
            card.layoutParams = layoutParams2

            val picsList = getView<RecyclerView>(ViewIds4.pictureList)
            setupLayout(textList.size, picsList)
            // A new picture adapter is created on each bind, set up for small screens when
            // ScreenUtils reports one.
            val picsListAdapter = ScreenUtils.instance.isSmallScreen(context)
                .let { isSmallScreen ->
                    com.zendador.max.share.ui.customMaterialComponents.adapters.PictureContainerAdapter(
                        isSmallScreen
                    )
                }
            picsListAdapter.setList(textList)
            picsList.adapter = picsListAdapter

            val titleView: TextView = getView(ViewIds4.titleText)
            val builder = SpanUtils.of(titleView)
            // The tag image and a 4dp gap precede the title only when isHaitao is true; a null
            // title becomes an empty string.
            if (mEntity.isHaitao == true) {
                builder.appendImage(DrawableRes3.haitaoTag).appendSpace(DensityUtils.dp2px(4))
            }
            builder.append(mEntity.title ?: "")
            builder.create()

            val mPrimitivePriceView: TextView = getView(ViewIds4.primitivePriceText)
            val mTeFanCoinPriceView: TextView = getView(ViewIds4.priceText)
            val mAlphaPriceView: TextView = getView(ViewIds4.originalPriceText)

            val layoutParams_mArrivalPriceView =
                mTeFanCoinPriceView.layoutParams as ConstraintLayout.LayoutParams
            // Only TYPE_NONE moves the price 32dp in and leaves the primitive price view's
            // visibility alone; the other types zero that margin and hide the view. TYPE_THIRD and
            // TYPE_FOURTH also hide the struck-through price. An unmatched type leaves all three
            // views unchanged.
            if (mEntity.priceType == SpanFormatter.TYPE_NONE) {
                layoutParams_mArrivalPriceView.marginStart = DensityUtils.dp2px(32)
                mTeFanCoinPriceView.layoutParams = layoutParams_mArrivalPriceView
                SpanFormatter.INSTANCE.setPrimaryText(mTeFanCoinPriceView, mEntity.speckillPriceCent, "")
                SpanFormatter.INSTANCE.setStrikethroughText(mAlphaPriceView, mEntity.salePriceCent, "")
            } else if (mEntity.priceType == SpanFormatter.TYPE_FIRST) {
                layoutParams_mArrivalPriceView.marginStart = 0
                mPrimitivePriceView.visibility = View.GONE
                SpanFormatter.INSTANCE.setPrimaryText(mTeFanCoinPriceView, mEntity.discountPriceCent, DensityUtils.getString(ResourceIdsC.resId28))
                SpanFormatter.INSTANCE.setStrikethroughText(mAlphaPriceView, mEntity.salePriceCent, "")
            } else if (mEntity.priceType == SpanFormatter.TYPE_SECOND) {
                layoutParams_mArrivalPriceView.marginStart = 0
                mPrimitivePriceView.visibility = View.GONE
                SpanFormatter.INSTANCE.setPrimaryText(mTeFanCoinPriceView, mEntity.salePriceCent, "")
                SpanFormatter.INSTANCE.setStrikethroughText(mAlphaPriceView, mEntity.linePriceCent, "")
            } else if (mEntity.priceType == SpanFormatter.TYPE_THIRD) {
                layoutParams_mArrivalPriceView.marginStart = 0
                mPrimitivePriceView.visibility = View.GONE
                SpanFormatter.INSTANCE.setPrimaryText(mTeFanCoinPriceView, mEntity.salePriceCent, DensityUtils.getString(ResourceIdsC.resId30))
                mAlphaPriceView.visibility = View.GONE
            } else if (mEntity.priceType == SpanFormatter.TYPE_FOURTH) {
                layoutParams_mArrivalPriceView.marginStart = 0
                mPrimitivePriceView.visibility = View.GONE
                SpanFormatter.INSTANCE.setPrimaryText(mTeFanCoinPriceView, mEntity.salePriceCent, "")
                mAlphaPriceView.visibility = View.GONE
            }

            // Applies cardMargin at the top. At the bottom it goes on the card root for a single
            // picture, or on the inner poster layout for several pictures.
            val doUpdate = {
                val constraintCard = getView<ConstraintLayout>(ViewIds4.cardRoot)
                val layoutParams = constraintCard.layoutParams
                val lp = layoutParams as RecyclerView.LayoutParams
                lp.topMargin = cardMargin
                if (textList.size == 1) {
                    lp.bottomMargin = cardMargin
                } else {
                    val view = getView<RelativeLayout>(ViewIds4.posterLayout)
                    val lp = view.layoutParams
                    val lp1 = lp as FrameLayout.LayoutParams
                    lp1.bottomMargin = cardMargin
                    view.layoutParams = lp1
                }
                constraintCard.layoutParams = layoutParams
            }
            getView<ConstraintLayout>(ViewIds4.cardRoot)
                .also { cardRoot ->
                    cardRoot.post {
                        // Computed once from the first card laid out. For example, an 800 px
                        // container and a 600 px card give (800-600)/2 = 100, never below 12dp.
                        // Later cards reuse that value whatever their height.
                        if (cardMargin == Int.MIN_VALUE) {
                            val contentHeight = cardRoot.height
                            val topBottom = (containerHeight - contentHeight) / 2
                            cardMargin = topBottom.coerceAtLeast(DensityUtils.dp2px(12))
                        }
                        doUpdate.invoke()
                    }
                }

            val recommendView: TextView = getView(ViewIds4.recommendText)
            val rec = mEntity.recommend
            // A null or blank recommendation hides the view and any other value shows it, so a
            // recycled holder gets its visibility reset either way.
            if (rec.isNullOrBlank()) {
                recommendView.visibility = View.GONE
            } else {
                recommendView.visibility = View.VISIBLE
                recommendView.text = mEntity.recommend
            }

            val base64 = mEntity.imageBase64
            // The logo is loaded only when QR data is present. A string that fails to decode
            // leaves the QR image untouched but still lets the logo load.
            if (base64 != null) {
                val qrcode = ImageUtils.base64ToBitmap(base64)
                if (qrcode != null) getView<ImageView>(ViewIds4.qrCodeImage).setImageBitmap(qrcode)
                val logo = mEntity.logo
                if (logo != null) {
                    val mirrorLogo = getView<YzImgView>(ViewIds4.logoImage)
                    val mirrorLogoLayoutParams = mirrorLogo.layoutParams
                    // Width, height and corner radius all use logoSize: 22dp, or 18dp when
                    // compact.
                    mirrorLogoLayoutParams.height = logoSize
                    mirrorLogoLayoutParams.width = logoSize
                    mirrorLogo.setRadius(logoSize)
                    mirrorLogo.loadResource(logo)
                }
            }
        }
    }
}
