/*
 * Adjusts item offsets by adapter position for the spacing decoration built in
 * CourseSeriesAdapter, editing the passed Rect in place. The library calls it through invoke,
 * which unboxes the arguments and forwards them to applyOffset.
 */
package com.zendador.max.academy.adapter;

import android.graphics.Rect;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class OffsetDecorationCallback extends Lambda implements Function3 {
    /**
     * Holds no state, so one shared instance serves every decoration.
     */
    public static final OffsetDecorationCallback INSTANCE = new OffsetDecorationCallback();

    // Clears all offsets of position 0 and the top offset of position 2.
    final public Boolean applyOffset(Rect outRect, int position, int itemViewType) {
        if (position == 0) {
            outRect.set(0, 0, 0, 0);
        }
        // Only the top is cleared here, so position 2 keeps its left, right and bottom offsets;
        // position 1 and positions 3 onward keep whatever offsets they arrived with.
        if (position == 2) {
            outRect.top = 0;
        }
        return false;
    }

    @Override
    public Object invoke(Object outRect, Object position, Object itemViewType) {
        // Throws ClassCastException if the first argument is not a Rect or the other two are not
        // numbers.
        return applyOffset((Rect) outRect, ((Number) position).intValue(), ((Number) itemViewType).intValue());
    }

    public OffsetDecorationCallback() {
        // Declares an arity of three to match Function3.
        super(3);
    }
}
