/*
 * Shows a list of goods cards on the order-pay-success page and handles taps on each card's mark
 * control. The adapter feeds each GoodsDetailListItem to convert, which attaches tracking to the
 * row and has the VH turn the item's PoolItemInfo into an ItemGoodsCard.Entry for the card widget.
 * A tap on the mark view goes to onGoodsItemClick, which opens the mark component from
 * MarkService. That component later reports events to a MarkActionHandler, which writes mark,
 * selected and recommend state back into the same PoolItemInfo held in the adapter's data.
 */
package com.zendador.max.payment.pay.adapter;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zendador.max.payment.databinding.PayItemGoodsMoreBinding;
import com.zendador.max.payment.pay.data.GoodsDetailListItem;
import com.zendador.max.payment.pay.data.PoolItemInfo;
import com.zendador.max.payment.pay.data.TagInfoList;
import com.zendador.max.payment.pay.data.TagStyle;
import com.zendador.max.widget.item.ItemGoodsCard;
import com.zendador.mobile.component.Router;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.module.LoadMoreModule;
import kotlin.collections.CollectionsKt;
import unnamed.ContextUtils;
import kotlin.jvm.functions.Function2;
import unnamed.IdRes2;
import kotlin.jvm.internal.Lambda;
import unnamed.MarkService;
import unnamed.SecondaryResIds;
import unnamed.TrackHelper;
import kotlin.Unit;

/**
 * Implementing LoadMoreModule opts the adapter into the list library's load-more support.
 */
