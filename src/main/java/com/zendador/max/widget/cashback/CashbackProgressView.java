/*
 * Draws a horizontal progress track with one small ring per item, labelled with a count above and
 * an amount below. setData stores a runnable that lays the items out from the current size. The
 * runnable runs at once when the width is known; otherwise onSizeChanged runs it, and it runs
 * again on every later size change. buildItems turns the input rules into ProgressItem positions
 * and colours. onDraw then walks the items left to right and colours each segment from the
 * fulfilled state of the previous and current item. progressType 2 selects the alternative colour
 * set, and any other value uses the default set.
 */
package com.zendador.max.widget.cashback;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import unnamed.CashbackColors;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DensityUtils;
import unnamed.ProgressStrokePaint;
import unnamed.ProgressTextPaint;

public final class CashbackProgressView extends View {

    public int unfulfilledColor;
    public int unfulfilledCircleColor;
    /**
     * Two gradient stops, paired with gradientPositions, used for a segment that leads from a
     * fulfilled item to an unfulfilled one.
     */
    public final int[] gradientColors = new int[2];
    public int unfulfilledColorAlt;
    public int unfulfilledCircleColorAlt;
    public final int[] gradientColorsAlt = new int[2];
    public float rightPadding;
    public float leftPadding;
    /**
     * Laid-out items: cleared and refilled by buildItems, then read by onDraw.
     */
    public ArrayList<ProgressItem> items;
    public float viewWidth;
    public float viewHeight;
    /**
     * Status assumed before the first item; false makes the first segment use the unfulfilled
     * colour.
     */
    public boolean progressActive;
    public Paint progressPaint;
    public float progressStrokeWidth;
    public Paint ringPaint;
    public float circleRadius;
    public float ringStrokeWidth;
    public TextPaint textPaint;
    /**
     * Font bottom and negated font top, used by getLabelY so labels clear the ring above and
     * below.
     */
    public float textDescent;
    public float textAscentHeight;
    public float textGap;
    /**
     * The latest layout request from setData, kept so onSizeChanged can repeat it with new
     * dimensions.
     */
    public Runnable pendingLayoutRunnable;
    /**
     * Set to 0 and 1 in the constructor, so each gradient spans its whole segment.
     */
    public final float[] gradientPositions;
    public int progressType;
    public int fulfilledColor;
    public int fulfilledCircleColor;
    public int fulfilledColorAlt;
    public int fulfilledCircleColorAlt;

