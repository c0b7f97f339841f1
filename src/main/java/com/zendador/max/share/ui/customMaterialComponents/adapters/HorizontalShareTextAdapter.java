/*
 * Lists share texts horizontally, lets the user copy any one of them to the clipboard, and lets at
 * most one be selected. The selection is kept in selectedText, where the empty string means none.
 * selectText updates it and rebinds the affected rows, and convert paints each row's background
 * from it.
 */
package com.zendador.max.share.ui.customMaterialComponents.adapters;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import unnamed.ClipboardHelper;
import unnamed.DensityUtils;
import unnamed.DrawableRes3;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LayoutIds2;
import unnamed.ResourceIdsC;
import unnamed.ToastUtils;
import unnamed.ViewIds4;

public final class HorizontalShareTextAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public String selectedText = "";

    public HorizontalShareTextAdapter() {
        super(LayoutIds2.horizontalShareTextItem);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {

        // With more than one item, or none, each card gets a fixed width of 319dp converted to
        // pixels. A single item keeps the width from its layout.
        if (getData().size() != 1) {
            ConstraintLayout cl = (ConstraintLayout) helper.getView(ViewIds4.itemContainerId);
            ViewGroup.LayoutParams layoutParams = cl.getLayoutParams();

            layoutParams.width = DensityUtils.dpToPx(319);
            cl.setLayoutParams(layoutParams);
        }

        ((TextView) helper.getView(ViewIds4.textId)).setText(item);
        ((TextView) helper.getView(ViewIds4.clickableTextId)).setOnClickListener(view -> copyText(item));

        ((ConstraintLayout) helper.getView(ViewIds4.itemContainerId)).setOnClickListener(view -> selectText(item));

        // Update background based on selection state
        TextView textView = (TextView) helper.getView(ViewIds4.textBackgroundId);
        if (Intrinsics.areEqual(selectedText, item)) {
            textView.setBackground(DensityUtils.getDrawable(DrawableRes3.drawableSelected));
        } else {
            textView.setBackground(DensityUtils.getDrawable(DrawableRes3.drawableUnselectedBg));
        }
    }

    public final void copyText(String text) {
        // Copies the text and shows a toast with the copy message.
        ClipboardHelper.INSTANCE.setText(text);

        ToastUtils.show(ResourceIdsC.copyToastMessage);
    }

    public final void selectText(String text) {
        // Tapping the selected text clears the selection and rebinds its row. Tapping another text
        // first rebinds the old row while selectedText still names it, so indexOf can find it.
        // Only then does it switch to the new text and rebind that row.
        if (Intrinsics.areEqual(text, selectedText)) {
            selectedText = "";
            notifyItemChanged(getData().indexOf(text));
        } else {
            notifyItemChanged(getData().indexOf(selectedText));

            selectedText = text;
            notifyItemChanged(getData().indexOf(selectedText));
        }
    }

    public final String getSelectedText() {
        return selectedText;
    }
}
