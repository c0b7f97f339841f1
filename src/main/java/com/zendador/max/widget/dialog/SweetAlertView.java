/*
 * Builds a dialog body from a layout resource with a title, a message and two text buttons, and
 * passes button taps on to DialogInterface click listeners. The title, message and button setters
 * change text and visibility. refreshStyle then reads those visibilities to choose the message
 * size and color and to show or hide the divider, so it belongs after the setters. Clicks pass the
 * dialog stored by setDialog. That dialog must be set before a button with a listener is tapped,
 * or getDialog throws.
 */
package com.zendador.max.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper;
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented;

import unnamed.ColorRes;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LayoutIds3;
import unnamed.ResourceIdsThree;
import unnamed.StringUtils2;
import unnamed.SweetAlertDialog;

public final class SweetAlertView extends LinearLayout implements View.OnClickListener {
    /**
     * Read by onClick; while null, taps on the negative button reach no listener.
     */
    public DialogInterface.OnClickListener negativeListener;
    public final TextView negativeButton;
    public final View buttonDivider;
    public final TextView positiveButton;
    public DialogInterface.OnClickListener positiveListener;
    public final TextView messageView;
    public final TextView titleView;
    /**
     * Stays null until setDialog is called; it is read only through getDialog, which throws
     * instead of returning null.
     */
    public SweetAlertDialog dialog;

    public SweetAlertView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Attaches the inflated layout to this view, so the findViewById lookups below find its
        // children.
        LayoutInflater.from(context).inflate(LayoutIds3.dialog_sweet_alert, this, true);
        titleView = findViewById(ResourceIdsThree.aa_sweet_title);
        messageView = findViewById(ResourceIdsThree.aa_sweet_message);
        negativeButton = findViewById(ResourceIdsThree.aa_sweet_negative_button);
        positiveButton = findViewById(ResourceIdsThree.aa_sweet_positive_button);
        buttonDivider = findViewById(ResourceIdsThree.aa_sweet_button_divider);
        // This view handles both buttons itself and tells the taps apart by view id in onClick.
        negativeButton.setOnClickListener(this);
        positiveButton.setOnClickListener(this);
    }

    public final void refreshStyle() {
        CharSequence text;
        // When the title is hidden, null or blank, the message is styled
        // as the main text: 16sp and the primary color. Otherwise it is 14sp in the secondary
        // color.
        if (titleView.getVisibility() != View.VISIBLE || (text = titleView.getText()) == null || StringUtils2.isBlank(text)) {
            messageView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f);
            messageView.setTextColor(ContextCompat.getColor(getContext(), ColorRes.primaryText));
        } else {
            messageView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
            messageView.setTextColor(ContextCompat.getColor(getContext(), ColorRes.secondaryText));
        }
        // The divider shows only when both buttons are visible.
        buttonDivider.setVisibility((negativeButton.getVisibility() == View.GONE || positiveButton.getVisibility() == View.GONE) ? View.GONE : View.VISIBLE);
    }

    public final void setContentGravity(int gravity) {
        messageView.setGravity(gravity);
    }

    public final void setDialog(SweetAlertDialog sweetAlertDialog) {
        this.dialog = sweetAlertDialog;
    }

    public final void setMessage(CharSequence charSequence) {
        // Null or empty text only hides the message; the previous text is kept, not cleared.
        if (charSequence == null || charSequence.length() == 0) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(charSequence);
        }
    }

    public final void setNegativeButton(CharSequence charSequence, DialogInterface.OnClickListener onClickListener) {
        // The text is set even when empty, and visibility alone decides whether the button
        // appears. Call refreshStyle afterwards so the divider follows the new visibility.
        negativeButton.setText(charSequence);
        boolean hasText = charSequence != null && charSequence.length() != 0;
        negativeButton.setVisibility(hasText ? View.VISIBLE : View.GONE);
        negativeListener = onClickListener;
    }

    public final void setPositiveButton(CharSequence charSequence, DialogInterface.OnClickListener onClickListener) {
        positiveButton.setText(charSequence);
        boolean empty = charSequence == null || charSequence.length() == 0;
        positiveButton.setVisibility(empty ? View.GONE : View.VISIBLE);
        positiveListener = onClickListener;
    }

    public final void setTitle(CharSequence charSequence) {
        if (charSequence == null || charSequence.length() == 0) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(charSequence);
        }
    }

    public SweetAlertView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Kotlin default-argument bridge: bit 2 of mask turns attributeSet into null and bit 4
        // replaces defStyleAttr with 0. Example: mask 4 keeps attributeSet because 4 & 2 is 0, and
        // passes defStyleAttr 0.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    @Override
    @AutoTrackInstrumented
    public void onClick(View view) {
        // Reports every tap to the analytics helper before dispatching, including taps that reach
        // no listener.
        AutoTrackHelper.trackViewOnClick(view);
        if (view.getId() == ResourceIdsThree.aa_sweet_negative_button) {
            DialogInterface.OnClickListener onClickListener = negativeListener;
            if (onClickListener != null) {
                // -2 is DialogInterface.BUTTON_NEGATIVE, so a shared listener can tell which
                // button fired; getDialog throws here if setDialog was never called.
                onClickListener.onClick(getDialog(), -2);
            }
        } else if (view.getId() == ResourceIdsThree.aa_sweet_positive_button) {
            DialogInterface.OnClickListener onClickListener = positiveListener;
            if (onClickListener != null) {
                // -1 is DialogInterface.BUTTON_POSITIVE.
                onClickListener.onClick(getDialog(), -1);
            }
        }
    }

    public SweetAlertView(Context context, AttributeSet attributeSet) {
        // Passes mask 4, so defStyleAttr becomes 0 while attributeSet is kept.
        this(context, attributeSet, 0, 4, null);
    }

    public final SweetAlertDialog getDialog() {
        SweetAlertDialog sweetAlertDialog = this.dialog;
        if (sweetAlertDialog != null) {
            return sweetAlertDialog;
        }
        // Throws UninitializedPropertyAccessException naming the property, so the return below is
        // not reached.
        Intrinsics.throwUninitializedPropertyAccessException("dialog");
        return null;
    }
}
