/*
 * An alert dialog content view with an optional title and message, up to two buttons, and an
 * optional countdown that keeps the positive button disabled until it ends. The setters hide any
 * title, message or button given empty text. refreshLayout then restyles the message from the
 * title's state and shows the button row only when both buttons are visible. setPositiveButton
 * stores the label and delay and starts the countdown; its timer updates the label each second and
 * is cancelled when the view leaves the window. Clicks pass the SweetDialog set through setDialog,
 * the button constant and the message text to the matching ButtonCallback.
 */
package com.zendador.max.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper;
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented;

import unnamed.ButtonCallback;
import unnamed.ColorIds;
import unnamed.DensityUtils;
import unnamed.DialogView;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LayoutIds3;
import unnamed.ResourceIdsThree;
import unnamed.StringRes3;
import unnamed.StringUtils2;

/**
 * 自定义Alert的内容布局
 *
 */
public final class AGSweetAlertView extends LinearLayout implements View.OnClickListener, DialogView {

    public final TextView titleView;

    public final TextView messageView;

    public final TextView negativeButton;

    public final TextView positiveButton;

    public final View buttonsContainer;

    public SweetDialog dialog;

    public ButtonCallback negativeCallback;

    public ButtonCallback positiveCallback;

    /**
     * Countdown length in milliseconds; null, zero or a negative value means no countdown.
     */
    public Long countdownMillis;

    public final long tickInterval = 1000L;

    /**
     * Kept so the countdown can show it in the formatted label and restore it when the timer
     * finishes.
     */
    public CharSequence positiveText;

    public AGSweetAlertView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AGSweetAlertView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(LayoutIds3.ig_view_alert_dialog, this, true);
        titleView = findViewById(ResourceIdsThree.alert_title);
        messageView = findViewById(ResourceIdsThree.alert_message);
        negativeButton = findViewById(ResourceIdsThree.alert_negative_btn);
        positiveButton = findViewById(ResourceIdsThree.alert_positive_btn);
        buttonsContainer = findViewById(ResourceIdsThree.alert_button_container);
        negativeButton.setOnClickListener(this);
        positiveButton.setOnClickListener(this);
    }

    @Override
    public void setPositiveButton(CharSequence text, ButtonCallback callback, Long delay) {
        this.positiveText = text;
        positiveButton.setText(text);
        positiveButton.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        this.positiveCallback = callback;
        this.countdownMillis = delay;
        // Runs after the fields above are set, because startCountDown reads countdownMillis and
        // positiveText.
        startCountDown();
    }

    @Override
    public void setMessageAndHint(CharSequence content, CharSequence hint) {
        // The hint is dropped; this view only shows the content as its message.
        setMessage(content);
    }

    @Override
    public void setNegativeButton(CharSequence text, ButtonCallback callback) {
        negativeButton.setText(text);
        negativeButton.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        this.negativeCallback = callback;
    }

    @Override
    public void refreshLayout() {
        // A visible title with non-blank text gets a smaller 14sp muted message. A missing, hidden
        // or blank title leaves the message as the main text, at 16sp in the highlight colour.
        boolean hasTitle = titleView.getVisibility() == View.VISIBLE;
        if (hasTitle) {
            CharSequence title = titleView.getText();
            if (title != null && !StringUtils2.isBlank(title)) {
                messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                messageView.setTextColor(ContextCompat.getColor(getContext(), ColorIds.colorMuted));
            } else {
                messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                messageView.setTextColor(ContextCompat.getColor(getContext(), ColorIds.colorHighlight));
            }
        } else {
            messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            messageView.setTextColor(ContextCompat.getColor(getContext(), ColorIds.colorHighlight));
        }
        // The button row is shown only when both buttons are visible; with a single visible button
        // the whole container is gone.
        buttonsContainer.setVisibility(
                negativeButton.getVisibility() == View.VISIBLE
                        &&
                        positiveButton.getVisibility() == View.VISIBLE
                        ? VISIBLE
                        : GONE
        );
    }

    public CountDownTimer countDownTimer;

    public void startCountDown() {
        // Returns without a timer when the delay is null or not positive, so the positive button
        // keeps its enabled state.
        if (countdownMillis == null || (countdownMillis != null ? countdownMillis : 0L) <= 0L) {
            return;
        }
        // The button stays disabled until onFinish, so clicks during the countdown never reach the
        // positive callback.
        positiveButton.setEnabled(false);
        countDownTimer = new CountDownTimer(countdownMillis != null ? countdownMillis : 0L, tickInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Adding one tick before the integer division makes the count end at 1 instead of
                // 0. With 2999 ms left, (2999 + 1000) / 1000 gives 3; with 997 ms left it gives 1.
                positiveButton.setText(
                        DensityUtils.format(StringRes3.countdown_format, positiveText, (millisUntilFinished + tickInterval) / 1000)
                );
            }

            @Override
            public void onFinish() {
                positiveButton.setEnabled(true);
                positiveButton.setText(positiveText);
            }
        };
        countDownTimer.start();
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
        if (id == ResourceIdsThree.alert_negative_btn) {
            if (negativeCallback != null) {
                negativeCallback.onAction(getDialog(), DialogInterface.BUTTON_NEGATIVE, messageView.getText());
            }
        } else if (id == ResourceIdsThree.alert_positive_btn) {
            if (positiveCallback != null) {
                positiveCallback.onAction(getDialog(), DialogInterface.BUTTON_POSITIVE, messageView.getText());
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling here stops ticks from touching the button after the view is detached.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void setDialog(SweetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void setMessage(CharSequence message) {
        // An empty message hides the view and leaves its previous text in place.
        if (TextUtils.isEmpty(message)) {
            messageView.setVisibility(GONE);
        } else {
            messageView.setVisibility(VISIBLE);
            messageView.setText(message);
        }
    }

    @Override
    public void setMessageGravity(int gravity) {
        messageView.setGravity(gravity);
    }

    @Override
    public void setTitle(CharSequence title) {
        // Hiding an empty title also makes refreshLayout switch the message to its larger style.
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(GONE);
        } else {
            titleView.setVisibility(VISIBLE);
            titleView.setText(title);
        }
    }
}
