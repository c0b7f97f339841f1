/*
 * Builds a button background from styled attributes and installs it while keeping the view's
 * padding. It reads colours, gradient ends, stroke and corner radii, then turns them into a state
 * list. The list holds an optional disabled drawable followed by an enabled drawable that matches
 * every state. Each constructor calls init right after super, so the background exists before the
 * view is used. Throughout, a colour of 0 (fully transparent, and also the attribute default)
 * counts as not set. setEnabled also dims the whole view when disabled.
 */
package com.zendador.max.widget.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.zendador.max.agfont.proxy.FontAppcompatTextView;

import unnamed.DragSeeMoreStyleable;

public final class RoundButton extends FontAppcompatTextView {

    /**
     * Holds the state list from the latest init call, which is also the view's background.
     */
    public StateListDrawable stateBackground;

    public RoundButton(Context context) {
        super(context);
        init(context, null, 0);
    }

    /**
     * Reads every attribute into locals before recycling, then builds the drawables only from
     * those copies. A gradient needs both ends non-zero and takes priority over the solid colour.
     * A stroke needs a non-zero colour and uses the one shared width.
     */
    public final StateListDrawable createStateDrawable(Context context,  AttributeSet attrs, int defStyle) {
        TypedArray ta = context.obtainStyledAttributes(attrs, DragSeeMoreStyleable.RoundButton, defStyle, 0);

        int solidColor = ta.getColor(DragSeeMoreStyleable.RoundButton_solidColor, Color.TRANSPARENT);
        int solidColorDisabled = ta.getColor(DragSeeMoreStyleable.RoundButton_solidColorDisabled, Color.TRANSPARENT);

        int gradientStart = ta.getColor(DragSeeMoreStyleable.RoundButton_gradientStart, Color.TRANSPARENT);
        int gradientStartDisabled = ta.getColor(DragSeeMoreStyleable.RoundButton_gradientStartDisabled, Color.TRANSPARENT);

        int gradientEnd = ta.getColor(DragSeeMoreStyleable.RoundButton_gradientEnd, Color.TRANSPARENT);
        int gradientEndDisabled = ta.getColor(DragSeeMoreStyleable.RoundButton_gradientEndDisabled, Color.TRANSPARENT);

        // 0 matches no orientation code, so an absent attribute gives the left-to-right fallback.
        int gradientOrientation = ta.getInt(DragSeeMoreStyleable.RoundButton_gradientOrientation, 0);

        int strokeColor = ta.getColor(DragSeeMoreStyleable.RoundButton_strokeColor, Color.TRANSPARENT);
        int strokeColorDisabled = ta.getColor(DragSeeMoreStyleable.RoundButton_strokeColorDisabled, Color.TRANSPARENT);

        int strokeWidth = ta.getDimensionPixelSize(DragSeeMoreStyleable.RoundButton_strokeWidth, 0);

        int radius = ta.getDimensionPixelSize(DragSeeMoreStyleable.RoundButton_radius, 0);
        int cornerRadiusTopStart = ta.getDimensionPixelSize(DragSeeMoreStyleable.RoundButton_cornerRadiusTopStart, 0);
        int cornerRadiusTopEnd = ta.getDimensionPixelSize(DragSeeMoreStyleable.RoundButton_cornerRadiusTopEnd, 0);
        int cornerRadiusBottomStart = ta.getDimensionPixelSize(DragSeeMoreStyleable.RoundButton_cornerRadiusBottomStart, 0);
        int cornerRadiusBottomEnd = ta.getDimensionPixelSize(DragSeeMoreStyleable.RoundButton_cornerRadiusBottomEnd, 0);

        // Once recycled, the TypedArray must not be read again, which is why every value is copied
        // out above.
        ta.recycle();

        // Without its own disabled gradient, the disabled state reuses the enabled gradient.
        if (gradientStartDisabled == 0 && gradientEndDisabled == 0 && gradientStart != 0 && gradientEnd != 0) {
            gradientStartDisabled = gradientStart;
            gradientEndDisabled = gradientEnd;
        }

        StateListDrawable stateList = new StateListDrawable();

        // A disabled entry is built only when some disabled-specific value exists. Since && binds
        // tighter than ||, a gradient needs both ends, while either disabled colour alone is
        // enough.
        if (gradientStartDisabled != 0 && gradientEndDisabled != 0 || solidColorDisabled != 0 || strokeColorDisabled != 0) {
            GradientButtonDrawable disabledDrawable = new GradientButtonDrawable();

            if (gradientStartDisabled != 0 && gradientEndDisabled != 0) {
                disabledDrawable.setGradientColors(gradientStartDisabled, gradientEndDisabled);
                disabledDrawable.setGradientOrientation(gradientOrientation);
            } else if (solidColorDisabled != 0) {
                disabledDrawable.setSolidColor(solidColorDisabled);
            }

            if (strokeColorDisabled != 0) {
                disabledDrawable.applyStroke(strokeWidth, strokeColorDisabled);
            }

            // A positive uniform radius overrides the per-corner values. Otherwise the eight
            // floats are x/y pairs in the order top-left, top-right, bottom-right, bottom-left,
            // with start mapped to left. For example, cornerRadiusTopStart 8 with the rest 0
            // rounds only the top-left corner.
            if (radius > 0) {
                disabledDrawable.setCornerRadius(radius);
            } else {
                float[] radii = new float[8];
                radii[0] = radii[1] = cornerRadiusTopStart;
                radii[2] = radii[3] = cornerRadiusTopEnd;
                radii[4] = radii[5] = cornerRadiusBottomEnd;
                radii[6] = radii[7] = cornerRadiusBottomStart;
                disabledDrawable.setCornerRadii(radii);
            }

            // The disabled state is added first because StateListDrawable takes the first matching
            // entry; the enabled entry matches every state, so it must come after this one.
            stateList.addState(new int[] { -android.R.attr.state_enabled }, disabledDrawable);
        }

        GradientButtonDrawable enabledDrawable = new GradientButtonDrawable();

        if (gradientStart != 0 && gradientEnd != 0) {
            enabledDrawable.setGradientColors(gradientStart, gradientEnd);
            enabledDrawable.setGradientOrientation(gradientOrientation);
        } else if (solidColor != 0) {
            enabledDrawable.setSolidColor(solidColor);
        }

        if (strokeColor != 0) {
            enabledDrawable.applyStroke(strokeWidth, strokeColor);
        }

        // Same corner rule as for the disabled drawable, so both states share one shape.
        if (radius > 0) {
            enabledDrawable.setCornerRadius(radius);
        } else {
            float[] radii = new float[8];
            radii[0] = radii[1] = cornerRadiusTopStart;
            radii[2] = radii[3] = cornerRadiusTopEnd;
            radii[4] = radii[5] = cornerRadiusBottomEnd;
            radii[6] = radii[7] = cornerRadiusBottomStart;
            enabledDrawable.setCornerRadii(radii);
        }

        // This entry matches every state; a disabled button without a disabled drawable shows the
        // enabled drawable.
        stateList.addState(new int[] {}, enabledDrawable);

        return stateList;
    }


