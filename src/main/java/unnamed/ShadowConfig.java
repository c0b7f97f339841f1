/*
 * A plain holder of five settings that ShadowDrawable reads. Colour, radii and offset start at
 * zero, and shadowSide starts with all four sides set, 0x1111.
 */
package unnamed;

/**
 * How XShadow draws its shadow: colour, blur radius, corner radius, offset (downwards) and the
 * sides that get a shadow, as hex digits of shadowSide: 0x1000 left, 0x0100 top, 0x0010 right,
 * 0x0001 bottom.
 */
public final class ShadowConfig {
    /**
     * Sides are bit flags joined with |. SIDE_LEFT | SIDE_BOTTOM is 0x1001, a shadow on the left
     * and bottom only, and 0 selects no side.
     */
    public static final int SIDE_LEFT = 0x1000;
    public static final int SIDE_TOP = 0x0100;
    public static final int SIDE_RIGHT = 0x0010;
    public static final int SIDE_BOTTOM = 0x0001;

    /**
     * ShadowDrawable copies colour, shadow radius and offset into its paint once, when it is
     * built, so later changes here do not reach an existing drawable. It reads sides and radius
     * again on every bounds change.
     */
    private int shadowColor;
    private float shadowRadius;
    private float cornerRadius;
    private float shadowOffset;
    private int shadowSide = SIDE_LEFT | SIDE_TOP | SIDE_RIGHT | SIDE_BOTTOM;

    public int getShadowColor() {
        return shadowColor;
    }

    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
    }

    public float getShadowRadius() {
        return shadowRadius;
    }

    public void setShadowRadius(float shadowRadius) {
        this.shadowRadius = shadowRadius;
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public float getShadowOffset() {
        return shadowOffset;
    }

    public void setShadowOffset(float shadowOffset) {
        this.shadowOffset = shadowOffset;
    }

    public int getShadowSide() {
        return shadowSide;
    }

    public void setShadowSide(int shadowSide) {
        this.shadowSide = shadowSide;
    }
}
