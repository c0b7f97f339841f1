/*
 * Draws a vertical column of index letters and reports which letter the finger is over. The bar
 * splits its padded height into equal rows. onSizeChanged and setData compute the shared
 * itemHeight, and both onDraw and onTouchEvent read it, so drawing and hit-testing use the same
 * row bounds. A touch sets currentLetter, calls the listener, shows the optional letter view and
 * repaints with the pressed background. Lifting the finger clears the letter and calls onCancel.
 */
package com.zendador.address.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import unnamed.StyleableIds;
import kotlin.Unit;

@SuppressLint("CustomViewStyleable")
public final class IndexBar extends View {

    /**
     * Bit 2 of mask replaces attributeSet with null, and bit 4 replaces defStyleAttr with 0. For
     * example, mask 4 keeps the attributes and uses style 0.
     */
    public IndexBar(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * Bit 1 of mask substitutes the no-op select action and bit 2 the no-op cancel action. Mask 3
     * therefore installs a listener that ignores every event.
     */
    public static void setOnIndexChangeListener$default(IndexBar indexBar, Function2 function2, Function0 resultProducer, int mask, Object marker) {
        if ((mask & 1) != 0) {
            function2 = IndexBar$DefaultSelectAction.INSTANCE;
        }
        if ((mask & 2) != 0) {
            resultProducer = IndexBar$DefaultCancelAction.INSTANCE;
        }
        indexBar.setOnIndexChangeListener(function2, resultProducer);
    }

    private final void setPressedBG(boolean pressed) {
        this.backgroundColor = pressed ? this.pressedColor : 0;
        invalidate();
    }

    public final void updateLetterView(boolean visible) {
        // Clearing currentLetter before the text is set gives a hidden view empty text and stops
        // onDraw from highlighting any letter.
        if (!visible) {
            this.currentLetter = "";
        }
        View view = this.letterView;
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
            if (view instanceof TextView) {
                ((TextView) view).setText(this.currentLetter);
            }
        }
        invalidate();
    }

    public final void setOnIndexChangeListener(Function2<? super Integer, ? super String, Unit> function2, Function0<Unit> resultProducer) {
        // The arguments are swapped because the listener's constructor takes the cancel action
        // first. Each call replaces the previous listener.
        this.listener = new IndexBar$CallbackListener(resultProducer, function2);
    }

    public final float dpToPx(Number number) {
        // For example, 3 dp on a screen with density 2 gives 6 px. Callers cast the float result
        // to int, which truncates it.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, number.floatValue(), getResources().getDisplayMetrics());
    }

