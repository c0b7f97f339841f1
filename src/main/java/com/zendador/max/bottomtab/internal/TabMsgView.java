/*
 * Red rounded badge for a tab, driven by two public fields. refresh picks text, size and
 * visibility from messageNumber first and hasMessage second, and both setters call it. Writing the
 * fields directly shows nothing until refresh is called.
 */
package com.zendador.max.bottomtab.internal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Red badge of a bottom tab: a small dot when there is a message, or the message number. Hidden
 * while there is neither.
 */
public class TabMsgView extends AppCompatTextView {
    public boolean hasMessage;
    public String messageNumber;

    public TabMsgView(Context context) {
        this(context, null);
    }

    public TabMsgView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabMsgView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.RED);
        background.setCornerRadius(dp(8));
        setBackground(background);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setGravity(Gravity.CENTER);
        // Runs here so that a new badge, with both fields unset, starts hidden.
        refresh();
    }

    public void setHasMessage(boolean hasMessage) {
        this.hasMessage = hasMessage;
        refresh();
    }

    /**
     * A number above 99 shows as "99+"; "0", an empty or a null number clears it.
     */
    public void setMessageNumber(String number) {
        this.messageNumber = number;
        refresh();
    }

    public void refresh() {
        // Whitespace is trimmed, so " 5 " shows as "5".
        String text = messageNumber == null ? "" : messageNumber.trim();
        // A number wins over the dot. "0" or a blank text falls through to the dot when hasMessage
        // is set, and hides the badge otherwise.
        if (!text.isEmpty() && !text.equals("0")) {
            try {
                // Only parsed values above 99 are capped: "150" becomes "99+", while "-3" shows as
                // "-3". Text that does not parse, including numbers beyond int range, shows as
                // typed.
                if (Integer.parseInt(text) > 99) {
                    text = "99+";
                }
            } catch (NumberFormatException ignored) {
                // a word such as "new" is shown as it is
            }
            setText(text);
            // A 16 dp minimum with the 8 dp corner radius keeps a one-digit badge round; the dot
            // uses 8 dp.
            setMinWidth((int) dp(16));
            setMinHeight((int) dp(16));
            setVisibility(View.VISIBLE);
        } else if (hasMessage) {
            setText("");
            setMinWidth((int) dp(8));
            setMinHeight((int) dp(8));
            setVisibility(View.VISIBLE);
        } else {
            setText("");
            setVisibility(View.GONE);
        }
    }

    private float dp(float value) {
        // Scales by the display density: 8 at density 3 gives 24 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
