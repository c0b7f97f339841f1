/*
 * Lists promotion materials as plain text rows, each showing the material's title. It has no
 * click, check or listener handling. The holder binds the layout once when it is created, and each
 * bind only sets the title text.
 */
package com.zendador.max.goods.detail.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zendador.max.goods.databinding.GoodsItemPromoteMaterialPublicBinding;
import com.zendador.max.goods.detail.data.bean.GoodsPromotionMaterial;

import unnamed.ViewIds;

public final class PromoteMaterialPublicAdapter extends BaseQuickAdapter<GoodsPromotionMaterial, PromoteMaterialPublicAdapter.PromoteMaterialCheckPicHolder> {
	public PromoteMaterialPublicAdapter() {
		super(ViewIds.promoteMaterialPublicItem);
	}

	@Override
	public void convert(PromoteMaterialCheckPicHolder holder, GoodsPromotionMaterial item) {
		GoodsItemPromoteMaterialPublicBinding binding = holder.getItemBinding();
		binding.textView.setText(item.getMaterialTitle());
	}

	/**
	 * This holder shares its name with the check adapters' holders but binds the public-material
	 * item layout.
	 */
	public final class PromoteMaterialCheckPicHolder extends BaseViewHolder {
		public final GoodsItemPromoteMaterialPublicBinding binding;

		public PromoteMaterialCheckPicHolder(View itemView) {
			super(itemView);
			this.binding = GoodsItemPromoteMaterialPublicBinding.bind(itemView);
		}

		public final GoodsItemPromoteMaterialPublicBinding getItemBinding() {
			return this.binding;
		}
	}
}
