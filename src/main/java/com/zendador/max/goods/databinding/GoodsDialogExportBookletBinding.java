/*
 * Binds the export booklet dialog layout. inflate creates the view tree, and bind checks four
 * required children before wrapping the LinearLayoutCompat root: a divider and three text views.
 * The three text views are kept as public fields for callers. The divider is checked for presence
 * but not stored. A missing child ends binding with a NullPointerException naming its id.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.ViewIds;
import unnamed.ViewIds5;

/**
 * @noinspection unused
 */
public final class GoodsDialogExportBookletBinding implements ViewBinding {
  /**
   * Root of the layout; getRoot returns this same instance.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * Comes from the text_cancel id and is non-null whenever bind built the binding.
   */
  @NonNull
  public final AppCompatTextView textCancel;

  /**
   * Looked up under export_primary; the field name does not follow the id name.
   */
  @NonNull
  public final AppCompatTextView primaryOption;

  /**
   * Looked up under export_secondary.
   */
  @NonNull
  public final AppCompatTextView secondaryOption;

  /**
   * divider is accepted so that bind can pass every view it found, but no field holds it.
   */
  public GoodsDialogExportBookletBinding(@NonNull LinearLayoutCompat rootView, @NonNull View divider,
      @NonNull AppCompatTextView primaryOption, @NonNull AppCompatTextView secondaryOption,
      @NonNull AppCompatTextView textCancel) {
    this.rootView = rootView;
    this.primaryOption = primaryOption;
    this.secondaryOption = secondaryOption;
    this.textCancel = textCancel;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsDialogExportBookletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsDialogExportBookletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root; parent only supplies layout params.
    View root = inflater.inflate(ViewIds.goods_dialog_export_booklet, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsDialogExportBookletBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id then names it in the exception.
    int id;
    // Lookups run in order: divider, export_primary, export_secondary, text_cancel. The first one
    // that is absent is the id reported.
    missingId: {
      id = ViewIds5.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds5.export_primary;
      AppCompatTextView primaryOption = ViewBindings.findChildViewById(rootView, id);
      if (primaryOption == null) {
        break missingId;
      }

      id = ViewIds5.export_secondary;
      AppCompatTextView secondaryOption = ViewBindings.findChildViewById(rootView, id);
      if (secondaryOption == null) {
        break missingId;
      }

      id = ViewIds5.text_cancel;
      AppCompatTextView textCancel = ViewBindings.findChildViewById(rootView, id);
      if (textCancel == null) {
        break missingId;
      }

      // ClassCastException here if the layout root is not a LinearLayoutCompat.
      return new GoodsDialogExportBookletBinding((LinearLayoutCompat) rootView, divider,
          primaryOption, secondaryOption, textCancel);
    }
    // Only a break reaches this line; id then names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
