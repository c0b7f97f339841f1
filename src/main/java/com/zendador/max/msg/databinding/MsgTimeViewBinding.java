/*
 * Wraps the time view layout with a ConstraintLayout root, found through IdRes.time. inflate loads
 * the layout and attaches it only on request, then calls bind. bind checks that the single time
 * text child exists and throws a NullPointerException with the resource name if it does not. Only
 * the root is kept as a field.
 */
package com.zendador.max.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.LayoutRes3;
import unnamed.IdRes;

public final class MsgTimeViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public MsgTimeViewBinding(@NonNull ConstraintLayout rootView,
                              @NonNull AppCompatTextView timeText) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MsgTimeViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MsgTimeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the returned view is the layout root that bind casts, not
        // the parent.
        View root = inflater.inflate(LayoutRes3.msg_time_view, parent, false);
        if (attachToParent) {
            // parent must be non-null here when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MsgTimeViewBinding bind(@NonNull View rootView) {
        // With a single required child, a plain if replaces the labeled block the other bindings
        // use; the error is raised straight from this lookup's ID.
        int id = IdRes.time;
        AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
        if (timeText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast runs only after the child was found, so a wrong root type surfaces as
        // ClassCastException rather than a missing-ID error.
        return new MsgTimeViewBinding((ConstraintLayout) rootView, timeText);
    }
}
