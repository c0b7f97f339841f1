/*
 * View binding for the privacy dialog layout. bind checks that the root holds four required
 * TextViews and then wraps the root, and inflate builds the layout and passes its root to bind.
 * Only the root is kept: the text views are checked for presence but not stored.
 */
package com.zendador.mobile.loginconfig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import unnamed.LayoutIds;
import unnamed.ViewIds;

public final class LoginAppPrivacyDialogLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    public LoginAppPrivacyDialogLayoutBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4) {
        this.rootLayout = rootLayout;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static LoginAppPrivacyDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
         // The layout is inflated unattached and then added by hand so that attachToParent is
         // honored; a null parent with attachToParent true fails at addView.
         View root = inflater.inflate(LayoutIds.loginAppPrivacyDialogLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginAppPrivacyDialogLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the last ID looked up, so when a lookup fails, the exception below names
        // the first missing view.
        id = ViewIds.textView1;
        TextView textView1 = rootView.findViewById(id);
        if (textView1 != null) {
            id = ViewIds.textView2;
            TextView textView2 = rootView.findViewById(id);
            if (textView2 != null) {
                id = ViewIds.textView3;
                TextView textView3 = rootView.findViewById(id);
                if (textView3 != null) {
                    id = ViewIds.textView4;
                    TextView textView4 = rootView.findViewById(id);
                    if (textView4 != null) {
                        // The root must be a ConstraintLayout, or this cast throws.
                        return new LoginAppPrivacyDialogLayoutBinding((ConstraintLayout) rootView, textView1, textView2, textView3, textView4);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LoginAppPrivacyDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout parameters are not resolved against any container.
        return inflate(inflater, null, false);
    }
}
