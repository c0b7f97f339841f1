/*
 * Item decoration built from a Builder whose fields the constructor copies, so a built decoration
 * ignores later builder changes. getItemOffsets reads span count, span index and direction from
 * the layout manager and picks one of three layouts: divider list, horizontal, or vertical/grid.
 * The callback then adjusts the result. onDraw paints strips into the gap that the divider layout
 * reserves.
 */
package com.zendador.max.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import kotlin.jvm.functions.Function3;

/**
 * Spacing (and optional dividers) for the items of a RecyclerView, made with {@link Builder}.
 * Edges (left, top, right, bottom) go around the whole list, horizontal and vertical spacing
 * between items; in a grid the columns share the row width equally. With a divider height the
 * items of a vertical list are separated by a line of the divider colour, inset at the start and
 * end (the inset painted in the margin colour). An offset callback (outRect, position, view type)
 * may change each item's offsets last.
 */
public class AGDecoration extends RecyclerView.ItemDecoration {
    private final int left;
    private final int top;
    private final int right;
    private final int bottom;
    private final int horizontalSpace;
    private final int verticalSpace;
    private final int dividerHeight;
    private final int dividerColor;
    private final int marginStart;
    private final int marginEnd;
    private final int marginColor;
    private final int orientation;
    /**
     * Receives the Rect itself, so whatever it changes becomes the item's offsets.
     */
    private final Function3<? super Rect, ? super Integer, ? super Integer, ?> offsetCallback;
    /**
     * One Paint is reused for every strip, with its colour set before each draw.
     */
    private final Paint paint = new Paint();

    AGDecoration(Builder b) {
        left = b.left;
        top = b.top;
        right = b.right;
        bottom = b.bottom;
        horizontalSpace = b.horizontalSpace;
        verticalSpace = b.verticalSpace;
        dividerHeight = b.dividerHeight;
        dividerColor = b.dividerColor;
        marginStart = b.marginStart;
        marginEnd = b.marginEnd;
        marginColor = b.marginColor;
        orientation = b.orientation;
        offsetCallback = b.offsetCallback;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A position of NO_POSITION, as for a view being removed, gets zero offsets and never
        // reaches the callback.
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int count = state.getItemCount();
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        int spanCount = 1;
        int spanIndex = 0;
        boolean horizontal = false;
        if (lm instanceof GridLayoutManager) {
            GridLayoutManager glm = (GridLayoutManager) lm;
            spanCount = glm.getSpanCount();
            // Span index comes from the lookup, so an item spanning several columns uses the
            // column where it starts.
            spanIndex = glm.getSpanSizeLookup().getSpanIndex(position, spanCount);
            horizontal = glm.getOrientation() == RecyclerView.HORIZONTAL;
        } else if (lm instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager slm = (StaggeredGridLayoutManager) lm;
            spanCount = slm.getSpanCount();
            if (view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
                spanIndex = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
            }
            horizontal = slm.getOrientation() == RecyclerView.HORIZONTAL;
        } else if (lm instanceof LinearLayoutManager) {
            // Linear lists, and layout managers not handled here, keep one span at index 0 and use
            // the one-column formulas.
            horizontal = ((LinearLayoutManager) lm).getOrientation() == RecyclerView.HORIZONTAL;
        }

        // Divider layout applies only to a one-span vertical list. Every item but the last gets
        // dividerHeight below it and nothing else, so edges and spacing are ignored: five items
        // get gaps under positions 0 to 3.
        if (dividerHeight > 0 && !horizontal && spanCount == 1) {
            outRect.set(0, 0, 0, position < count - 1 ? dividerHeight : 0);
        } else if (horizontal) {
            // The first spanCount positions start at the left edge, and later ones are pushed by
            // horizontalSpace. The last spanCount positions get the right edge, and every item
            // gets the top and bottom edges; verticalSpace is not used.
            outRect.left = position < spanCount ? left : horizontalSpace;
            outRect.right = position >= count - spanCount ? right : 0;
            outRect.top = top;
            outRect.bottom = bottom;
        } else {
            // Columns share the row: each gets the same total side offset.
            int perItem = (left + right + (spanCount - 1) * horizontalSpace) / spanCount;
            // With left = right = 16, horizontalSpace 8 and three spans, perItem is 48 / 3 = 16.
            // Column 0 gets 16 and 0, column 1 gets 8 and 8, and column 2 gets 0 and 16, so each
            // gap is 8.
            outRect.left = left + spanIndex * (horizontalSpace - perItem);
            // Integer division truncates. With left = right = 10, space 5 and two spans, perItem
            // is 12, and the last column's right offset comes out as 9.
            outRect.right = perItem - outRect.left;
            // Goes by position: the first spanCount positions get the top edge, and the rest get
            // verticalSpace above them.
            outRect.top = position < spanCount ? top : verticalSpace;
            // With count 6 in three spans, positions 3 to 5 get the bottom edge; the others get
            // nothing below.
            outRect.bottom = position >= count - spanCount ? bottom : 0;
        }
        // Runs after every branch, so it may override any offset; the view type is 0 when no
        // adapter is set.
        if (offsetCallback != null) {
            offsetCallback.invoke(outRect, position, parent.getAdapter() != null
                    ? parent.getAdapter().getItemViewType(position) : 0);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // Drawing follows the builder's orientation, which defaults to VERTICAL, not the layout
        // manager's.
        if (dividerHeight <= 0 || orientation == RecyclerView.HORIZONTAL) {
            return;
        }
        int count = state.getItemCount();
        int l = parent.getPaddingLeft();
        int r = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // The last item gets no strip, matching the offsets, which reserve no gap below it.
            if (position == RecyclerView.NO_POSITION || position >= count - 1) {
                continue;
            }
            // Adding translationY keeps the strip under an item while it animates.
            int t = child.getBottom() + (int) child.getTranslationY();
            int b = t + dividerHeight;
            // Margin parts are painted only with a non-zero colour; otherwise whatever lies behind
            // shows through the inset.
            if (marginColor != 0 && (marginStart > 0 || marginEnd > 0)) {
                paint.setColor(marginColor);
                canvas.drawRect(l, t, l + marginStart, b, paint);
                canvas.drawRect(r - marginEnd, t, r, b, paint);
            }
            paint.setColor(dividerColor);
            // With no padding, width 1080 and margins 32 and 0, the divider runs from x 32 to
            // 1080.
            canvas.drawRect(l + marginStart, t, r - marginEnd, b, paint);
        }
    }

