/*
 * Wraps a layout whose root is a ConstraintLayout and gives typed access to its image view and
 * RoundButton. Callers either inflate the layout, which ends in bind, or pass an already-inflated
 * view straight to bind. bind looks up each required child by id in a fixed order. It either
 * builds the binding or throws an exception that names the first child it could not find, so an
 * instance made by bind holds only views that were found.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.widget.button.RoundButton;

import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsViewDetailChannelTipBinding
    implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final RoundButton button;

    public GoodsViewDetailChannelTipBinding(@NonNull ConstraintLayout root,
                                            @NonNull AppCompatImageView imageView, @NonNull RoundButton button,
                                            @NonNull AppCompatTextView message) {
        this.root = root;
        this.imageView = imageView;
        this.button = button;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static GoodsViewDetailChannelTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GoodsViewDetailChannelTipBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachToRoot false lets the parent supply layout params
        // for the root and leaves attaching to the next step. attachToParent true needs a non-null
        // parent, because addView is called on it.
        View root = inflater.inflate(ViewIds.channelTipLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GoodsViewDetailChannelTipBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // Each lookup stores its id in id before searching, so a break leaves id naming the child
        // that failed. For example, if the image view and button are found but the message view is
        // not, id still holds ViewIds5.messageView when the block is left.
        missingId: {
            id = ViewIds5.imageView;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = ViewIds5.button;
            RoundButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = ViewIds5.messageView;
            AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            // This line is reached only when all three children were found. The cast throws
            // ClassCastException if the layout root is not a ConstraintLayout.
            return new GoodsViewDetailChannelTipBinding((ConstraintLayout) rootView, imageView,
                button, message);
        }
        // getResourceName turns the numeric id left after the break into its resource name, so the
        // exception message identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