    /**
     * Must run after the superclass constructor, because it reads the context and sets the view's
     * background.
     */
    public final void init(Context context, AttributeSet attrs, int defStyle) {
        stateBackground = createStateDrawable(context, attrs, defStyle);
        setBackgroundKeepPadding(this, stateBackground);
    }

    /**
     * setBackground can replace the view's padding with the drawable's own, so the four values are
     * saved first and restored afterwards. The start and end locals hold left and right padding,
     * not layout-relative values.
     */
    public final void setBackgroundKeepPadding(View view, Drawable drawable) {
        int paddingStart = view.getPaddingLeft();
        int paddingTop = view.getPaddingTop();
        int paddingEnd = view.getPaddingRight();
        int paddingBottom = view.getPaddingBottom();

        view.setBackground(drawable);

        view.setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom);
    }

    /**
     * Returns early on an unchanged state, so alpha and drawable state change only on a real
     * switch. Disabling sets alpha 0.5, which stacks on top of any disabled drawable shown by the
     * state list.
     */
    @Override
    public void setEnabled(boolean enabled) {
        if (isEnabled() == enabled) {
            return;
        }

        setAlpha(enabled ? 1.0f : 0.5f);
        super.setEnabled(enabled);
    }

    public RoundButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    /**
     * Passes defStyle through to both the superclass and attribute reading, so a style default
     * applies to the background attributes too.
     */
    public RoundButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

}
