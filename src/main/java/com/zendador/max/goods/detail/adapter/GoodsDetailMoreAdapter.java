/*
 * Shows goods-detail entries as goods cards in a list that supports load-more. Each bind tags the
 * row view for tracking and turns the entry's PoolItemInfo into an ItemGoodsCard.Entry, which the
 * holder's firstCard draws. A tap on the card child view looks the item up again by its position.
 * It writes tag 2 onto a view and then opens the pool-item dialog for that item. Entries without
 * PoolItemInfo get no tracking, no card and no dialog.
 */
package com.zendador.max.goods.detail.adapter;

import kotlin.collections.CollectionsKt;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zendador.max.goods.databinding.GoodsItemGoodsDetailMoreBinding;
import com.zendador.max.goods.detail.data.bean.GoodsDetailListItem;
import com.zendador.max.goods.detail.data.bean.PoolItemInfo;
import com.zendador.max.goods.detail.data.bean.TagInfoList;
import com.zendador.max.goods.detail.data.bean.TagStyle;
import com.zendador.max.widget.item.ItemGoodsCard;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.module.LoadMoreModule;
import unnamed.GoodsDetailUtils;
import unnamed.TrackHelper;
import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsDetailMoreAdapter extends BaseQuickAdapter<GoodsDetailListItem, GoodsDetailMoreAdapter.VH> implements LoadMoreModule {
	public GoodsDetailMoreAdapter() {
		super(ViewIds.goodsDetailMoreItem);
		addChildClickViewIds(ViewIds5.cardClickId);
		// The listener reads the item from the adapter data by position rather than capturing it
		// at bind time. It returns silently when the object is not a GoodsDetailListItem or
		// carries no PoolItemInfo.
		setOnItemChildClickListener((adapter, view, position) -> {
			Object item = adapter.getData().get(position);
			GoodsDetailListItem goodsDetailItem = item instanceof GoodsDetailListItem ? (GoodsDetailListItem) item : null;
			if (goodsDetailItem == null) return;
			PoolItemInfo goodsItemInfo = goodsDetailItem.getPoolItemInfo();
			if (goodsItemInfo == null) return;
			if (view.getId() == ViewIds5.cardClickId) {
				// When the clicked view's tag holds a View, that view receives the tag 2;
				// otherwise the clicked view itself does. The tag is written before the dialog
				// call.
				View realOwner = null;
				Object tag = view.getTag();
				if (tag instanceof View) {
					realOwner = (View) tag;
				}
				if (realOwner == null) {
					realOwner = view;
				}
				realOwner.setTag(2);
				GoodsDetailUtils.INSTANCE.showPoolItemDialog(view, goodsItemInfo, "GoodsDetailPage");
			}
		});
	}

	@Override
	public void convert(VH holder, GoodsDetailListItem item) {
		PoolItemInfo goods = item.getPoolItemInfo();
		// Returns before both tracking and binding, so the row's views keep whatever they last
		// showed.
		if (goods == null) return;
		TrackHelper.setTrackWithDefaults(holder.itemView, "goods", "GoodsDetailPage", goods.getTrackParams(),
				null, null, "GoodsCardItem", 24, null);
		holder.bindCardItem(goods);
	}


	public static final class VH extends BaseViewHolder {
		public final View rootView;

		public final GoodsItemGoodsDetailMoreBinding binding;

		public VH(View itemView) {
			super(itemView);
			this.rootView = itemView;
			this.binding = GoodsItemGoodsDetailMoreBinding.bind(itemView);
		}

		/**
		 * Builds the card entry without touching any view, and bindCardItem relies on it. A null
		 * tag list gives an empty tag list, not null. Each tag's style fields are read one by one.
		 * A null style still yields a TagStyle, with every field null.
		 */
		public final ItemGoodsCard.Entry buildCardItem(PoolItemInfo goods) {
			List<ItemGoodsCard.TagInfoList> tagList = new ArrayList<>();
			if (goods.getTagInfoList() != null) {
				for (TagInfoList tagInfo : goods.getTagInfoList()) {
					String text = tagInfo.getText();
					Integer type = tagInfo.getType();
					String url = tagInfo.getUrl();
					TagStyle style = tagInfo.getStyle();
					Boolean borderEnable = style != null ? style.getBorderEnable() : null;
					style = tagInfo.getStyle();
					String borderColor = style != null ? style.getBorderColor() : null;
					style = tagInfo.getStyle();
					Float borderWidth = style != null ? style.getBorderWidth() : null;
					style = tagInfo.getStyle();
					Float corners = style != null ? style.getCorners() : null;
					style = tagInfo.getStyle();
					String textColor = style != null ? style.getTextColor() : null;
					style = tagInfo.getStyle();
					List<String> backgroundColors = style != null ? style.getBackgroundColors() : null;
					ItemGoodsCard.TagStyle tagStyle = new ItemGoodsCard.TagStyle(borderEnable, borderColor, borderWidth, corners, textColor, backgroundColors);
					tagList.add(new ItemGoodsCard.TagInfoList(text, type, url, tagStyle));
				}
			}
			// A null or empty pictureUrl list is replaced by a one-element list holding coverUrl,
			// or "" when coverUrl is also null. For example, an empty list with coverUrl "a.jpg"
			// gives ["a.jpg"]. The commission rate is passed on as its toString form, and a null
			// rate stays null.
			return new ItemGoodsCard.Entry(
					goods.getAlias(),
					goods.getAnchorSaleNum(),
					goods.getTotalCommissionRate() != null ? goods.getTotalCommissionRate().toString() : null,
					goods.getTotalEstimationCommission(),
					goods.getItemId(),
					goods.getPicture(),
					(goods.getPictureUrl() == null || goods.getPictureUrl().isEmpty()) ? CollectionsKt.listOf(goods.getCoverUrl() != null ? goods.getCoverUrl() : "") : goods.getPictureUrl(),
					goods.getPrice(),
					goods.getSalesVolume(),
					goods.getShopId(),
					goods.getSupplierId(),
					goods.getTags(),
					tagList,
					goods.getTitle(),
					goods.getShopSaleDesc(),
					goods.getSubsidizedCommission(),
					goods.getShowBestOfBunch(),
					0,
					null,
					// needMore, showFansTitle, titleMaxLine, showMarketPrice, marketPrice at their defaults
					true,
					true,
					1,
					false,
					null,
					goods.isHaitao()
			);
		}

		/**
		 * Builds a fresh card entry on each call and hands it straight to firstCard.
		 */
		public final void bindCardItem(PoolItemInfo goods) {
			binding.firstCard.bind(buildCardItem(goods));
		}
	}
}
