/*
 * Paints a mask color over the view except inside a rounded rectangle with corner radius dp2px(8)
 * covering the whole view. On API 26+, the lower half is also excluded, so the color fills only
 * the two top corners. onDraw rebuilds clipPath from the current size every time. onMeasure clears
 * layoutDone so that onLayout rebuilds the path only once per measure pass.
 */
package com.zendador.max.share.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import unnamed.ColorRes2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DensityUtils;

public final class CustomCircleMask extends View {
    public Path clipPath = new Path();
    public boolean layoutDone;

    public CustomCircleMask(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Bit 2 of mask replaces attrs with null and bit 4 replaces defStyleAttr with 0.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public CustomCircleMask(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomCircleMask(Context context, AttributeSet attrs) {
        // Passes mask 4, so the default style attribute is always 0.
        this(context, attrs, 0, 4, null);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (canvas != null) {
            // The save/restore pair limits the clipping to this draw call.
            canvas.save();
        }
        clipPath.reset();
        clipPath.addRoundRect(0, 0, getWidth(), getHeight(),
                DensityUtils.dp2px(8),
                DensityUtils.dp2px(8), Path.Direction.CW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (canvas != null) {
                canvas.clipOutPath(clipPath);
            }
            if (canvas != null) {
                // For a height of 200, rows 100 to 200 are clipped out, so only the top half can
                // take the mask color.
                canvas.clipOutRect(0, getHeight() / 2,
                        getWidth(), getHeight());
            }
        }
        if (canvas != null) {
            canvas.drawColor(DensityUtils.getColor(ColorRes2.maskColor));
        }
        super.onDraw(canvas);
        if (canvas != null) {
            canvas.restore();
        }
    }

    @Override
    public void
    onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // 每次测量后只计算一次路径
        if (!layoutDone) {
            clipPath.reset();
            clipPath.addRoundRect(DensityUtils.dp2px(left), DensityUtils.dp2px(top), DensityUtils.dp2px(right), DensityUtils.dp2px(bottom),
                    DensityUtils.dp2px(8),
                    DensityUtils.dp2px(8), Path.Direction.CW);
            layoutDone = true; // 设置标志位为true，表示已经执行过一次布局
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        layoutDone = false; // 重置标志位
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clipPath.reset();
        clipPath.addRoundRect(0, 0, DensityUtils.dp2px(w), DensityUtils.dp2px(h),
                DensityUtils.dp2px(8),
                DensityUtils.dp2px(8), Path.Direction.CW);
    }


}