    /** Collects the sizes (in pixels) and colours; each setter is also known by other names. */
    public static class Builder {
        /**
         * Package-private so the constructor reads them directly. All sizes start at 0, so an
         * untouched builder gives no offsets and no dividers.
         */
        int left;
        int top;
        int right;
        int bottom;
        int horizontalSpace;
        int verticalSpace;
        int dividerHeight;
        int dividerColor;
        int marginStart;
        int marginEnd;
        int marginColor;
        int orientation = RecyclerView.VERTICAL;
        Function3<? super Rect, ? super Integer, ? super Integer, ?> offsetCallback;

        public AGDecoration build() {
            return new AGDecoration(this);
        }

        // ---- edges ----

        public Builder setLeft(int px) {
            left = px;
            return this;
        }

        public Builder setTop(int px) {
            top = px;
            return this;
        }

        public Builder setRight(int px) {
            right = px;
            return this;
        }

        public Builder setBottom(int px) {
            bottom = px;
            return this;
        }

        /** The same edge on all four sides. */
        public Builder setEdgeSpacing(int px) {
            left = top = right = bottom = px;
            return this;
        }

        /**
         * The aliases only forward and keep no state, so the last call for a field wins:
         * setPadding(8) then setTop(0) leaves top at 0.
         */
        public Builder left(int px) { return setLeft(px); }
        public Builder top(int px) { return setTop(px); }
        public Builder right(int px) { return setRight(px); }
        public Builder setLeftSpace(int px) { return setLeft(px); }
        public Builder setTopSpace(int px) { return setTop(px); }
        public Builder setRightSpace(int px) { return setRight(px); }
        public Builder setBottomSpace(int px) { return setBottom(px); }
        /**
         * Sets the bottom edge, not a divider margin.
         */
        public Builder setBottomMargin(int px) { return setBottom(px); }
        public Builder startSpace(int px) { return setLeft(px); }
        public Builder endSpace(int px) { return setRight(px); }
        public Builder edgeSpacing(int px) { return setEdgeSpacing(px); }
        /**
         * Sets the four edges, not the RecyclerView's padding.
         */
        public Builder setPadding(int px) { return setEdgeSpacing(px); }
        /** Space before the first row (e.g. under a header). */
        public Builder headerSpacing(int px) { return setTop(px); }

