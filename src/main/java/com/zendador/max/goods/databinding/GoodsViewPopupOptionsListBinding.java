/*
 * Binds the layout from ViewIds.popupOptionsList, whose root is a LinearLayout holding a
 * RecyclerView and a close image view, and exposes that root. Both inflate overloads end in bind.
 * bind checks the two children in order and either returns the binding or throws an exception
 * naming the first missing id.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsViewPopupOptionsListBinding
    implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    public GoodsViewPopupOptionsListBinding(@NonNull LinearLayout root,
                                            @NonNull RecyclerView optionsList, @NonNull AppCompatImageView closeButton) {
        this.root = root;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static GoodsViewPopupOptionsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GoodsViewPopupOptionsListBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is always inflated unattached, and attaching is left to the attachToParent
        // check. That check calls addView on parent, so parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(ViewIds.popupOptionsList, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GoodsViewPopupOptionsListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // id is set just before each lookup, so after a break it holds the failed child's id. With
        // the list present but the close button absent, the message reports ViewIds5.closeButton.
        missingId: {
            id = ViewIds5.optionsList;
            RecyclerView optionsList = ViewBindings.findChildViewById(rootView, id);
            if (optionsList == null) {
                break missingId;
            }

            id = ViewIds5.closeButton;
            AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the inflated root is not a LinearLayout.
            return new GoodsViewPopupOptionsListBinding((LinearLayout) rootView, optionsList,
                closeButton);
        }
        // getResourceName converts the leftover id into a readable name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
