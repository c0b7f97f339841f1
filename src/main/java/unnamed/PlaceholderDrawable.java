/*
 * An abstract drawable base that holds one filled, antialiased Paint for subclasses to draw with.
 * Color, alpha and color filter are all applied to that one paint.
 */
package unnamed;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

public abstract class PlaceholderDrawable extends Drawable {
    public Paint paint;

    public PlaceholderDrawable() {
        // Subclasses draw with these settings until setColor, setAlpha or setColorFilter change
        // them.
        this.paint = new PlaceholderPaint();
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setAntiAlias(true);
        this.paint.setColor(-5592406);
    }

    public void setColor(int color) {
        this.paint.setColor(color);
    }

    @Override
    public void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return -3;
    }
}
