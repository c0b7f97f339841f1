/*
 * A clickable text span that draws its text in a color resource, without underline, and passes
 * each click to a block supplied by the caller.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper;
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented;
import kotlin.Unit;

public final class ColoredClickableSpan extends ClickableSpan {
    public final Function1<View, Unit> clickBlock;

    public ColoredClickableSpan(@ColorRes int i, Function1<? super View, Unit> clickBlock) {
        Intrinsics.checkNotNullParameter(clickBlock, "clickBlock");
        this.colorRes = i;
        this.clickBlock = (Function1<View, Unit>) clickBlock;
    }

    public final int colorRes;

    @Override
    @AutoTrackInstrumented
    public void onClick(View widget) {
        // The click is reported to the tracking helper first; only then is the widget checked for
        // null and the block run.
        AutoTrackHelper.trackViewOnClick(widget);
        Intrinsics.checkNotNullParameter(widget, "widget");
        this.clickBlock.invoke(widget);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        super.updateDrawState(ds);
        // The color resource is resolved against the application context on each redraw rather
        // than stored as a color value.
        ds.setColor(ContextCompat.getColor(AppHolder.getApplication(), this.colorRes));
        ds.setUnderlineText(false);
    }
}