        // ---- spacing between items ----

        public Builder setHorizontalSpace(int px) {
            horizontalSpace = px;
            return this;
        }

        public Builder setVerticalSpace(int px) {
            verticalSpace = px;
            return this;
        }

        /** The same spacing across and down. */
        public Builder setSpacing(int px) {
            horizontalSpace = verticalSpace = px;
            return this;
        }

        public Builder setHorizontalSpacing(int px) { return setHorizontalSpace(px); }
        public Builder setHorizontal(int px) { return setHorizontalSpace(px); }
        public Builder horizontalSpace(int px) { return setHorizontalSpace(px); }
        public Builder horizontalSpacing(int px) { return setHorizontalSpace(px); }
        public Builder setSpanSpace(int px) { return setHorizontalSpace(px); }
        /**
         * Passes the value on unchanged, as pixels of horizontal spacing.
         */
        public Builder dp(int px) { return setHorizontalSpace(px); }
        public Builder setVerticalSpacing(int px) { return setVerticalSpace(px); }
        public Builder setVertical(int px) { return setVerticalSpace(px); }
        public Builder verticalSpace(int px) { return setVerticalSpace(px); }
        public Builder verticalSpacing(int px) { return setVerticalSpace(px); }
        public Builder dpVertical(int px) { return setVerticalSpace(px); }
        public Builder spacing(int px) { return setSpacing(px); }
        public Builder space(int px) { return setSpacing(px); }
        public Builder setSpace(int px) { return setSpacing(px); }
        public Builder size(int px) { return setSpacing(px); }
        public Builder itemSpacing(int px) { return setSpacing(px); }
        public Builder setItemSpacing(int px) { return setSpacing(px); }
        public Builder setRItem(int px) { return setSpacing(px); }
        /**
         * Sets item spacing; divider thickness comes from setDividerHeight or setHeight.
         */
        public Builder setDividerSize(int px) { return setSpacing(px); }

        // ---- dividers ----

        public Builder setDividerHeight(int px) {
            // Any value above 0 turns one-span vertical lists into the divider layout.
            dividerHeight = px;
            return this;
        }

        public Builder setDividerColor(int color) {
            dividerColor = color;
            return this;
        }

        public Builder setMarginStart(int px) {
            marginStart = px;
            return this;
        }

        public Builder setMarginEnd(int px) {
            marginEnd = px;
            return this;
        }

        /**
         * With 0, the margin parts stay unpainted.
         */
        public Builder setMarginColor(int color) {
            marginColor = color;
            return this;
        }

        /** RecyclerView.HORIZONTAL (0) or VERTICAL (1); dividers are drawn for vertical lists. */
        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public Builder setHeight(int px) { return setDividerHeight(px); }
        public Builder setColor(int color) { return setDividerColor(color); }
        public Builder setMarginLeft(int px) { return setMarginStart(px); }
        public Builder setMarginRight(int px) { return setMarginEnd(px); }
        public Builder setLeftMargin(int px) { return setMarginStart(px); }
        public Builder setRightMargin(int px) { return setMarginEnd(px); }

        /** Called last for each item with its offsets, position and view type. */
        public Builder setOffsetCallback(Function3<? super Rect, ? super Integer, ? super Integer, ?> callback) {
            offsetCallback = callback;
            return this;
        }
    }

    /** The same builder under its other name. */
    public static class DecorationBuilder extends Builder {
    }
}
