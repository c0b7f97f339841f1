/*
 * Draws a filled downward-pointing arrow that fits the drawable's bounds, using the inherited
 * mPaint. The Path is kept between draws and rebuilt only when the bounds' width or height differs
 * from the last draw.
 */
package unnamed;

import com.scwang.smart.drawable.PaintDrawable;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import androidx.annotation.NonNull;

public class ArrowDrawable extends PaintDrawable {
    public int cachedWidth = 0;
    public int cachedHeight = 0;

    public Path path = new Path();

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();
        if (cachedWidth != width || cachedHeight != height) {
            // Stroke width is 30/225 of the width in integer math, so a width of 225 gives 30 and
            // a width of 100 gives 13 after truncation.
            int lineWidth = width * 30 / 225;
            path.reset();
            float lineEdge = lineWidth * (float) Math.sin(Math.PI / 4);
            float headHeight = lineWidth / (float) Math.sin(Math.PI / 4);
            // Outline starts at the bottom-centre tip, goes along the left head stroke, up the
            // shaft to the top edge, down the right side and closes back at the tip.
            path.moveTo(width / 2.0f, height);
            path.lineTo(0, height / 2.0f);
            path.lineTo(lineEdge, height / 2.0f - lineEdge);
            path.lineTo(width / 2.0f - lineWidth / 2.0f, height - headHeight - lineWidth / 2.0f);
            path.lineTo(width / 2.0f - lineWidth / 2.0f, 0);
            path.lineTo(width / 2.0f + lineWidth / 2.0f, 0);
            path.lineTo(width / 2.0f + lineWidth / 2.0f, height - headHeight - lineWidth / 2.0f);
            path.lineTo(width - lineEdge, height / 2.0f - lineEdge);
            path.lineTo(width, height / 2.0f);
            path.close();
            cachedWidth = width;
            cachedHeight = height;
        }
        canvas.drawPath(path, mPaint);
    }
}
