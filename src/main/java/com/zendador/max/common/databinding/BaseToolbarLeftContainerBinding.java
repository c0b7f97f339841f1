/*
 * Wraps a layout whose root is a LinearLayout and exposes it as the binding's root. Creation goes
 * through inflate, an optional manual attach, then bind, which rejects null and casts the root.
 */
package com.zendador.max.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import unnamed.LayoutRes2;

public final class BaseToolbarLeftContainerBinding implements ViewBinding {
@NonNull
public final LinearLayout rootView;

public BaseToolbarLeftContainerBinding(@NonNull LinearLayout rootView,
    @NonNull LinearLayout containerLeftLayout) {
this.rootView = rootView;
}

@Override
@NonNull
public LinearLayout getRoot() {
return rootView;
}

@NonNull
public static BaseToolbarLeftContainerBinding inflate(@NonNull LayoutInflater inflater) {
return inflate(inflater, null, false);
}

@NonNull
public static BaseToolbarLeftContainerBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
View root = inflater.inflate(LayoutRes2.base_toolbar_left_container, parent, false);
if (attachToParent) {
parent.addView(root);
}
return bind(root);
}

@NonNull
public static BaseToolbarLeftContainerBinding bind(@NonNull View rootView) {
if (rootView == null) {
throw new NullPointerException("rootView");
}

// The root doubles as the container, so no child lookup is done here. A root that is not a
// LinearLayout makes this cast throw ClassCastException.
LinearLayout containerLeftLayout = (LinearLayout) rootView;

return new BaseToolbarLeftContainerBinding((LinearLayout) rootView, containerLeftLayout);
}
}
