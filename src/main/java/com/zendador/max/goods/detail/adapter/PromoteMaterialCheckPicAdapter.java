package com.zendador.max.goods.detail.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zendador.max.goods.databinding.GoodsItemPromoteMaterialCheckPicBinding;
import com.zendador.max.goods.detail.data.bean.GoodsPromotionMaterial;

import unnamed.ImageLoader2;
import unnamed.ViewIds;

/**
 * Adapter for picture promotion materials with a checkbox per item; check changes are reported
 * through the listener.
 */
public final class PromoteMaterialCheckPicAdapter extends BaseQuickAdapter<GoodsPromotionMaterial, PromoteMaterialCheckPicAdapter.PromoteMaterialCheckPicHolder> {
	public PromoteMaterialCheckListener checkListener;

	public PromoteMaterialCheckPicAdapter() {
		super(ViewIds.promoteMaterialPicItem);
	}

	public static final PromoteMaterialCheckListener getCheckListener(PromoteMaterialCheckPicAdapter adapter) {
		return adapter.checkListener;
	}

	@Override
	public void convert(PromoteMaterialCheckPicHolder holder, GoodsPromotionMaterial item) {
		GoodsItemPromoteMaterialCheckPicBinding binding = holder.getItemBinding();
		ImageLoader2.DefaultImpls.loadResource(binding.coverImage, item.getMaterialUrl(), 0, 0, null, false, 30, null);
		// Every bind resets the checkbox to unchecked and hides the overlay, so check state is not
		// kept across rebinding or recycling.
		binding.checkBox.setChecked(false);
		binding.imageView.setVisibility(8);
	}

	public final void setCheckListener(PromoteMaterialCheckListener listener) {
		this.checkListener = listener;
	}

	public final class PromoteMaterialCheckPicHolder extends BaseViewHolder {
		public final GoodsItemPromoteMaterialCheckPicBinding binding;

		public PromoteMaterialCheckPicHolder(View itemView) {
			super(itemView);
			this.binding = GoodsItemPromoteMaterialCheckPicBinding.bind(itemView);
			this.binding.imageFrame.setOnClickListener(v -> {
				this.onCheckClick(v);
			});
		}

		public final GoodsItemPromoteMaterialCheckPicBinding getItemBinding() {
			return this.binding;
		}

		private final void onCheckClick(View v) {
			CheckBox checkBox = this.binding.checkBox;
			checkBox.setChecked(!checkBox.isChecked());
			// The overlay is visible (0) only while checked and gone (8) otherwise.
			this.binding.imageView.setVisibility(this.binding.checkBox.isChecked() ? 0 : 8);

			PromoteMaterialCheckListener listener = getCheckListener(PromoteMaterialCheckPicAdapter.this);
			if (listener != null) {
				// The item is looked up at the holder's current absolute position at click time,
				// not the position it was bound at.
				GoodsPromotionMaterial data = PromoteMaterialCheckPicAdapter.this.getData().get(this.getAbsoluteAdapterPosition());
				listener.onCheckedChanged(data, this.binding.checkBox.isChecked());
			}
		}
	}

	public interface PromoteMaterialCheckListener {
		void onCheckedChanged(GoodsPromotionMaterial data, boolean checked);
	}
}
