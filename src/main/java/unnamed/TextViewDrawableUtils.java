/*
 * Loads a drawable by resource id and sets it as the text view's left compound drawable at its
 * intrinsic size. This clears the other three sides, and the gap between icon and text is given in
 * pixels.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Puts an icon at the start of a text view's text, a given gap away from it.
 */
public final class TextViewDrawableUtils {
    private TextViewDrawableUtils() {
    }

    public static void setCompoundDrawable(TextView textView, int drawableRes, int padding) {
        Drawable drawable = ContextCompat.getDrawable(textView.getContext(), drawableRes);
        textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        textView.setCompoundDrawablePadding(padding);
    }
}
