/*
 * Provides an EditText with an optional start icon and a clear button at the right. The clear
 * button appears only while the field is focused and holds text. Focus and text callbacks both
 * decide visibility through setClearIconVisible, which rewrites all compound drawables at once. A
 * touch released over the right compound area empties the field, and a long press there is
 * refused. When offsetIcons is false, the icons are wrapped in OffsetDrawable so they move down by
 * the gap between the font's top and ascent plus the top padding.
 */
package com.zendador.max.widget.text;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import unnamed.DragSeeMoreStyleable;
import unnamed.DrawableIds;

@SuppressLint("CustomViewStyleable")
public class ClearEditText extends AppCompatEditText {

    public Drawable clearDrawable;
    public Drawable startDrawable;

    public ClearEditText(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public ClearEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    public final void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray =
            context.obtainStyledAttributes(attrs, DragSeeMoreStyleable.clearEditTextStyleable);

        Drawable clear = typedArray.getDrawable(DragSeeMoreStyleable.clearIcon);
        Drawable start = typedArray.getDrawable(DragSeeMoreStyleable.startIcon);

        boolean offsetIcons = typedArray.getBoolean(DragSeeMoreStyleable.offsetIcons, true);
        if (clear == null) {
            // Without a clearIcon attribute the built-in icon is used, so a clear button normally
            // exists.
            clear = ContextCompat.getDrawable(context, DrawableIds.clearIcon);
        }
        if (!offsetIcons) {

            if (start != null) {
                start.setBounds(0, 0, start.getIntrinsicWidth(), start.getIntrinsicHeight());
                // Font metrics are negative upward and top is at or above ascent, so the offset is
                // never negative. For example, ascent -28, top -32 and top padding 10 give an
                // offset of 14 pixels. The padding from XML is already applied by the superclass
                // constructor.
                startDrawable = new OffsetDrawable(start, (int) (getPaint().getFontMetrics().ascent - getPaint().getFontMetrics().top + getPaddingTop()));
                // The wrapper reports the inner drawable's intrinsic size, so the wrapper and its
                // content get equal bounds.
                startDrawable.setBounds(0, 0, start.getIntrinsicWidth(), start.getIntrinsicHeight());
            }
            if (clear != null) {
                clear.setBounds(0, 0, clear.getIntrinsicWidth(), clear.getIntrinsicHeight());
                clearDrawable = new OffsetDrawable(clear, (int) (getPaint().getFontMetrics().ascent - getPaint().getFontMetrics().top + getPaddingTop()));
                clearDrawable.setBounds(0, 0, clear.getIntrinsicWidth(), clear.getIntrinsicHeight());
            }
        } else {
            clearDrawable = clear;
            startDrawable = start;
            if (clearDrawable != null) {
                clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
            }
            if (startDrawable != null) {
                startDrawable.setBounds(0, 0, startDrawable.getIntrinsicWidth(), startDrawable.getIntrinsicHeight());
            }
        }

        if (clearDrawable != null) {
            // Besides hiding the clear button, this call is what first places startDrawable on the
            // view. Any left, right, top or bottom drawables set in XML are replaced here.
            setClearIconVisible(false);
        }

        typedArray.recycle();
    }

    public final boolean isTouchOnClearIcon(float x) {
        // The hit area runs from the right compound padding's edge to the view's right edge. For
        // example, a width of 600 and a compound right padding of 72 accept x from 528 to 600. The
        // area counts only while a right drawable is actually shown.
        return getCompoundDrawables()[2] != null &&
            x >= (getWidth() - getCompoundPaddingRight()) && x <= getWidth();
    }

    public final void setClearIconVisible(boolean visible) {
        setCompoundDrawables(startDrawable, null, visible ? clearDrawable : null, null);
    }

    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // The same rule is used in onTextChanged: the button shows only if the field is focused
        // and not empty.
        setClearIconVisible(focused && !TextUtils.isEmpty(getText()));
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(s, start, lengthBefore, lengthAfter);
        // The TextView constructor can call this before the fields are assigned. In that case the
        // view is not focused, so everything is set to null.
        setClearIconVisible(isFocused() && !TextUtils.isEmpty(s));
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && isTouchOnClearIcon(event.getX())) {
            // Clearing the text fires onTextChanged, which hides the button again. The event is
            // still passed to the superclass afterward.
            setText(null);
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performLongClick(float x, float y) {
        // A long press over the clear button is swallowed, so it does not also start text
        // selection.
        return !isTouchOnClearIcon(x) && super.performLongClick(x, y);
    }

    public void setClearDrawable(@DrawableRes int resId) {
        setClearDrawable(ContextCompat.getDrawable(getContext(), resId));
    }

    public void setClearDrawable(Drawable clearDrawable) {
        // Only the field changes; the new drawable appears the next time visibility is recomputed.
        // It is drawn at whatever bounds it already has.
        this.clearDrawable = clearDrawable;
    }

    public static class OffsetDrawable extends android.graphics.drawable.Drawable {
        public final Drawable drawable;

        public final int offset;

        public OffsetDrawable(Drawable drawable, int offset) {
            super();
            this.drawable = drawable;
            this.offset = offset;
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            int height = getBounds().height();
            int drawableHeight = drawable.getIntrinsicHeight();
            canvas.save();
            // The bounds are set to the intrinsic size, so height and drawableHeight are equal and
            // the centering terms cancel. The translation is then +offset, which moves the icon
            // down from where TextView centers it.
            canvas.translate(0, -((height / 2) - (drawableHeight / 2) - (offset)));
            drawable.draw(canvas);
            canvas.restore();
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
        }

        @Override
        public int getIntrinsicHeight() {
            return drawable.getIntrinsicHeight();
        }

        @Override
        public int getIntrinsicWidth() {
            return drawable.getIntrinsicWidth();
        }

        @Override
        public int getOpacity() {
            return PixelFormat.OPAQUE;
        }
    }
}
