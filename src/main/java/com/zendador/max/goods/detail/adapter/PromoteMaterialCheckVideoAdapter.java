/*
 * Shows video promotion materials with their cover, a duration label and a check state, using the
 * same tap-to-check flow as the picture adapter. It reuses that adapter's listener interface.
 * Checked materials are kept in an identity-based set, and each bind restores the checkbox and
 * overlay from it. The duration string is parsed as milliseconds and formatted as mm:ss by one
 * shared static formatter.
 */
package com.zendador.max.goods.detail.adapter;

import kotlin.text.StringsKt;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zendador.max.goods.databinding.GoodsItemPromoteMaterialCheckVideoBinding;
import com.zendador.max.goods.detail.data.bean.GoodsPromotionMaterial;

import unnamed.ImageLoader2;
import unnamed.ViewIds;

public final class PromoteMaterialCheckVideoAdapter extends BaseQuickAdapter<GoodsPromotionMaterial, PromoteMaterialCheckVideoAdapter.PromoteMaterialCheckPicHolder> {
	/**
	 * The formatter holds no state, so every instance of this adapter shares one.
	 */
	public static final DurationFormatter durationFormatter = new DurationFormatter();
	public PromoteMaterialCheckPicAdapter.PromoteMaterialCheckListener checkListener;
	public final Set<GoodsPromotionMaterial> checkedItems = Collections.newSetFromMap(new IdentityHashMap<>());

	public PromoteMaterialCheckVideoAdapter() {
		super(ViewIds.promoteMaterialVideoItem);
	}

	public static final PromoteMaterialCheckPicAdapter.PromoteMaterialCheckListener getCheckListener(PromoteMaterialCheckVideoAdapter adapter) {
		return adapter.checkListener;
	}

	@Override
	public void convert(PromoteMaterialCheckPicHolder holder, GoodsPromotionMaterial item) {
		GoodsItemPromoteMaterialCheckVideoBinding binding = holder.getItemBinding();
		// Loads coverUrl here, unlike the picture adapter, which loads materialUrl.
		ImageLoader2.DefaultImpls.loadResource(binding.coverImage, item.getCoverUrl(), 0, 0, null, false, 30, null);
		TextView textView = binding.textView;
		DurationFormatter formatter = durationFormatter;
		String duration = item.getDuration();
		// A missing duration, or one StringsKt.toLongOrNull returns null for, is shown as 00:00.
		Long parsed = duration != null ? StringsKt.toLongOrNull(duration) : null;
		long durationMs = parsed != null ? parsed : 0L;
		textView.setText(formatter.format(durationMs));
		// The check state is restored on every bind, just as in the picture adapter.
		boolean checked = checkedItems.contains(item);
		binding.checkBox.setChecked(checked);
		binding.imageView.setVisibility(checked ? View.VISIBLE : View.GONE);
	}

	public final void setCheckListener(PromoteMaterialCheckPicAdapter.PromoteMaterialCheckListener listener) {
		this.checkListener = listener;
	}

	/**
	 * This holder shares its name with the picture adapter's holder, but it is an inner class of
	 * this adapter and binds the video item layout.
	 */
	public final class PromoteMaterialCheckPicHolder extends BaseViewHolder {
		public final GoodsItemPromoteMaterialCheckVideoBinding binding;

		public PromoteMaterialCheckPicHolder(View itemView) {
			super(itemView);
			this.binding = GoodsItemPromoteMaterialCheckVideoBinding.bind(itemView);
			this.binding.imageFrame.setOnClickListener(v -> {
				this.onCheckClick(v);
			});
		}

		public final GoodsItemPromoteMaterialCheckVideoBinding getItemBinding() {
			return this.binding;
		}

		/**
		 * Same order as the picture adapter: flip the checkbox, set the overlay, update the set,
		 * then call the listener with the new state.
		 */
		private final void onCheckClick(View v) {
			CheckBox checkBox = this.binding.checkBox;
			checkBox.setChecked(!checkBox.isChecked());
			// The overlay is visible only while checked and gone otherwise.
			this.binding.imageView.setVisibility(this.binding.checkBox.isChecked() ? View.VISIBLE : View.GONE);
			GoodsPromotionMaterial clicked = PromoteMaterialCheckVideoAdapter.this.getData().get(this.getAbsoluteAdapterPosition());
			if (this.binding.checkBox.isChecked()) {
				checkedItems.add(clicked);
			} else {
				checkedItems.remove(clicked);
			}

			PromoteMaterialCheckPicAdapter.PromoteMaterialCheckListener listener = PromoteMaterialCheckVideoAdapter.getCheckListener(PromoteMaterialCheckVideoAdapter.this);
			if (listener != null) {
				GoodsPromotionMaterial data = PromoteMaterialCheckVideoAdapter.this.getData().get(this.getAbsoluteAdapterPosition());
				listener.onCheckedChanged(data, this.binding.checkBox.isChecked());
			}
		}
	}

	public static final class DurationFormatter {
		public DurationFormatter() {
		}

		// milliseconds to "mm:ss"
		public final String format(long duration) {
			// Whole seconds only: any remainder under 1000 ms is dropped. Minutes are not capped
			// at 59 and there is no hours field. For example, 3725000 ms is 3725 s, which gives 62
			// minutes and 5 seconds, shown as "62:05".
			int totalSeconds = (int) (duration / 1000);
			int seconds = totalSeconds % 60;
			int minutes = totalSeconds / 60;
			// Both parts are padded to two digits only when below 10. For example, 5 minutes shows
			// as "05", while 125 minutes shows as "125".
			String minutesText = minutes < 10 ? "0" + minutes : String.valueOf(minutes);
			return minutesText + ":" + (seconds < 10 ? "0" + seconds : String.valueOf(seconds));
		}
	}
}
