/*
 * A Paint preset with anti-aliasing so the letters' edges are smoothed.
 */
package unnamed;

import android.graphics.Paint;

/**
 * Paint of the side bar's letters, anti-aliased from the start.
 */
public class LetterPaint extends Paint {
    public LetterPaint() {
        super(Paint.ANTI_ALIAS_FLAG);
    }
}
