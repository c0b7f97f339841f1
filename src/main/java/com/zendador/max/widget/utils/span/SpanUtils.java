package com.zendador.max.widget.utils.span;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ReplacementSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds styled text piece by piece: each style setter applies to the piece appended last
 * (text, image or space). {@link #create()} returns the text and, when the builder was made for a
 * TextView, sets it there. Network images (NetPic) show their default drawable until loaded.
 */
public final class SpanUtils {
    private final TextView textView;
    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    private final List<Object> spans = new ArrayList<>();
    private int start = -1;
    private int end = -1;
    private int marginAfter;

    public SpanUtils() {
        this(null);
    }

    public SpanUtils(TextView textView) {
        this.textView = textView;
    }

    public static SpanUtils with(TextView textView) {
        return new SpanUtils(textView);
    }

    public static SpanUtils from(TextView textView) {
        return new SpanUtils(textView);
    }

    public static SpanUtils of(TextView textView) {
        return new SpanUtils(textView);
    }

    // ---- pieces ----

    public SpanUtils append(CharSequence text) {
        flush();
        start = builder.length();
        builder.append(text == null ? "" : text);
        end = builder.length();
        return this;
    }

    /** A blank of the given width in pixels. */
    public SpanUtils appendSpace(int size) {
        append(" ");
        spans.add(new SpaceSpan(size));
        return this;
    }

    public SpanUtils appendImage(Drawable drawable) {
        append(" ");
        spans.add(new DrawableSpan(drawable, -1, -1));
        return this;
    }

    public SpanUtils appendImage(int drawableRes) {
        return appendImage(drawable(drawableRes));
    }

    /** The drawable with the given alignment (ignored: images are centred on the line). */
    public SpanUtils appendImage(int drawableRes, int align) {
        return appendImage(drawableRes);
    }

    /** A network image of the NetPic's size, showing its default drawable until it has loaded. */
    public SpanUtils appendImage(NetPic pic) {
        if (pic == null) {
            return this;
        }
        append(" ");
        Drawable placeholder = pic.getDefaultDrawable() != 0 ? drawable(pic.getDefaultDrawable()) : null;
        final DrawableSpan span = new DrawableSpan(placeholder != null ? placeholder : new ColorDrawable(0),
                pic.getWidth(), pic.getHeight());
        spans.add(span);
        final TextView target = textView;
        if (target != null && !TextUtils.isEmpty(pic.getImageNetUrl())) {
            Glide.with(target).load(pic.getImageNetUrl()).into(new CustomTarget<Drawable>(
                    Math.max(pic.getWidth(), 1), Math.max(pic.getHeight(), 1)) {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    span.drawable = resource;
                    target.setText(target.getText());
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                }
            });
        }
        return this;
    }

    public SpanUtils appendNetPic(NetPic pic) {
        return appendImage(pic);
    }

    // ---- styles of the last piece ----

    public SpanUtils setForegroundColor(int color) {
        spans.add(new ForegroundColorSpan(color));
        return this;
    }

    /** Text size in pixels. */
    public SpanUtils setFontSize(int size) {
        spans.add(new AbsoluteSizeSpan(size));
        return this;
    }

    /** Text size in dp when {@code dp} is true, else in pixels. */
    public SpanUtils setFontSize(int size, boolean dp) {
        spans.add(new AbsoluteSizeSpan(size, dp));
        return this;
    }

    public SpanUtils setScaledFontSize(int size, boolean dp) {
        return setFontSize(size, dp);
    }

    public SpanUtils setBold() {
        spans.add(new StyleSpan(Typeface.BOLD));
        return this;
    }

    public SpanUtils bold() {
        return setBold();
    }

    public SpanUtils setStrikethrough() {
        spans.add(new StrikethroughSpan());
        return this;
    }

    public SpanUtils strikethrough() {
        return setStrikethrough();
    }

    /** Pixels of space between the last piece and the next one. */
    public SpanUtils setMarginStart(int size) {
        marginAfter = size;
        return this;
    }

    public SpanUtils setMarginEnd(int size) {
        return setMarginStart(size);
    }

    public SpanUtils setSpacing(int size) {
        return setMarginStart(size);
    }

    public SpanUtils setImageMargin(int size) {
        return setMarginStart(size);
    }

    public SpanUtils setTypeface(Typeface typeface) {
        if (typeface != null) {
            spans.add(new TypefaceSpan(typeface));
        }
        return this;
    }

    public SpanUtils setForegroundRes(int colorRes) {
        Context context = textView != null ? textView.getContext() : unnamed.AppInfoProvider.getApp();
        return context == null ? this : setForegroundColor(ContextCompat.getColor(context, colorRes));
    }

    public SpanUtils setSpans(Object... spans) {
        for (Object span : spans) {
            if (span != null) {
                this.spans.add(span);
            }
        }
        return this;
    }

    /** Makes the last piece clickable; the TextView (if any) then handles link clicks. */
    public SpanUtils setClickSpan(ClickableSpan span) {
        spans.add(span);
        if (textView != null) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        return this;
    }

    /** The width the content appended so far takes in the text view's paint, its spans measured as drawn. */
    public float getContentWidth() {
        flush();
        return textView == null ? 0f : android.text.Layout.getDesiredWidth(builder, textView.getPaint());
    }

    public SpannableStringBuilder create() {
        flush();
        if (textView != null) {
            textView.setText(builder);
        }
        return builder;
    }

    private void flush() {
        if (start >= 0) {
            for (Object span : spans) {
                builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        spans.clear();
        start = -1;
        end = -1;
        if (marginAfter > 0) {
            int at = builder.length();
            builder.append(" ");
            builder.setSpan(new SpaceSpan(marginAfter), at, at + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            marginAfter = 0;
        }
    }

    private Drawable drawable(int resId) {
        Context context = textView != null ? textView.getContext() : unnamed.AppInfoProvider.getApp();
        return context == null || resId == 0 ? null : ContextCompat.getDrawable(context, resId);
    }

    // ---- spans ----

    /** Replaces its text with a blank of a fixed width in pixels. */
    public static class SpaceSpan extends ReplacementSpan {
        private final int width;

        public SpaceSpan(int width) {
            this.width = width;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            return width;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
                Paint paint) {
        }
    }

    public static class SizeSpan extends SpaceSpan {
        public SizeSpan(int width) {
            super(width);
        }
    }

    public static class MarginSpan extends SpaceSpan {
        public MarginSpan(int width) {
            super(width);
        }
    }

    public static class Spacing extends SpaceSpan {
        public Spacing(int width) {
            super(width);
        }
    }

    public static class SpacingSpan extends SpaceSpan {
        public SpacingSpan(int width) {
            super(width);
        }
    }

    public static class GapSpan extends SpaceSpan {
        public GapSpan(int width) {
            super(width);
        }
    }

    /**
     * Draws a drawable in place of its text, centred on the line. A size of -1 takes the
     * drawable's own size.
     */
    static final class DrawableSpan extends ReplacementSpan {
        Drawable drawable;
        private final int width;
        private final int height;

        DrawableSpan(Drawable drawable, int width, int height) {
            this.drawable = drawable;
            this.width = width;
            this.height = height;
        }

        private int width() {
            return width >= 0 ? width : drawable == null ? 0 : Math.max(drawable.getIntrinsicWidth(), 0);
        }

        private int height() {
            return height >= 0 ? height : drawable == null ? 0 : Math.max(drawable.getIntrinsicHeight(), 0);
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            if (fm != null) {
                Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
                int h = height();
                int textHeight = pfm.descent - pfm.ascent;
                if (h > textHeight) {
                    int extra = (h - textHeight) / 2;
                    fm.ascent = fm.top = pfm.ascent - extra;
                    fm.descent = fm.bottom = pfm.descent + (h - textHeight - extra);
                } else {
                    fm.ascent = pfm.ascent;
                    fm.descent = pfm.descent;
                    fm.top = pfm.top;
                    fm.bottom = pfm.bottom;
                }
            }
            return width();
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
                Paint paint) {
            if (drawable == null) {
                return;
            }
            int w = width();
            int h = height();
            int t = top + (bottom - top - h) / 2;
            canvas.save();
            canvas.translate(x, t);
            drawable.setBounds(0, 0, w, h);
            drawable.draw(canvas);
            canvas.restore();
        }
    }
}
