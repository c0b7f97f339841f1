/*
 * Computes padding and spacing in pixels for keyboard content. applyPadding centres content in a
 * designWidth-wide column on wide views and otherwise uses horizontalMargin on every side. scaleDp
 * scales one of two spacing constants by a converted size. designWidth and horizontalMargin are
 * mutable statics read on each call, so changing them affects every later call.
 */
package com.youzan.wantui.widget.keyboard;

import android.content.Context;
import android.view.View;

import unnamed.DisplayUtil;

public final class ContentPaddingHelper {

    public static final ContentPaddingHelper instance = new ContentPaddingHelper();
    public static double designWidth = 768;

    public static double horizontalMargin = 10;

    public enum SpacingType {
        CONTENT(24), CONTROL(20);

        private final int value;
        SpacingType(int value) {
            this.value = value;
        }

        public final int getValue() {
            return value;
        }
    }

    // 按 value 换算后的尺寸与 274 的比例缩放间距
    public final float scaleDp(Context context, float value, SpacingType spacingType) {
        // For example, if value converts to 548 px, the factor is 2 and CONTENT yields 48 px.
        float density = DisplayUtil.INSTANCE.dpToPxF(context, value) / 274;
        return spacingType.getValue() * density;
    }

    public final void applyPadding(View view) {
        Context context = view.getContext();
        int horizontalPadding;
        // Before layout getWidth is 0, so the fixed-margin branch is taken.
        if (view.getWidth() > DisplayUtil.INSTANCE.dpToPx(context, designWidth)) {
            // For example, a 2000 px view with designWidth converting to 1536 px gets 232 px on
            // each side.
            horizontalPadding = (view.getWidth() - DisplayUtil.INSTANCE.dpToPx(context, designWidth)) / 2;
        } else {
            horizontalPadding = DisplayUtil.INSTANCE.dpToPx(context, horizontalMargin);
        }

        view.setPadding(horizontalPadding, DisplayUtil.INSTANCE.dpToPx(context, horizontalMargin),
                horizontalPadding, DisplayUtil.INSTANCE.dpToPx(context, horizontalMargin));
    }
}
