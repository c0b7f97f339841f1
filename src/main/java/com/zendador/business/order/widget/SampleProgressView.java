/*
 * Custom View that prepares a text paint at construction, sized to 9dp converted to pixels. Its
 * layout, measure, draw and size-change callbacks all pass straight to View, so it adds no drawing
 * of its own.
 */
package com.zendador.business.order.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

import unnamed.DensityUtils;
import unnamed.ProgressTextPaint;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SampleProgressView extends View {
    /**
     * Text paint sized in the constructor; it is public and not final, so other code can replace
     * it.
     */
    public Paint paint;

    public SampleProgressView(Context context, AttributeSet attributeSet) {
        // Passes mask 4, so the bridge constructor below swaps defStyleAttr for 0 and keeps
        // attributeSet.
        this(context, attributeSet, 0, 4, null);
    }

    public SampleProgressView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        new ArrayList<>();
        ProgressTextPaint samplePaint = new ProgressTextPaint();
        this.paint = samplePaint;
        samplePaint.setTextSize(DensityUtils.dp2px(9));
    }

    /**
     * Bit 2 of mask replaces attributeSet with null and bit 4 replaces defStyleAttr with 0; e.g.
     * mask 6 yields (context, null, 0).
     */
    public /* synthetic */ SampleProgressView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    @Override // android.view.View
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override // android.view.View
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override // android.view.View
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override // android.view.View
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
    }
}
