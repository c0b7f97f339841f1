/*
 * Shows goods labels, each wrapped in a SelectedWrapper, as checkbox rows. toggleCheck flips a
 * wrapper's check flag and redraws only that row. getCheckedLabels reads the flags back out. The
 * flags are changed in place on the adapter's data objects, so the selection lives in the data and
 * survives view recycling.
 */
package com.zendador.max.goods.detail.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zendador.max.goods.databinding.GoodsItemGoodsDetailTagBinding;
import com.zendador.max.goods.detail.data.bean.SelectedWrapper;
import com.zendador.max.goods.manager.data.GoodsLabelInfoItem;

import java.util.ArrayList;
import java.util.List;

import unnamed.ColorRes3;
import kotlin.collections.CollectionsKt;
import unnamed.DensityUtils;
import unnamed.ViewIds;

public final class GoodsDetailTagAdapter extends BaseQuickAdapter<SelectedWrapper<GoodsLabelInfoItem>, GoodsDetailTagAdapter.VH> {
	public GoodsDetailTagAdapter() {
		super(ViewIds.goodsDetailTagItem);
	}

	/**
	 * For an out-of-range position, getOrNull returns null and nothing happens. The enable flag is
	 * not consulted here, so disabled wrappers can be toggled too.
	 */
	public final void toggleCheck(int position) {
		SelectedWrapper<GoodsLabelInfoItem> item = CollectionsKt.getOrNull(getData(), position);
		if (item != null) {
			item.setCheck(!item.getCheck());
			notifyItemChanged(position);
		}
	}

	/**
	 * Order follows the data list. For example, [A disabled and unchecked, B enabled and checked,
	 * C enabled and unchecked] returns [A, B].
	 */
	public final List<GoodsLabelInfoItem> getCheckedLabels() {
		// disabled labels are always kept, enabled ones only when checked
		List<SelectedWrapper<GoodsLabelInfoItem>> selected = new ArrayList<>();
		for (SelectedWrapper<GoodsLabelInfoItem> wrapper : getData()) {
			if (!wrapper.getEnable() || wrapper.getCheck()) {
				selected.add(wrapper);
			}
		}
		// The result list is sized to the filtered list, so adding the labels does not grow it.
		ArrayList<GoodsLabelInfoItem> labels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selected, 10));
		for (SelectedWrapper<GoodsLabelInfoItem> wrapper : selected) {
			labels.add(wrapper.getBean());
		}
		return labels;
	}

	@Override
	public void convert(VH holder, SelectedWrapper<GoodsLabelInfoItem> item) {
		holder.bind(item);
	}

	public static final class VH extends BaseViewHolder {
		public final View rootView;

		public final GoodsItemGoodsDetailTagBinding binding;

		public VH(View itemView) {
			super(itemView);
			this.rootView = itemView;
			this.binding = GoodsItemGoodsDetailTagBinding.bind(itemView);
		}

		/**
		 * The checkbox enabled state, the text colour and the root view's enabled state all follow
		 * the enable flag. The text colour ignores the check flag: enabled rows use checkedColor
		 * and disabled rows use uncheckedColor.
		 */
		public final void bind(SelectedWrapper<GoodsLabelInfoItem> item) {
			GoodsLabelInfoItem bean = item.getBean();
			binding.labelText.setText(bean.getTag());
			binding.checkBox.setChecked(item.getCheck());
			binding.checkBox.setEnabled(item.getEnable());
			int textColor = item.getEnable() ? DensityUtils.getColor(ColorRes3.checkedColor) :
					DensityUtils.getColor(ColorRes3.uncheckedColor);
			binding.labelText.setTextColor(textColor);
			rootView.setEnabled(item.getEnable());
		}
	}
}
