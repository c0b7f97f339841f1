package com.zendador.max.goods.detail.ui.view;

import unnamed.AppEventBus;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.BindEventBus;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 商详模块基类，带注解时随 attach/detach 注册事件
 */
public abstract class GoodsDetailBaseView<T> extends FrameLayout {
    public GoodsDetailBaseView(Context context, AttributeSet attrs, int i, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 of mask means attrs was omitted and becomes null; bit 4 means defStyle was omitted
        // and becomes 0.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : i);
    }

    public GoodsDetailBaseView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public GoodsDetailBaseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    @Override // android.view.View
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only subclasses carrying BindEventBus register with the event bus, and they register again
        // on every attach.
        if (getClass().isAnnotationPresent(BindEventBus.class)) {
            AppEventBus.INSTANCE.register(this);
        }
    }

    @Override // android.view.View
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Uses the same annotation check as attach, so registration and unregistration stay
        // paired.
        if (getClass().isAnnotationPresent(BindEventBus.class)) {
            AppEventBus.INSTANCE.unregister(this);
        }
    }
}
