/*
 * Provides a view binding for an upgrade dialog layout whose root is a LinearLayout with three
 * text views, a progress bar and another text view. The inflate methods load the layout and pass
 * its root to bind. bind looks up each required child by id and either builds the binding or
 * throws a NullPointerException that names the first id it could not find.
 */
package com.zendador.mobile.utils.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import unnamed.LayoutResIds;
import unnamed.ResourceIds2;

public final class UtilsDlgGuangUpgradeBinding implements ViewBinding {
  /**
   * The inflated root that getRoot hands back, so callers can add the dialog content to a window
   * or parent.
   */
  @NonNull
  public final LinearLayout rootView;

  public UtilsDlgGuangUpgradeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvUpgradeCancel,
      @NonNull TextView tvUpgradeEnsure, @NonNull ProgressBar pbUpgradeDownload,
      @NonNull TextView tvUpgradeDownload, @NonNull TextView tvUpgradeInfo) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UtilsDlgGuangUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the returned root is detached, and layout parameters that
    // depend on a parent are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UtilsDlgGuangUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added by hand afterwards. A null parent with
    // attachToParent true therefore fails at addView.
    View root = inflater.inflate(LayoutResIds.layoutDlgGuangUpgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UtilsDlgGuangUpgradeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first missing view's id for
    // the error message. Lookups run in declaration order, so a missing tvUpgradeEnsure is
    // reported even if later views are missing too.
    missingId: {
      id = ResourceIds2.tvUpgradeCancel;
      TextView tvUpgradeCancel = rootView.findViewById(id);
      if(tvUpgradeCancel == null) {
        break missingId;
      }

      id = ResourceIds2.tvUpgradeEnsure;
      TextView tvUpgradeEnsure = rootView.findViewById(id);
      if(tvUpgradeEnsure == null) {
        break missingId;
      }

      id = ResourceIds2.pbUpgradeDownload;
      ProgressBar pbUpgradeDownload = rootView.findViewById(id);
      if(pbUpgradeDownload == null) {
        break missingId;
      }

      id = ResourceIds2.tvUpgradeDownload;
      TextView tvUpgradeDownload = rootView.findViewById(id);
      if(tvUpgradeDownload == null) {
        break missingId;
      }

      id = ResourceIds2.tvUpgradeInfo;
      TextView tvUpgradeInfo = rootView.findViewById(id);
      if(tvUpgradeInfo == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new UtilsDlgGuangUpgradeBinding((LinearLayout) rootView, tvUpgradeCancel, tvUpgradeEnsure,
          pbUpgradeDownload, tvUpgradeDownload, tvUpgradeInfo);
    }
    // getResourceName turns the numeric id into its package-qualified resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
