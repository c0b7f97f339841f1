package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Clickable span in the given colour resource, without underline. A span made without arguments
 * keeps the default link look and its click does nothing.
 */
public class LinkSpan extends ClickableSpan {
    private final int colorRes;
    private final Function0<Unit> action;

    public LinkSpan() {
        this(0, null);
    }

    public LinkSpan(int colorRes, Function0<Unit> action) {
        this.colorRes = colorRes;
        this.action = action;
    }

    @Override
    public void onClick(View widget) {
        if (action != null) {
            action.invoke();
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        if (colorRes != 0) {
            ds.setColor(ContextCompat.getColor(AppContextHolder.getApplication(), colorRes));
            ds.setUnderlineText(false);
        }
    }
}
