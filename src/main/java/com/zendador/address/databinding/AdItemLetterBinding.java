/*
 * Binds a letter row: a ConstraintLayout root containing one TextView under AddressViewIds.letter.
 * bind must find that view or it throws, and the resulting binding exposes only the root.
 */
package com.zendador.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.AddressViewIds;
import unnamed.AddressLayoutIds;

public final class AdItemLetterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public AdItemLetterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView letter) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdItemLetterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdItemLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and added by hand when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(AddressLayoutIds.adItemLetter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdItemLetterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required view when it is missing.
    int id;
    missingId: {
      id = AddressViewIds.letter;
      TextView letter = ViewBindings.findChildViewById(rootView, id);
      if (letter == null) {
        break missingId;
      }

      // The letter view found above goes to the constructor, but the binding keeps only the cast
      // root, so callers read the letter through getRoot.
      return new AdItemLetterBinding((ConstraintLayout) rootView, letter);
    }
    // A failure here always names AddressViewIds.letter, the only id that is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
