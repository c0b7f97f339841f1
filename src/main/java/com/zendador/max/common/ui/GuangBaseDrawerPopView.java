/*
 * Builds drawer popups on XPopup's DrawerPopupView: OooOoOO puts the subclass's view binding into
 * the drawer's content container at 85% of screen width, then runs initView, initData and
 * autoInject. The popup takes the full screen height. Classes marked with BindEventBus are on the
 * app event bus while attached to a window.
 */
package com.zendador.max.common.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.lxj.xpopup.core.DrawerPopupView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import unnamed.AppEventBus;
import unnamed.BindEventBus;
import unnamed.ScreenUtils;
import unnamed.ViewBindingHost;

public abstract class GuangBaseDrawerPopView<T extends ViewBinding> extends DrawerPopupView implements ViewBindingHost<T> {

    public final Activity activity;

    public T viewBinding;

    public GuangBaseDrawerPopView(Activity context) {
        super(context);
        this.activity = context;
    }

    public final Activity getActivity() {
        return activity;
    }

    public final T getViewBinding() {
        T binding = viewBinding;
        if (binding != null) {
            return binding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        return null;
    }

    public final void setViewBinding(T binding) {
        viewBinding = binding;
    }

    public void autoInject() {
        ViewBindingHost.DefaultImpls.autoInject(this);
    }

    @Override
    public void OooOoOO() {
        super.OooOoOO();
        // The binding is created after super.OooOoOO, so getViewBinding fails if it is called
        // before this point.
        this.viewBinding = initViewBinding();
        Ref.ObjectRef<ViewGroup.LayoutParams> layoutParams = new Ref.ObjectRef<>();
        View root = getViewBinding().getRoot();
        // Existing layout params are kept so their type survives, and only their width is
        // overwritten. For example, a 1080 px wide screen gives (int)(1080 * 0.85f) = 918 px.
        if (root.getLayoutParams() == null) {
            layoutParams.element = new ViewGroup.LayoutParams((int) (ScreenUtils.getScreenWidth() * 0.85f),
                    ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            layoutParams.element = root.getLayoutParams();
            layoutParams.element.width = (int) (ScreenUtils.getScreenWidth() * 0.85f);
        }
        root.setLayoutParams(layoutParams.element);
        // Clearing the container first means only the binding root is shown, even if this runs
        // more than once.
        drawerContentContainer.removeAllViews();
        drawerContentContainer.addView(getViewBinding().getRoot(), layoutParams.element);
        initView();
        initData();
        autoInject();
    }

    @Override
    public int getPopupHeight() {
        // The multiplier of 1 gives the whole screen height, so the drawer spans top to bottom.
        return (int) (ScreenUtils.getScreenHeight() * 1.f);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration follows window attachment and unregistration follows detachment, so the two
        // calls stay paired across repeated show and dismiss.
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
}
