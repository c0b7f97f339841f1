/*
 * Shows a pool goods item as a grid card. onBind copies the PoolItemInfo fields, converts its tag
 * list and its cell activity into the card widget's own types, packs everything into one
 * ItemGoodsCard.Entry and hands it to the card's bind. A tap anywhere on the row goes to the
 * holder's item click listener, when one is set, together with the currently bound item and its
 * position.
 */
package com.zendador.max.homepage.luckybag.fragment.vh;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zendador.max.homepage.databinding.HomeItemLuckyBagGridGoodsBinding;
import com.zendador.max.homepage.tab.vo.CellActivity;
import com.zendador.max.homepage.tab.vo.PoolItemInfo;
import com.zendador.max.homepage.tab.vo.TagInfoList;
import com.zendador.max.homepage.tab.vo.TagStyle;
import com.zendador.max.widget.item.ItemGoodsCard;
import com.zendador.mobile.adapter.BindingViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.OnItemClickListener;

public final class HomeLuckyBagGoodsCardVH extends BindingViewHolder<PoolItemInfo> {
    public final HomeItemLuckyBagGridGoodsBinding binding;

    public HomeLuckyBagGoodsCardVH(ViewGroup parent) {
        this(HomeItemLuckyBagGridGoodsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public HomeLuckyBagGoodsCardVH(ViewBinding viewBinding) {
        super(viewBinding);
        binding = (HomeItemLuckyBagGridGoodsBinding) viewBinding;
        // The listener is set once per holder, not in onBind. It reads getItem and getItemPosition
        // at tap time, so a recycled holder reports the item it shows now. With no listener set,
        // taps do nothing.
        itemView.setOnClickListener(view -> {
            OnItemClickListener itemClickListener = getItemClickListener();
            if (itemClickListener != null) {
                itemClickListener.onItemClick(getItem(), view, getItemPosition());
            }
        });
    }


    @Override
    public void onBind(Context context, PoolItemInfo item, int position, RecyclerView recyclerView, HashMap<String, Object> extra) {
        ItemGoodsCard card = binding.card;

        String alias = item.getAlias();
        Integer anchorSaleNum = item.getAnchorSaleNum();
        long totalEstimationCommission = item.getTotalEstimationCommission();
        Long itemId = item.getItemId();
        String picture = item.getPicture();
        Integer salesVolume = item.getSalesVolume();
        long supplyPrice = item.getSupplyPrice();
        Long shopId = item.getShopId();
        Long supplierId = item.getSupplierId();
        List<String> tags = item.getTags();
        // When the item has no tag info the list stays empty, so the card always gets a non-null
        // list, possibly with zero tags.
        List<ItemGoodsCard.TagInfoList> tagList = new ArrayList();
        Iterable tagInfoList = item.getTagInfoList();
        if (tagInfoList != null) {
            for (TagInfoList tagInfo : (Iterable<TagInfoList>) tagInfoList) {
                String text = tagInfo.getText();
                Integer tagType = tagInfo.getType();
                String url = tagInfo.getUrl();
                TagStyle style = tagInfo.getStyle();
                // When a tag has no style, all six card style fields are null. Otherwise border
                // flag, border color, width, corners, text color and background colors are copied
                // in that order.
                ItemGoodsCard.TagStyle cardStyle = new ItemGoodsCard.TagStyle(style != null ? Boolean.valueOf(style.getBorderEnable()) : null, style != null ? style.getBorderColor() : null, style != null ? Float.valueOf(style.getBorderWidth()) : null, style != null ? Float.valueOf(style.getCorners()) : null, style != null ? style.getTextColor() : null, style != null ? style.getBackgroundColors() : null);
                ItemGoodsCard.TagInfoList cardTag = new ItemGoodsCard.TagInfoList(text, tagType, url, cardStyle);
                tagList.add(cardTag);
            }
        }

        // The card gets a one-element picture list holding only the cover URL. A null cover
        // becomes "" so the list never holds null; for example, a missing cover gives [""].
        List pictureUrls = new ArrayList();
        String coverUrl = item.getCoverUrl();
        pictureUrls.add(coverUrl != null ? coverUrl : "");
        String title = item.getTitle();
        String subsidizedCommission = item.getSubsidizedCommission();
        boolean showBestOfBunch = item.getShowBestOfBunch();
        Integer type = item.getType();
        CellActivity cellActivity = item.getCellActivity();
        // Each cell activity field falls back to null on its own when the item has no cell
        // activity, so a missing activity yields a card activity with all eight fields null.
        String vPicUrl = cellActivity != null ? cellActivity.getVPicUrl() : null;
        cellActivity = item.getCellActivity();
        String hPicUrl = cellActivity != null ? cellActivity.getHPicUrl() : null;
        cellActivity = item.getCellActivity();
        String targetKey = cellActivity != null ? cellActivity.getTargetKey() : null;
        cellActivity = item.getCellActivity();
        Map trackParams = cellActivity != null ? cellActivity.getTrackParams() : null;
        cellActivity = item.getCellActivity();
        Integer vWidth = cellActivity != null ? cellActivity.getVWidth() : null;
        cellActivity = item.getCellActivity();
        Integer vHeight = cellActivity != null ? cellActivity.getVHeight() : null;
        cellActivity = item.getCellActivity();
        Integer hWidth = cellActivity != null ? cellActivity.getHWidth() : null;
        cellActivity = item.getCellActivity();
        Integer hHeight = cellActivity != null ? cellActivity.getHHeight() : null;
        // The argument order differs from the read order: the four sizes come before targetKey and
        // trackParams.
        ItemGoodsCard.CellActivity cardActivity = new ItemGoodsCard.CellActivity(vPicUrl, hPicUrl, vWidth, vHeight, hWidth, hHeight, targetKey, trackParams);
        long price = item.getPrice();
        // The arguments are positional, so any change must match the Entry constructor exactly.
        // Positions 3, 15 and 25 are null. Positions 20 to 23 are the fixed values false, false,
        // 2, true for every item. Note that supplyPrice precedes salesVolume here.
        ItemGoodsCard.Entry cardInfo = new ItemGoodsCard.Entry(alias, anchorSaleNum, null, totalEstimationCommission, itemId, picture, pictureUrls, supplyPrice, salesVolume, shopId, supplierId, tags, tagList, title, null, subsidizedCommission, showBestOfBunch, type, cardActivity, false, false, 2, true, price, null);
        card.bind(cardInfo);
    }
}
