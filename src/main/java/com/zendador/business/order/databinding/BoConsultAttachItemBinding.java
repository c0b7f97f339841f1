/*
 * Binds a layout whose ConstraintLayout root contains one YzImgView. inflate() builds it from
 * LayoutIds8.bo_consult_attach_item, and bind() requires that image at ResIds.image_view before
 * constructing the binding. If the image is absent, bind() throws a NullPointerException naming
 * that id. The binding exposes only the root, through rootLayout and getRoot().
 */
package com.zendador.business.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youzan.yzimg.YzImgView;

import unnamed.LayoutIds8;
import unnamed.ResIds;

public final class BoConsultAttachItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    public BoConsultAttachItemBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull YzImgView imageView) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static BoConsultAttachItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BoConsultAttachItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false lets the parent's layout params apply to the root.
        // Attachment happens separately, so a true attachToParent needs a non-null parent.
        View root = inflater.inflate(LayoutIds8.bo_consult_attach_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BoConsultAttachItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // There is a single required child, so any break leaves id at ResIds.image_view, and the
        // exception reports that name.
        missingId: {
            id = ResIds.image_view;
            YzImgView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // The root has to be a ConstraintLayout; any other root type throws ClassCastException
            // here.
            return new BoConsultAttachItemBinding((ConstraintLayout) rootView, imageView);
        }
        // getResourceName maps the numeric id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
