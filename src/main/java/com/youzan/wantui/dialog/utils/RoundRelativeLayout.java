/*
 * A RelativeLayout whose drawing is shaped by a RoundHelper: each constructor creates the helper,
 * onLayout passes it the laid-out width and height, and draw lets it prepare the canvas before the
 * normal draw and restores the canvas afterwards.
 */
package com.youzan.wantui.dialog.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import unnamed.RoundHelper;

public class RoundRelativeLayout extends RelativeLayout {
    public RoundHelper roundHelper;


    public RoundRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Field initialisers leave the helper null at this point, so each constructor builds it;
        // draw and onLayout use it without a null check.
        if (roundHelper == null) {
            roundHelper = new RoundHelper(this,getContext());
        }
    }
    @Override
    public void draw(Canvas canvas) {
        // the helper saves the canvas state, restored after drawing
        roundHelper.preDraw(canvas);
        super.draw(canvas);
        canvas.restore();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        int width = getWidth();
        int height = getHeight();
        roundHelper.updateSize(width,height);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (roundHelper == null) {
            roundHelper = new RoundHelper(this,getContext());
        }
    }

}
