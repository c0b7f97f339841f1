/*
 * Binds the permission request dialog layout: bind checks that four text views exist under the
 * given root and wraps that root, while the inflate methods inflate the layout and hand it to
 * bind.
 */
package com.zendador.max.permission.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import unnamed.PermissionIdResourceIds;
import unnamed.PermissionLayoutIds;

public final class AppPermissionRequestDialogLayoutBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout root;

   public AppPermissionRequestDialogLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title, @NonNull TextView titleWhy, @NonNull TextView checkMore, @NonNull TextView confirm) {
      this.root = rootView;
   }

   @NonNull
   public static AppPermissionRequestDialogLayoutBinding bind(@NonNull View rootView) {
      // Lookups run title, title_why, check_more, confirm and stop at the first missing view; id
      // still holds that view's id, so the exception names it.
      int id = PermissionIdResourceIds.title;
      // View.findViewById also matches rootView itself if it carries the id.
      TextView title = rootView.findViewById(id);
      if (title != null) {
         id = PermissionIdResourceIds.title_why;
         TextView titleWhy = rootView.findViewById(id);
         if (titleWhy != null) {
            id = PermissionIdResourceIds.check_more;
            TextView checkMore = rootView.findViewById(id);
            if (checkMore != null) {
               id = PermissionIdResourceIds.confirm;
               TextView confirm = rootView.findViewById(id);
               if (confirm != null) {
                  // The root must be a ConstraintLayout, or this cast throws ClassCastException.
                  return new AppPermissionRequestDialogLayoutBinding((ConstraintLayout) rootView, title, titleWhy, checkMore, confirm);
               }
            }
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static AppPermissionRequestDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
      // With no parent, the inflated root gets no LayoutParams from its XML layout_ attributes.
      return inflateInternal(inflater, null, false);
   }

   @NonNull
   public static AppPermissionRequestDialogLayoutBinding inflateInternal(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating with attachToRoot false and adding the view afterwards lets parent build the
      // LayoutParams while bind still receives the layout's own root, not the parent.
      View root = inflater.inflate(PermissionLayoutIds.app_permission_request_dialog_layout, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   @Override
   public ConstraintLayout getRoot() {
      return root;
   }
}
