/*
 * Draws a scanning viewfinder over a camera preview: it dims everything outside a preview
 * rectangle, outlines that rectangle with thick corner marks, animates a gradient band sliding
 * down inside it and centres an optional hint below it. The rectangle's size starts from the
 * screen size and can be overridden by XML attributes read once in the constructor. Each onDraw
 * runs the four drawing steps in a fixed order and schedules the next frame 20 ms later, so the
 * band moves 10 px per frame. All steps share one Paint, so each sets the colour, alpha, style or
 * shader it needs before drawing.
 */
package com.youzan.scan;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import unnamed.AttrIdTable;
import unnamed.CameraConfigFinder;
import unnamed.ResourceIdConstants;

public class FinderView extends AbsFinderView {

    public final Paint paint;
    public int previewWidth;
    public int previewHeight;
    public int previewOffsetX;
    public int previewOffsetY;
    public final int maskColor;
    public String hint;
    /**
     * Colours are ARGB; the gradient start colour has alpha 0, so the band fades in from
     * transparent.
     */
    public int frameColor = 0xAA1989FA;
    public int cornerLength;
    /**
     * Length in pixels of the gradient band; it can be overridden by an XML attribute.
     */
    public int scanLineHeight = 200;
    public int scanLineEnd = 0;
    public int scanLineStart = 0;
    public int scanGradientEndColor = 0xAA1989FA;
    public int scanGradientStartColor = 0x001989FA;
    public int hintMargin = 30;
    /**
     * Static, so every new instance overwrites it with its own display density.
     */
    public static float displayDensity;

    public FinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final Resources resources = getResources();
        displayDensity = resources.getDisplayMetrics().density;
        Point p = CameraConfigFinder.getScreenSize(context);
        // Each side is 5/8 of the screen side, clamped to a range. For a 1080x1920 screen, 1080
        // gives 675 and 1920 gives 1200, which is clamped to 675, so the box is 675 px square.
        int minPreviewSize = Math.min(clampPreviewSize(p.x, 240, 1200), clampPreviewSize(p.y, 240, 675));
        this.previewHeight = previewWidth = minPreviewSize;
        // Runs after the defaults are set, so XML sizes replace them.
        parseAttributes(attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        paint.setColor(frameColor);
        cornerLength = (int) (15 * displayDensity);
        maskColor = resources.getColor(ResourceIdConstants.resourceId);

    }

