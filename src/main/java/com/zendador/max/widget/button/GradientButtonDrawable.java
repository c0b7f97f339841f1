/*
 * Wraps the platform GradientDrawable with setters for a solid fill, a two-colour gradient and a
 * stroke. It also maps the integer orientation codes of the nested enum onto the platform's
 * gradient orientations. setGradientColors resets the direction to left-to-right, so call
 * setGradientOrientation after it, because the later call wins.
 */
package com.zendador.max.widget.button;

import android.graphics.drawable.GradientDrawable;

public final class GradientButtonDrawable extends GradientDrawable {

    public final void setSolidColor(int color) {
        super.setColor(color);
    }

    /**
     * Forces left-to-right before setting the two colours. Any other direction needs a later
     * setGradientOrientation call.
     */
    public final void setGradientColors(int start, int end) {
        super.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        super.setColors(new int[] {start, end});
    }

    /**
     * Compares the code against each enum value in turn, so 5, for example, selects bottom-to-top.
     * Any unmatched code, including 0, falls back to left-to-right.
     */
    public final void setGradientOrientation(int orientation) {
        if (orientation == ButtonOrientation.TOP_BOTTOM.getValue()) {
            super.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
        } else if (orientation == ButtonOrientation.TR_BL.getValue()) {
            super.setOrientation(GradientDrawable.Orientation.TR_BL);
        } else if (orientation == ButtonOrientation.RIGHT_LEFT.getValue()) {
            super.setOrientation(GradientDrawable.Orientation.RIGHT_LEFT);
        } else if (orientation == ButtonOrientation.BR_TL.getValue()) {
            super.setOrientation(GradientDrawable.Orientation.BR_TL);
        } else if (orientation == ButtonOrientation.BOTTOM_TOP.getValue()) {
            super.setOrientation(GradientDrawable.Orientation.BOTTOM_TOP);
        } else if (orientation == ButtonOrientation.BL_TR.getValue()) {
            super.setOrientation(GradientDrawable.Orientation.BL_TR);
        } else if (orientation == ButtonOrientation.LEFT_RIGHT.getValue()) {
            super.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        } else if (orientation == ButtonOrientation.TL_BR.getValue()) {
            super.setOrientation(GradientDrawable.Orientation.TL_BR);
        } else {
            super.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        }
    }

    public final void applyStroke(int width, int color) {
        super.setStroke(width, color);
    }

    /**
     * Codes 1 to 8, one per direction, matched by value in setGradientOrientation.
     */
    public enum ButtonOrientation {
        TOP_BOTTOM(1),
        TR_BL(2),
        RIGHT_LEFT(3),
        BR_TL(4),
        BOTTOM_TOP(5),
        BL_TR(6),
        LEFT_RIGHT(7),
        TL_BR(8);

        private final int value;

        ButtonOrientation(int value) {
            this.value = value;
        }

        public final int getValue() {
            return this.value;
        }
    }
}
