/*
 * Binds the image downloader layout, whose top view must be a LinearLayout, to its two text views.
 * The inflate overloads create the root and pass it to bind. bind finds ViewIds.textView and then
 * ViewIds.downloaderText, throwing with the resource name of the first one that is missing.
 */
package com.zendador.max.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.LayoutRes2;
import unnamed.ViewIds;

public final class BaseImageDownloaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  /**
   * Keeps the three views as given; bind is the path that ensures none is null.
   */
  public BaseImageDownloaderBinding(@NonNull LinearLayout rootLayout, @NonNull TextView textView,
      @NonNull TextView textView2) {
    this.rootLayout = rootLayout;
    this.textView = textView;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static BaseImageDownloaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseImageDownloaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides LayoutParams; attaching, when asked, is done by addView just below,
    // which needs a non-null parent.
    View root = inflater.inflate(LayoutRes2.baseImageDownloader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseImageDownloaderBinding bind(@NonNull View rootView) {
    int id;
    // A null from either lookup breaks here with i still set to that lookup's ID, so the message
    // below names it.
    missingId: {
      id = ViewIds.textView;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ViewIds.downloaderText;
      // The view under ViewIds.downloaderText is kept as the textView2 field.
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Casting the root requires the layout's top view to be a LinearLayout.
      return new BaseImageDownloaderBinding((LinearLayout) rootView, textView, textView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
