/*
 * Inflates a fixed consult entry into this layout and sends clicks on it to onConsultClick.
 */
package com.zendador.business.order.widget.aftersale;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.LayoutIds8;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AftersaleOrderConsult extends ConstraintLayout {
    // Clicks on the consult entry are consumed without further action.
    public static final void onConsultClick(View view) {
    }

    /**
     * Bit 2 of mask sets attrs to null and bit 4 sets defStyleAttr to 0; the two-argument form
     * passes 4.
     */
    public AftersaleOrderConsult(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public AftersaleOrderConsult(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public AftersaleOrderConsult(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With attachToRoot true, inflate returns this view itself, so the listener covers the
        // whole entry rather than a single child.
        LayoutInflater.from(context).inflate(LayoutIds8.layoutAftersaleConsult, this, true).setOnClickListener(view -> onConsultClick(view));
    }
}
