/*
 * Binds the web page fragment layout: a ConstraintLayout root holding an error view, a progress
 * bar, two text views, a bottom bar, a title bar and a web container. inflate builds the tree and
 * passes it to bind. bind finds each required child in a fixed order and stores all of them in
 * public final fields that callers use directly. If a child is absent, binding stops at the first
 * missing one and throws an exception that names its resource.
 */
package com.zendador.max.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.widget.navbar.GuangTitleBarLayout;
import com.zendador.max.widget.state.view.EmptyView;

import unnamed.LayoutRes2;
import unnamed.ViewIds;

public final class BaseWebviewFragmentBinding implements ViewBinding {
@NonNull
public final ConstraintLayout rootView;

@NonNull
public final EmptyView errorText;

@NonNull
public final ContentLoadingProgressBar progressBar;

/**
 * Holds the same object as rootView.
 */
@NonNull
public final ConstraintLayout container;

@NonNull
public final AppCompatTextView firstText;

@NonNull
public final AppCompatTextView secondText;

@NonNull
public final ConstraintLayout bottom;

@NonNull
public final GuangTitleBarLayout titleBar;

@NonNull
public final FrameLayout webContainer;

public BaseWebviewFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull EmptyView errorText,
    @NonNull ContentLoadingProgressBar progressBar, @NonNull ConstraintLayout container,
    @NonNull AppCompatTextView firstText, @NonNull AppCompatTextView secondText,
    @NonNull ConstraintLayout bottom, @NonNull GuangTitleBarLayout titleBar,
    @NonNull FrameLayout webContainer) {
this.rootView = rootView;
this.errorText = errorText;
this.progressBar = progressBar;
this.container = container;
this.firstText = firstText;
this.secondText = secondText;
this.bottom = bottom;
this.titleBar = titleBar;
this.webContainer = webContainer;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
return rootView;
}

@NonNull
public static BaseWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
return inflate(inflater, null, false);
}

@NonNull
public static BaseWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
View root = inflater.inflate(LayoutRes2.base_webview_fragment, parent, false);
if (attachToParent) {
parent.addView(root);
}
return bind(root);
}

@NonNull
public static BaseWebviewFragmentBinding bind(@NonNull View rootView) {
// Holds the id of the last lookup, so after a break it names the view that was not found.
int id;
// Each failed lookup breaks out of this labeled block to the shared throw below. The return inside
// is reached only when all seven children are found.
missingId: {
id = ViewIds.error_text;
EmptyView errorText = ViewBindings.findChildViewById(rootView, id);
if (errorText == null) {
break missingId;
}

id = ViewIds.progress_bar;
ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
if (progressBar == null) {
break missingId;
}

// No lookup here: the root itself serves as the container, so this step can never break.
ConstraintLayout container = (ConstraintLayout) rootView;

id = ViewIds.first_text;
AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
if (firstText == null) {
break missingId;
}

id = ViewIds.second_text;
AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
if (secondText == null) {
break missingId;
}

id = ViewIds.bottom;
ConstraintLayout bottom = ViewBindings.findChildViewById(rootView, id);
if (bottom == null) {
break missingId;
}

id = ViewIds.title_bar;
GuangTitleBarLayout titleBar = ViewBindings.findChildViewById(rootView, id);
if (titleBar == null) {
break missingId;
}

id = ViewIds.web_container;
FrameLayout webContainer = ViewBindings.findChildViewById(rootView, id);
if (webContainer == null) {
break missingId;
}

return new BaseWebviewFragmentBinding((ConstraintLayout) rootView, errorText, progressBar,
    container, firstText, secondText, bottom, titleBar, webContainer);
}
// Reached only through a break. For example, if bottom is missing, the first four lookups succeed
// and id still holds ViewIds.bottom when the message is built.
String missingId = rootView.getResources().getResourceName(id);
throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
