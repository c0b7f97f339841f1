package unnamed;

import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Clickable span whose click does nothing.
 */
public class LinkSpan extends ClickableSpan {

    @Override
    public void onClick(View widget) {
    }
}
