/*
 * Wraps one source bitmap and makes new ARGB_8888 bitmaps of the same size from it; the source is
 * only read, never changed or recycled.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

/**
 * Crops a bitmap to a rounded rectangle, each corner with its own radius (in bitmap pixels).
 */
public final class BitmapCropper {
    private final Bitmap source;

    public BitmapCropper(Bitmap source) {
        this.source = source;
    }

    /** A new bitmap of the same size: the source drawn over the colour (for transparent parts). */
    public Bitmap withBackground(int color) {
        Bitmap out = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        // The colour goes first, then the source over it with a null paint. The source is copied
        // without filtering, and the colour shows through only where the source is not opaque.
        canvas.drawColor(color);
        canvas.drawBitmap(source, 0, 0, null);
        return out;
    }

    /** A new bitmap of the same size: the source inside rounded corners, transparent outside. */
    public Bitmap roundCorners(float topLeft, float topRight, float bottomLeft, float bottomRight) {
        Bitmap out = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The path spans exactly the bitmap's bounds, so the unscaled shader lines the source up
        // pixel for pixel with the path.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        Path path = new Path();
        // The radii array holds x and y pairs clockwise from top-left, so bottom-right comes
        // before bottom-left; topLeft 8 becomes the pair 8, 8, a circular corner.
        path.addRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()),
                new float[] {topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft},
                Path.Direction.CW);
        new Canvas(out).drawPath(path, paint);
        return out;
    }
}
