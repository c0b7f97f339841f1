/*
 * Builds a FrameLayout whose background is a shadow drawable. The two-argument constructor passes
 * through to the three-argument one, which reads shadow color, shadow radius, corner radius,
 * offset and side from XML into a ShadowConfig and hands it to setProperty. Each attribute falls
 * back to a resource default when the layout leaves it out.
 */
package com.zendador.max.widget.container.xshadow;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.ResourceDimens;
import unnamed.DragSeeMoreStyleable;
import unnamed.ResourceColors;
import unnamed.ShadowDrawable;
import unnamed.ShadowConfig;

/**
 * @desc : 阴影控件
 */
public class XShadow extends FrameLayout {

    public XShadow(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public XShadow(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        ShadowConfig config = new ShadowConfig();
        TypedArray ta = context.obtainStyledAttributes(attrs, DragSeeMoreStyleable.XShadow, 0, 0);
        // If no attributes come back, the constructor returns here, setProperty is never called,
        // and the view keeps its plain background.
        if (ta == null) return;
        try {

            //配置属性
            config.setShadowColor(ta.getColor(DragSeeMoreStyleable.XShadow_shadowColor, getResources().getColor(ResourceColors.defaultShadowColor)));
            config.setShadowRadius(ta.getDimension(DragSeeMoreStyleable.XShadow_shadowRadius, getResources().getDimension(ResourceDimens.defaultShadowRadius)));
            config.setCornerRadius(ta.getDimension(DragSeeMoreStyleable.XShadow_cornerRadius, getResources().getDimension(ResourceDimens.defaultCornerRadius)));
            config.setShadowOffset(ta.getDimension(DragSeeMoreStyleable.XShadow_shadowOffset, getResources().getDimension(ResourceDimens.defaultShadowOffset)));
            config.setShadowSide(ta.getInteger(DragSeeMoreStyleable.XShadow_shadowSide, 0x1111));
        } finally {
            // Recycling in finally returns the TypedArray even when a read throws, and the array
            // must not be read after this call.
            ta.recycle();
        }

        //更新属性
        setProperty(config);
    }

    /**
     * 设置属性
     */
    public void setProperty(ShadowConfig c) {

        this.setBackground(new ShadowDrawable(c));
        // A software layer makes this view draw through an offscreen bitmap instead of through
        // hardware acceleration.
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }
}
