/*
 * Binds the media picker layout, rooted in a LinearLayout, to one plain view and three text views.
 * The inflate overloads inflate the layout and pass the root to bind. bind looks up the four
 * children in a fixed order and builds the holder only if all of them are found; otherwise it
 * throws, naming the first missing ID. The field names are positional, so each one has to be
 * matched to its ID through bind.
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

public final class BaseMediaPickerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View firstView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    /**
     * Assigns the views to their fields without checks; bind provides the non-null guarantee.
     */
    public BaseMediaPickerBinding(@NonNull LinearLayout rootView, @NonNull View firstView,
            @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.rootView = rootView;
        this.firstView = firstView;
        this.textView = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }


    @NonNull
    public static BaseMediaPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseMediaPickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Builds LayoutParams from parent but leaves attaching to the addView call below, which
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(LayoutRes2.baseMediaPicker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseMediaPickerBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up, so after a break it names the view that was not found.
        int i;
        // The first null lookup breaks out of this block, skipping the remaining lookups and the
        // return.
        missingId: {
            i = ViewIds.pickerView;
            // The view under ViewIds.pickerView is typed only as View, so any view class is
            // accepted.
            View firstView = ViewBindings.findChildViewById(rootView, i);
            if (firstView == null) {
                break missingId;
            }

            // pickerText becomes textView and pickerText2 becomes textView2, in that order.
            i = ViewIds.pickerText;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (textView == null) {
                break missingId;
            }

            i = ViewIds.pickerText2;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (textView2 == null) {
                break missingId;
            }

            // The view under ViewIds.textView is kept as the textView3 field, not textView.
            i = ViewIds.textView;
            TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (textView3 == null) {
                break missingId;
            }

            // The root cast throws ClassCastException unless the top view is a LinearLayout.
            return new BaseMediaPickerBinding((LinearLayout) rootView, firstView, textView, textView2,
                    textView3);
        }
        // For example, if pickerText2 is absent, i equals ViewIds.pickerText2 and the message
        // names that resource.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
