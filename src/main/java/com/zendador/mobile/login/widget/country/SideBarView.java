/*
 * Vertical index bar that draws a column of letters, each in an equal band of the view's height,
 * and maps a finger's y position to one of them. onMeasure splits the height into bands, and
 * onDraw paints each letter centered in its band, with the current one highlighted. As the finger
 * moves, dispatchTouchEvent updates currentIndex, the background, an optional floating TextView
 * and the listener, then resets them all on release. initAttributes loads the letters, colors,
 * size and background from resources and XML attributes, and the setters can replace them.
 */
package com.zendador.mobile.login.widget.country;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ArrayIds;
import unnamed.AttrIds;
import unnamed.ColorIds2;
import unnamed.DimenIds;
import unnamed.LetterPaint;
import unnamed.OnTouchingLetterChangedListener;

public class SideBarView extends View {

    //右侧字母栏目
    public List<String> letters = new ArrayList<>();
    //字体颜色
    public int unselectedTextColor;
    public int selectedTextColor;
    //当前选中字母
    public int currentIndex = -1;
    //中间触发显示的TextView
    public TextView textView;
    //选中触摸背景
    public int sideBarBackground;
    //画笔
    public Paint paint = new LetterPaint();
    /**
     * Extra top offset added to every letter's baseline and taken off the height before it is
     * split into bands.
     */
    public int paddingTop = 0;
    public int viewHeight;
    public int itemHeight;
    public int viewWidth;
    public float textSize;
    //触摸选中监听
    public OnTouchingLetterChangedListener onTouchingLetterChangedListener;

    public SideBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initAttributes(context, attrs);
    }

    public final void drawLetters(Canvas canvas) {
        for (int i = 0; i < this.letters.size(); i++) {
            // Paint is reset after each letter, so every property is set again here; otherwise the
            // highlighted letter's color and fake bold would carry over to the letters after it.
            paint.setColor(unselectedTextColor);
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setAntiAlias(true);
            paint.setTextSize(textSize);
            if (i == this.currentIndex) {
                paint.setColor(selectedTextColor);
                paint.setFakeBoldText(true);
            }
            // Centers the letter horizontally; viewWidth / 2 is integer division, so an odd width
            // drops the half pixel.
            float xPos = this.viewWidth / 2 - paint.measureText(this.letters.get(i)) / 2;
            // The baseline sits at the bottom of band i: with itemHeight 20 and paddingTop 0,
            // letter 2 is drawn at y = 60.
            float yPos = itemHeight * i + itemHeight + paddingTop;
            canvas.drawText(this.letters.get(i), xPos, yPos, paint);
            paint.reset();//重置画笔
        }

    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        this.letters = Arrays.asList(context.getResources().getStringArray(ArrayIds.sideBarLetters));
        this.unselectedTextColor = Color.parseColor("#ff646566");
        this.selectedTextColor = Color.parseColor("#3399ff");
        this.textSize = context.getResources().getDimensionPixelSize(DimenIds.sideBarTextSize);
        this.sideBarBackground = ColorIds2.sideBarBackground;
        if (attrs != null) {
            TypedArray typedArray = this.getContext().obtainStyledAttributes(attrs, AttrIds.SideBarView);
            // An XML letters attribute replaces the default array, and the other attributes fall
            // back to the values set just above.
            this.letters = Arrays.asList(context.getResources().getStringArray(typedArray.getResourceId(AttrIds.SideBarView_letters,ArrayIds.sideBarLetters)));
            this.unselectedTextColor = typedArray.getColor(AttrIds.SideBarView_unselectedTextColor, unselectedTextColor);
            this.selectedTextColor = typedArray.getColor(AttrIds.SideBarView_selectedTextColor, selectedTextColor);
            this.sideBarBackground = typedArray.getResourceId(AttrIds.SideBarView_sideBarBackground, this.sideBarBackground);
            this.textSize = typedArray.getFloat(AttrIds.SideBarView_textSize, this.textSize);
            typedArray.recycle();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Float division maps y to a band: with viewHeight 520, 26 letters and y 130, loc is 130 /
        // 520 * 26 = 6.5, which truncates to 6. Negative values and values of size or more are
        // ignored below.
        int loc = (int) (event.getY() / this.viewHeight * this.letters.size());//得到选中项的索引
        int oldloc = this.currentIndex;
        OnTouchingLetterChangedListener listener = this.onTouchingLetterChangedListener;
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                // On release the highlight, background and floating letter are cleared, so the
                // next touch starts with no selection.
                setBackground(new ColorDrawable(0x00000000));
                this.currentIndex = -1;
                invalidate();//重绘
                if (this.textView != null) {
                    this.textView.setVisibility(View.GONE);
                }
                break;
            default:
                // Every action other than ACTION_UP shows the pressed background. The listener and
                // TextView hear only a change to a new in-range letter, so dragging within one
                // band reports once.
                setBackgroundResource(this.sideBarBackground);
                if (oldloc != loc && loc >= 0 && loc < letters.size()) {
                    if (listener != null) {
                        listener.onTouchingLetterChanged(letters.get(loc));
                    }
                    if (this.textView != null) {
                        this.textView.setText(letters.get(loc));
                        this.textView.setVisibility(View.VISIBLE);
                    }
                    currentIndex = loc;//选中索引
                    invalidate();//重绘
                }
                break;
        }
        // Returning true claims every touch event, so the bar keeps receiving the whole drag.
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawLetters(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        this.viewWidth = this.getMeasuredWidth();
        // An empty letter list makes this integer division throw ArithmeticException.
        this.itemHeight = (this.viewHeight - this.paddingTop) / this.letters.size();//单个字母区域大小
    }

    public void setLetters(List<String> letters) {
        // Only replaces the list; bands are recomputed at the next onMeasure, and nothing is
        // redrawn here.
        this.letters = letters;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        this.onTouchingLetterChangedListener = onTouchingLetterChangedListener;
    }

    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
    }

    public void setSideBarBackground(int sideBarBackground) {
        this.sideBarBackground = sideBarBackground;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public void setUnselectedTextColor(int unselectedTextColor) {
        this.unselectedTextColor = unselectedTextColor;
    }

}
