/*
 * A Glide bitmap transformation that paints the source through a clamped BitmapShader onto a
 * pooled ARGB_8888 bitmap of the same size, so only the shapes drawn show the image and the rest
 * stays transparent. drawCorners turns the size into right and bottom edges inset by margin, then
 * picks one helper by cornerType. Each helper covers the box with a rounded rectangle for each
 * rounded corner and plain rectangles for the square parts. Only the ALL case adds a border.
 * equals, hashCode and updateDiskCacheKey identify the transformation to Glide's caches.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import java.security.MessageDigest;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * A transformation which allows clipping the corners of an image
 * to any {@link CornerType}, with a specified radius, margin and rectangle border.
 */
public class RoundedCornersTransformation extends BitmapTransformation {
    /**
     * Prefix of the disk cache key; changing it changes every key, so results stored under the old
     * string are no longer matched.
     */
    private static final String ID =
            "jp.wasabeef.glide.transformations.RoundedCornersTransformation.1";

    public int radius;
    /**
     * Set to radius * 2 by the constructor; helpers use it as the side of the square in which one
     * rounded corner is drawn.
     */
    public int diameter;
    /**
     * Inset applied on all four sides: on the left and top through the coordinates, and on the
     * right and bottom through drawCorners subtracting it.
     */
    public int margin;
    /**
     * The border is drawn only for CornerType.ALL, and only when both borderWidth and borderColor
     * are non-zero.
     */
    public int borderWidth=0;
    public int borderColor=0;

    /**
     * Lazily filled hash; 0 means not yet computed, so a hash that truly equals 0 is recomputed on
     * each call.
     */
    public volatile int cachedHashCode = 0;

    public CornerType cornerType;

    /**
     * OTHER_* rounds every corner except the named one, and DIAGONAL_* rounds the named corner and
     * the one opposite it.
     */
    public enum CornerType {
        ALL,
        TOP,
        BOTTOM,
        TOP_LEFT,
        TOP_RIGHT,
        BOTTOM_LEFT,
        BOTTOM_RIGHT,
        LEFT,
        RIGHT,
        OTHER_TOP_LEFT,
        OTHER_TOP_RIGHT,
        OTHER_BOTTOM_LEFT,
        OTHER_BOTTOM_RIGHT,
        DIAGONAL_FROM_TOP_LEFT,
        DIAGONAL_FROM_TOP_RIGHT,
    }

    public RoundedCornersTransformation(int radius, int margin, CornerType cornerType) {
        this.radius = radius;
        diameter = this.radius * 2;
        this.margin = margin;
        this.cornerType = cornerType;
    }

    /**
     * Same as the three-argument form, plus a border of borderWidth pixels in borderColor.
     */
    public RoundedCornersTransformation(int radius, int margin, CornerType cornerType, int borderWidth,@ColorInt int borderColor) {
        this(radius,margin,cornerType);
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
    }

