/*
 * A bottom dialog for editing a poster's price text, with a switch for the line price.
 * Companion.show stores the starting text, length limits and switch state in the fragment
 * arguments, sets the listener and shows the dialog. initView reads those arguments back into
 * fields, fills the input and wires the confirm, close and switch controls. On confirm the input
 * is trimmed and checked against the limits. If it passes, the listener gets the dialog, the text
 * and the current switch state.
 */
package com.zendador.max.goods.poster.widget;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;

import com.zendador.max.common.ui.GuangBaseBottomDialogFragment;
import com.zendador.max.goods.databinding.GoodsDialogPosterPriceTextEditBinding;
import com.zendador.max.widget.form.FormLabelLayout;

import unnamed.AppResourceIds;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DensityUtils;
import kotlin.Pair;
import unnamed.PosterTextEditListener;
import kotlin.text.StringsKt;
import unnamed.ToastUtils;
import unnamed.ViewTouchKt;

/**
 * Max - 海报标题价格编辑对话框。
 */
public final class PosterPriceTextEditDialog extends GuangBaseBottomDialogFragment<GoodsDialogPosterPriceTextEditBinding> {

	public static final class Companion {

		public Companion() {}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}

		/**
		 * The showNewPrice parameter is stored under the showLinePrice key, which initView reads
		 * into the showLinePrice field.
		 */
		public final PosterPriceTextEditDialog show(FragmentManager fm, String initialText, int minLen, int maxLen,
													 boolean showNewPrice, PosterTextEditListener listener) {
			PosterPriceTextEditDialog dialog = new PosterPriceTextEditDialog();
			// These keys must match the ones initView reads. A key that does not match falls back
			// to the defaults there.
			Bundle arguments = BundleKt.bundleOf(new Pair[]{
				new Pair<>("textStr", initialText),
				new Pair<>("textMinLen", minLen),
				new Pair<>("textMaxLen", maxLen),
				new Pair<>("showLinePrice", showNewPrice),
			});
			dialog.setArguments(arguments);
			// The listener is kept in a field, not in the arguments, and it is set before show so
			// it is in place when confirm is first possible.
			PosterPriceTextEditDialog.setConfirmListener(dialog, listener);
			dialog.show(fm, "PosterPriceTextEditDialog");
			return dialog;
		}

	}

	public static final PosterPriceTextEditDialog.Companion Companion =
			new PosterPriceTextEditDialog.Companion((DefaultConstructorMarker) null);

	// 初始的文本信息
	public String initialText;

	// 文本输入框的最大字符限制
	public int maxLength = 2147483647;

	// 文本输入框的最小字符限制
	public int minLength;

	/**
	 * The line price is shown by default. The switch changes this field, and confirm reports its
	 * value at that moment.
	 */
	public boolean showLinePrice = true;

	// 确认按钮的监听器
	public PosterTextEditListener confirmListener;

	/**
	 * This is a static helper so the companion can set the listener on a new instance.
	 */
	public static final void setConfirmListener(PosterPriceTextEditDialog dialog, PosterTextEditListener listener) {
		dialog.confirmListener = listener;
	}

	public static final void onConfirmClick(PosterPriceTextEditDialog dialog, View v) {
		// Length is measured after trimming. For example, " 12.5 " becomes "12.5" with length 4,
		// which passes when minLength is 1 and maxLength is 8.
		String newText = StringsKt.trim(dialog.getViewBinding().priceValue.getNormalContent()).toString();
		if (newText.length() < dialog.minLength) {
			// Text that is too short or too long only shows a toast, and the dialog stays open.
			ToastUtils.show(DensityUtils.getString(AppResourceIds.textMinLengthTip, new Object[]{dialog.minLength}));
		} else if (newText.length() > dialog.maxLength) {
			ToastUtils.show(DensityUtils.getString(AppResourceIds.textMaxLengthTip, new Object[]{dialog.maxLength}));
		} else {
			PosterTextEditListener listener = dialog.confirmListener;
			if (listener != null) {
				// The dialog is not dismissed here, so closing it after a valid confirm is up to
				// the listener. Without a listener, a valid confirm does nothing.
				listener.onPosterTextEdit(dialog.getDialog(), newText, dialog.showLinePrice);
			}
		}

	}

	public static final void onCancelClick(PosterPriceTextEditDialog dialog, View v) {
		dialog.dismiss();
	}

	public static final void onLinePriceSwitchChanged(PosterPriceTextEditDialog dialog, CompoundButton buttonView,
			boolean checked) {
		// The switch only updates the field. Nothing is reported until confirm.
		dialog.showLinePrice = checked;
	}

	@Override
	public int getHeight() {
		// The dialog has a fixed height of 240 dp, converted to pixels for the current density.
		return DensityUtils.dpToPx(240);
	}

	@Override
	public GoodsDialogPosterPriceTextEditBinding initViewBinding() {
		return GoodsDialogPosterPriceTextEditBinding.inflate(this.getLayoutInflater());
	}

	@Override
	public void initView() {
		Bundle arguments = this.getArguments();
		if (arguments != null) {
			this.initialText = arguments.getString("textStr");
			// The defaults match the fields' own initial values: no minimum, no maximum
			// (Integer.MAX_VALUE) and the line price shown.
			this.minLength = arguments.getInt("textMinLen", 0);
			this.maxLength = arguments.getInt("textMaxLen", Integer.MAX_VALUE);
			this.showLinePrice = arguments.getBoolean("showLinePrice", true);
		}

		EditText inputEditText = this.getViewBinding().priceValue.getRightEditText();
		// TYPE_CLASS_TEXT sets plain single-line text input on this field, even though the content
		// is a price.
		inputEditText.setInputType(InputType.TYPE_CLASS_TEXT);
		inputEditText.setText(this.initialText);
		String text = this.initialText;
		// The hint repeats the trimmed original text, so it still shows if the user clears the
		// field.
		inputEditText.setHint(text != null ? StringsKt.trim(text).toString() : null);

		text = this.initialText;
		// The cursor goes to the end of the text set just above. A null initial text puts it at 0.
		inputEditText.setSelection(text != null ? text.length() : 0);
		ViewTouchKt.setTextDelayed(inputEditText, 200L);
		this.getViewBinding().confirmAction.setOnClickListener(view -> onConfirmClick(this, view));
		this.getViewBinding().iconClose.setOnClickListener(view -> onCancelClick(this, view));
		FormLabelLayout linePriceLayout = this.getViewBinding().countValue;
		// The switch takes its stored state before its listener is registered, so setting it here
		// does not reach onLinePriceSwitchChanged.
		linePriceLayout.setSwitchStatus(this.showLinePrice);
		linePriceLayout.setOnSwitchChangeListener((buttonView, checked) -> onLinePriceSwitchChanged(this, buttonView, checked));
	}

	@Override
	public void initData() {
	}

}