public final class PayGoodsMoreAdapter
        extends BaseQuickAdapter<GoodsDetailListItem, PayGoodsMoreAdapter.VH>
        implements LoadMoreModule {

    // 支付成功页的更多商品
    public PayGoodsMoreAdapter() {
        super(SecondaryResIds.payItemGoodsMore);
        // The id must be registered as a clickable child so that taps on it are routed to the
        // child-click listener set on the next line.
        addChildClickViewIds(IdRes2.markView); // 设置子控件点击
        setOnItemChildClickListener(PayGoodsMoreAdapter::onGoodsItemClick); // 设置点击回调
    }

    @Override
    public void convert(VH vh, GoodsDetailListItem goods) {
        PoolItemInfo item = goods.getPoolItemInfo();
        // Goods without PoolItemInfo are neither tracked nor bound.
        if (null == item) return;
        // Tracking is attached to the row's itemView with the item's own track params under the
        // OrderPaySuccessPage page name.
        TrackHelper.setTrackWithDefaults(vh.itemView, "goods", "OrderPaySuccessPage", item.getTrackParams(), null, null, "GoodsCardItem", 24, null);
        vh.bindCard(item);
    }

    /**
     * Static so it can serve as the child-click method reference; position indexes the adapter's
     * data list.
     */
    public static final void onGoodsItemClick(BaseQuickAdapter adapter, View view, int position) {
        /* 卡片点击 */
        Object entry = adapter.getData().get(position);
        // Entries that are not a GoodsDetailListItem, or that have no PoolItemInfo, end the click
        // with no effect.
        GoodsDetailListItem item = (entry instanceof GoodsDetailListItem) ? (GoodsDetailListItem) entry : null;
        if (null == item) return;
        PoolItemInfo info = item.getPoolItemInfo();
        if (info == null) return;

        // If the clicked view carries another View in its tag, that inner view gets the tag 2;
        // otherwise the clicked view itself does. This runs for any child click, before the id
        // check.
        Object tag = view.getTag();
        View tagView = (tag instanceof View) ? (View)tag : null;
        View trackView = (tagView != null) ? tagView : view;
        trackView.setTag(2);

        // 根据 view id 处理
        int viewId = view.getId();
        if (viewId == IdRes2.markView) {
            // The mark component needs a FragmentActivity for its fragment manager; if the view's
            // context leads to none, or the router has no MarkService, nothing is shown.
            Activity activity = ContextUtils.findActivity(view.getContext());
            FragmentActivity supportActivity = (activity instanceof FragmentActivity) ? (FragmentActivity)activity : null;
            if (null == supportActivity) return;
            MarkService markService = Router.INSTANCE.getComponent(MarkService.class);
            if (null == markService) return;

            // 调用标记组件
            Object currentTag = view.getTag();
            View innerView = (currentTag instanceof View) ? (View)currentTag : null;
            View pageView = (innerView != null) ? innerView : view;
            // A null alias becomes an empty string and null supplier or item ids become 0L, so no
            // null is passed for them.
            String alias = info.getAlias();
            Long supplierId = info.getSupplierId();
            Long itemId = info.getItemId();
            // MarkActionHandler keeps this same info object, so events from the component update
            // the object the card was built from.
            markService.showMark(
                    supportActivity,
                    pageView,
                    info.isSelected(),
                    info.isMark(),
                    alias == null ? "" : alias,
                    supplierId != null ? supplierId : 0L,
                    info.getRecommend(),
                    itemId != null ? itemId : 0L,
                    supportActivity.getSupportFragmentManager(),
                    new MarkActionHandler(info),
                    info.getTrackParams(),
                    "OrderPaySuccessPage"
            );
        }
    }

    /**
     * Holds the row's view binding, created once per holder, and converts PoolItemInfo into the
     * card widget's entry.
     */
    public static final class VH extends BaseViewHolder {
        public final View rootView;
        public final PayItemGoodsMoreBinding binding;

        public VH(View view) {
            super(view);
            this.rootView = view;
            this.binding = PayItemGoodsMoreBinding.bind(view);
        }

        public final ItemGoodsCard.Entry buildCardItem(PoolItemInfo item) {
            List<String> pictureUrl = item.getPictureUrl();
            String coverUrl = item.getCoverUrl();
            // Falls back to a one-element list holding the cover URL when the picture list is null
            // or empty. For example, pictureUrl [] with coverUrl "a.jpg" gives ["a.jpg"]; a null
            // cover gives a list with one empty string.
            List<String> pictureList = (pictureUrl == null || pictureUrl.isEmpty())
                    ? CollectionsKt.arrayListOf(new String[]{coverUrl == null ? "" : coverUrl})
                    : item.getPictureUrl();
            Float totalCommissionRate = item.getTotalCommissionRate();
            Iterable<TagInfoList> tagInfoList = item.getTagInfoList();
            // Each source tag maps to one card tag, in order. A tag with no style still gets a
            // TagStyle whose six fields are all null, and a null tag list leaves tagInfo empty
            // rather than null.
            List<ItemGoodsCard.TagInfoList> tagInfo = new ArrayList();
            if (tagInfoList != null) {
                for (TagInfoList tagElem : tagInfoList) {
                    String text = tagElem.getText();
                    Integer type = tagElem.getType();
                    String url = tagElem.getUrl();
                    TagStyle tagStyle = tagElem.getStyle();
                    Boolean borderEnable = tagStyle != null ? tagStyle.getBorderEnable() : null;
                    TagStyle tagStyle2 = tagElem.getStyle();
                    String borderColor = tagStyle2 != null ? tagStyle2.getBorderColor() : null;
                    TagStyle tagStyle3 = tagElem.getStyle();
                    Float borderWidth = tagStyle3 != null ? tagStyle3.getBorderWidth() : null;
                    TagStyle tagStyle4 = tagElem.getStyle();
                    Float corners = tagStyle4 != null ? tagStyle4.getCorners() : null;
                    TagStyle tagStyle5 = tagElem.getStyle();
                    String textColor = tagStyle5 != null ? tagStyle5.getTextColor() : null;
                    TagStyle tagStyle6 = tagElem.getStyle();
                    List<String> backgroundColors = tagStyle6 != null ? tagStyle6.getBackgroundColors() : null;
                    ItemGoodsCard.TagStyle itemGoodsTagStyle = new ItemGoodsCard.TagStyle(
                            borderEnable, borderColor, borderWidth, corners, textColor, backgroundColors);
                    tagInfo.add(new ItemGoodsCard.TagInfoList(text, type, url, itemGoodsTagStyle));
                }
            }

            // Arguments are positional and must follow the Entry constructor's order; the literal
            // values are the same for every card in this adapter.
            ItemGoodsCard.Entry cardInfo = new ItemGoodsCard.Entry(
                    item.getAlias(),
                    item.getAnchorSaleNum(),
                    totalCommissionRate != null ? totalCommissionRate.toString() : null,
                    item.getTotalEstimationCommission(),
                    item.getItemId(),
                    item.getPicture(),
                    pictureList,
                    item.getPrice(),
                    item.getSalesVolume(),
                    item.getShopId(),
                    item.getSupplierId(),
                    item.getTags(),
                    tagInfo,
                    item.getTitle(),
                    item.getShopSaleDesc(),
                    item.getSubsidizedCommission(),
                    item.getShowBestOfBunch(),
                    0,
                    null,
                    true,
                    true,
                    1,
                    false,
                    null,
                    item.isHaitao()
            );
            return cardInfo;
        }

        /**
         * Builds a fresh entry on every bind and hands it to the secondaryCard widget.
         */
        public final void bindCard(PoolItemInfo item) {
            ItemGoodsCard.Entry cardInfo = buildCardItem(item);
            binding.secondaryCard.bind(cardInfo);
        }
    }

    // 根据标记组件回调的事件更新商品状态
    private static final class MarkActionHandler extends Lambda<Unit> implements Function2<String, Object, Unit> {
        /**
         * The same PoolItemInfo instance that was passed to showMark; it is changed in place.
         */
        private final PoolItemInfo item;

        public MarkActionHandler(PoolItemInfo item) {
            // Arity 2 for Kotlin's Lambda base, matching Function2.
            super(2);
            this.item = item;
        }

        /**
         * Maps each event name from the mark component to state changes. Unknown names change
         * nothing, and the payload is read only for recommend. The event must be non-null, since a
         * switch on a String dereferences it.
         */
        public Unit invoke(String event, Object payload) {
            switch (event) {
                case "mark_cancel":
                    item.setMark(false);
                    break;
                // Marking also selects the item, while mark_cancel leaves selected unchanged.
                case "mark":
                    item.setMark(true);
                    item.setSelected(true);
                    break;
                case "self_shop":
                    item.setSelected(true);
                    break;
                case "self_shop_drop":
                    item.setSelected(false);
                    break;
                case "recommend":
                    // A payload that is not a String clears recommend to null.
                    item.setRecommend((payload instanceof String) ? (String) payload : null);
                    break;
            }

            // Returns Unit so the handler fits the Kotlin function type passed to the mark
            // service.
            return Unit.INSTANCE;
        }
    }
}
