/*
 * Binds a layout that is inflated straight into an existing parent, so the binding's root is that
 * parent rather than a new view. inflateInto attaches the layout and then calls bind on the
 * parent. bind looks up three children by id and throws with the resource name of the first one
 * missing. Because the parent becomes the root, any children it already held stay in the tree that
 * bind searches.
 */
package com.zendador.business.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.widget.button.RoundButton;
import com.youzan.yzimg.YzImgView;

import java.util.Objects;

import unnamed.LayoutIds8;
import unnamed.ResIds;

public final class BoCpsOrderSpcialLiveItemBinding implements ViewBinding {

    @NonNull
    public final View rootView;
    @NonNull
    public final View coverView;

    @NonNull
    public final YzImgView imageView;

    @NonNull
    public final RoundButton actionButton;

    public BoCpsOrderSpcialLiveItemBinding(@NonNull View root, @NonNull View coverView,
                                            @NonNull YzImgView imageView, @NonNull RoundButton actionButton
    ) {
        this.rootView = root;
        this.coverView = coverView;
        this.imageView = imageView;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BoCpsOrderSpcialLiveItemBinding inflateInto(@NonNull LayoutInflater inflater,
                                                              @NonNull ViewGroup parent) {
        // Fails fast with a NullPointerException whose message is "parent"; the annotation alone
        // does not stop a null at runtime.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches to a non-null parent and returns the parent, which is
        // why bind is called on parent rather than on the return value.
        inflater.inflate(LayoutIds8.cpsOrderSpcialLiveItem, parent);
        return bind(parent);
    }

    @NonNull
    public static BoCpsOrderSpcialLiveItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId:
        {
            // Lookups run in the order coverView, imageView, actionButton, and id holds whichever
            // one failed first.
            id = ResIds.coverView;
            View coverView = ViewBindings.findChildViewById(rootView, id);
            if (coverView == null) {
                break missingId;
            }

            id = ResIds.imageView;
            YzImgView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = ResIds.actionButton;
            RoundButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // rootView is kept as a plain View with no cast, so any parent type is accepted here.
            return new BoCpsOrderSpcialLiveItemBinding(rootView, coverView, imageView, actionButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
