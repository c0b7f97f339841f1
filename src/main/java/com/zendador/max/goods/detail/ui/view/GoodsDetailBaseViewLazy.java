/*
 * Base for goods detail sections that put off inflating their layout until there is data worth
 * showing. render stores the data and sets visibility from shouldShow. On the first visible call
 * it creates the binding and runs initView then bindData; later visible calls run only bindData.
 * Detaching from the window unregisters BindEventBus-annotated classes from the event bus and
 * calls release. release drops the binding and data, so the next visible render inflates afresh.
 */
package com.zendador.max.goods.detail.ui.view;

import unnamed.AppEventBus;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.AppLogger;
import unnamed.BindEventBus;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 商详模块懒加载基类：数据可见时才创建并初始化 binding
 */
public abstract class GoodsDetailBaseViewLazy<T, V> extends ConstraintLayout {
    /**
     * Last value passed to render, stored even when that call hides the view.
     */
    public T data;
    /**
     * Null until the first visible render and again after release; a non-null value means initView
     * has already run on it.
     */
    public V binding;

    /**
     * Kotlin default-argument entry: with mask 6, both attrs and defStyle fall back, giving
     * (context, null, 0).
     */
    public GoodsDetailBaseViewLazy(Context context, AttributeSet attrs, int i, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : i);
    }

    public GoodsDetailBaseViewLazy(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public GoodsDetailBaseViewLazy(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    /**
     * render calls this only while binding is null. A null result skips initView and bindData and
     * leaves binding null, so the next visible render tries again.
     */
    public abstract V createBinding();

    public void release() {
        this.binding = null;
        this.data = null;
        AppLogger.log$default(AppLogger.INSTANCE, "商详 " + getClass().getSimpleName() + " 销毁，清空数据", null, 2, null);
    }

    /**
     * For example, render(a) with shouldShow true and no binding runs createBinding, initView(b,
     * a) and bindData(b, a). A later render(c) that is also shown runs only bindData(b, c). A
     * render that is hidden sets GONE and leaves the binding untouched.
     */
    public void render(T t) {
        this.data = t;
        boolean shouldShow = shouldShow(t);
        setVisibility(shouldShow ? View.VISIBLE : View.GONE);
        AppLogger.log$default(AppLogger.INSTANCE, "商详 " + getClass().getSimpleName() + " 是否可见：" + shouldShow, null, 2, null);
        if (!shouldShow) {
            return;
        }
        V v = this.binding;
        if (v == null) {
            // The layout of a released binding is removed first, so it is not inflated twice.
            removeAllViews();
            V createBinding = createBinding();
            this.binding = createBinding;
            if (createBinding != null) {
                initView(createBinding, t);
                AppLogger.log$default(AppLogger.INSTANCE, "商详 " + getClass().getSimpleName() + " 初始化完成", null, 2, null);
                bindData(createBinding, t);
                AppLogger.log$default(AppLogger.INSTANCE, "商详 " + getClass().getSimpleName() + " 刷新", null, 2, null);
            }
        } else if (v != null) {
            bindData(v, t);
            AppLogger.log$default(AppLogger.INSTANCE, "商详 " + getClass().getSimpleName() + " 刷新", null, 2, null);
        }
    }

    /**
     * Decides visibility for each render call; a false result stops render before any binding
     * work.
     */
    public abstract boolean shouldShow(T t);

    public final V getBinding() {
        return this.binding;
    }

    public final T getData() {
        return this.data;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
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
        // Runs after unregistering, so a view that is detached and attached again has no binding
        // until its next visible render rebuilds it.
        release();
    }

    /**
     * Runs on every visible render, so implementations must overwrite everything the previous call
     * set.
     */
    public abstract void bindData(V v, T t);

    /**
     * Runs once per created binding, before its first bindData.
     */
    public abstract void initView(V v, T t);

    /**
     * Setting a non-null value here makes the next visible render skip createBinding and initView.
     */
    public final void setBinding(V v) {
        this.binding = v;
    }

    public final void setData(T t) {
        this.data = t;
    }
}