    // Default-argument constructor: bits in the mask select which arguments take their defaults.
    public CashbackProgressView(Context context, AttributeSet attrs, int defStyleAttr, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 drops attrs and bit 4 zeroes defStyleAttr. The two-argument constructor passes 4,
        // so it keeps attrs and uses style 0.
        this(context, (i & 2) != 0 ? null : attrs, (i & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * postInvalidate schedules the redraw instead of drawing right away, so it can also be called
     * off the UI thread.
     */
    public static final void layoutAndInvalidate(CashbackProgressView view, List list, int i) {
        view.buildItems(list, i);
        view.postInvalidate();
    }

    /**
     * progressType is stored even for a null or empty list. In that case, items, progressActive
     * and any pending layout keep their previous values, and nothing is redrawn.
     */
    public final void setData(boolean progressActive, List<CashbackItem> commerceRules, int progressType) {
        this.progressType = progressType;
        if (commerceRules == null || commerceRules.isEmpty()) {
            return;
        }

        this.progressActive = progressActive;
        // Captures this list reference and type, replacing any earlier pending request.
        pendingLayoutRunnable = () -> layoutAndInvalidate(this, commerceRules, progressType);

        // Until the view has a size, the layout runs later from onSizeChanged.
        boolean noSize = viewWidth == 0.0f;
        if (noSize)
            return;

        pendingLayoutRunnable.run();
    }

    /**
     * Centres each label on the ring by subtracting half the width measured in buildItems. The
     * count goes above the ring and the amount below.
     */
    public final void drawItem(Canvas canvas, ProgressItem item) {
        ringPaint.setColor(item.getCircleColor());
        canvas.drawCircle(item.getX(), item.getY(), circleRadius, ringPaint);

        textPaint.setColor(item.getTextColor());
        canvas.drawText(item.getCountText(), item.getX() - item.getCountWidth() / 2, getLabelY(item.getY(), false), textPaint);
        canvas.drawText(item.getAmountText(), item.getX() - item.getAmountWidth() / 2, getLabelY(item.getY(), true), textPaint);
    }

    public final float measureTextWidth(String text) {
        return textPaint.measureText(text);
    }

    /**
     * Reads viewWidth and viewHeight, so it is only reached through setData or onSizeChanged once
     * the view is sized. Rings sit on the vertical centre. x ranges from startWidth (left padding
     * plus radius) to fullWidth (width minus right padding and radius). Null texts become empty
     * strings, so measuring and drawing never see null.
     */
    public final void buildItems(List<CashbackItem> commerceRules, int progressType) {
        if (commerceRules == null || commerceRules.isEmpty()) {
            return;
        }

        float y = viewHeight / 2;
        float fullWidth = viewWidth - (rightPadding + circleRadius);
        float startWidth = leftPadding + circleRadius;
        int commerceRulesSize = commerceRules.size();
        items.clear();
        for (int i = 0; i < commerceRulesSize; i++) {
            CashbackItem commerceRule = commerceRules.get(i);
            ProgressItem item = new ProgressItem();

            String temp = commerceRule.getCommerceCount();
            if (temp == null) {
                temp = "";
            }
            item.setCountText(temp);
            item.setCountWidth(measureTextWidth(item.getCountText()));
            temp = commerceRule.getReturnAmount();
            if (temp == null) {
                temp = "";
            }
            item.setAmountText(temp);
            item.setAmountWidth(measureTextWidth(item.getAmountText()));
            if (progressType == 2) {
                item.setTextColor(commerceRule.getFullfilled() ? fulfilledColorAlt : unfulfilledColorAlt);
                item.setCircleColor(commerceRule.getFullfilled() ? fulfilledCircleColorAlt : unfulfilledCircleColorAlt);
            } else {
                item.setTextColor(commerceRule.getFullfilled() ? fulfilledColor : unfulfilledColor);
                item.setCircleColor(commerceRule.getFullfilled() ? fulfilledCircleColor : unfulfilledCircleColor);
            }
            item.setFulfilled(commerceRule.getFullfilled());

            // A single item sits at the right end. Two items go at half of fullWidth and at the
            // right end, ignoring the left padding. Three or more are spaced evenly: for example,
            // startWidth 100, fullWidth 500 and five items give a step of 400 / 4 = 100, so x is
            // 100, 200, 300, 400, 500.
            switch (commerceRulesSize) {
                case 1:
                    item.setX(fullWidth);
                    item.setY(y);
                    break;
                case 2:
                    if (i == 0) {
                        float x = (0 + fullWidth) / 2f;
                        item.setX(x);
                        item.setY(y);
                    } else {
                        item.setX(fullWidth);
                        item.setY(y);
                    }
                    break;
                default:
                    // The size is at least 3 in this branch, so the divisor is never zero.
                    float num = (fullWidth - startWidth) / (commerceRulesSize - 1);
                    item.setX((i * num) + startWidth);
                    item.setY(y);
                    break;
            }

            items.add(item);
        }
    }

    /**
     * Offsets a label from the ring centre by textGap plus DensityUtils.intToPx(3). Below, the
     * ascent height pushes glyph tops clear of the ring. Above, the bottom metric keeps descenders
     * clear of it.
     */
    public final float getLabelY(float circleY, boolean below) {
        return below ? (circleY + textGap) + DensityUtils.intToPx(3) + textAscentHeight :
                (circleY - textGap) - DensityUtils.intToPx(3) - textDescent;
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The track line is raised by half its stroke width from the vertical centre.
        float centerY = (viewHeight / 2.0f) - progressStrokeWidth / 2.0f;
        // The first segment starts at x 0. Each later one starts at the right edge of the previous
        // ring, counting half the ring stroke.
        float preItemX = 0.0f;
        boolean preItemStatus = progressActive;

        for (ProgressItem item : items) {
            // Previous and current both fulfilled gives the solid fulfilled colour. A previous
            // unfulfilled item gives a solid unfulfilled colour, which for the default type is the
            // progress end colour. Previous fulfilled but current not gives a gradient. The shader
            // is cleared in both solid cases, because a set shader would override the paint
            // colour.
            if (preItemStatus && item.isFulfilled()) {
                progressPaint.setShader(null);
                progressPaint.setColor(progressType == 2 ? fulfilledColorAlt : fulfilledColor);
            } else if (!preItemStatus) {
                progressPaint.setShader(null);
                progressPaint.setColor(progressType == 2 ?
                        unfulfilledColorAlt : DensityUtils.getColor(CashbackColors.progressEnd));
            } else {
                if (progressType == 2) {
                    // The gradient runs exactly across this segment, from preItemX to the left
                    // edge of the current ring.
                    LinearGradient linearGradient = new LinearGradient(preItemX, centerY, item.getX() - circleRadius, centerY,
                            gradientColorsAlt, gradientPositions, Shader.TileMode.CLAMP);
                    progressPaint.setShader(linearGradient);
                } else {
                    LinearGradient linearGradient = new LinearGradient(preItemX, centerY, item.getX() - circleRadius, centerY,
                            gradientColors, gradientPositions, Shader.TileMode.CLAMP);
                    progressPaint.setShader(linearGradient);
                }
            }

            canvas.drawLine(preItemX, centerY, item.getX() - circleRadius, centerY, progressPaint);
            drawItem(canvas, item);
            // Carries this item's status forward, so the next segment's colour depends on it.
            preItemStatus = item.isFulfilled();
            preItemX = item.getX() + circleRadius + (ringStrokeWidth / 2);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        // The size is stored before the pending layout runs, because buildItems reads these
        // fields.
        viewWidth = w;
        viewHeight = h;

        Runnable runnable = pendingLayoutRunnable;
        if (runnable != null) {
            runnable.run();
        }
    }

    /**
     * Per-item position, texts, measured widths and colours, filled by buildItems so onDraw does
     * no measuring or colour choice.
     */
    public static final class ProgressItem {
        public float countWidth;
        public float y;
        public float x;
        public int textColor;
        public float amountWidth;
        public int circleColor;
        public String countText = "";
        public String amountText = "";
        public boolean fulfilled;

        public final float getY() {
            return this.y;
        }

        public final String getAmountText() {
            return this.amountText;
        }

        public final float getAmountWidth() {
            return this.amountWidth;
        }

        public final boolean isFulfilled() {
            return this.fulfilled;
        }

        public final int getCircleColor() {
            return this.circleColor;
        }

        public final String getCountText() {
            return this.countText;
        }

        public final int getTextColor() {
            return this.textColor;
        }

        public final float getCountWidth() {
            return this.countWidth;
        }

        public final float getX() {
            return this.x;
        }

        public final void setAmountText(String s) {
            this.amountText = s;
        }

        public final void setAmountWidth(float f) {
            this.amountWidth = f;
        }

        public final void setFulfilled(boolean value) {
            this.fulfilled = value;
        }

        public final void setTextColor(int i) {
            this.textColor = i;
        }

        public final void setCircleColor(int i) {
            this.circleColor = i;
        }

        public final void setCountText(String s) {
            this.countText = s;
        }

        public final void setCountWidth(float f) {
            this.countWidth = f;
        }

        public final void setY(float f) {
            this.y = f;
        }

        public final void setX(float f) {
            this.x = f;
        }
    }

    /**
     * Loads both colour sets and dp-based sizes, then configures the paints. Font metrics are read
     * only after the text size is set, because they depend on it.
     */
    public CashbackProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        fulfilledColor = DensityUtils.getColor(CashbackColors.fulfilled);
        unfulfilledColor = DensityUtils.getColor(CashbackColors.unfulfilled);
        fulfilledCircleColor = DensityUtils.getColor(CashbackColors.fulfilled);
        unfulfilledCircleColor = DensityUtils.getColor(CashbackColors.unfulfilledCircle);
        gradientColors[0] = DensityUtils.getColor(CashbackColors.fulfilled);
        gradientColors[1] = DensityUtils.getColor(CashbackColors.progressEnd);

        fulfilledColorAlt = DensityUtils.getColor(CashbackColors.fulfilledAlt);
        unfulfilledColorAlt = DensityUtils.getColor(CashbackColors.unfulfilledAlt);
        fulfilledCircleColorAlt = DensityUtils.getColor(CashbackColors.fulfilledAlt);
        unfulfilledCircleColorAlt = DensityUtils.getColor(CashbackColors.unfulfilledCircleAlt);
        gradientColorsAlt[0] = DensityUtils.getColor(CashbackColors.fulfilledAlt);
        gradientColorsAlt[1] = DensityUtils.getColor(CashbackColors.unfulfilledCircleAlt);
        rightPadding = DensityUtils.dpToPx(30.0F);
        leftPadding = DensityUtils.dpToPx(40.0F);
        items = new ArrayList<>();
        progressActive = true;
        progressPaint = new ProgressStrokePaint();
        progressStrokeWidth = DensityUtils.dpToPx(0.8F);
        ringPaint = new ProgressStrokePaint();
        circleRadius = DensityUtils.dpToPx(2.0F);
        ringStrokeWidth = DensityUtils.dpToPx(2.0F);
        textPaint = new ProgressTextPaint();
        textGap = DensityUtils.dpToPx(3.0F);
        gradientPositions = new float[2];
        progressType = 1;

        progressPaint.setStrokeWidth(progressStrokeWidth);
        progressPaint.setColor(fulfilledColor);
        progressPaint.setAntiAlias(true);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(ringStrokeWidth);
        ringPaint.setAntiAlias(true);
        textPaint.setTextSize(DensityUtils.intToPx(10));
        textPaint.setStrokeWidth(DensityUtils.intToPx(2));
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        Paint.FontMetrics textMetrics = textPaint.getFontMetrics();

        textDescent = textMetrics.bottom;
        textAscentHeight = -textMetrics.top;
        gradientPositions[0] = 0.0F;
        gradientPositions[1] = 1.0F;
    }

    /**
     * Mask 4 makes defStyleAttr 0 while keeping attrs.
     */
    public CashbackProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

}
