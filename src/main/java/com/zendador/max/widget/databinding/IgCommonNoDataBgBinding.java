/*
 * Binds an empty-state layout that is inflated straight into a caller's container. inflateInto
 * attaches the layout to the parent and binds against the parent. The binding's root is therefore
 * that container, and the icon, title and description are found among its children.
 */
package com.zendador.max.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import unnamed.ResourceIds;
import unnamed.ResourceLayouts;

public final class IgCommonNoDataBgBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final AppCompatTextView titleText;

  public IgCommonNoDataBgBinding(@NonNull View rootView, @NonNull ImageView iconView,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView descriptionText) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IgCommonNoDataBgBinding inflateInto(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException whose message is "parent", before
    // anything is inflated.
    Objects.requireNonNull(parent, "parent");
    // Because the parent is non-null, the two-argument inflate attaches the inflated views to it.
    inflater.inflate(ResourceLayouts.ig_common_no_data_bg, parent);
    return bind(parent);
  }

  @NonNull
  public static IgCommonNoDataBgBinding bind(@NonNull View rootView) {
    // bind accepts any View as its root and does no cast. id records which lookup failed, so the
    // exception after the block can name the missing view by resource name.
    int id;
    missingId: {
      id = ResourceIds.emptyIcon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ResourceIds.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.descriptionText;
      AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      return new IgCommonNoDataBgBinding(rootView, iconView, titleText, descriptionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
