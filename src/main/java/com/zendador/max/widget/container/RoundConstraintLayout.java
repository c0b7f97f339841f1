/*
 * A ConstraintLayout whose whole drawing is wrapped by a RoundViewDelegate, which receives the
 * view's size after every layout.
 */
package com.zendador.max.widget.container;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.RoundViewDelegate;

public final class RoundConstraintLayout extends ConstraintLayout {
    public final RoundViewDelegate roundViewDelegate;

    public RoundConstraintLayout(Context context, AttributeSet attributeSet) {
        // Passes mask 4, so the three-argument constructor receives the attributes and a default
        // style attribute of 0.
        this(context, attributeSet, 0, 4, null);
    }

    public RoundConstraintLayout(Context context, AttributeSet attributeSet, int defStyleAttr, int defaultMask, DefaultConstructorMarker marker) {
        // Mask bit 2 drops the attribute set and bit 4 replaces defStyleAttr with 0; other bits
        // have no effect.
        this(context, (defaultMask & 2) != 0 ? null : attributeSet, (defaultMask & 4) != 0 ? 0 : defStyleAttr);
    }

    public RoundConstraintLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.roundViewDelegate = new RoundViewDelegate(this, context);
    }

    public final RoundViewDelegate getRoundViewDelegate() {
        return roundViewDelegate;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The delegate gets getWidth and getHeight, which the layout pass just run has set.
        this.roundViewDelegate.setSize(getWidth(), getHeight());
    }

    @Override
    public void draw(Canvas canvas) {
        // Clipping wraps the whole draw, and the restore afterwards pairs with a save done inside
        // the delegate's draw.
        this.roundViewDelegate.draw(canvas);
        super.draw(canvas);
        if (canvas != null) {
            canvas.restore();
        }
    }
}
