/*
 * A SpannableStringBuilder whose chaining append helpers add text and cover just the appended
 * range with one or more spans, all set with the shared spanFlags. Images sit on a "." placeholder
 * with a span over it: resource drawables get a vertically centred ImageSpan with the given
 * bounds, while URL images and clickable text get a RichSpan or a DrawableSpan. Null text is
 * skipped without adding spans, and the many alias methods delegate to appendSpan or
 * appendSpanArray.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;

import androidx.annotation.DrawableRes;
import androidx.annotation.Px;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Iterator;

public class SpannedText extends SpannableStringBuilder {
    /**
     * 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of a span does not
     * join it; a change affects only spans set afterwards.
     */
    public int spanFlags = 33;

    public SpannedText() {
        super("");
    }

    public SpannedText appendDrawable(Context context, @DrawableRes int image, @Px int width, @Px int height) {
        Drawable drawable = ContextCompat.getDrawable(context, image);
        if (drawable != null) {
            // Without bounds the drawable has zero size; a resource that gives null appends
            // nothing.
            drawable.setBounds(0, 0, width, height);
            appendImage("", new VerticallyCenteredImageSpan(drawable));
        }
        return this;
    }

    @SuppressLint({"ResourceType"})
    public SpannedText appendClickable(Context context, String content, @DrawableRes int textColor, @Px int textSize, @Px int width) {
        // Text, size, width and colour go into the DrawableSpan drawn over one "." placeholder;
        // context is not passed on.
        appendSpan(".", new DrawableSpan(content, textSize, width, textColor));
        return this;
    }

    @Override // java.lang.Appendable
    public SpannedText append(CharSequence text) {
        // Null appends nothing, so every helper returns this and stays chainable.
        if (text == null) {
            return this;
        }
        super.append(text);
        return this;
    }

    public SpannedText appendImage(CharSequence text, ImageSpan span) {
        CharSequence imageSpace = "." + text;
        append(imageSpace);
        // The span covers only the "." placeholder: appending ".ab" to a 10-character builder
        // makes it 13 long, and the span runs from 10 to 11, leaving "ab" unspanned.
        applySpan(span, length() - imageSpace.length(), (length() - imageSpace.length()) + 1);
        return this;
    }

    public SpannedText appendSpanList(CharSequence text, ArrayList<Object> spans) {
        if (text == null) {
            return this;
        }
        append(text);
        Iterator<Object> it = spans.iterator();
        while (it.hasNext()) {
            // The range is taken after appending: "hi" added at length 5 makes length 7, so each
            // span covers 5 to 7.
            applySpan(it.next(), length() - text.length(), length());
        }
        return this;
    }

    public SpannedText appendSpan(CharSequence text, Object span) {
        if (text == null) {
            return this;
        }
        append(text);
        applySpan(span, length() - text.length(), length());
        return this;
    }

    public SpannedText appendSpanArray(CharSequence text, Object... spans) {
        if (text == null) {
            return this;
        }
        append(text);
        for (Object span : spans) {
            // Each span must be its own instance, since setting a span already attached moves it
            // rather than adding a copy.
            applySpan(span, length() - text.length(), length());
        }
        return this;
    }

    /** The resource image drawn width by height, under the name the order widgets use. */
    public SpannedText appendImage(Context context, @DrawableRes int image, @Px int width, @Px int height) {
        return appendDrawable(context, image, width, height);
    }

    /**
     * A network image (url) width by height, loaded when the text is shown in a RichTextView; tag
     * travels with the span to the loader.
     */
    public SpannedText appendImage(Context context, String url, int tag, @Px int width, @Px int height) {
        // The RichSpan is told to scale with FIT_CENTER; context is not passed on.
        appendSpan(".", new RichSpan(url, tag, width, height, android.widget.ImageView.ScaleType.FIT_CENTER));
        return this;
    }

    public SpannedText appendIcon(Context context, String url, int tag, @Px int width, @Px int height) {
        return appendImage(context, url, tag, width, height);
    }

    public SpannedText addImage(Context context, String url, int tag, @Px int width, @Px int height) {
        return appendImage(context, url, tag, width, height);
    }

    /** The text with one span or more over it. */
    public SpannedText appendSpan(CharSequence text, Object span, Object... more) {
        // appendSpan already skips null text; the check here keeps the extra spans from taking a
        // null's length.
        appendSpan(text, span);
        if (text != null) {
            for (Object extra : more) {
                applySpan(extra, length() - text.length(), length());
            }
        }
        return this;
    }

    public SpannedText append(CharSequence text, Object span) {
        return appendSpan(text, span);
    }

    public SpannedText appendWithSpan(CharSequence text, Object span) {
        return appendSpan(text, span);
    }

    public SpannedText appendTextWithStyleSpan(CharSequence text, Object span) {
        return appendSpan(text, span);
    }

    public SpannedText appendSpans(CharSequence text, Object... spans) {
        return appendSpanArray(text, spans);
    }

    public SpannedText appendSpans(CharSequence text, java.util.List<?> spans) {
        // toArray lets the list reuse the varargs helper.
        return appendSpanArray(text, spans.toArray());
    }

    public SpannedText appendWithSpans(CharSequence text, Object... spans) {
        return appendSpanArray(text, spans);
    }

    public SpannedText appendStyled(CharSequence text, Object... spans) {
        return appendSpanArray(text, spans);
    }

    public SpannedText format(CharSequence text, Object... spans) {
        return appendSpanArray(text, spans);
    }

    public SpannedText addSpan(CharSequence text, Object... spans) {
        return appendSpanArray(text, spans);
    }

    public SpannedText colorize(CharSequence text, Object... spans) {
        return appendSpanArray(text, spans);
    }

    /**
     * Every helper sets spans here, so a spanFlags value set before a call applies to all spans
     * that call adds.
     */
    public void applySpan(Object span, int start, int end) {
        setSpan(span, start, end, this.spanFlags);
    }
}
