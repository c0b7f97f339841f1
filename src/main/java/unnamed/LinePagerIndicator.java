/*
 * Draws one rounded rectangle whose ends are interpolated between the bounds of two titles as the
 * pager scrolls. The title bounds come in through onPositionDataProvide; every onPageScrolled call
 * recomputes rect from them, the mode and the offsets, then invalidates so onDraw paints it in the
 * current color.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A rounded line under the selected title that slides with the pager. Its width follows the
 * mode: the title's width, its content's width, or lineWidth.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    private int mode = MODE_MATCH_EDGE;
    private float lineHeight;
    private float lineWidth;
    private float roundRadius;
    private float xOffset;
    private float yOffset;
    private List<Integer> colors = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private List<PositionData> positions = new ArrayList<>();

    public LinePagerIndicator(Context context) {
        super(context);
        paint.setStyle(Paint.Style.FILL);
        // Defaults are 3 dp high and 10 dp wide: with density 2 these become 6 and 20 pixels.
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
        lineWidth = 10 * context.getResources().getDisplayMetrics().density;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        if (mode != MODE_MATCH_EDGE && mode != MODE_WRAP_CONTENT && mode != MODE_EXACTLY) {
            throw new IllegalArgumentException("mode " + mode + " not supported.");
        }
        this.mode = mode;
    }

    public float getLineHeight() {
        return lineHeight;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public float getRoundRadius() {
        return roundRadius;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    public float getXOffset() {
        return xOffset;
    }

    public void setXOffset(float xOffset) {
        this.xOffset = xOffset;
    }

    public float getYOffset() {
        return yOffset;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }

    public List<Integer> getColors() {
        return colors;
    }

    public void setColors(Integer... colors) {
        // Arrays.asList wraps the given array as a fixed-size list, so what getColors returns
        // afterwards cannot be added to.
        this.colors = Arrays.asList(colors);
    }

    public Paint getPaint() {
        return paint;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(rect, roundRadius, roundRadius, paint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Before position data arrives nothing moves, and rect keeps its bounds (all zero at
        // first, so nothing shows).
        if (positions.isEmpty()) {
            return;
        }
        if (!colors.isEmpty()) {
            // Colors cycle by page: with three colors, page 4 uses colors.get(1).
            paint.setColor(colors.get(Math.abs(position) % colors.size()));
        }
        // Both indices are clamped into the list, so on the last page current and next are the
        // same title and the line stays put whatever the offset.
        PositionData current = positions.get(Math.min(Math.max(position, 0), positions.size() - 1));
        PositionData next = positions.get(Math.min(Math.max(position + 1, 0), positions.size() - 1));
        float startLeft = leftOf(current);
        float startRight = rightOf(current);
        float endLeft = leftOf(next);
        float endRight = rightOf(next);
        // Each edge moves linearly from the current title toward the next: left 0 to 100 at offset
        // 0.25 gives 25.
        rect.left = startLeft + (endLeft - startLeft) * positionOffset;
        rect.right = startRight + (endRight - startRight) * positionOffset;
        // The line sits at the bottom, raised by yOffset: height 48, lineHeight 6 and yOffset 2
        // give top 40 and bottom 46.
        rect.top = getHeight() - lineHeight - yOffset;
        rect.bottom = getHeight() - yOffset;
        invalidate();
    }

    private float leftOf(PositionData data) {
        if (mode == MODE_WRAP_CONTENT) {
            return data.contentLeft + xOffset;
        } else if (mode == MODE_EXACTLY) {
            // Exactly mode centers a line of lineWidth in the title and ignores xOffset: left 100,
            // width 80 and lineWidth 30 give 125 to 155.
            return data.left + (data.width() - lineWidth) / 2;
        }
        return data.left + xOffset;
    }

    private float rightOf(PositionData data) {
        if (mode == MODE_WRAP_CONTENT) {
            return data.contentRight - xOffset;
        } else if (mode == MODE_EXACTLY) {
            return data.left + (data.width() + lineWidth) / 2;
        }
        return data.right - xOffset;
    }

    @Override
    public void onPageSelected(int position) {
        // A selection jumps straight to the page, as a scroll with no offset.
        onPageScrolled(position, 0f, 0);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        // The list is kept by reference; the line moves to the new bounds only on the next scroll
        // or selection.
        positions = dataList;
    }
}
