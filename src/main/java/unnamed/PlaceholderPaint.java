package unnamed;

import android.graphics.Paint;

/**
 * The paint a PlaceholderDrawable fills with; it adds no members to Paint.
 */
public class PlaceholderPaint extends Paint {
}
