/*
 * Provides a view binding for a toast item layout with a LinearLayout root and one required text
 * view. inflate loads the layout, optionally adds it to a parent, and passes the root to bind.
 * bind throws a NullPointerException that names the text view's id if the layout does not contain
 * it.
 */
package com.zendador.mobile.utils.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import unnamed.LayoutResIds;
import unnamed.ResourceIds2;

public final class UtilsItemToastBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public UtilsItemToastBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMsg) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UtilsItemToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UtilsItemToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then added explicitly, so passing attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(LayoutResIds.layoutItemToast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UtilsItemToastBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a missing view jump straight to the error path, while id still holds
    // the id that failed.
    missingId: {
      id = ResourceIds2.tvMsg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, otherwise it throws ClassCastException.
      return new UtilsItemToastBinding((LinearLayout) rootView, tvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