    /**
     * The requested outWidth and outHeight are not used; the result keeps the source's own size.
     */
    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform,
                          int outWidth, int outHeight) {
        final int width = toTransform.getWidth();
        final int height = toTransform.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // The corner areas that no shape covers must stay transparent, so the bitmap is marked as
        // having alpha.
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new DefaultPaint();
        paint.setAntiAlias(true);
        // Because source and result have the same size, the shader paints each source pixel at its
        // own coordinates; overlapping shapes just repaint the same pixels.
        paint.setShader(new BitmapShader(toTransform, BitmapShader.TileMode.CLAMP,
                BitmapShader.TileMode.CLAMP));
        drawCorners(canvas, paint, width, height);
        return result;
    }
    /**
     * The fill is inset by borderWidth on every side. The stroke path lies half a width inside the
     * edge, so its outer side reaches the margin. Example: margin 4 and borderWidth 6 put the
     * fill's left edge at 10 and the stroke path at 7, and the stroke covers 4 to 10.
     */
    public final void drawAllCorners(Canvas canvas, Paint paint, float width, float height) {
        float borderBt = 1f*borderWidth;
        canvas.drawRoundRect(new RectF(margin+borderBt, margin+borderBt,
                        width-borderBt, height-borderBt), radius, radius, paint);
        // A colour of 0 is fully transparent, so a zero width or zero colour skips the stroke.
        if (borderWidth>0 && borderColor!=0 ) {
            Paint stroke = new DefaultPaint();
            stroke.setStyle(Paint.Style.STROKE);
            stroke.setColor(borderColor);
            stroke.setStrokeWidth(borderWidth);
            canvas.drawRoundRect(new RectF(margin + 1f * borderWidth / 2, margin + 1f * borderWidth / 2,
                            width - 1f * borderWidth / 2, height - 1f * borderWidth / 2), radius, radius,
                            stroke);
        }
    }

    /**
     * Example: radius 10, margin 0, size 100x80. The rounded square (0,0,20,20) curves the corner,
     * the rect (0,10,10,80) fills below it, and the rect (10,0,100,80) fills the rest.
     */
    public final void drawTopLeftCorner(Canvas canvas, Paint paint, float width, float height) {
        canvas.drawRoundRect(new RectF(margin, margin, margin + diameter, margin + diameter), radius,
                radius, paint);
        canvas.drawRect(new RectF(margin, margin + radius, margin + radius, height), paint);
        canvas.drawRect(new RectF(margin + radius, margin, width, height), paint);
    }

    public final void drawTopRightCorner(Canvas canvas, Paint paint, float width, float height) {
        canvas.drawRoundRect(new RectF(width - diameter, margin, width, margin + diameter), radius,
                radius, paint);
        canvas.drawRect(new RectF(margin, margin, width - radius, height), paint);
        canvas.drawRect(new RectF(width - radius, margin + radius, width, height), paint);
    }

    /**
     * Two rounded strips, one along the bottom and one along the right, round the other three
     * corners. A plain rect stops radius short of the right and bottom edges and squares off the
     * top-left.
     */
    public final void drawOtherTopLeftCorner(Canvas canvas, Paint paint, float width, float height) {
        canvas.drawRoundRect(new RectF(margin, height - diameter, width, height), radius, radius, paint);
        canvas.drawRoundRect(new RectF(width - diameter, margin, width, height), radius, radius, paint);
        canvas.drawRect(new RectF(margin, margin, width - radius, height - radius), paint);
    }

    public final void drawOtherTopRightCorner(Canvas canvas, Paint paint, float width, float height) {
        canvas.drawRoundRect(new RectF(margin, margin, margin + diameter, height), radius, radius,
                paint);
        canvas.drawRoundRect(new RectF(margin, height - diameter, width, height), radius, radius,
                paint);
        canvas.drawRect(new RectF(margin + radius, margin, width, height - radius), paint);
    }

    /**
     * The rounded square curves the bottom-left. The two rects fill above it and to its right, and
     * they overlap harmlessly.
     */
    public final void drawBottomLeftCorner(Canvas canvas, Paint paint, float width, float height) {
        canvas.drawRoundRect(new RectF(margin, height - diameter, margin + diameter, height), radius,
                radius, paint);
        canvas.drawRect(new RectF(margin, margin, margin + diameter, height - radius), paint);
        canvas.drawRect(new RectF(margin + radius, margin, width, height), paint);
    }

    public final void drawBottomRightCorner(Canvas canvas, Paint paint, float width, float height) {
        canvas.drawRoundRect(new RectF(width - diameter, height - diameter, width, height), radius,
                radius, paint);
        canvas.drawRect(new RectF(margin, margin, width - radius, height), paint);
        canvas.drawRect(new RectF(width - radius, margin, width, height - radius), paint);
    }

    /**
     * Mirror of the other-corner cases: strips along the top and right round three corners, and
     * the rect squares off the bottom-left.
     */
    public final void drawOtherBottomLeftCorner(Canvas canvas, Paint paint, float width, float height) {
        canvas.drawRoundRect(new RectF(margin, margin, width, margin + diameter), radius, radius, paint);
        canvas.drawRoundRect(new RectF(width - diameter, margin, width, height), radius, radius, paint);
        canvas.drawRect(new RectF(margin, margin + radius, width - radius, height), paint);
    }

    public final void drawOtherBottomRightCorner(Canvas canvas, Paint paint, float width, float height) {
        canvas.drawRoundRect(new RectF(margin, margin, width, margin + diameter), radius, radius,
                paint);
        canvas.drawRoundRect(new RectF(margin, margin, margin + diameter, height), radius, radius,
                paint);
        canvas.drawRect(new RectF(margin + radius, margin + radius, width, height), paint);
    }

    /**
     * Rounded squares sit at the top-left and bottom-right. The two rects each stop short of one
     * rounded corner, so the top-right and bottom-left stay square.
     */
    public final void drawDiagonalFromTopLeft(Canvas canvas, Paint paint, float width, float height) {
        canvas.drawRoundRect(new RectF(margin, margin, margin + diameter, margin + diameter), radius,
                radius, paint);
        canvas.drawRoundRect(new RectF(width - diameter, height - diameter, width, height), radius,
                radius, paint);
        canvas.drawRect(new RectF(margin, margin + radius, width - diameter, height), paint);
        canvas.drawRect(new RectF(margin + diameter, margin, width, height - radius), paint);
    }

    public final void drawDiagonalFromTopRight(Canvas canvas, Paint paint, float width, float height) {
        canvas.drawRoundRect(new RectF(width - diameter, margin, width, margin + diameter), radius,
                radius, paint);
        canvas.drawRoundRect(new RectF(margin, height - diameter, margin + diameter, height), radius,
                radius, paint);
        canvas.drawRect(new RectF(margin, margin, width - radius, height - radius), paint);
        canvas.drawRect(new RectF(margin + radius, margin + radius, width, height), paint);
    }

    /**
     * A strip diameter wide and full height rounds both left corners. The rect from margin +
     * radius covers the rest.
     */
    public final void drawLeftCorners(Canvas canvas, Paint paint, float width, float height) {
        canvas.drawRoundRect(new RectF(margin, margin, margin + diameter, height), radius, radius,
                paint);
        canvas.drawRect(new RectF(margin + radius, margin, width, height), paint);
    }

    public final void drawRightCorners(Canvas canvas, Paint paint, float width, float height) {
        canvas.drawRoundRect(new RectF(width - diameter, margin, width, height), radius, radius, paint);
        canvas.drawRect(new RectF(margin, margin, width - radius, height), paint);
    }

    /**
     * A strip diameter tall and full width rounds both top corners. The rect from margin + radius
     * down covers the rest.
     */
    public final void drawTopCorners(Canvas canvas, Paint paint, float width, float height) {
        canvas.drawRoundRect(new RectF(margin, margin, width, margin + diameter), radius, radius,
                paint);
        canvas.drawRect(new RectF(margin, margin + radius, width, height), paint);
    }

    public final void drawBottomCorners(Canvas canvas, Paint paint, float width, float height) {
        canvas.drawRoundRect(new RectF(margin, height - diameter, width, height), radius, radius, paint);
        canvas.drawRect(new RectF(margin, margin, width, height - radius), paint);
    }

    /**
     * From here on, width and height are the right and bottom edge coordinates, not sizes.
     * Example: 200x100 with margin 8 gives edges at 192 and 92, with left and top at 8, so the
     * drawn box is 184x84.
     */
    public final void drawCorners(Canvas canvas, Paint paint, float width, float height) {
        width = width - margin;
        height = height - margin;

        switch (cornerType) {
            case ALL:
                drawAllCorners(canvas, paint, width, height);
                break;
            case TOP_LEFT:
                drawTopLeftCorner(canvas, paint, width, height);
                break;
            case TOP_RIGHT:
                drawTopRightCorner(canvas, paint, width, height);
                break;
            case BOTTOM_LEFT:
                drawBottomLeftCorner(canvas, paint, width, height);
                break;
            case BOTTOM_RIGHT:
                drawBottomRightCorner(canvas, paint, width, height);
                break;
            case TOP:
                drawTopCorners(canvas, paint, width, height);
                break;
            case BOTTOM:
                drawBottomCorners(canvas, paint, width, height);
                break;
            case OTHER_TOP_LEFT:
                drawOtherTopLeftCorner(canvas, paint, width, height);
                break;
            case OTHER_TOP_RIGHT:
                drawOtherTopRightCorner(canvas, paint, width, height);
                break;
            case OTHER_BOTTOM_LEFT:
                drawOtherBottomLeftCorner(canvas, paint, width, height);
                break;
            case OTHER_BOTTOM_RIGHT:
                drawOtherBottomRightCorner(canvas, paint, width, height);
                break;
            case DIAGONAL_FROM_TOP_LEFT:
                drawDiagonalFromTopLeft(canvas, paint, width, height);
                break;
            case DIAGONAL_FROM_TOP_RIGHT:
                drawDiagonalFromTopRight(canvas, paint, width, height);
                break;
            case LEFT:
                drawLeftCorners(canvas, paint, width, height);
                break;
            case RIGHT:
                drawRightCorners(canvas, paint, width, height);
                break;
            // Only a CornerType constant without its own case reaches this; it rounds all four
            // corners with no border.
            default:
                canvas.drawRoundRect(new RectF(margin, margin, width, height), radius, radius, paint);
                break;
        }
    }

    /**
     * hashCode uses only some of the fields compared here, so objects that are equal still get
     * equal hashes.
     */
    @Override
    public boolean equals(Object o) {
        // Border width and color take no part in hashCode.
        return o instanceof RoundedCornersTransformation
                && ((RoundedCornersTransformation) o).borderWidth == borderWidth
                && ((RoundedCornersTransformation) o).borderColor == borderColor
                && ((RoundedCornersTransformation) o).radius == radius
                && ((RoundedCornersTransformation) o).diameter == diameter
                && ((RoundedCornersTransformation) o).margin == margin
                && ((RoundedCornersTransformation) o).cornerType == cornerType;
    }

    /**
     * Transformations that differ only in border share a hash and are told apart by equals. The
     * field is volatile, so a race can only compute the same value twice.
     */
    @Override
    public int hashCode() {
        if (cachedHashCode == 0) {
            cachedHashCode = (((297419165 + radius) * 31 + diameter) * 31 + margin) * 31
                    + cornerType.ordinal();
        }
        return cachedHashCode;
    }

    /**
     * The border fields are left out of this text.
     */
    @Override public String toString() {
        return "RoundedTransformation(radius="
                + radius
                + ", margin="
                + margin
                + ", diameter="
                + diameter
                + ", cornerType="
                + cornerType.name()
                + ")";
    }

    /**
     * Unlike hashCode, the key includes the border colour and width, so results with different
     * borders are cached separately. CHARSET comes from Glide's Key interface.
     */
    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        String data  = ID + radius + diameter + margin + cornerType + borderColor + borderWidth;
        messageDigest.update(data.getBytes(CHARSET));

    }
}
