/*
 * Binds the address-input layout to typed fields: inflate builds the view tree from
 * LayoutIds6.adViewMineAddressInput and hands its root to bind, which resolves one included
 * default-address sub-layout and nine child views by id before calling the constructor. The
 * constructor only stores references; lookup and validation happen in bind, so an instance built
 * through bind holds every view as non-null. Lookups run in a fixed order and stop at the first
 * absent id, which is reported in a NullPointerException naming that resource.
 */
package com.zendador.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.address.widget.AddressEditItemView;

import unnamed.LayoutIds6;
import unnamed.ViewIds3;

public final class AdViewMineAddressInputBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AddressEditItemView editItem1;

  @NonNull
  public final AddressEditItemView editItem2;

  @NonNull
  public final AddressEditItemView editItem3;

  @NonNull
  public final AddressEditItemView editItem4;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final AppCompatButton saveButton;

  /**
   * Holds a nested binding rather than a view, built by AdIncludeDefaultAddressBinding.bind on the
   * included root.
   */
  @NonNull
  public final AdIncludeDefaultAddressBinding defaultAddressInclude;

  /**
   * Argument order differs from field order, so callers passing positional arguments must follow
   * this signature, as bind does at its end.
   */
  public AdViewMineAddressInputBinding(@NonNull LinearLayout rootView,
      @NonNull AdIncludeDefaultAddressBinding defaultAddressInclude,
      @NonNull LinearLayout containerLayout,
      @NonNull AddressEditItemView editItem1, @NonNull AddressEditItemView editItem2,
      @NonNull AddressEditItemView editItem3, @NonNull AddressEditItemView editItem4,
      @NonNull AppCompatTextView hintText, @NonNull AppCompatButton saveButton,
      @NonNull AppCompatEditText editText, @NonNull MotionLayout motionLayout) {
    this.rootView = rootView;
    this.editItem1 = editItem1;
    this.editItem2 = editItem2;
    this.editItem3 = editItem3;
    this.editItem4 = editItem4;
    this.containerLayout = containerLayout;
    this.hintText = hintText;
    this.motionLayout = motionLayout;
    this.editText = editText;
    this.saveButton = saveButton;
    this.defaultAddressInclude = defaultAddressInclude;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdViewMineAddressInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdViewMineAddressInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself for bind; when
    // attachToParent is true the root is added to parent by hand, so parent must then be non-null.
    View root = inflater.inflate(LayoutIds6.adViewMineAddressInput, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdViewMineAddressInputBinding bind(@NonNull View rootView) {
    // The labeled block lets any failed lookup break out to the shared error path; id is
    // reassigned before each lookup so it still names the missing view when control leaves.
    int id;
    missingId: {
      id = ViewIds3.defaultAddressInclude;
      View defaultAddressInclude = ViewBindings.findChildViewById(rootView, id);
      if (defaultAddressInclude == null) {
        break missingId;
      }
      // The included layout is bound before the remaining lookups, so a failure inside its own
      // bind surfaces before any later view is checked.
      AdIncludeDefaultAddressBinding binding_defaultAddressInclude = AdIncludeDefaultAddressBinding.bind(defaultAddressInclude);

      id = ViewIds3.containerLayout;
      // Each cast assumes the view with that id has the declared type; a view of another type
      // fails with ClassCastException rather than the missing-view error.
      LinearLayout containerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = ViewIds3.editItem1;
      AddressEditItemView editItem1 = (AddressEditItemView) ViewBindings.findChildViewById(rootView, id);
      if (editItem1 == null) {
        break missingId;
      }

      id = ViewIds3.editItem2;
      AddressEditItemView editItem2 = (AddressEditItemView) ViewBindings.findChildViewById(rootView, id);
      if (editItem2 == null) {
        break missingId;
      }

      id = ViewIds3.editItem3;
      AddressEditItemView editItem3 = (AddressEditItemView) ViewBindings.findChildViewById(rootView, id);
      if (editItem3 == null) {
        break missingId;
      }

      id = ViewIds3.editItem4;
      AddressEditItemView editItem4 = (AddressEditItemView) ViewBindings.findChildViewById(rootView, id);
      if (editItem4 == null) {
        break missingId;
      }

      id = ViewIds3.hintText;
      AppCompatTextView hintText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = ViewIds3.saveButton;
      AppCompatButton saveButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = ViewIds3.editText;
      AppCompatEditText editText = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = ViewIds3.motionLayout;
      MotionLayout motionLayout = (MotionLayout) ViewBindings.findChildViewById(rootView, id);
      if (motionLayout == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; rootView must itself be a LinearLayout for this
      // cast.
      return new AdViewMineAddressInputBinding((LinearLayout) rootView, binding_defaultAddressInclude,
          containerLayout, editItem1, editItem2, editItem3, editItem4, hintText, saveButton,
          editText, motionLayout);
    }
    // getResourceName turns the numeric id into its resource name so the message identifies which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