    public final float spToPx(Number number) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, number.floatValue(), getResources().getDisplayMetrics());
    }

    public final View getLetterView() {
        return this.letterView;
    }

    public OnIndexChangeListener listener;
    public String[] letters;
    public final Paint paint;
    /**
     * Read once in the constructor, while the paint still has the 16 sp default size. onDraw uses
     * it to centre glyphs vertically.
     */
    public final Paint.FontMetrics fontMetrics;
    public int pressedColor;
    public int backgroundColor;
    public int textSize;
    public int textColor;
    public int highlightColor;
    public int itemSpacing;
    /**
     * Scratch rectangle shared by onMeasure and onDraw for glyph bounds and by onTouchEvent for
     * row bounds. It holds valid data only right after each set.
     */
    public final Rect textBounds;
    public int viewHeight;
    public int itemHeight;
    public String currentLetter;
    public View letterView;

    public static interface OnIndexChangeListener {
        void onSelect(int index, String letter);

        void onCancel();
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (canvas == null) {
            return;
        }
        canvas.drawColor(this.backgroundColor);
        int i = 0;
        for (String letter : this.letters) {
            int nextIndex = i + 1;
            this.paint.getTextBounds(letter, 0, letter.length(), this.textBounds);
            float width = (getWidth() - this.textBounds.width()) / 2f;
            // Baseline = top padding + (slot top + slot bottom − ascent − descent) / 2, which puts
            // the middle of the text at the slot centre. For example, with itemHeight 20, i = 2,
            // top −15 and bottom 4: (40 + 60 + 15 − 4) / 2 = 55.5, against a slot centre of 50.
            float paddingTop = getPaddingTop() + ((((this.itemHeight * i) + (this.itemHeight * nextIndex)) - this.fontMetrics.top) - this.fontMetrics.bottom) / 2;
            this.paint.setColor(Intrinsics.areEqual(letter, this.currentLetter) ? this.highlightColor : this.textColor);
            canvas.drawText(letter, width, paddingTop, this.paint);
            i = nextIndex;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // size and size2 hold the pixel sizes of an exact measure; at most or unspecified they stay
        // 0, so the bar takes the size of its letters.
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        int size = mode == MeasureSpec.EXACTLY ? MeasureSpec.getSize(widthMeasureSpec) : 0;
        int mode2 = MeasureSpec.getMode(heightMeasureSpec);
        int size2 = mode2 == MeasureSpec.EXACTLY ? MeasureSpec.getSize(heightMeasureSpec) : 0;
        int contentWidth = 0;
        int glyphHeight = 0;
        for (String letter : this.letters) {
            this.paint.getTextBounds(letter, 0, letter.length(), this.textBounds);
            contentWidth = Math.max(this.textBounds.width(), contentWidth);
            glyphHeight = Math.max(this.textBounds.height(), glyphHeight);
        }
        // AT_MOST in either dimension sizes the bar to its content. The width is the widest glyph,
        // or the exact width if that is larger. The height is the letter count times the tallest
        // glyph, for example 27 × 30 = 810 px.
        if (mode == Integer.MIN_VALUE || mode2 == Integer.MIN_VALUE) {
            if (contentWidth <= size) {
                contentWidth = size;
            }
            int length = this.letters.length * glyphHeight;
            if (length > size2) {
                size2 = length;
            }
        } else {
            contentWidth = size;
        }
        // Padding and (count − 1) × itemSpacing are added in both branches. For example, 810 px of
        // content with spacing 6 and no padding measures 810 + 26 × 6 = 966 px tall.
        setMeasuredDimension(((getPaddingLeft() + contentWidth) + getPaddingRight()), ((getPaddingBottom() + size2 + getPaddingTop()) + ((this.letters.length - 1) * this.itemSpacing)));
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        this.viewHeight = height;
        this.itemHeight = (height - getPaddingTop()) - getPaddingBottom();
        // For example, height 560 with 10 px of top and bottom padding over 27 letters gives 540 /
        // 27 = 20 px rows. The remainder of the division is left empty at the bottom.
        this.itemHeight /= this.letters.length;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent motionEvent) {
        if (motionEvent == null) {
            return true;
        }
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        // Action 0 (down) and action 2 (move) hit-test the rows, and action 1 (up) ends the
        // gesture. Other actions change nothing but are still consumed.
        switch (motionEvent.getAction()) {
            case 0:
            case 2:
                setPressedBG(true);
                int i = 0;
                for (String letter : this.letters) {
                    int nextIndex = i + 1;
                    this.textBounds.set(0, getPaddingTop() + this.itemHeight * i, getWidth(), getPaddingTop() + (this.itemHeight * nextIndex));
                    // Rows are half-open and do not overlap, so at most one letter matches. A
                    // touch in the padding still shows the pressed background. Each move inside a
                    // row calls onSelect again, even when the letter has not changed.
                    if (this.textBounds.contains((int) x, (int) y)) {
                        this.currentLetter = letter;
                        OnIndexChangeListener onIndexChangeListener = this.listener;
                        if (onIndexChangeListener != null) {
                            onIndexChangeListener.onSelect(i, letter);
                        }
                        updateLetterView(true);
                    }
                    i = nextIndex;
                }
                break;
            case 1:
                setPressedBG(false);
                updateLetterView(false);
                OnIndexChangeListener onIndexChangeListener2 = this.listener;
                if (onIndexChangeListener2 != null) {
                    onIndexChangeListener2.onCancel();
                    break;
                }
                break;
        }
        return true;
    }

    /**
     * itemHeight is recomputed here from the current height so a new letter count takes effect at once.
     */
    public final void setData(String[] strArr) {
        this.letters = strArr;
        // An empty array keeps the old itemHeight and avoids division by zero. Before the first
        // layout viewHeight is 0, so rows get no usable height until onSizeChanged runs.
        if (strArr.length > 0) {
            this.itemHeight = ((this.viewHeight - getPaddingTop()) - getPaddingBottom()) / strArr.length;
        }
        invalidate();
    }

    public final void setLetterView(View view) {
        this.letterView = view;
    }


    public IndexBar(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public IndexBar(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // Defaults are set first so the paint is usable; attribute values then override them and
        // the paint is updated again.
        this.textSize = (int) spToPx(16);
        this.textColor = -16777216;
        this.highlightColor = -16776961;
        this.currentLetter = "";
        this.paint = new Paint();
        this.paint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        this.paint.setColor(this.textColor);
        this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.paint.setTextSize(this.textSize);
        this.fontMetrics = this.paint.getFontMetrics();
        this.textBounds = new Rect();
        this.letters = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, StyleableIds.IndexBar, i, 0);
        this.pressedColor = typedArray.getColor(StyleableIds.IndexBar_pressedColor, 0);
        this.textSize = typedArray.getDimensionPixelSize(StyleableIds.IndexBar_textSize, (int) spToPx(16));
        this.textColor = typedArray.getColor(StyleableIds.IndexBar_textColor, -16777216);
        this.highlightColor = typedArray.getColor(StyleableIds.IndexBar_highlightColor, Color.parseColor("#3399ff"));
        this.itemSpacing = typedArray.getDimensionPixelSize(StyleableIds.IndexBar_itemSpacing, (int) dpToPx(3));
        this.paint.setColor(this.textColor);
        this.paint.setTextSize(this.textSize);
        // recycle hands the array back for reuse, so it must not be read after this point.
        typedArray.recycle();
    }
}
