/*
 * Common base for the publish form views: a FrameLayout that implements FormField and holds the
 * callbacks and goods type shared by every subclass. Subclasses supply getData and their own
 * checks, while the base keeps an inputListener for input changes, a visibleListener, and a
 * goodsType whose setter calls the onGoodsTypeChanged hook. Subclasses annotated with BindEventBus
 * are registered on AppEventBus while attached to a window and unregistered on detach.
 */
package com.zendador.max.goods.publish.view;

import unnamed.AppEventBus;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.zendador.max.common.ui.GuangBaseActivity;
import com.zendador.max.goods.publish.data.GoodsType;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.FormField;
import kotlin.jvm.functions.Function1;
import unnamed.BindEventBus;
import unnamed.ResultProducer;
import kotlin.Unit;

public abstract class GuangShopPublishBaseView<T> extends FrameLayout implements FormField<T> {
    public final GuangBaseActivity<?> activity;

    public ResultProducer<Unit> inputListener = GuangShopPublishBaseView$DefaultInputListener.INSTANCE;

    public Function1<? super Boolean, Unit> visibleListener = GuangShopPublishBaseView$DefaultVisibleListener.INSTANCE;

    /**
     * Starts as the GOODS_ACTIVITY type; assigning the field directly skips onGoodsTypeChanged,
     * and only setGoodsType runs the hook.
     */
    public int goodsType = GoodsType.GOODS_ACTIVITY.getType();

    public abstract T getData();

    public GuangShopPublishBaseView(Context context, AttributeSet attrs) {
        // Mask 4 keeps attrs and sets defStyleAttr to 0.
        this(context, attrs, 0, 4, (DefaultConstructorMarker) null);
    }

    public GuangShopPublishBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClipChildren(false);
        setClipToPadding(false);
        // Null when the context is not itself a GuangBaseActivity, for example a wrapper around
        // one, so callers of getActivity must check for null.
        this.activity = context instanceof GuangBaseActivity ? (GuangBaseActivity) context : null;
    }

    public final GuangBaseActivity<?> getActivity() {
        return this.activity;
    }

    public int getGoodsType() {
        return this.goodsType;
    }

    public void setGoodsType(int i) {
        // The field is stored before the hook runs, so an override of onGoodsTypeChanged also sees
        // the new value through getGoodsType.
        this.goodsType = i;
        onGoodsTypeChanged(i);
    }

    public void onGoodsTypeChanged(int i) {
    }

    public ResultProducer<Unit> getInputListener() {
        return this.inputListener;
    }

    public void setInputListener(ResultProducer<Unit> resultProducer) {
        this.inputListener = resultProducer;
    }

    public Function1<Boolean, Unit> getVisibleListener() {
        return (Function1<Boolean, Unit>) this.visibleListener;
    }

    public void setVisibleListener(Function1<? super Boolean, Unit> function1) {
        this.visibleListener = function1;
    }

    public final void setEditMode(boolean editMode) {
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Views marked with the annotation receive events while attached
        if (getClass().isAnnotationPresent(BindEventBus.class)) {
            AppEventBus.INSTANCE.register(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (getClass().isAnnotationPresent(BindEventBus.class)) {
            AppEventBus.INSTANCE.unregister(this);
        }
    }

    public GuangShopPublishBaseView(Context context, AttributeSet attributeSet, int i, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 of mask drops attributeSet to null and bit 4 drops i to 0.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : i);
    }

}
