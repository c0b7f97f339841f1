/*
 * Binds a dialog layout whose FrameLayout root must contain a child with the web_container id.
 * inflate creates the view tree and may attach it, and bind then finds the required child before
 * building the binding.
 */
package com.zendador.max.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.LayoutRes2;
import unnamed.ViewIds;

public final class BaseWebviewDialogBinding implements ViewBinding {
@NonNull
public final FrameLayout rootView;

public BaseWebviewDialogBinding(@NonNull FrameLayout rootView,
    @NonNull FrameLayout root, @NonNull FrameLayout webContainer) {
this.rootView = rootView;
}

@Override
@NonNull
public FrameLayout getRoot() {
return rootView;
}

@NonNull
public static BaseWebviewDialogBinding inflate(@NonNull LayoutInflater inflater) {
return inflate(inflater, null, false);
}

@NonNull
public static BaseWebviewDialogBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
View root = inflater.inflate(LayoutRes2.base_webview_dialog, parent, false);
if (attachToParent) {
parent.addView(root);
}
return bind(root);
}

@NonNull
public static BaseWebviewDialogBinding bind(@NonNull View rootView) {
FrameLayout root = (FrameLayout) rootView;

int id = ViewIds.web_container;
// The search runs below the root; a null result means the inflated layout does not contain this
// view.
FrameLayout webContainer = ViewBindings.findChildViewById(rootView, id);
if (webContainer == null) {
// The id's resource name is used only for the exception message, so a mismatched layout fails with
// a readable view name rather than a bare number.
String missingId = rootView.getResources().getResourceName(id);
throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}

return new BaseWebviewDialogBinding((FrameLayout) rootView, root, webContainer);
}
}
