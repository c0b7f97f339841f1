/*
 * A dialog content view with a title, a message field that can show a hint, and two buttons; a
 * click hands the message text to a ButtonCallback. Callers fill it through the DialogView setters
 * and pass in the owning SweetDialog with setDialog. onClick then passes that dialog, the button
 * constant and the current message text to the matching callback. Clicks read the dialog through
 * getDialog, so setDialog has to come before any callback can fire.
 */
package com.zendador.max.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper;
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented;

import unnamed.ButtonCallback;
import unnamed.DialogView;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LayoutIds3;
import unnamed.ResourceIdsThree;

public final class AGEditDialogView extends LinearLayout implements View.OnClickListener, DialogView {

    public final TextView titleView;

    public final TextView messageView;

    public final TextView negativeButton;

    public final TextView positiveButton;

    public SweetDialog dialog;

    public ButtonCallback negativeCallback;

    public ButtonCallback positiveCallback;

    public AGEditDialogView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AGEditDialogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with attachToRoot true makes this LinearLayout the parent, so the findViewById
        // calls below find the inflated children.
        LayoutInflater.from(context).inflate(LayoutIds3.ig_view_edit_dialog, this, true);
        titleView = findViewById(ResourceIdsThree.dialog_title);
        messageView = findViewById(ResourceIdsThree.dialog_message);
        negativeButton = findViewById(ResourceIdsThree.dialog_negative_btn);
        positiveButton = findViewById(ResourceIdsThree.dialog_positive_btn);
        negativeButton.setOnClickListener(this);
        positiveButton.setOnClickListener(this);
    }

    @Override
    public void setPositiveButton(CharSequence text, ButtonCallback callback, Long delay) {
        positiveButton.setText(text);
        // Empty or null text hides the button instead of showing a blank one.
        positiveButton.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        positiveCallback = callback;
    }

    @Override
    public void setMessageAndHint(CharSequence content, CharSequence hint) {
        messageView.setHint(hint);
        messageView.setText(content);
    }

    @Override
    public void setNegativeButton(CharSequence text, ButtonCallback callback) {
        negativeButton.setText(text);
        negativeButton.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        negativeCallback = callback;
    }

    @Override
    public void refreshLayout() {
        // Clearing the text empties the field, which also blocks the positive callback until new
        // text is entered.
        messageView.setText("");
    }

    public SweetDialog getDialog() {
        SweetDialog dialog = this.dialog;
        if (dialog != null) {
            return dialog;
        }
        // Throws: the dialog has to be set before it is read
        Intrinsics.throwUninitializedPropertyAccessException("dialog");
        return null;
    }

    @Override
    @AutoTrackInstrumented
    public void onClick(View v) {
        AutoTrackHelper.trackViewOnClick(v);
        int id = v.getId();
        if (id == ResourceIdsThree.dialog_negative_btn) {
            if (negativeCallback != null) {
                // The negative callback runs even when the field is empty, receiving whatever text
                // is there.
                negativeCallback.onAction(getDialog(), DialogInterface.BUTTON_NEGATIVE, messageView.getText());
            }
        } else if (id == ResourceIdsThree.dialog_positive_btn) {
            // The positive callback fires only when the message field holds at least one
            // character; an empty field makes the click do nothing.
            if (messageView.getText().length() > 0 && positiveCallback != null) {
                positiveCallback.onAction(getDialog(), DialogInterface.BUTTON_POSITIVE, messageView.getText());
            }
        }
    }

    @Override
    public void setDialog(SweetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void setMessage(CharSequence message) {
        // A null hint clears any hint set earlier.
        setMessageAndHint(message, null);
    }

    @Override
    public void setMessageGravity(int gravity) {
        messageView.setGravity(gravity);
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }
}