    public final void drawFinderFrame(Canvas canvas, Rect rect) {
        paint.setAlpha(0xFF);
        paint.setColor(frameColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        RectF rectF = new RectF(rect.left, rect.top, rect.right, rect.bottom);
        canvas.drawRect(rectF, paint);
        // reset() drops the stroke style, so the corner bars below are filled.
        paint.reset();
        paint.setColor(frameColor);

        // Thickness in pixels of each corner bar; each corner is two bars forming an L of
        // cornerLength.
        int HAT = 10;
        //left top
        canvas.drawRect(rect.left, rect.top,
                rect.left + cornerLength,
                rect.top + HAT, paint);
        canvas.drawRect(rect.left, rect.top,
                rect.left + HAT,
                rect.top + cornerLength, paint);

        //right top
        canvas.drawRect(rect.right - cornerLength, rect.top,
                rect.right,
                rect.top + HAT, paint);
        canvas.drawRect(rect.right - HAT,
                rect.top,
                rect.right,
                rect.top + cornerLength, paint);

        // left bottom
        canvas.drawRect(rect.left, rect.bottom - HAT,
                rect.left + cornerLength,
                rect.bottom, paint);
        canvas.drawRect(rect.left, rect.bottom - cornerLength,
                rect.left + HAT,
                rect.bottom, paint);

        // right bottom
        canvas.drawRect(rect.right - cornerLength,
                rect.bottom - HAT,
                rect.right,
                rect.bottom, paint);
        canvas.drawRect(rect.right - HAT,
                rect.bottom - cornerLength,
                rect.right,
                rect.bottom, paint);
    }

    /**
     * Top y of the gradient, kept between frames; 0 means the animation has not started yet.
     */
    public int scanLineY;

    public final void drawScanLine(Canvas canvas, Rect rect) {
        // Nothing is drawn while the preview box has not been placed below the view's top edge.
        if (rect.top <= 0) {
            return;
        }
        paint.setAlpha(0xFF);

        if (scanLineY == 0) {
            scanLineY = rect.top;
        }

        scanLineY += 10;
        // Wraps back to the top once the gradient has moved a full scanLineHeight past the bottom.
        if (scanLineY >= rect.bottom + scanLineHeight) {
            scanLineY = rect.top;
        }

        // REPEAT tiles the gradient outside its own span, so the band can be drawn above
        // scanLineY.
        LinearGradient mLinearGradient = new LinearGradient(0, scanLineY, 0, scanLineY + scanLineHeight, new int[]{scanGradientStartColor, scanGradientEndColor}, null, Shader.TileMode.REPEAT);
        paint.setShader(mLinearGradient);
        // While the line is less than scanLineHeight below the top, the band grows from the top;
        // after that both edges step 10 px. With top 100 and height 200 this gives 100–110 up to
        // 100–290, then 110–300 and 120–310.
        if (scanLineHeight > scanLineY - rect.top) {
            scanLineEnd = scanLineY;
            scanLineStart = rect.top;
        } else {
            scanLineEnd += 10;
            scanLineStart += 10;
        }
        // Keeps the band from spilling below the frame while its start keeps moving down until the
        // wrap.
        if (scanLineEnd > rect.bottom) {
            scanLineEnd = rect.bottom;
        }
        canvas.drawRect(new RectF(rect.left + 3, scanLineStart, rect.right - 3, scanLineEnd), paint);
        // Clears the shader so later steps draw in plain colours.
        paint.setShader(null);
    }

    /**
     * Four rectangles cover the strips above, below, left of and right of the box, leaving the box
     * itself undimmed.
     */
    public final void drawMask(Canvas canvas, Rect rect) {
        paint.setAlpha(0xFF);
        paint.setColor(maskColor);
        canvas.drawRect(0, 0, getWidth(), rect.top, paint);
        canvas.drawRect(0, rect.bottom, getWidth(), getHeight(), paint);
        canvas.drawRect(0, rect.top, rect.left, rect.bottom, paint);
        canvas.drawRect(rect.right, rect.top, getWidth(), rect.bottom, paint);
    }

    public final void drawHint(Canvas canvas, Rect rect) {
        // A null or empty hint draws nothing.
        if (TextUtils.isEmpty(hint)) {
            return;
        }

        paint.setColor(0xFFFFFFFF);
        paint.setTextSize(14 * displayDensity);
        paint.setAlpha(0xFF);
        paint.setTypeface(Typeface.create("System", Typeface.NORMAL));
        float textWidth = paint.measureText(this.hint);
        // Centred across the full view width, with its baseline hintMargin times the density below
        // the frame.
        canvas.drawText(this.hint,
                (this.getWidth() - textWidth) / 2,
                rect.bottom + hintMargin * displayDensity,
                paint);
    }

    public final void parseAttributes(AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        // The index loop visits only the attributes present in the XML.
        final TypedArray typedArray = getContext().obtainStyledAttributes(attrs, AttrIdTable.attrIds);
        try {
            final int indexCount = typedArray.getIndexCount();
            for (int i = 0; i < indexCount; i++) {
                final int attr = typedArray.getIndex(i);
                if (attr == AttrIdTable.previewWidthAttr) {
                    previewWidth = typedArray.getDimensionPixelSize(AttrIdTable.previewWidthAttr, previewWidth);

                } else if (attr == AttrIdTable.previewHeightAttr) {
                    previewHeight = typedArray.getDimensionPixelSize(AttrIdTable.previewHeightAttr, previewHeight);

                } else if (attr == AttrIdTable.offsetXAttr) {
                    previewOffsetX = typedArray.getDimensionPixelSize(AttrIdTable.offsetXAttr, previewOffsetX);

                } else if (attr == AttrIdTable.offsetYAttr) {
                    previewOffsetY = typedArray.getDimensionPixelSize(AttrIdTable.offsetYAttr, previewOffsetY);

                } else if (attr == AttrIdTable.hintAttr) {
                    final int hintTextId = typedArray.getResourceId(AttrIdTable.hintAttr, 0);
                    // A resource id of 0 means none, so the default is kept.
                    if (hintTextId != 0) {
                        hint = getResources().getString(hintTextId);
                    }
                } else if (attr == AttrIdTable.frameColorAttr) {
                    final int frameColorId = typedArray.getResourceId(AttrIdTable.frameColorAttr, 0);
                    if (frameColorId != 0) {
                        frameColor = getResources().getColor(frameColorId);
                    }
                }
            }
            // These are read outside the loop, each with its current value as the default.
            scanLineHeight = typedArray.getInt(AttrIdTable.lineHeightAttr, scanLineHeight);
            scanGradientEndColor = typedArray.getInt(AttrIdTable.lineEndColorAttr, scanGradientEndColor);
            scanGradientStartColor = typedArray.getInt(AttrIdTable.lineStartColorAttr, scanGradientStartColor);
            hintMargin = typedArray.getDimensionPixelSize(AttrIdTable.hintMarginAttr, hintMargin);
        } finally {
            typedArray.recycle();
        }
    }

    /**
     * Takes 5/8 of size with integer division and clamps it into [min, max], so 1000 gives 625 and
     * 300 gives 240.
     */
    public final int clampPreviewSize(int size, int min, int max) {
        int curSize = size * 5 / 8;
        if (curSize < min) {
            return min;
        }
        if (curSize > max) {
            return max;
        }
        return curSize;
    }

    @Override
    public Rect getPreviewRect() {
        // Centres the box in the view, then shifts it by the view's own left and top and by the
        // offsets. With width 1080, previewWidth 675 and no shift, left is 202 and right is 877.
        final int w = (getWidth() - previewWidth) / 2 + getLeft() + previewOffsetX;
        final int h = (getHeight() - previewHeight) / 2 + getTop() + previewOffsetY;
        return new Rect(w, h, w + previewWidth, h + previewHeight);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The mask is drawn first so the frame, band and hint appear on top of it.
        final Rect rect = getPreviewRect();
        // draw camera preview shadow
        drawMask(canvas, rect);
        // draw frame outline
        drawFinderFrame(canvas, rect);
        // draw scan line
        drawScanLine(canvas, rect);
        // draw hint
        drawHint(canvas, rect);
        // Schedules the next frame, which keeps the animation running for as long as the view
        // draws.
        postInvalidateDelayed(20);
    }

    /**
     * Passing null or an empty string hides the hint on the next redraw.
     */
    public void setHint(@Nullable String hint) {
        this.hint = hint;
        invalidate();
    }
}
