/*
 * Text size and colour stay at the TextPaint defaults until the caller sets them.
 */
package unnamed;

import android.graphics.Paint;
import android.text.TextPaint;

/**
 * An anti-aliased fill paint for progress labels.
 */
public class ProgressTextPaint extends TextPaint {
    public ProgressTextPaint() {
        super(ANTI_ALIAS_FLAG);
        setStyle(Style.FILL);
    }
}
