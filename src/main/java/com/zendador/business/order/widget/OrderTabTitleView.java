/*
 * Shows an order tab title as a number line over a label line, inflated from one of two layouts
 * chosen once in the constructor by withLine. Callers build it in code and then update it through
 * the setters: setNumber for the count, setLabel or setLabelDefault for the label and divider, and
 * setTextColors and setBold for styling. Every setter writes through the one binding, so both
 * layouts must carry the same view ids.
 */
package com.zendador.business.order.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zendador.business.order.databinding.BoOrderTabTitleBinding;

import unnamed.LayoutIds8;

/**
 * The class has no (Context, AttributeSet) constructor, so it can be built only in code and not
 * from XML, and the lint warning for that is suppressed.
 */
@SuppressLint("ViewConstructor")
public final class OrderTabTitleView extends ConstraintLayout {
    public final BoOrderTabTitleBinding binding;

    public OrderTabTitleView(Context context, boolean withLine) {
        super(context);
        BoOrderTabTitleBinding boOrderTabTitleBinding;
        if (withLine) {
            // With attachToRoot true, inflate adds the layout under this view and returns this
            // view, and bind then finds the child views by id.
            boOrderTabTitleBinding = BoOrderTabTitleBinding.bind(LayoutInflater.from(context).inflate(LayoutIds8.layoutTabTitleWithLine, this, true));
        } else {
            boOrderTabTitleBinding = BoOrderTabTitleBinding.bind(LayoutInflater.from(context).inflate(LayoutIds8.layoutTabTitle, this, true));
        }
        this.binding = boOrderTabTitleBinding;
    }

    public final void setNumber(long number) {
        this.binding.titleText.setText(String.valueOf(number));
        // Asks for a new layout pass so the title is measured again when the digit count changes,
        // e.g. from 9 to 10.
        this.binding.titleText.requestLayout();
    }

    /**
     * Fills in defaults by bit mask: bit 1 replaces label with an empty label and bit 2 forces the
     * divider on, so mask 3 ends as setLabel with an empty label and true, whatever was passed.
     */
    public static void setLabelDefault(OrderTabTitleView orderTabTitleView, String label, boolean showDivider, int mask, Object marker) {
        if ((mask & 1) != 0) {
            label = "";
        }
        if ((mask & 2) != 0) {
            showDivider = true;
        }
        orderTabTitleView.setLabel(label, showDivider);
    }

    public final void setLabel(String label, boolean showDivider) {
        this.binding.subtitleText.setText(label);
        // A hidden divider is set INVISIBLE, not GONE, so it still takes its space and the tab
        // keeps the same size.
        this.binding.divider.setVisibility(showDivider ? View.VISIBLE : View.INVISIBLE);
    }

    public final void setTextColors(@ColorInt int numberColor, @ColorInt int labelColor) {
        this.binding.titleText.setTextColor(numberColor);
        this.binding.subtitleText.setTextColor(labelColor);
    }

    /**
     * Applies synthetic bold to the paints of both text lines and leaves their typefaces
     * unchanged; passing false clears it.
     */
    public final void setBold(boolean bold) {
        TextPaint paint = this.binding.titleText.getPaint();
        if (paint != null) {
            paint.setFakeBoldText(bold);
        }
        TextPaint paint2 = this.binding.subtitleText.getPaint();
        if (paint2 != null) {
            paint2.setFakeBoldText(bold);
        }
    }
}
