/*
 * A RelativeLayout that rounds its corners to radius pixels over the bounds held in rect, which
 * onSizeChanged sets. From Android P on, the canvas is clipped to the rounded path; on older
 * versions the view draws into an offscreen layer and then paints the path with a DST_IN paint so
 * that pixels outside the path are erased. Both draw and dispatchDraw apply this, and clipEnabled
 * turns it off.
 */
package com.youzan.wantui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.MaskPaint;

public class RoundRelativeLayout extends RelativeLayout {

    public float radius = 4;

    public boolean clipEnabled = true;

    public Path clipPath = new Path();
    public Paint paint = new MaskPaint(Paint.ANTI_ALIAS_FLAG);
    public RectF rect = new RectF();

    public RoundRelativeLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundRelativeLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // DST_IN keeps existing pixels only where the drawn path covers them, which is what cuts
        // away the corners in the layer-based methods.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }


    public final void drawMaskedContent(Canvas canvas) {
        // The separate layer limits the DST_IN erasure to this view's pixels instead of whatever
        // lies beneath it on the canvas.
        canvas.saveLayer(rect, null, Canvas.ALL_SAVE_FLAG);
        super.dispatchDraw(canvas);
        canvas.drawPath(getRoundRectPath(), paint);
        canvas.restore();
    }

    public final void dispatchDrawClipped(Canvas canvas) {
        canvas.save();
        canvas.clipPath(getRoundRectPath());
        super.dispatchDraw(canvas);
        canvas.restore();
    }

    public final void drawWithLayerMask(Canvas canvas) {
        if (clipEnabled) {
            canvas.saveLayer(rect, null, Canvas.ALL_SAVE_FLAG);
            super.draw(canvas);
            canvas.drawPath(getRoundRectPath(), paint);
            canvas.restore();
        } else {
            super.draw(canvas);
        }
    }

    public final void drawClipped(Canvas canvas) {
        if (clipEnabled) {
            canvas.save();
            canvas.clipPath(getRoundRectPath());
            super.draw(canvas);
            canvas.restore();
        } else {
            super.draw(canvas);
        }
    }

    public final Path getRoundRectPath() {
        clipPath.reset();
        // The same radius serves both axes; for a 100 by 40 rect and radius 4, each corner becomes
        // a 4-pixel quarter circle.
        clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
        return clipPath;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        if (!clipEnabled) {
            super.dispatchDraw(canvas);
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            dispatchDrawClipped(canvas);
        } else {
            drawMaskedContent(canvas);
        }
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public void draw(Canvas canvas) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            drawClipped(canvas);
        } else {
            drawWithLayerMask(canvas);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        rect.set(0, 0, w, h);
    }

    public void setRadius(float radius) {
        this.radius = radius;
        // postInvalidate may be called off the UI thread; the next draw rebuilds the path with the
        // new radius.
        postInvalidate();
    }
}
