/*
 * Renders goods property rows in a multi-type list, choosing among six item providers by each
 * item's valueType. getItemType maps valueType to a view type, and the base adapter binds each row
 * with the provider whose getItemViewType returns that number. Types 1 to 5 all inflate the same
 * text layout and set the property name and value as text. Type 6 uses an image layout, loads the
 * value as an image URL with rounded corners, and opens a full-screen preview on tap. All
 * providers are registered once, in the constructor.
 */
package com.zendador.max.goods.detail.ui.fragment;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zendador.max.common.media.data.GuangPreviewEntry;
import com.zendador.max.common.media.ui.GuangPreviewActivity;
import com.zendador.max.goods.detail.data.bean.GoodsPromotionPropertyInfo;
import com.youzan.yzimg.YzImgView;

import java.util.List;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import kotlin.collections.CollectionsKt;
import unnamed.DensityUtils;
import unnamed.ImageLoader2;
import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsPropertyMapsAdapter extends BaseProviderMultiAdapter<GoodsPromotionPropertyInfo> {

    /**
     * Registration order does not decide which provider binds a row. Each provider is keyed by its
     * own getItemViewType, so every provider must return a distinct number.
     */
    public GoodsPropertyMapsAdapter() {
        addItemProvider(new TitleValueProvider());
        addItemProvider(new ImagePropertyProvider());
        addItemProvider(new SpacedTitleValueProvider());
        addItemProvider(new WideTitleValueProvider());
        addItemProvider(new CompactTitleValueProvider());
        addItemProvider(new HalfTitleValueProvider());
    }

    /**
     * View type 1, which is also the fallback for a missing or out-of-range valueType. It shows
     * the name and value as plain text.
     */
    public final class TitleValueProvider extends BaseItemProvider<GoodsPromotionPropertyInfo> {
        @Override
        public int getLayoutId() {
            return ViewIds.itemPropertyText;
        }

        @Override
        public void convert(BaseViewHolder holder, GoodsPromotionPropertyInfo item) {
            ((TextView) holder.getView(ViewIds5.tvPropertyName)).setText(item.getPropertyName());
            ((TextView) holder.getView(ViewIds5.tvPropertyValue)).setText(item.getPropertyValue());
        }

        @Override
        public int getItemViewType() {
            return 1;
        }
    }


    /**
     * View type 6: here the property value holds an image URL rather than display text.
     */
    public final class ImagePropertyProvider extends BaseItemProvider<GoodsPromotionPropertyInfo> {
        @Override
        public int getLayoutId() {
            return ViewIds.itemPropertyImage;
        }
        @Override
        public void convert(BaseViewHolder holder, GoodsPromotionPropertyInfo item) {
            ((TextView) holder.getView(ViewIds5.tvPropertyName)).setText(item.getPropertyName());
            // The name is set as text just as in the text rows. Only the value is treated as an
            // image.
            YzImgView imgView = (YzImgView) holder.getView(ViewIds5.ivPropertyImage);
            ImageLoader2.DefaultImpls.loadResource(imgView, item.getPropertyValue(), 0, 0, null, false, 30, null);
            // Rounds all four corners by 6 dp converted to pixels.
            imgView.setCornerRadiusAll(DensityUtils.dpToPx(6));
            // convert sets a new listener each time a holder is bound. The lambda captures the
            // current item and imgView, so a recycled holder previews its new row's image, not an
            // old one.
            imgView.setOnClickListener((view) -> {
                // 打开大图预览，转场动画以当前图片视图为来源
                GuangPreviewActivity.Companion.start(imgView.getContext(),
                        CollectionsKt.listOf(new GuangPreviewEntry[]{new GuangPreviewEntry(item.getPropertyValue(), GuangPreviewEntry.ITEM_PIC, null, null,
                        false, null, true)}),
                        GuangPreviewActivity.HORIZONTAL, 0, false, true, 1, () -> imgView, "GoodsDetailPropertyFragment_IMG");
            });
        }
        @Override
        public int getItemViewType() {
            return 6;
        }
    }

    /**
     * View type 3: same layout and name/value binding as type 1.
     */
    public final class SpacedTitleValueProvider extends BaseItemProvider<GoodsPromotionPropertyInfo> {
        @Override
        public int getLayoutId() {
            return ViewIds.itemPropertyText;
        }
        @Override
        public void convert(BaseViewHolder holder, GoodsPromotionPropertyInfo item) {
            ((TextView) holder.getView(ViewIds5.tvPropertyName)).setText(item.getPropertyName());
            ((TextView) holder.getView(ViewIds5.tvPropertyValue)).setText(item.getPropertyValue());
        }
        @Override
        public int getItemViewType() {
            return 3;
        }
    }

    /**
     * View type 4: same layout and name/value binding as type 1.
     */
    public final class WideTitleValueProvider extends BaseItemProvider<GoodsPromotionPropertyInfo> {
        @Override
        public int getLayoutId() {
            return ViewIds.itemPropertyText;
        }
        @Override
        public void convert(BaseViewHolder holder, GoodsPromotionPropertyInfo item) {
            ((TextView) holder.getView(ViewIds5.tvPropertyName)).setText(item.getPropertyName());
            ((TextView) holder.getView(ViewIds5.tvPropertyValue)).setText(item.getPropertyValue());
        }
        @Override
        public int getItemViewType() {
            return 4;
        }
    }

    /**
     * View type 2: same layout and name/value binding as type 1.
     */
    public final class CompactTitleValueProvider extends BaseItemProvider<GoodsPromotionPropertyInfo> {
        @Override
        public int getLayoutId() {
            return ViewIds.itemPropertyText;
        }
        @Override
        public void convert(BaseViewHolder holder, GoodsPromotionPropertyInfo item) {
            ((TextView) holder.getView(ViewIds5.tvPropertyName)).setText(item.getPropertyName());
            ((TextView) holder.getView(ViewIds5.tvPropertyValue)).setText(item.getPropertyValue());
        }
        @Override
        public int getItemViewType() {
            return 2;
        }
    }

    /**
     * View type 5: same layout and name/value binding as type 1.
     */
    public final class HalfTitleValueProvider extends BaseItemProvider<GoodsPromotionPropertyInfo> {
        @Override
        public int getLayoutId() {
            return ViewIds.itemPropertyText;
        }
        @Override
        public void convert(BaseViewHolder holder, GoodsPromotionPropertyInfo item) {
            ((TextView) holder.getView(ViewIds5.tvPropertyName)).setText(item.getPropertyName());
            ((TextView) holder.getView(ViewIds5.tvPropertyValue)).setText(item.getPropertyValue());
        }
        @Override
        public int getItemViewType() {
            return 5;
        }
    }

    @Override
    public int getItemType(List<? extends GoodsPromotionPropertyInfo> list, int position) {
        GoodsPromotionPropertyInfo item = list.get(position);
        // valueType is a nullable Integer, so it is tested for null before it is unboxed in the
        // comparisons. Values 1 to 6 pass through unchanged: for example, 6 selects the image row
        // and 4 selects the WideTitleValueProvider row.
        Integer valueType = item.getValueType();
        // A null valueType maps to type 1, the plain text row. Any value with no registered
        // provider, such as 0 or 7, also falls back to the plain text row.
        return valueType == null || valueType < 1 || valueType > 6 ? 1 : valueType;
    }
}
