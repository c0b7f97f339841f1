/*
 * Wraps a layout whose root view is itself an IconTextView and exposes it as the binding's root.
 * Both inflate overloads inflate without attaching, add the view to the parent when asked, then
 * hand it to bind, which casts the root and builds the binding.
 */
package com.zendador.max.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zendador.max.widget.text.IconTextView;

import unnamed.LayoutRes2;

public final class BaseToolbarLeftBackBinding implements ViewBinding {
@NonNull
public final IconTextView rootView;

public BaseToolbarLeftBackBinding(@NonNull IconTextView rootView,
    @NonNull IconTextView toolbarLeftBack) {
this.rootView = rootView;
}

@Override
@NonNull
public IconTextView getRoot() {
return rootView;
}

@NonNull
public static BaseToolbarLeftBackBinding inflate(@NonNull LayoutInflater inflater) {
return inflate(inflater, null, false);
}

@NonNull
public static BaseToolbarLeftBackBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
// Passing false stops the inflater from attaching, so the parent receives the view only once,
// through addView below.
View root = inflater.inflate(LayoutRes2.base_toolbar_left_back, parent, false);
if (attachToParent) {
parent.addView(root);
}
return bind(root);
}

@NonNull
public static BaseToolbarLeftBackBinding bind(@NonNull View rootView) {
if (rootView == null) {
throw new NullPointerException("rootView");
}

IconTextView toolbarLeftBack = (IconTextView) rootView;

return new BaseToolbarLeftBackBinding((IconTextView) rootView, toolbarLeftBack);
}
}
