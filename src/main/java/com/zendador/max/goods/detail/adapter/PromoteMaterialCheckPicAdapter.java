/*
 * Shows promotion-material pictures that the user checks by tapping the image frame. A tap flips
 * the checkbox, shows or hides the overlay and updates the checked set, then reports the new state
 * to the optional listener. Every bind redraws the checkbox and overlay from the set, so the
 * selection survives recycling. The set holds only materials that were tapped on.
 */
package com.zendador.max.goods.detail.adapter;

import android.view.View;
import android.widget.CheckBox;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zendador.max.goods.databinding.GoodsItemPromoteMaterialCheckPicBinding;
import com.zendador.max.goods.detail.data.bean.GoodsPromotionMaterial;

import unnamed.ImageLoader2;
import unnamed.ViewIds;

public final class PromoteMaterialCheckPicAdapter extends BaseQuickAdapter<GoodsPromotionMaterial, PromoteMaterialCheckPicAdapter.PromoteMaterialCheckPicHolder> {
	public PromoteMaterialCheckListener checkListener;
	/**
	 * Membership is decided by object identity, not equals. If equal but distinct objects replace
	 * the data, they all show as unchecked.
	 */
	public final Set<GoodsPromotionMaterial> checkedItems = Collections.newSetFromMap(new IdentityHashMap<>());

	public PromoteMaterialCheckPicAdapter() {
		super(ViewIds.promoteMaterialPicItem);
	}

	/**
	 * A static accessor, which the holder's click handler uses to read the listener.
	 */
	public static final PromoteMaterialCheckListener getCheckListener(PromoteMaterialCheckPicAdapter adapter) {
		return adapter.checkListener;
	}

	@Override
	public void convert(PromoteMaterialCheckPicHolder holder, GoodsPromotionMaterial item) {
		GoodsItemPromoteMaterialCheckPicBinding binding = holder.getItemBinding();
		// Loads materialUrl into the cover image.
		ImageLoader2.DefaultImpls.loadResource(binding.coverImage, item.getMaterialUrl(), 0, 0, null, false, 30, null);
		// Every bind restores the checkbox and overlay from the remembered check state, so check state
		// is kept across rebinding or recycling.
		boolean checked = checkedItems.contains(item);
		binding.checkBox.setChecked(checked);
		binding.imageView.setVisibility(checked ? View.VISIBLE : View.GONE);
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

		/**
		 * The checkbox is flipped first, so every isChecked call after this line returns the new
		 * state. The set and the listener both see that same state.
		 */
		private final void onCheckClick(View v) {
			CheckBox checkBox = this.binding.checkBox;
			checkBox.setChecked(!checkBox.isChecked());
			// The overlay is visible only while checked and gone otherwise.
			this.binding.imageView.setVisibility(this.binding.checkBox.isChecked() ? View.VISIBLE : View.GONE);
			GoodsPromotionMaterial clicked = PromoteMaterialCheckPicAdapter.this.getData().get(this.getAbsoluteAdapterPosition());
			if (this.binding.checkBox.isChecked()) {
				checkedItems.add(clicked);
			} else {
				checkedItems.remove(clicked);
			}

			PromoteMaterialCheckListener listener = getCheckListener(PromoteMaterialCheckPicAdapter.this);
			if (listener != null) {
				// The material is looked up by position a second time, so the listener receives
				// the same object just added to or removed from the set.
				GoodsPromotionMaterial data = PromoteMaterialCheckPicAdapter.this.getData().get(this.getAbsoluteAdapterPosition());
				listener.onCheckedChanged(data, this.binding.checkBox.isChecked());
			}
		}
	}

	/**
	 * Also used by the video adapter. It receives the material and its checked state after the
	 * tap.
	 */
	public interface PromoteMaterialCheckListener {
		void onCheckedChanged(GoodsPromotionMaterial data, boolean checked);
	}
}
