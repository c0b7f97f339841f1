package com.zendador.max.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.LayoutIds3;
import unnamed.ResourceIdsThree;

/**
 * Pair with 'R.layout.ig_layout_edit_dialog_view' layout.
 */
public final class IgLayoutEditDialogViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    /**
     * All child views are validated in bind but discarded here, and only the LinearLayout root is
     * retained.
     */
    public IgLayoutEditDialogViewBinding(@NonNull LinearLayout rootViews,
                                         @NonNull AppCompatEditText dialogEditView, @NonNull View line,
                                         @NonNull View smallLine, @NonNull LinearLayout tvBottom,
                                         @NonNull AppCompatTextView tvContent,
                                         @NonNull AppCompatTextView btnCancel,
                                         @NonNull AppCompatTextView tvOk) {
        this.root = rootViews;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates the view for the layout 'R.layout.ig_layout_edit_dialog_view' with {@code parent}
     * optionally.
     *
     * @param inflater the LayoutInflater used to inflate views
     * @param parent   the parent to attach to
     * @param attach   whether the inflated view should be attached to {@code parent}
     */
    @NonNull
    public static IgLayoutEditDialogViewBinding inflateAndAttach(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup parent, boolean attach) {
        // The view is inflated detached and attached afterwards only on request, so the result is
        // always the layout root.
        View root = inflater.inflate(LayoutIds3.layoutId21, parent, false);
        // If attach is true, parent must not be null.
        if (attach) 
            parent.addView(root);
        
        return bind(root);
    }

    /**
     * Binds the {@link View} to a new instance of
     * {@link IgLayoutEditDialogViewBinding} with data from {@code rootView}.
     *
     * @param rootView the root View from which data is bound
     */
    @NonNull
    public static IgLayoutEditDialogViewBinding bind(@NonNull View rootView) {
        // id tracks the child being looked up so the exception can name it.
        int id;
        // Every required child must exist. The first null breaks to the throw, skipping the
        // remaining lookups.
        missingId: {
            id = ResourceIdsThree.resId13;
            AppCompatEditText dialogEditView = ViewBindings.findChildViewById(rootView, id);
            if (dialogEditView == null) break missingId;

            id = ResourceIdsThree.resId43;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) break missingId;

            id = ResourceIdsThree.resId47;
            View smallLine = ViewBindings.findChildViewById(rootView, id);
            if (smallLine == null) break missingId;

            // The declared type of this child is LinearLayout, and a view of a different type
            // throws ClassCastException here instead of being reported as missing.
            id = ResourceIdsThree.resId85;
            LinearLayout tvBottom = ViewBindings.findChildViewById(rootView, id);
            if (tvBottom == null) break missingId;

            id = ResourceIdsThree.resId65;
            AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) break missingId;

            id = ResourceIdsThree.resId68;
            AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) break missingId;

            id = ResourceIdsThree.resId73;
            AppCompatTextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) break missingId;

            return new IgLayoutEditDialogViewBinding((LinearLayout) rootView, dialogEditView,
                    line, smallLine, tvBottom, tvContent, btnCancel, tvOk);
        }
        // The message holds the resource entry name of the first missing ID.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Inflates the layout with the given {@link LayoutInflater}, without a parent.
     */
    @NonNull
    public static IgLayoutEditDialogViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateAndAttach(layoutInflater, null, false);
    }
}
