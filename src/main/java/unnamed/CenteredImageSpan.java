/*
 * Image span that centers its drawable vertically in the text line and adjusts the line's font
 * metrics around it.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public final class CenteredImageSpan extends ImageSpan {
   public CenteredImageSpan(Drawable drawable) {
      super(drawable);
   }

   @Override
   public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
      Drawable b = this.getDrawable();
      canvas.save();
      // Centers the drawable between top and bottom: for top 0, bottom 60 and a drawable 40 tall,
      // the offset is (60 - 40) / 2 = 10.
      int transY = (bottom - top - b.getBounds().bottom) / 2 + top;
      canvas.translate(x, (float)transY);
      b.draw(canvas);
      canvas.restore();
   }

   @Override
   public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
      Drawable d = this.getDrawable();
      Rect rect = d.getBounds();
      if (fm != null) {
         Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
         int fontHeight = fmPaint.bottom - fmPaint.top;
         int drHeight = rect.bottom - rect.top;
         // The line reaches a quarter font height on each side of the drawable's center. A
         // drawable 40 tall with a font 32 tall gives top 12 and bottom 28, so ascent is -28 and
         // descent is 12. The reported width is the bounds' right edge.
         int top = drHeight / 2 - fontHeight / 4;
         int bottom = drHeight / 2 + fontHeight / 4;
         fm.ascent = -bottom;
         fm.top = -bottom;
         fm.bottom = top;
         fm.descent = top;
      }

      return rect.right;
   }
}
